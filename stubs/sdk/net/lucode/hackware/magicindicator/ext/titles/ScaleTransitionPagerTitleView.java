// Stand-in for MagicIndicator's ScaleTransitionPagerTitleView: a SimplePagerTitleView that is
// drawn larger while its page is selected.
package net.lucode.hackware.magicindicator.ext.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    /**
     * A fixed 1.15 scale animated on selection; the library scales with scroll, shrinking
     * unselected titles.
     */
    private static final float SELECTED_SCALE = 1.15f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        animate().scaleX(SELECTED_SCALE).scaleY(SELECTED_SCALE).setDuration(150).start();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        animate().scaleX(1f).scaleY(1f).setDuration(150).start();
    }
}
