/*
 * Shows a bottom dialog where the user ticks service types, grouped under their level-1 parents,
 * and returns the choice. setUiBeforShow parses the stored basic-info JSON and builds the group
 * and child lists through initData. It then gives the adapter the earlier selection collected from
 * the lists passed to showDialog. The adapter owns the ticking. The confirm button reads the
 * selected children and parent IDs back from it and hands them to the OnSelectedServiceListener.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.ChooseServiceTypeAdapter;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.utils.AppUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseServiceTypeDialog extends BottomBaseDialog<ChooseCouponsTypeDialog> implements View.OnClickListener {

    private ChooseServiceTypeAdapter chooseServiceTypeAdapter;
    private RecyclerView rvService;
    /**
     * Flat list of all service entries from basic info; both groups and children are drawn from
     * it.
     */
    private List<BasicInfo_Bean.RsBean.ServiceTypeBean> serviceAllList = new ArrayList<>();
    /**
     * The list the adapter holds; setUiBeforShow refills it in place.
     */
    private List<IndustryServiceBean.RsBean.ServiceBean> mRecyclerData = new ArrayList<>();
    /**
     * Children chosen earlier, as given to showDialog; they are used to restore their selected
     * state.
     */
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseList = new ArrayList<>();
    private TextView tvTitle;
    /**
     * Parent IDs chosen earlier, passed on to the adapter. It stays null until showDialog receives
     * non-empty lists.
     */
    private ArrayList<Integer> parentList;
    private OnSelectedServiceListener onSelectedServiceListener;

    public ChooseServiceTypeDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_choose_service_type, null);
        tvTitle = view.findViewById(R.id.tv_title);
        rvService = view.findViewById(R.id.rv_service);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvService.setLayoutManager(layoutManager);
        chooseServiceTypeAdapter = new ChooseServiceTypeAdapter(mRecyclerData);
        rvService.setAdapter(chooseServiceTypeAdapter);
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
        serviceAllList = basicInfo_bean.getRs().getServiceAllList();
        // Without the service list, the adapter stays attached but empty.
        if (serviceAllList == null) return;
        // Earlier choices are keyed by kwid; if two share a kwid, the later one wins.
        Map<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> childMaps = new HashMap<>();
        if (chooseList != null && chooseList.size() > 0) {
            for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean bean :
                    chooseList) {
                childMaps.put(bean.getKwid(), bean);
            }
        }
        // The data is built into a new list first, then copied into mRecyclerData, so the adapter
        // keeps the same list instance.
        List<IndustryServiceBean.RsBean.ServiceBean> mData = initData(serviceAllList, chooseList);
        mRecyclerData.clear();
        mRecyclerData.addAll(mData);
        if (chooseServiceTypeAdapter != null) {
            chooseServiceTypeAdapter.setChildSelectMaps(parentList, childMaps, null);
            chooseServiceTypeAdapter.notifyDataSetChanged();
        }
    }

    private List<IndustryServiceBean.RsBean.ServiceBean> initData(List<BasicInfo_Bean.RsBean.ServiceTypeBean> serviceList, ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> hasChooseList) {
        List<IndustryServiceBean.RsBean.ServiceBean> mData = new ArrayList<>();
        for (BasicInfo_Bean.RsBean.ServiceTypeBean serviceBean : serviceList) {
            // First pass: every level-1 entry becomes a group keyed by its ID.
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
            // Second pass: for each group, every entry is scanned, and those whose parent ID
            // equals the group's ID are taken. For example, group 5 collects all entries with
            // ParentID 5, whatever their level.
            for (BasicInfo_Bean.RsBean.ServiceTypeBean bean : serviceList) {
                if (bean.getParentID() == parentId) {
                    IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childBean = new IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean();
                    childBean.setKwid(bean.getID());
                    childBean.setParentId(bean.getParentID());
                    childBean.setTitle(bean.getTitle());
                    // A special value of 1 turns on the child's show status.
                    childBean.setShowStatus(bean.getSpecial() == 1);
                    childBean.setSelected(bean.isSelected());
                    // Selection starts from the basic-info flag. It is replaced by the first
                    // earlier choice with the same kwid.
                    if (hasChooseList != null && hasChooseList.size() > 0) {
                        for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean hasChooseBean : hasChooseList) {
                            if (childBean.getKwid() == hasChooseBean.getKwid()) {
                                childBean.setSelected(hasChooseBean.isSelected());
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> selectedList = chooseServiceTypeAdapter.getChildSelectData();
                ArrayList<Integer> parentIdList = chooseServiceTypeAdapter.getSelectedParentIdList();
                // Without a listener, the dialog stays open and the selection is dropped.
                if (onSelectedServiceListener != null) {
                    onSelectedServiceListener.onSelected(selectedList, parentIdList);
                    dismiss();
                }
                break;
        }
    }

    public void setTvTitle(String title) {
        // Null or empty titles keep the layout's text. tvTitle is assigned in onCreateView, so
        // this needs the view to be created first.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public void showDialog(ArrayList<Integer> parentList, ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseList) {
        // Both lists must be non-null and non-empty to replace the stored ones. Otherwise the
        // previous values stay, and show() runs with them.
        if (parentList != null && !(parentList.size() == 0) && chooseList != null && !(chooseList.size() == 0)) {
            this.parentList = parentList;
            this.chooseList = chooseList;
        }
        show();
    }

    private void setChildSelectMaps(ArrayList<Integer> parentList, Map<Integer, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> childMaps) {
        if (chooseServiceTypeAdapter != null) {
            chooseServiceTypeAdapter.setChildSelectMaps(parentList, childMaps, null);
        }
    }

    public void setOnSelectedServiceListener(OnSelectedServiceListener onSelectedServiceListener) {
        this.onSelectedServiceListener = onSelectedServiceListener;
    }


    public interface OnSelectedServiceListener {
        void onSelected(ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> selectedList, ArrayList<Integer> parentIdList);
    }
}
