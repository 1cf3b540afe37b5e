/*
 * An ImageView that sizes and places itself from percentage attributes in the app's own XML
 * namespace. The two-argument constructor stores the raw strings. On every measure pass onMeasure
 * turns width, height and margins into pixels against the screen size and writes them into the
 * parent's layout params, then setPadding applies padding the same way. Built with only a Context,
 * all attributes stay null and the view measures as a plain ImageView.
 */
package com.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zxing.utils.SizeUtil;

/**
 * 二述布局
 */
public class ErShuImageView extends ImageView {
	String nameSpace = "http://schemas.android.com/apk/res-auto";
	/**
	 * Raw attribute strings, each a percentage of screen width or height, or null when absent; lp
	 * picks the parent layout type, "r" for RelativeLayout and "l" for LinearLayout.
	 */
	String lp,w,h,TopM,ButM,LeM,RiM,pd,pdT,pdB,pdL,pdR;
	Context context;
	public ErShuImageView(Context context) {
		super(context);
		this.context = context;
		
	}
	
	public ErShuImageView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		this.context = context;		
		//获取自定义属性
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

	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);//调用父类的测量函数
    	int[] ints;

		// Without lp nothing is adjusted, not even padding.
		if(lp!=null)
		{
			// This cast needs a RelativeLayout parent; with lp "r" under any other parent the cast
			// throws ClassCastException.
			if(lp.equals("r"))
			{
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
				// 宽高计算抽取
				ints = calcWidthAndHeight(w, h);
				if (ints != null) {
					layoutParams.width = ints[0];
					layoutParams.height = ints[1];
				}
				if(TopM!=null)
				{
					// Vertical margins scale with screen height and horizontal ones with width;
					// TopM "5" on a 1920 px tall screen gives 96 px. Margin strings are parsed
					// without an empty check, so any margin value that is present must be numeric.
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
			// Runs for any non-null lp, even one that matches neither branch above.
			setPadding();
		}
    }

    //计算宽度和高度
	private int[] calcWidthAndHeight(String w, String h) {
		// With both w and h, width is w% of screen width and height is h% of screen height; with
		// only one, the view becomes a square. On a 1080x1920 screen, w "50" alone gives 540x540
		// and h "10" alone gives 192x192, the side coming from screen height. With neither, null
		// is returned and the caller keeps the current size.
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
		// A non-empty pd wins over the per-side values and sets all four sides from screen width,
		// so pd "2" on a 1080 px wide screen gives 21 px everywhere. Otherwise top and bottom
		// scale with height and left and right with width, and unset sides are 0. When no padding
		// attribute is set, the existing padding is left as it is.
		int top = 0,bottom = 0,left = 0,right = 0;
		if((pd!=null&&!pd.equals("")))
		{
			top = left = right = bottom = (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(pd)/100));
			// Calls the inherited View.setPadding(int,int,int,int) overload, not this method.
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

}
