/*
 * Lets the user pick services from a two-level tree built from cached basic info, then hands the
 * picks to a second screen and merges its result back. newInstance passes earlier picks in a
 * bundle, and initView reads them and parses the catalogue. setAdapterData then rebuilds the
 * groups through initData and gives the adapter the selection maps. Pressing next checks the
 * adapter's one-time picks, folds every child of group 2655 into one combined entry, gives each
 * entry a price record and starts AddServiceTwoActivity with request code 1. onActivityResult
 * expands that entry again, appends the result to chooseList and redraws.
 */
package com.fenronia.csjt.module.myService.second;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.ChooseServiceTypeAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddServiceOneActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title_text)
    TextView tvTitleText;
    @Bind(R.id.tv_next)
    TextView tvNext;

    /**
     * Selected parent ids, given to the adapter; replaced by the list each result returns.
     */
    private ArrayList<Integer> parentList; //点击时候选中的服务id
    /**
     * Accumulates the children chosen across rounds; it seeds the selected state in initData and
     * grows in onActivityResult.
     */
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseList = new ArrayList<>(); //有用的数据
    /**
     * Children returned by the latest result; setAdapterData maps them by kwid for the adapter,
     * and the next click removes them from chooseList.
     */
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> onceList; //单次选中
    //图案花纸下子选中数据
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> patternChildList;
    /**
     * Flat catalogue: level-1 entries become groups, and every other entry points at its group
     * through its parent id.
     */
    private List<BasicInfo_Bean.RsBean.ServiceTypeBean> serviceAllList = new ArrayList<>(); //所有数据
    @Bind(R.id.rv_service)
    RecyclerView rvService;

    /**
     * Shared with the adapter by reference, so setAdapterData clears and refills it in place
     * instead of assigning a new list.
     */
    private List<IndustryServiceBean.RsBean.ServiceBean> mRecyclerData = new ArrayList<>();
    private ChooseServiceTypeAdapter chooseServiceTypeAdapter;

    /**
     * Both lists go into a nested bundle under the key "bundle", which is the key initView reads
     * back.
     */
    public static void newInstance(Context context, ArrayList<Integer> parentList, ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseList) {
        Intent intent = new Intent(context, AddServiceOneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("parentList", parentList);
        bundle.putParcelableArrayList("chooseList", chooseList);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Both lists start empty, so setAdapterData and the next-click code can iterate them before
     * any result arrives.
     */
    public AddServiceOneActivity() {
        onceList = new ArrayList<>();
        patternChildList = new ArrayList<>();
    }

    @Override
    protected int getView() {
        return R.layout.activity_add_service_one;
    }

    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy; while registered, onEventMainThread
        // receives events.
        EventBus.getDefault().register(this);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            // Without a bundle, parentList stays null and chooseList keeps its empty initial list.
            if (bundle != null) {
                parentList = bundle.getIntegerArrayList("parentList");
                // If the bundle exists but lacks a key, the field falls back to an empty list.
                chooseList = bundle.getParcelableArrayList("chooseList");
                if (chooseList == null) {
                    chooseList = new ArrayList<>();
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvService.setLayoutManager(layoutManager);
        chooseServiceTypeAdapter = new ChooseServiceTypeAdapter(mRecyclerData);
        rvService.setAdapter(chooseServiceTypeAdapter);

        // The whole catalogue is parsed from the string AppUtils.getBasicInfo returns.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        serviceAllList = basicInfo_bean.getRs().getServiceAllList();

        setAdapterData();
    }

    @Override
    protected void initData() {

    }

    /**
     * 设置适配器数据
     */
    private void setAdapterData() {
        // Nothing is rebuilt or redrawn when the catalogue has no service list.
        if (serviceAllList != null) {
            // Both maps are keyed by kwid, so a duplicate kwid keeps only the last bean seen.
            Map<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> childMaps = new HashMap<>();
            Map<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> onceMaps = new HashMap<>();
            if (chooseList != null && chooseList.size() > 0) {
                for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean bean : chooseList) {
                    childMaps.put(bean.getKwid(), bean);
                }
            }

            if (onceList != null && onceList.size() > 0) {
                for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean bean : onceList) {
                    onceMaps.put(bean.getKwid(), bean);
                }
            }
            List<IndustryServiceBean.RsBean.ServiceBean> mData = initData(serviceAllList, chooseList);

            // The rebuilt groups replace the old rows in the list the adapter already holds, and
            // then the adapter is notified.
            mRecyclerData.clear();
            mRecyclerData.addAll(mData);
            if (chooseServiceTypeAdapter != null) {
                chooseServiceTypeAdapter.setChildSelectMaps(parentList, childMaps, onceMaps);
                chooseServiceTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 初始化数据，设置上一页选中数据
     */
    private List<IndustryServiceBean.RsBean.ServiceBean> initData(List<BasicInfo_Bean.RsBean.ServiceTypeBean> serviceList, ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> hasChooseList) {
        // Runs in two passes. The first turns each level-1 entry into a group. The second gives
        // each group every entry whose parent id equals the group's id, scanning the whole
        // catalogue once per group. Example: entries 10 at level 1, and 11 and 12 with parent 10,
        // give one group 10 with children 11 and 12.
        List<IndustryServiceBean.RsBean.ServiceBean> mData = new ArrayList<>();
        for (BasicInfo_Bean.RsBean.ServiceTypeBean serviceBean : serviceList) {
            if (serviceBean.getLvl() == 1) {
                IndustryServiceBean.RsBean.ServiceBean tempBean = new IndustryServiceBean.RsBean.ServiceBean();
                tempBean.setPkwid(serviceBean.getID());
                tempBean.setParentId(serviceBean.getParentID());
                tempBean.setPtitle(serviceBean.getTitle());
                tempBean.setSelected(serviceBean.isSelected());
                mData.add(tempBean);
            }
        }
        for (IndustryServiceBean.RsBean.ServiceBean groupBean : mData) {
            ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> childList = new ArrayList<>();
            int parentId = groupBean.getPkwid();
            for (BasicInfo_Bean.RsBean.ServiceTypeBean bean : serviceList) {
                if (bean.getParentID() == parentId) {
                    IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childBean = new IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean();
                    childBean.setKwid(bean.getID());
                    childBean.setParentId(bean.getParentID());
                    childBean.setTitle(bean.getTitle());
                    // A special value of exactly 1 turns on the child's show status.
                    childBean.setShowStatus(bean.getSpecial() == 1);
                    childBean.setSelected(bean.isSelected());
                    childBean.setSort(bean.getSort());
                    // A previous pick with the same kwid overrides the catalogue's selected flag
                    // and carries over its price offers; only the first match is used.
                    if (hasChooseList != null && hasChooseList.size() > 0) {
                        for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean hasChooseBean : hasChooseList) {
                            if (childBean.getKwid() == hasChooseBean.getKwid()) {
                                childBean.setSelected(hasChooseBean.isSelected());
                                childBean.setServiceOfferList(hasChooseBean.getServiceOfferList());
                                break;
                            }
                        }
                    }
                    childList.add(childBean);
                }
            }
            groupBean.setServices(childList);
        }
        return mData;
    }

    @Override
    protected void initListerner() {

    }

    @OnClick({R.id.ll_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Closes the screen, then plays the exit animation.
                finish();
                outAnimation();
                break;
            case R.id.tv_next:
                ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> onceSelectedList = chooseServiceTypeAdapter.getOnceSelectData();
                final ArrayList<Integer> parentList = chooseServiceTypeAdapter.getSelectedParentIdList();
                // Both limits count the raw picks before group 2655 is merged, so eleven picks are
                // refused even if several would fold into one entry.
                if (onceSelectedList == null || onceSelectedList.size() == 0) {
                    ToastUtils.showBottomToast("至少选择一个服务");
                    return;
                }

                if (onceSelectedList.size() > 10) {
                    ToastUtils.showBottomToast("单次添加不得超过10个服务");
                    return;
                }

                //将图案花纸提取出来，自动添加服务描述和价格
                IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean bean = new IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean();
                // The merged entry takes the position of the first group-2655 child. Example:
                // picks [A, P1, B, P2] give index 1; after P1 and P2 are removed, the insert
                // yields [A, merged, B]. If there is no such child, index stays 0, but nothing is
                // inserted.
                int index = 0;
                for (int i = 0; i < onceSelectedList.size(); i++) {
                    if (onceSelectedList.get(i).getParentId() == 2655) {
                        index = i;
                        break;
                    }
                }
                patternChildList.clear();
                StringBuilder sb = new StringBuilder();
                // Removing through the iterator lets the list shrink during the loop without a
                // ConcurrentModificationException. Each removed child goes to patternChildList for
                // the result step, and its title is appended to sb. The merged entry keeps the
                // offer list of the last such child that has a non-empty one.
                for (Iterator<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> iterator = onceSelectedList.iterator(); iterator.hasNext(); ) {
                    IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean onceBean = iterator.next();
                    if (onceBean.getParentId() == 2655) {
                        bean.setKwid(2655);
                        bean.setTitle("图案花纸");
                        if (onceBean.getServiceOfferList() != null && onceBean.getServiceOfferList().size() > 0) {
                            bean.setServiceOfferList(onceBean.getServiceOfferList());
                        }
                        sb.append(onceBean.getTitle()).append("  ");
                        patternChildList.add(onceBean);
                        iterator.remove();
                    }
                }

                // If an earlier round already priced a selected group-2655 child, the merged entry
                // is flagged with setIsNoInput(true).
                if (chooseList != null && chooseList.size() > 0) {
                    for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean chooseBean : chooseList) {
                        if (chooseBean.getParentId() == 2655 && chooseBean.isSelected() && chooseBean.getServiceOfferList() != null && chooseBean.getServiceOfferList().size() > 0) {
                            bean.setIsNoInput(true);
                            break;
                        }
                    }
                }
                // kwid is set only when a group-2655 child was found, so 0 means there is nothing
                // to insert. When the catalogue has id 2655, its title replaces the fixed one.
                if (bean.getKwid() != 0) {
                    if (serviceAllList != null) {
                        for (BasicInfo_Bean.RsBean.ServiceTypeBean serviceBean : serviceAllList) {
                            if (serviceBean.getID() == 2655) {
                                bean.setTitle(serviceBean.getTitle());
                                break;
                            }
                        }
                    }
                    // Child titles are joined by two spaces and trimmed, so titles X and Y become
                    // "X  Y".
                    bean.setSmallTitle(sb.toString().trim());
                    onceSelectedList.add(index, bean);
                }

                // Every entry leaves with at least one price record, and the list or the record is
                // created when missing. Only the first record gets the entry's kwid.
                for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childBean : onceSelectedList) {
                    List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean> servicePriceList = childBean.getServiceOfferList();
                    if (servicePriceList == null) {
                        servicePriceList = new ArrayList<>();
                    }
                    IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean priceBean;
                    if (servicePriceList.size() == 0) {
                        priceBean = new IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean();
                        servicePriceList.add(priceBean);
                    } else {
                        priceBean = servicePriceList.get(0);
                    }
                    priceBean.setKwid(childBean.getKwid());
                    childBean.setServiceOfferList(servicePriceList);
                }

                Intent intent = new Intent(context, AddServiceTwoActivity.class);
                Bundle bundle = new Bundle();
                // onActivityResult reads the returned bundle under these same keys, including the
                // "choose_service_ist" spelling.
                bundle.putParcelableArrayList("choose_service_ist", onceSelectedList);
                bundle.putIntegerArrayList("choose_parent_list", parentList);
                bundle.putParcelableArrayList("pattern_child_list", patternChildList);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
                // Removes the previous result's picks from chooseList, by ChildServiceBean
                // equality, before the next result appends its own.
                if (onceList != null && onceList.size() > 0) {
                    chooseList.removeAll(onceList);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK is handled, so a cancelled second screen leaves every list
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("bundle");
                        if (bundle != null) {
                            parentList = bundle.getIntegerArrayList("choose_parent_list");
                            onceList = bundle.getParcelableArrayList("choose_service_ist");
                            // Runs only when this screen folded group-2655 children before
                            // sending. The first returned entry with kwid 2655 and offers passes
                            // those offers to each stored child and is removed. The stored
                            // children are then appended in its place; without such an entry, they
                            // are appended with their old offers.
                            if (onceList != null && patternChildList != null && patternChildList.size() > 0) {
                                for (Iterator<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> iterator = onceList.iterator(); iterator.hasNext(); ) {
                                    final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean chooseBean = iterator.next();
                                    if (chooseBean.getKwid() == 2655 && chooseBean.getServiceOfferList() != null) {
                                        for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childBean : patternChildList) {
                                            childBean.setServiceOfferList(chooseBean.getServiceOfferList());
                                        }
                                        iterator.remove();
                                        break;
                                    }
                                }
                                onceList.addAll(patternChildList);
                            }

                            // The redraw then marks both old and new choices.
                            chooseList.addAll(onceList);
                            setAdapterData();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 接受结束的通知
     */
    public void onEventMainThread(EventObject object) {
        // Event code 34 closes this screen; other codes are ignored.
        switch (object.what) {
            case 34:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the bound fields and attaches the click handler through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and stops events from reaching the destroyed activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
