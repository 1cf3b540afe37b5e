/*
 * Shows a course outline as swipeable pages under a tab strip. The pages come from
 * CurriOutLine_Item_Adapter, built from the type ids, course id, purchase flag and fee. The tabs
 * are counted and titled from typeNames. The values arrive through the five-argument constructor
 * and are written to and read back from the saved-state bundle, because a recreated fragment gets
 * only the no-argument constructor. initView gives the pager its adapter before initMagicIndicator
 * binds the tab strip to that pager.
 */
package com.fenronia.csjt.fragment.curri;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CurriOutLine_Item_Adapter;
import com.fenronia.csjt.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ext.titles.ScaleTransitionPagerTitleView;

public class CurriOutLine_Fragment extends BaseFragment {

    @Bind(R.id.magic_indicator6)
    MagicIndicator magicIndicator;
    @Bind(R.id.vp)
    ViewPager vp;
    /**
     * Points to the same list as typeNames (assigned in initView) and is the only source of the
     * tab count and titles.
     */
    private List<String> mDataList;
    CurriOutLine_Item_Adapter curriOutLine_item_adapter;
    ArrayList<String> typeIds;
    String courseId;
    ArrayList<String> typeNames;
    boolean isBuy=false;
    int courseFee  = 0 ;

    /**
     * Used when the framework recreates the fragment; onCreate then refills the fields from saved
     * state, and without saved state the lists stay null.
     */
    public CurriOutLine_Fragment() {
    }

    public CurriOutLine_Fragment(String courseId, ArrayList<String> typeIds, ArrayList<String> typeNames, boolean isBuy, int courseFee) {
        this.courseId = courseId;
        this.typeIds = typeIds;
        this.typeNames = typeNames;
        this.isBuy=isBuy;
        this.courseFee = courseFee;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curri_outline;
    }



    @Override
    protected void initView() {
        mDataList = typeNames;
        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to its host.
        curriOutLine_item_adapter = new CurriOutLine_Item_Adapter(getChildFragmentManager(), typeIds, courseId,isBuy,courseFee);
        vp.setAdapter(curriOutLine_item_adapter);
        initMagicIndicator();
    }

    @Override
    protected void initListerne() {

    }

    @Override
    protected void initData() {

    }


    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null typeNames yields zero tabs instead of a crash.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Normal and selected colours differ, and the selected colour matches the
                // indicator line, so the active tab stands out.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#00B062"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the captured index, so tapping tab n shows page n of vp.
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#00B062"));
                indicator.setLineHeight(4);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the tab strip to vp's scrolling and selection, so swiping pages moves the
        // highlighted tab.
        ViewPagerHelper.bind(magicIndicator, vp);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores every field the no-argument constructor leaves unset, including both lists
        // needed for tabs and pages.
        if (savedInstanceState != null) {
            typeIds = savedInstanceState.getStringArrayList("typeIds");
            typeNames = savedInstanceState.getStringArrayList("typeNames");
            courseId = savedInstanceState.getString("courseId");
            isBuy = savedInstanceState.getBoolean("isBuy");
            courseFee = savedInstanceState.getInt("courseFee");

        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same five values the constructor received, under the keys onCreate reads back.
        outState.putStringArrayList("typeIds", typeIds);
        outState.putStringArrayList("typeNames", typeNames);
        outState.putString("courseId", courseId);
        outState.putBoolean("isBuy", isBuy);
        outState.putInt("courseFee", courseFee);
    }
}
