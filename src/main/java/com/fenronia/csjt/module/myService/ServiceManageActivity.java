/*
 * Lets the user edit the industries they are good at (at most three) and the services they
 * provide, then save both to the server. initView parses the cached basic info JSON into a
 * two-column industry picker and a service catalogue, and initData fetches the user's current
 * picks into mIndustryData, chooseServiceList and parentIdSelectList. The picker, the service
 * dialog and the two adapters' delete callbacks edit those lists in place, refresh the adapters
 * and set isHasChangeChoose. Saving runs checkChoose, posts industries, and only when that reply
 * has flag 1 posts services, finishing after the second success. Leaving with unsaved changes asks
 * whether to save first.
 */
package com.fenronia.csjt.module.myService;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.HasProvideIndustryAdapter;
import com.fenronia.csjt.adapter.HasProvideServiceAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.ChooseServiceTypeDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务管理
 */

public class ServiceManageActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title_text)
    TextView tvTitleText;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_add_business)
    TextView tvAddBusiness;
    @Bind(R.id.tv_no_business_msg)
    TextView tvNoBusinessMsg;
    @Bind(R.id.rv_good_business)
    RecyclerView rvGoodBusiness;
    @Bind(R.id.tv_add_service)
    TextView tvAddService;
    @Bind(R.id.tv_no_service_msg)
    TextView tvNoServiceMsg;
    @Bind(R.id.rv_service)
    RecyclerView rvService;

    private HasProvideIndustryAdapter industryAdapter;
    private HasProvideServiceAdapter serviceAdapter;

    private List<BasicInfo_Bean.RsBean.BusinessTypeBean> businessList;//行业列表
    private List<BasicInfo_Bean.RsBean.ServiceTypeBean> serviceAllList;//服务
    OptionsPickerView<String> optionsPickerView;
    /**
     * options1Items holds the level-1 industry titles, and options2Items holds one list per entry
     * of options1Items at the same index, whose first element is that parent title itself followed
     * by its children.
     */
    ArrayList<String> options1Items = null;
    ArrayList<ArrayList<String>> options2Items = null;


    /**
     * Holds the title last chosen in the picker, which is compared by title against the industries
     * already added.
     */
    private String childContent = "";
    private ChooseServiceTypeDialog chooseServiceTypeDialog;

    /**
     * Set to true by every add, delete or dialog selection and never cleared in this class, so
     * after any edit the back prompt appears even if the edit was undone by hand.
     */
    private boolean isHasChangeChoose;//是否有更改

    /**
     * These lists are the adapters' own data, so they are only ever changed with clear, addAll,
     * add or remove, never reassigned, or the adapters would keep showing the old list.
     */
    private List<IndustryServiceBean.RsBean.IndustryBean> mIndustryData = new ArrayList<>();
    private List<IndustryServiceBean.RsBean.ServiceBean> mServiceData = new ArrayList<>();

    /**
     * chooseServiceList is the flat list of chosen child services; parentIdSelectList holds parent
     * ids and may contain repeats, since the server load adds one per child. The dialog callback
     * replaces both with the lists it hands back.
     */
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseServiceList = new ArrayList<>();
    private ArrayList<Integer> parentIdSelectList = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_service_manage;
    }

    @Override
    protected void initView() {
        //擅长的行业
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvGoodBusiness.setLayoutManager(gridLayoutManager);
        // Both lists sit inside a screen that scrolls as a whole, so nested scrolling is turned
        // off and the lists grow with their content.
        rvGoodBusiness.setHasFixedSize(true);
        rvGoodBusiness.setNestedScrollingEnabled(false);
        industryAdapter = new HasProvideIndustryAdapter(mIndustryData);
        rvGoodBusiness.setAdapter(industryAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvService.setLayoutManager(linearLayoutManager);
        rvService.setHasFixedSize(true);
        rvService.setNestedScrollingEnabled(false);
        serviceAdapter = new HasProvideServiceAdapter(mServiceData);
        rvService.setAdapter(serviceAdapter);


        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        optionsPickerView = new OptionsPickerView<String>(this);
        optionsPickerView.setTitle("选择行业");

        chooseServiceTypeDialog = new ChooseServiceTypeDialog(this);

        // The catalogue comes from a locally stored JSON string rather than the network; fromJson
        // and getRs are used without a null check.
        String content1 = AppUtils.getBasicInfo(context);
        Gson gson = new Gson();
        BasicInfo_Bean basicInfo_bean = gson.fromJson(content1, BasicInfo_Bean.class);

        businessList = basicInfo_bean.getRs().getBusinessList();
        // With an empty business list the picker is never filled, and the add-industry button
        // shows its no-data toast because it checks businessList too.
        if (businessList != null && businessList.size() > 0) {
            initBusinessData();
        }

        serviceAllList = basicInfo_bean.getRs().getServiceAllList();
        if (serviceAllList != null && serviceAllList.size() > 0) {
            // chooseServiceList is still empty at this point, so this call clears the service list
            // and shows the no-service message until the server load fills it.
            notifyServiceDataList();
        }
    }

    //刷新服务列表数据
    private void notifyServiceDataList() {

        // The grouped list is rebuilt from the flat selection each time; copying it into
        // mServiceData keeps the adapter's list reference intact.
        List<IndustryServiceBean.RsBean.ServiceBean> mData = initServiceData(serviceAllList, chooseServiceList, parentIdSelectList);
        mServiceData.clear();
        mServiceData.addAll(mData);
        serviceAdapter.notifyDataSetChanged();
        // The view is null once unbinding in onDestroy has run, so callbacks that arrive later
        // skip the visibility update.
        if (tvNoServiceMsg != null) {
            if (chooseServiceList == null || chooseServiceList.size() == 0) {
                tvNoServiceMsg.setVisibility(View.VISIBLE);
            } else {
                tvNoServiceMsg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        getIndustryServiceList();
    }

    /**
     * 初始化业务数据
     */
    private void initBusinessData() {
        //选项1
        for (BasicInfo_Bean.RsBean.BusinessTypeBean bean : businessList) {
            // Only level-1 entries become first-column options; children are found through their
            // ParentID below.
            if (bean.getLvl() == 1) {
                options1Items.add(bean.getTitle());
            }
        }

        //选项2
        for (String title : options1Items) {
            ArrayList<String> tempList = new ArrayList<String>();
            // Example: a level-1 entry titled "A" with ID 5 and two entries "A1" and "A2" with
            // ParentID 5 give the column ["A", "A1", "A2"]. The first entry with a matching title
            // supplies the id.
            int parentId = 0;
            for (BasicInfo_Bean.RsBean.BusinessTypeBean bean : businessList) {
                if (bean.getTitle().equals(title)) {
                    parentId = bean.getID();
                    break;
                }
            }
            // The parent title goes first so that picking index 0 in the second column selects the
            // level-1 industry itself.
            tempList.add(title);
            for (BasicInfo_Bean.RsBean.BusinessTypeBean bean : businessList) {
                if (bean.getParentID() == parentId) {
                    tempList.add(bean.getTitle());
                }
            }
            options2Items.add(tempList);
        }

        // The true flag links the columns, so the second column shows options2Items.get(options1)
        // for the current first-column choice.
        optionsPickerView.setPicker(options1Items, options2Items, true);
    }

    //ArrayList<Integer>去除重复数据
    public ArrayList<Integer> removeDuplicate(ArrayList<Integer> list) {
        // Works on a copy, keeps the first occurrence of each value and compares with equals, so
        // boxed values match by value; [4, 7, 4, 9, 7] gives [4, 7, 9].
        ArrayList<Integer> idList = new ArrayList<>();
        idList.addAll(list);
        for (int i = 0; i < idList.size() - 1; i++) {
            for (int j = idList.size() - 1; j > i; j--) {
                if (idList.get(j).equals(idList.get(i))) {
                    idList.remove(j);
                }
            }
        }
        return idList;
    }

    private List<IndustryServiceBean.RsBean.ServiceBean> initServiceData(List<BasicInfo_Bean.RsBean.ServiceTypeBean> serviceList, ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseList, ArrayList<Integer> parentIdList) {
        List<IndustryServiceBean.RsBean.ServiceBean> mData = new ArrayList<>();
        // With no chosen children there is nothing to group, so an empty list comes back and the
        // no-service message shows.
        if (parentIdList == null || chooseList == null || chooseList.size() == 0) {
            return mData;
        }
        ArrayList<Integer> idList = removeDuplicate(parentIdList);
        // One group per distinct parent id, in order of first appearance; an id that has no entry
        // in the catalogue yields no group, and the first catalogue match wins.
        for (Integer id : idList) {
            for (BasicInfo_Bean.RsBean.ServiceTypeBean serviceBean : serviceList) {
                if (id == serviceBean.getID()) {
                    IndustryServiceBean.RsBean.ServiceBean tempBean = new IndustryServiceBean.RsBean.ServiceBean();
                    tempBean.setPkwid(serviceBean.getID());
                    tempBean.setParentId(serviceBean.getParentID());
                    tempBean.setPtitle(serviceBean.getTitle());
                    tempBean.setSelected(serviceBean.isSelected());
                    mData.add(tempBean);
                    break;
                }
            }
        }
        // Each group gets every chosen child whose parentId equals the group's pkwid, so children
        // loaded from the server only land in a group because their parentId was set during
        // loading.
        for (IndustryServiceBean.RsBean.ServiceBean groupBean : mData) {
            List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> childList = new ArrayList<>();
            int parentId = groupBean.getPkwid();
            for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean bean : chooseList) {
                if (bean.getParentId() == parentId) {
                    childList.add(bean);
                }
            }
            groupBean.setServices(childList);
        }
        return mData;
    }

    @Override
    protected void initListerner() {
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Checked again here because the picker can stay open while items are added; the
                // add-industry button checks the same limit before showing it.
                if (mIndustryData.size() >= 3) {
                    ToastUtils.showBottomToast("最多选择3个行业");
                    return;
                }
                // Because each inner list starts with the parent title, option2 of 0 picks the
                // level-1 industry and higher values pick its children.
                childContent = options2Items.get(options1).get(option2);
                for (int i = 0; i < mIndustryData.size(); i++) {
                    IndustryServiceBean.RsBean.IndustryBean bean = mIndustryData.get(i);
                    if (childContent.equals(bean.getTitle())) {
                        ToastUtils.showBottomToast("不能重复添加");
                        return;
                    }
                }

                // The chosen title is mapped back to the first business entry with that title, and
                // that entry's ID becomes the kwid that is saved later.
                for (BasicInfo_Bean.RsBean.BusinessTypeBean bean : businessList) {
                    if (bean.getTitle().equals(childContent)) {
                        IndustryServiceBean.RsBean.IndustryBean addBean = new IndustryServiceBean.RsBean.IndustryBean();
                        addBean.setKwid(bean.getID());
                        addBean.setTitle(bean.getTitle());
                        mIndustryData.add(addBean);
                        industryAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                if (tvNoBusinessMsg != null) {
                    tvNoBusinessMsg.setVisibility(View.GONE);
                }
                isHasChangeChoose = true;
            }
        });

        chooseServiceTypeDialog.setOnSelectedServiceListener(new ChooseServiceTypeDialog.OnSelectedServiceListener() {
            @Override
            public void onSelected(ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseList, ArrayList<Integer> parentIdList) {
                // The dialog's lists are stored by reference, so later deletions here change the
                // same list objects the dialog returned.
                chooseServiceList = chooseList;
                parentIdSelectList = parentIdList;
                notifyServiceDataList();
                isHasChangeChoose = true;
            }
        });

        serviceAdapter.setOnDeleteItemListener(new HasProvideServiceAdapter.OnDeleteItemListener() {
            @Override
            public void deleteItem(int position, List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data) {
                final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childBean = data.get(position);
                BaseDialog.showDialg(context, "确定删除【" + childBean.getTitle() + "】吗？", "删除后该服务的报价将同步删除，且已有的服务资质需要重新审核", "删除", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        // One parent id entry is removed for each deleted child, matching the one
                        // entry per child added by the server load; the break stops the loop right
                        // after the removal.
                        for (Integer parentId : parentIdSelectList) {
                            if (parentId == childBean.getParentId()) {
                                int index = parentIdSelectList.indexOf(parentId);
                                parentIdSelectList.remove(index);
                                break;
                            }
                        }
                        // The child is removed by equals on the same object just taken from the
                        // adapter's data, and the grouped list is then rebuilt from the shorter
                        // flat list.
                        chooseServiceList.remove(childBean);
                        notifyServiceDataList();
                        if (tvNoServiceMsg != null) {
                            if (chooseServiceList == null || chooseServiceList.size() == 0) {
                                tvNoServiceMsg.setVisibility(View.VISIBLE);
                            } else {
                                tvNoServiceMsg.setVisibility(View.GONE);
                            }
                        }
                        isHasChangeChoose = true;
                    }
                });
            }
        });

        industryAdapter.setOnDeleteItemListener(new HasProvideIndustryAdapter.OnDeleteItemListener() {
            @Override
            public void deleteItem(int position, List<IndustryServiceBean.RsBean.IndustryBean> data) {
                IndustryServiceBean.RsBean.IndustryBean deleteBean = data.get(position);
                // Removes the entry the adapter passed from the shared list, so the adapter sees
                // the change on notify.
                mIndustryData.remove(deleteBean);
                industryAdapter.notifyDataSetChanged();
                if (tvNoBusinessMsg != null) {
                    if (mIndustryData == null || mIndustryData.size() == 0) {
                        tvNoBusinessMsg.setVisibility(View.VISIBLE);
                    } else {
                        tvNoBusinessMsg.setVisibility(View.GONE);
                    }
                }
                isHasChangeChoose = true;
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_save, R.id.tv_add_business, R.id.tv_add_service})
    public void onViewClicked(View view) {
        // Only these four ids reach here, through the listeners the view binder attached.
        switch (view.getId()) {
            case R.id.ll_back:
                onClickMyBack();
                break;
            case R.id.tv_save:
                if (checkChoose()) {
                    saveIndustryData();
                }
                break;
            case R.id.tv_add_business:
                // Stops the picker from opening once three industries are listed, matching the
                // limit in the picker's select callback.
                if (mIndustryData.size() >= 3) {
                    ToastUtils.showBottomToast("最多选择3个行业");
                    return;
                }
                if (businessList != null && businessList.size() > 0) {
                    optionsPickerView.show();
                } else {
                    ToastUtils.showBottomToast("暂无行业数据");
                }
                break;
            case R.id.tv_add_service:
                if (serviceAllList != null && serviceAllList.size() > 0) {
                    if (chooseServiceTypeDialog != null) {
                        // Passes the current selection to the dialog; the result comes back
                        // through onSelected in initListerner.
                        chooseServiceTypeDialog.showDialog(parentIdSelectList, chooseServiceList);
                    }
                } else {
                    ToastUtils.showBottomToast("暂无服务数据");
                }
                break;
        }
    }

    //保存擅长的行业
    private void saveIndustryData() {
        // Builds "kwid|0" pairs joined by commas, e.g. kwids 12 and 30 give "12|0,30|0" after the
        // trailing comma is cut. The second request argument is 2 here and 3 in the service save.
        String ids = "";
        StringBuilder sb = new StringBuilder();
        for (IndustryServiceBean.RsBean.IndustryBean industryBean : mIndustryData) {
            sb.append(industryBean.getKwid()).append("|").append(0).append(",");
        }
        // An empty list leaves ids as an empty string; both save paths call checkChoose first,
        // which needs at least one industry.
        if (sb.toString().length() > 1) {
            ids = sb.toString().substring(0, sb.toString().length() - 1);
        }
        UserRequest.SaveIndustryService(context, UserInfoManager.getInstance(context).getUserId(),
                2, ids,
                true,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        Gson gson = new Gson();
                        CommonRsBean commonRsBean = gson.fromJson(result, CommonRsBean.class);
                        if (commonRsBean == null) {
                            ToastUtils.showBottomToast("保存失败，请重试");
                        } else {
                            // Services are saved only after the industry save reports flag 1, so
                            // the activity closes only when both requests succeed.
                            if (commonRsBean.getFlag() == 1) {
                                saveServiceData();
                            }
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        ToastUtils.showBottomToast("保存失败，请重试");
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        ToastUtils.showBottomToast("保存失败，请重试");
                    }
                });
    }

    //保存提供的服务
    private void saveServiceData() {
        String ids = "";
        StringBuilder sb = new StringBuilder();
        int showFlag;
        for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childBean : chooseServiceList) {
            // Each service carries its own show status, e.g. kwid 8 shown and kwid 9 hidden give
            // "8|1,9|0".
            showFlag = childBean.isShowStatus() ? 1 : 0;
            sb.append(childBean.getKwid()).append("|").append(showFlag).append(",");
        }
        if (sb.toString().length() > 1) {
            ids = sb.toString().substring(0, sb.toString().length() - 1);
        }

        UserRequest.SaveIndustryService(context, UserInfoManager.getInstance(context).getUserId(),
                3, ids,
                true,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        Gson gson = new Gson();
                        CommonRsBean commonRsBean = gson.fromJson(result, CommonRsBean.class);
                        if (commonRsBean == null) {
                            ToastUtils.showBottomToast("保存失败，请重试");
                        } else {
                            if (commonRsBean.getFlag() == 1) {
                                // Records locally that the user now has industries and services,
                                // shows the server's message and closes the screen.
                                UserInfoManager.getInstance(context).setIsIndustryService(true);
                                ToastUtils.showBottomToast(commonRsBean.getMsg());
                                finish();
                            }
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        ToastUtils.showBottomToast("保存失败，请重试");
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        ToastUtils.showBottomToast("保存失败，请重试");
                    }
                });
    }

    private void showIndustryDataList(List<IndustryServiceBean.RsBean.IndustryBean> industryList) {
        // An empty or missing server list leaves the current industries and the empty message as
        // they are.
        if (industryList == null || industryList.size() == 0) {
            return;
        }
        mIndustryData.clear();
        mIndustryData.addAll(industryList);
        industryAdapter.notifyDataSetChanged();
        if (tvNoBusinessMsg != null) {
            if (mIndustryData == null || mIndustryData.size() == 0) {
                tvNoBusinessMsg.setVisibility(View.VISIBLE);
            } else {
                tvNoBusinessMsg.setVisibility(View.GONE);
            }
        }
    }

    //获取该用户所提供的行业和服务
    private void getIndustryServiceList() {
        UserRequest.GetIndustryService(context, UserInfoManager.getInstance(context).getUserId(),
                true,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        Gson gson = new Gson();
                        IndustryServiceBean industryServiceBean = gson.fromJson(result, IndustryServiceBean.class);
                        // A missing body or rs section ends the load quietly, keeping the empty
                        // lists that initView set up.
                        if (industryServiceBean == null || industryServiceBean.getRs() == null) {
                            return;
                        }
                        if (industryServiceBean.getFlag() == 1) {
                            List<IndustryServiceBean.RsBean.IndustryBean> industryList = industryServiceBean.getRs().getIndustry();
                            showIndustryDataList(industryList);//显示行业列表

                            List<IndustryServiceBean.RsBean.ServiceBean> serviceList = industryServiceBean.getRs().getService();
                            if (serviceList != null && serviceList.size() > 0) {//显示服务列表
                                for (int i = 0; i < serviceList.size(); i++) {
                                    IndustryServiceBean.RsBean.ServiceBean serviceBean = serviceList.get(i);
                                    // Each child adds its parent's pkwid to parentIdSelectList, so
                                    // a parent with three children is listed three times;
                                    // removeDuplicate collapses these when grouping. Setting
                                    // parentId and selected lets the children be grouped and shown
                                    // as already chosen. Both lists are appended to, not cleared.
                                    for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childBean : serviceBean.getServices()) {
                                        parentIdSelectList.add(serviceBean.getPkwid());
                                        childBean.setParentId(serviceBean.getPkwid());
                                        childBean.setSelected(true);
                                        chooseServiceList.add(childBean);
                                    }
                                }
                                notifyServiceDataList();
                            }
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        ToastUtils.showBottomToast("获取服务管理信息失败，请重试");
                    }

                    // A flag-0 reply shows nothing and leaves the screen with its initial data.
                    @Override
                    public void dataSucceedFlag0(String result) {
                    }
                });
    }

    private void onClickMyBack() {
        // With changes, "保存" saves and closes only after both saves succeed, and "不保存" closes
        // right away; without changes the screen closes with its exit animation.
        if (isHasChangeChoose) {
            BaseDialog.showDialg(context, "您的服务管理有变更，是否保存？", "保存", "不保存", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    if (checkChoose()) {
                        saveIndustryData();
                    }
                }
            }, new BaseDialog.CancelClickListener() {
                @Override
                public void cancelClick() {
                    finish();
                }
            });
        } else {
            finish();
            outAnimation();
        }
    }

    @Override
    public boolean onKeyBackClick() {
        // Returning true consumes the back key while the save dialog is shown; without changes the
        // base class handles it.
        if (isHasChangeChoose) {
            BaseDialog.showDialg(context, "您的服务管理有变更，是否保存？", "保存", "不保存", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    if (checkChoose()) {
                        saveIndustryData();
                    }
                }
            }, new BaseDialog.CancelClickListener() {
                @Override
                public void cancelClick() {
                    finish();
                }
            });
            return true;
        } else {
            return super.onKeyBackClick();
        }
    }

    /**
     * Requires one to three industries and at least one service. The upper limit matters because
     * showIndustryDataList copies the server list without a cap, so four loaded industries block
     * saving until one is deleted.
     */
    private boolean checkChoose() {
        if (mIndustryData == null || mIndustryData.size() == 0) {
            ToastUtils.showBottomToast("请最少添加1个行业");
            return false;
        } else if (mIndustryData.size() > 3) {
            ToastUtils.showBottomToast("最多选择3个行业");
            return false;
        }

        if (chooseServiceList == null || chooseServiceList.size() == 0) {
            ToastUtils.showBottomToast("请最少添加1个服务");
            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up in the activity's window, so it relies on the layout
        // from getView being set before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views; network or dialog callbacks that arrive after this find null
        // views and skip their visibility updates.
        ButterKnife.unbind(this);
    }
}
