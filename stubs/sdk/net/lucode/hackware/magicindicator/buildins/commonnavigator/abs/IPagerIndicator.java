// Stand-in for MagicIndicator's IPagerIndicator: the view a CommonNavigator lays over its titles
// to mark the current page; it is given the titles' row and the pager's position.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {
    void setTitleContainer(ViewGroup titleContainer);

    void onPageScrolled(int position, float positionOffset);
}
