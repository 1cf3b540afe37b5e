/*
 * Builds a three-page intro pager from fixed image resources. An enter button appears only on the
 * last page, and its tap goes to the listener set through setEnterListner.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;

public class Guide_Adapter extends PagerAdapter {

    Context context;
    int[] imgs = {R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3};
    EnterListner enterListner;

    public Guide_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return imgs.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so matching is a plain identity
        // check.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View page = View.inflate(context, R.layout.item_guide_vp, null);
        ImageView iv = page.findViewById(R.id.iv);
        TextView tv_enter = page.findViewById(R.id.tv_enter);
        // Index 2 is the last of the three images, so adding or removing images means changing
        // this index as well.
        if (position == 2) {
            tv_enter.setVisibility(View.VISIBLE);
            tv_enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != enterListner) {
                        enterListner.enter();
                    }
                }
            });
        } else {
            tv_enter.setVisibility(View.GONE);
        }
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://" + imgs[position], iv, SampleApplicationLike.getApplicationLike().getOptions());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the page view that instantiateItem added and returned as its key.
        container.removeView((View) object);
    }

    public void setEnterListner(EnterListner enterListner) {
        this.enterListner = enterListner;
    }

    public interface EnterListner {
        void enter();
    }
}
