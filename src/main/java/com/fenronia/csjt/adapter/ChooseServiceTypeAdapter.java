/*
 * Shows service groups as a list in which each group holds a three-column grid of child services,
 * and tracks which children the user picks. The outer adapter owns three collections: all picked
 * children keyed by kwid, the children picked in the current pass, and one parent ID per picked
 * child. The inner child adapter reads and changes these collections on every tap. Callers can
 * seed them with setChildSelectMaps and read results back through the three getters.
 */
package com.fenronia.csjt.adapter;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseServiceTypeAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean, CustomerViewHold> {

    //父级的ID保存
    private ArrayList<Integer> parentSelectList = new ArrayList<>();
    //当前所有子级选择情况
    private Map<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> childSelectMaps =
            new HashMap<>();
    //单次的子级选择情况
    private Map<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> onceSelectMaps =
            new HashMap<>();


    public ChooseServiceTypeAdapter(List<IndustryServiceBean.RsBean.ServiceBean> data) {
        super(R.layout.item_expand_service_group, data);
    }

    /**
     * Stores the caller's own list and maps rather than copies, so later taps change the caller's
     * collections in place. Nothing is redrawn here.
     */
    public void setChildSelectMaps(ArrayList<Integer> parentList, Map<Integer,
            IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> childMaps,
                                   Map<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> onceMaps) {
        // A null or empty parent list or child map leaves all three collections untouched, so an
        // empty seed keeps the current selection instead of clearing it.
        if (parentList != null && parentList.size() != 0 && childMaps != null
                && childMaps.size() != 0) {
            parentSelectList = parentList;
            childSelectMaps = childMaps;
            // The single-pass map is swapped only when it has entries; otherwise the adapter keeps
            // the one it already has.
            if (onceMaps != null && onceMaps.size() > 0) {
                onceSelectMaps = onceMaps;
            }
        }

    }


    @Override
    protected void convert(CustomerViewHold helper, IndustryServiceBean.RsBean.ServiceBean item) {
        helper.setText(R.id.tv_parent_title, item.getPtitle() + "：");
        RecyclerView mRvChild = helper.getView(R.id.rv_child_service);
        if (item.getServices().size() == 0) {
            mRvChild.setVisibility(View.GONE);
        } else {
            mRvChild.setVisibility(View.VISIBLE);
            // Every bind builds a fresh layout manager and child adapter from this group's
            // services, so a recycled row never shows another group's children.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            mRvChild.setLayoutManager(gridLayoutManager);
            ChildServiceTypeAdapter childAdapter = new ChildServiceTypeAdapter(item.getServices());
            mRvChild.setAdapter(childAdapter);
            //如果RecyclerView是item中的控件，需要加如下代码避免焦点抢占页面一开始滚动到中间的问题
            mRvChild.setFocusableInTouchMode(false);
            mRvChild.setFocusable(false);

        }

    }

    /**
     * 返回单次选择的所有数据
     *
     * @return
     */
    public ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> getOnceSelectData() {
        // Copies the single-pass picks into a new list ordered by parent ID, then sort value, then
        // kwid, all ascending. An empty map yields an empty list.
        ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> result =
                new ArrayList<>();
        if (!onceSelectMaps.isEmpty()) {
            //升序排序
            List<Map.Entry<Integer,
                    IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>> selectData = new
                    ArrayList<>(onceSelectMaps.entrySet());
            Collections.sort(selectData, new Comparator<Map
                    .Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>>
                    () {
                //升序排序
                @Override
                public int compare(Map.Entry<Integer,
                        IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> o1, Map
                        .Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>
                        o2) {
                    int re = o1.getValue().getParentId() - o2.getValue().getParentId();
                    // Equal parent IDs fall through to sort, and equal sorts fall through to the
                    // kwid difference. For example, parent 3 with sort 1 comes before parent 3
                    // with sort 2, which comes before parent 4 whatever its sort.
                    return re > 0 ? 1 : re == 0 ? o1.getValue().getSort() - o2.getValue().getSort
                            () > 0 ? 1 : o1.getValue().getSort() - o2.getValue().getSort() == 0 ?
                            o1.getValue().getKwid() - o2.getValue().getKwid() : -1 : -1;
                }
            });
            for (Map.Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>
                    map : selectData) {
                result.add(map.getValue());

            }

        }


        return result;
    }


    /**
     * 返回选择的所有子级数据
     *
     * @return
     */
    public ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> getChildSelectData() {
        // Builds a new list of every picked child ordered only by ascending kwid, ignoring parent
        // and sort.
        ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> result =
                new ArrayList<>();
        if (!childSelectMaps.isEmpty()) {
            //升序排序
            List<Map.Entry<Integer,
                    IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>> selectData = new
                    ArrayList<>(childSelectMaps.entrySet());
            Collections.sort(selectData, new Comparator<Map
                    .Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>>
                    () {
                //升序排序
                @Override
                public int compare(Map.Entry<Integer,
                        IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> o1, Map
                        .Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>
                        o2) {
                    return o1.getValue().getKwid() - o2.getValue().getKwid();
                }
            });
            for (Map.Entry<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>
                    map : selectData) {
                result.add(map.getValue());

            }

        }

        return result;
    }

    /**
     * 返回选择的所有父级数据
     *
     * @return
     */
    public ArrayList<Integer> getSelectedParentIdList() {

        // Returns the live list, not a copy, with one parent ID for each picked child.
        return parentSelectList;
    }


    /**
     * Declared as an inner class so each child grid reads and writes the outer adapter's selection
     * collections directly. Its private constructor limits creation to the outer adapter.
     */
    public class ChildServiceTypeAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean, CustomerViewHold> {

        private ChildServiceTypeAdapter(List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>
                                                data) {
            super(R.layout.item_expand_service_child, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item) {
            final TextView tvChildName = helper.getView(R.id.tv_child_name);
            tvChildName.setText(item.getTitle());
            //已添加过的服务置灰且不能点击，本次选中的显示绿色
            if (item.isSelected()) {
                tvChildName.setTextColor(Color.parseColor("#999999"));
                tvChildName.setBackgroundResource(R.drawable.shape_solid_corner_gray4);
                // A disabled cell never fires its click listener, so services flagged selected by
                // the data can't enter the selection maps from here.
                tvChildName.setEnabled(false);
            } else if (!item.isSelected() && childSelectMaps.containsKey(item.getKwid())) {
                // Membership is checked by kwid, so a cell stays green across redraws for as long
                // as its kwid is in the picked map.
                tvChildName.setTextColor(Color.parseColor("#01AF63"));
                tvChildName.setBackgroundResource(R.drawable.shape_green_line_white);
                tvChildName.setEnabled(true);
            } else {
                tvChildName.setTextColor(Color.parseColor("#333333"));
                tvChildName.setBackgroundResource(R.drawable.shape_corners_gray5);
                tvChildName.setEnabled(true);
            }
            tvChildName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping a picked cell unpicks it. The child leaves both maps and one
                    // matching parent ID is dropped.
                    if (childSelectMaps.containsKey(item.getKwid())) {
                        tvChildName.setTextColor(Color.parseColor("#333333"));
                        tvChildName.setBackgroundResource(R.drawable.shape_corners_gray5);
                        childSelectMaps.remove(item.getKwid());
                        onceSelectMaps.remove(item.getKwid());
                        if (parentSelectList.contains(item.getParentId())) {
                            // Boxing with Integer.valueOf selects remove(Object), so the value is
                            // removed rather than the element at that index. For example, with [7,
                            // 7] for two picked children of parent 7, unpicking one leaves [7].
                            parentSelectList.remove(Integer.valueOf(item.getParentId()));
                        }

                    } else {
                        // At most 10 picks are allowed per pass. The eleventh tap shows a toast
                        // and returns before any colour or state changes. Unpicking frees a slot
                        // because it also removes the child from the pass map.
                        if (onceSelectMaps.size() >= 10) {
                            ToastUtils.showBottomToast("单次添加不得超过10个服务");
                            return;
                        }
                        tvChildName.setTextColor(Color.parseColor("#01AF63"));
                        tvChildName.setBackgroundResource(R.drawable.shape_green_line_white);
                        childSelectMaps.put(item.getKwid(), item);
                        onceSelectMaps.put(item.getKwid(), item);
                        // A parent ID is appended for every picked child, duplicates included,
                        // which lets the removal above drop just one entry.
                        parentSelectList.add(item.getParentId());

                    }
                    // Redrawing the whole grid reapplies the three-state styling from the updated
                    // maps.
                    ChildServiceTypeAdapter.this.notifyDataSetChanged();


                }
            });
        }
    }
}
