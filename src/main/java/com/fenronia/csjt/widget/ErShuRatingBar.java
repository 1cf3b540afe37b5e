/*
 * A five-star tap rating widget. It inflates view_retingbar, keeps its five star ImageViews in
 * list order, and routes every star tap to onClick. onClick maps the tapped view's id to a
 * zero-based index, redraws the stars, then notifies the optional listener. The focusable flag
 * gates taps only, so setRating still works while taps are switched off.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.SizeUtil;

import java.util.ArrayList;

public class ErShuRatingBar extends LinearLayout implements View.OnClickListener {
    Context context;
    ImageView iv1,iv2,iv3,iv4,iv5;
    ArrayList<ImageView> imageViews;
    /**
     * The overridden setFocusable writes only this flag and never calls super, so the view's real
     * focusability is untouched.
     */
    boolean focusable=true;

    /**
     * Zero-based index of the last filled star, for example 2 after tapping the third star; the
     * first star is not drawn filled until setRating runs.
     */
    int rating=0;
    RatingBarItemClicListner itemClicListner;

    public ErShuRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        imageViews=new ArrayList<>();
        View view=View.inflate(context,R.layout.view_retingbar,null);
        iv1= view.findViewById(R.id.iv_rating1);
        iv2= view.findViewById(R.id.iv_rating2);
        iv3= view.findViewById(R.id.iv_rating3);
        iv4= view.findViewById(R.id.iv_rating4);
        iv5= view.findViewById(R.id.iv_rating5);

        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);

        imageViews.add(iv1);
        imageViews.add(iv2);
        imageViews.add(iv3);
        imageViews.add(iv4);
        imageViews.add(iv5);

        addView(view);
    }



    /**
     * Fills every star with an index up to and including position. Position 2 fills three stars,
     * -1 clears all five, and 4 or more fills all.
     */
    public void setRating(int position){
        this.rating=position;
        for(int i=0;i<imageViews.size();i++){
            if(i<=position){
                imageViews.get(i).setBackgroundResource(R.mipmap.rb_pressed);
            }else{
                imageViews.get(i).setBackgroundResource(R.mipmap.rb_normal);
            }
        }

    }

    public int getRating(){
        return rating;
    }

    @Override
    public void onClick(View v) {
        if(focusable) {
            // Starts at 0, so an id matching no case would rate the first star.
            int temp=0;
            switch (v.getId()) {
                case R.id.iv_rating1:
                    temp=0;
                    break;
                case R.id.iv_rating2:
                    temp=1;
                    break;
                case R.id.iv_rating3:
                    temp=2;
                    break;
                case R.id.iv_rating4:
                    temp=3;
                    break;
                case R.id.iv_rating5:
                    temp=4;
                    break;
            }
            // The stars are redrawn before the callback runs, so getRating already returns the new
            // index inside the listener.
            setRating(temp);
            if(itemClicListner!=null){
                itemClicListner.click(temp);
            }

        }
    }

    @Override
    public void setFocusable(boolean focusable) {
        this.focusable=focusable;
    }

    /**
     * All three values are dp passed through SizeUtil.dip2px. Each star gets a square of that
     * width, and a margin argument of 0 leaves that side at the LayoutParams default.
     */
    public void setRetingBarSize(int retingBarSize,int rightMargin,int leftMargin){
        int width = SizeUtil.dip2px(context, retingBarSize);
        int rightmargin=SizeUtil.dip2px(context, rightMargin);
        int leftmargin=SizeUtil.dip2px(context, leftMargin);
        for (ImageView iv : imageViews) {
            // A new params object is made per star, so the five stars never share one instance.
            LinearLayout.LayoutParams params = new LayoutParams(width, width);
            if(rightMargin!=0) {
                params.rightMargin = rightmargin ;
            }
            if(leftMargin!=0){
               params.leftMargin=leftmargin;
            }
            iv.setLayoutParams(params);
        }
    }

    public void setItemClicListner(RatingBarItemClicListner itemClicListner){
        this.itemClicListner=itemClicListner;
    }

    /**
     * click receives the same zero-based index that getRating returns.
     */
    public interface RatingBarItemClicListner{
        void click(int position);
    }
}
