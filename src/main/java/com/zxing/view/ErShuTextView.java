/*
 * A TextView that sizes, places and pads itself, and scales its text, from percentage attributes
 * in the app's own XML namespace. The two-argument constructor reads the raw strings and sets the
 * text size once. Each measure pass then converts width, height and margins to pixels against the
 * screen and pushes them into the parent's layout params, followed by padding. Built with only a
 * Context, it behaves as a plain TextView.
 */
package com.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zxing.utils.SizeUtil;

/**
 * 二述文本
 *
 */
public class ErShuTextView extends TextView {
	String nameSpace = "http://schemas.android.com/apk/res-auto";
	/**
	 * Raw percentage strings or null; ts is a text size given as a percentage of screen height,
	 * and lp chooses RelativeLayout ("r") or LinearLayout ("l") params.
	 */
	String lp,w,h,TopM,ButM,LeM,RiM,pd,pdT,pdB,pdL,pdR,ts;
	Context context;

	public ErShuTextView(Context context) {
		super(context);
		this.context = context;
	}
	
	public ErShuTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		lp = attrs.getAttributeValue(nameSpace, "lp");
		w = attrs.getAttributeValue(nameSpace, "w");
		h = attrs.getAttributeValue(nameSpace, "h");
		TopM = attrs.getAttributeValue(nameSpace, "TopM");
		ButM = attrs.getAttributeValue(nameSpace, "ButM");
		LeM = attrs.getAttributeValue(nameSpace, "LeM");
		RiM = attrs.getAttributeValue(nameSpace, "RiM");
		pd = attrs.getAttributeValue(nameSpace, "pd");
		pdT = attrs.getAttributeValue(nameSpace, "pdT");
		pdB = attrs.getAttributeValue(nameSpace, "pdB");
		pdL = attrs.getAttributeValue(nameSpace, "pdL");
		pdR = attrs.getAttributeValue(nameSpace, "pdR");
		ts = attrs.getAttributeValue(nameSpace, "ts");
		// Must run after ts is read above; the text size is set here only, never on later measure
		// passes.
		setErShuTextSize();
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);	//调用父类的测量函数
    	int[] ints;

		// A null lp skips both the layout params and the padding.
		if(lp!=null)
		{
			if(lp.equals("r"))
			{
				// Valid only inside a RelativeLayout parent; any other LayoutParams type makes
				// this cast throw ClassCastException.
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
				// 宽高计算抽取
				ints = calcWidthAndHeight(w, h);
				if (ints != null) {
					layoutParams.width = ints[0];
					layoutParams.height = ints[1];
				}
				if(TopM!=null)
				{
					layoutParams.topMargin = (int) (SizeUtil.getScreenHeight(context)*(Float.valueOf(TopM)/100));
				}
				if(ButM!=null)
				{
					layoutParams.bottomMargin = (int) (SizeUtil.getScreenHeight(context)*(Float.valueOf(ButM)/100));
				}
				if(LeM!=null)
				{
					layoutParams.leftMargin = (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(LeM)/100));
				}
				if(RiM!=null)
				{
					layoutParams.rightMargin = (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(RiM)/100));
				}
				// Hands the edited params back to the view so the new size and margins take
				// effect.
				setLayoutParams(layoutParams);	
			}
			else if(lp.equals("l"))
			{
				LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) getLayoutParams();
				// 宽高计算抽取
				ints = calcWidthAndHeight(w, h);
				if (ints != null) {
					layoutParams.width = ints[0];
					layoutParams.height = ints[1];
				}
				if(TopM!=null)
				{
					layoutParams.topMargin = (int) (SizeUtil.getScreenHeight(context)*(Float.valueOf(TopM)/100));
				}
				if(ButM!=null)
				{
					// ButM "10" on a 1920 px tall screen gives 192 px; margins, unlike padding,
					// are parsed without an empty-string check.
					layoutParams.bottomMargin = (int) (SizeUtil.getScreenHeight(context)*(Float.valueOf(ButM)/100));
				}
				if(LeM!=null)
				{
					layoutParams.leftMargin = (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(LeM)/100));
				}
				if(RiM!=null)
				{
					layoutParams.rightMargin = (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(RiM)/100));
				}
				setLayoutParams(layoutParams);
			}
			// Padding is applied for any non-null lp, even a value other than "r" or "l".
			setPadding();
		}
    }

	//计算宽度和高度
	private int[] calcWidthAndHeight(String w, String h) {
		// Both values give w% of screen width by h% of screen height; a single value makes a
		// square, taken from width for w and from height for h. On a 720x1280 screen, w "25" alone
		// gives 180x180, and w "25" with h "5" gives 180x64. With no value, null is returned and
		// the existing size is kept.
		int width;
		int height;
		// 获取屏幕尺寸以适应不同尺寸的手机
		if (w != null && h != null) {
			width = (int) (SizeUtil.getScreenWidth(context) * (Float.valueOf(w) / 100));
			height = (int) (SizeUtil.getScreenHeight(context) * (Float.valueOf(h) / 100));
		} else if (w != null && h == null) {
			width = (int) (SizeUtil.getScreenWidth(context) * (Float.valueOf(w) / 100));
			height = width;
		} else if (w == null && h != null) {
			width = (int) (SizeUtil.getScreenHeight(context) * (Float.valueOf(h) / 100));
			height = width;
		} else {
			return null;
		}
		return new int[]{width, height};
	}
	
	private void setPadding()
	{
		// A non-empty pd overrides pdT, pdB, pdL and pdR and scales all sides by screen width.
		// Otherwise each given side scales by height (top, bottom) or width (left, right), with
		// missing sides at 0. If no padding attribute is set, setPadding is not called and the
		// current padding stays.
		int top = 0,bottom = 0,left = 0,right = 0;
		if((pd!=null&&!pd.equals("")))
		{
			top = left = right = bottom = (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(pd)/100));
			setPadding(left,top,right,bottom);
		}
		else if((pdT!=null&&!pdT.equals(""))||(pdB!=null&&!pdB.equals(""))
				||(pdL!=null&&!pdL.equals(""))||(pdR!=null&&!pdR.equals("")))
		{
			if(pdT!=null&&!pdT.equals(""))
				top = (int) (SizeUtil.getScreenHeight(context)*(Float.valueOf(pdT)/100));
			
			if(pdB!=null&&!pdB.equals(""))
				bottom = (int) (SizeUtil.getScreenHeight(context)*(Float.valueOf(pdB)/100));
			
			if(pdL!=null&&!pdL.equals(""))
				left = (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(pdL)/100));
			
			if(pdR!=null&&!pdR.equals(""))
				right = (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(pdR)/100));
			
			setPadding(left,top,right,bottom);
		}
	}
	
	/**
	 * Sets the text size to ts% of screen height through setTextSize(float), which reads the value
	 * in sp; ts "3" on a 1920 px tall screen gives 57.6 sp. A null or empty ts keeps the current
	 * size.
	 */
	private void setErShuTextSize()
	{
		if(ts!=null&&!ts.equals(""))
		{
			setTextSize(SizeUtil.getScreenHeight(context)*(Float.valueOf(ts)/100));
		}
	}
}
