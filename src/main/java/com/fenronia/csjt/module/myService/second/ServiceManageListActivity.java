/*
 * Shows and edits a user's chosen industries (at most three) and offered services, plus a toggle
 * for whether the user offers service at all. initView connects the two RecyclerViews to adapters
 * over mIndustryData and mServiceData and builds a two-column industry picker from cached basic
 * info. initData then fetches the server state through getIndustryServiceList, which refills both
 * lists. Adding or removing an industry edits mIndustryData locally, then sends the whole list
 * through saveIndustryData and rolls back on failure. Deleting a service calls the server and
 * posts EventBus event 29, which this activity receives and answers by fetching again.
 */
package com.fenronia.csjt.module.myService.second;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.HasProvideIndustryAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.ShowMsgDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ServiceManageListActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.rv_good_business)
    RecyclerView rvGoodBusiness;
    @Bind(R.id.rv_service)
    RecyclerView rvService;
    @Bind(R.id.tv_title_text)
    TextView tvTitleText;
    @Bind(R.id.tv_add_business)
    TextView tvAddBusiness;
    @Bind(R.id.tv_no_business_msg)
    TextView tvNoBusinessMsg;
    @Bind(R.id.tv_add_service)
    TextView tvAddService;
    @Bind(R.id.imv_is_offer_service)
    ImageView imvIsOfferService;
    @Bind(R.id.imv_no_data)
    ImageView imvNoData;
    @Bind(R.id.tv_no_service_msg)
    TextView tvNoServiceMsg;
    private HasProvideIndustryAdapter industryAdapter;
    ServiceAndPriceAdapter serviceAndPriceAdapter;
    OptionsPickerView<String> optionsPickerView;
    /**
     * The last providing state confirmed by the server. It is set by getIndustryServiceList and
     * flipped only when updateServiceStatus succeeds, and restoreServiceIcon redraws the toggle
     * icon from it.
     */
    private boolean isServiceState;
    /**
     * options1Items holds the titles of level-1 business types. options2Items holds, at the same
     * index, that title followed by its children's titles, so choosing second-column entry 0 picks
     * the parent itself.
     */
    ArrayList<String> options1Items = null;
    ArrayList<ArrayList<String>> options2Items = null;
    //选择的子业务
    private String childContent = "";
    private List<IndustryServiceBean.RsBean.IndustryBean> mIndustryData = new ArrayList<>();
    /**
     * Every child service from the last fetch, each marked selected, handed to
     * AddServiceOneActivity together with parentIdSelectList. Unlike mServiceData, it never has
     * the parent-2655 children merged into one entry.
     */
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseServiceList = new ArrayList<>();
    private List<BasicInfo_Bean.RsBean.BusinessTypeBean> businessList;
    // 筛选出的当前父级节点被选中的list
    private ArrayList<Integer> parentIdSelectList = new ArrayList<>();
    //已选择的服务数据
    private List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> mServiceData = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_service_manage_list;
    }

    @Override
    protected void initView() {
        // The registration lets onEventMainThread receive event 29 and refresh the lists after a
        // delete; onDestroy undoes it.
        EventBus.getDefault().register(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvGoodBusiness.setLayoutManager(gridLayoutManager);
        rvGoodBusiness.setHasFixedSize(true);
        rvGoodBusiness.setNestedScrollingEnabled(false);
        // Both adapters keep these exact list objects, so later code only clears and refills the
        // lists in place and then calls notifyDataSetChanged; it never assigns new lists to the
        // fields.
        industryAdapter = new HasProvideIndustryAdapter(mIndustryData);
        rvGoodBusiness.setAdapter(industryAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvService.setLayoutManager(layoutManager);
        rvService.setHasFixedSize(true);
        rvService.setNestedScrollingEnabled(false);
        serviceAndPriceAdapter = new ServiceAndPriceAdapter(mServiceData);
        rvService.setAdapter(serviceAndPriceAdapter);

        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        optionsPickerView = new OptionsPickerView<>(this);
        optionsPickerView.setTitle("选择行业");
        // Business types come from cached basic info parsed with Gson. The picker is filled only
        // when that list is non-empty, and the add-industry click checks the same condition before
        // showing the picker.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        businessList = basicInfo_bean.getRs().getBusinessList();
        if (businessList != null && businessList.size() > 0) {
            initBusinessData();
        }

    }

    @Override
    protected void initData() {
        getIndustryServiceList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 业务筛选初始化
     */
    private void initBusinessData() {
        // First pass keeps only the titles of level-1 entries, in list order.
        for (BasicInfo_Bean.RsBean.BusinessTypeBean businessTypeBean : businessList) {
            if (businessTypeBean.getLvl() == 1) {
                options1Items.add(businessTypeBean.getTitle());
            }
        }
        //选项1
        for (String item : options1Items) {
            ArrayList<String> parentlist = new ArrayList<>();
            int parentId = 0;
            //得到父级的ID
            for (BasicInfo_Bean.RsBean.BusinessTypeBean bean : businessList) {
                if (bean.getTitle().equals(item)) {
                    parentId = bean.getID();
                    break;
                }
            }
            // The parent title goes first in its row. Example: parent "A" with id 5 and children
            // "A1" and "A2" whose parent id is 5 give the row ["A", "A1", "A2"].
            parentlist.add(item);
            for (BasicInfo_Bean.RsBean.BusinessTypeBean bean : businessList) {
                if (bean.getParentID() == parentId) {
                    parentlist.add(bean.getTitle());
                }
            }
            //选项2
            options2Items.add(parentlist);
        }
        // The third argument links the columns, so the second column shows the row that belongs to
        // the first column's selection.
        optionsPickerView.setPicker(options1Items, options2Items, true);
    }

    /**
     * 监听设置
     */
    @Override
    protected void initListerner() {
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The three-industry limit is checked here as well as before the picker opens.
                if (mIndustryData.size() < 3) {
                    //返回的分别是三个级别的选中位置
                    childContent = options2Items.get(options1).get(option2);
                    //循环已选数据
                    for (int i = 0; i < mIndustryData.size(); i++) {
                        IndustryServiceBean.RsBean.IndustryBean bean = mIndustryData.get(i);
                        if (childContent.equals(bean.getTitle())) {
                            ToastUtils.showBottomToast("不能重复添加");
                            return;
                        }
                    }
                    // The first business type with the chosen title supplies kwid and title, and
                    // the search stops there. If none matches, nothing is appended, but the hint
                    // is still hidden and the save below still runs with the current list.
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
                    // Sends the whole list including the new entry. State 0 makes a failure remove
                    // the last item, which is the one just appended when a match was found.
                    saveIndustryData(0);
                } else {
                    ToastUtils.showBottomToast("最多选择3个行业");
                }

            }
        });

        industryAdapter.setOnDeleteItemListener(new HasProvideIndustryAdapter.OnDeleteItemListener() {
            @Override
            public void deleteItem(int position, final List<IndustryServiceBean.RsBean.IndustryBean> data) {
                // The last remaining industry cannot be deleted. Otherwise the user confirms, the
                // entry is removed by object, and state 1 is saved; a failure of that save fetches
                // from the server again instead of putting the entry back.
                if (data.size() == 1) {
                    ShowMsgDialog.showDialg(context, "至少保留一个行业，不能再删除了", "知道了");
                } else {
                    final IndustryServiceBean.RsBean.IndustryBean deleteBean = data.get(position);
                    BaseDialog.showDialg(context, "确定删除行业？", deleteBean.getTitle(), "删除", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            mIndustryData.remove(deleteBean);
                            industryAdapter.notifyDataSetChanged();
                            if (tvNoBusinessMsg != null) {
                                if (mIndustryData == null || mIndustryData.size() == 0) {
                                    tvNoBusinessMsg.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoBusinessMsg.setVisibility(View.GONE);
                                }
                            }

                            saveIndustryData(1);
                        }
                    });
                }
            }
        });

        serviceAndPriceAdapter.setOnItemDeleteServiceListener(new ServiceAndPriceAdapter.OnItemDeleteServiceListener() {
            @Override
            public void onDeletePatternChild(int position, int allServiceSize, String patternTitle, final List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> patternChildList) {
                // This callback handles the merged entry for parent 2655. When that entry has one
                // child, deletion sends the child's parent id, which the fetch set to 2655, so the
                // whole group is removed; the first two branches differ only in warning text. With
                // several children, only the child at position is deleted, by its kwid.
                if (allServiceSize == 1 && patternChildList.size() == 1) {
                    final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean deleteBean = patternChildList.get(0);
                    BaseDialog.showDialg(context, "确定删除【" + patternTitle + "】吗？", "您当前仅提供一项服务，删除后将同步关闭您的平台服务提供状态", "删除服务", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            deleteServiceAndPrice(deleteBean.getParentId());
                        }
                    });
                } else if (patternChildList.size() == 1) {
                    final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean deleteBean = patternChildList.get(0);
                    BaseDialog.showDialg(context, "确定删除【" + patternTitle + "】吗？", "仅剩一个服务，删除后将同步删除" + patternTitle + "服务", "删除服务", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            deleteServiceAndPrice(deleteBean.getParentId());
                        }
                    });
                } else {
                    final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean deleteBean = patternChildList.get(position);
                    BaseDialog.showDialg(context, "确定删除【" + deleteBean.getTitle() + "】吗？", "删除后该服务的所有信息将同步删除，可能错失重要商机", "删除服务", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            deleteServiceAndPrice(deleteBean.getKwid());
                        }
                    });
                }
            }

            @Override
            public void onItemDeleteService(int position, List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> childServiceBeenList) {
                // For ordinary entries, the warning text depends on whether this is the only
                // service. Both branches delete by the child's kwid, and the server reply decides
                // what follows.
                if (childServiceBeenList.size() == 1) {
                    final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean deleteBean = childServiceBeenList.get(position);
                    BaseDialog.showDialg(context, "确定删除【" + deleteBean.getTitle() + "】吗？",
                            "您当前仅提供一项服务，删除后将同步关闭您的平台服务提供状态", "删除服务", "取消", new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    deleteServiceAndPrice(deleteBean.getKwid());
                                }
                            });

                } else {
                    final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean deleteBean = childServiceBeenList.get(position);
                    BaseDialog.showDialg(context, "确定删除【" + deleteBean.getTitle() + "】吗？",
                            "删除后该服务的所有信息将同步删除，可能错失重要商机", "删除服务", "取消", new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    deleteServiceAndPrice(deleteBean.getKwid());
                                }
                            });
                }
            }
        });

        serviceAndPriceAdapter.setOnAddServicePriceListener(new ServiceAndPriceAdapter.OnAddServicePriceListener() {
            @Override
            public void addServicePrice(int position, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item) {
                // The offer count is 0 when the list is null or empty. For the merged entry,
                // getSmallTitle returns the children's joined titles built during the fetch.
                int num = 0;
                if (item.getServiceOfferList() != null && item.getServiceOfferList().size() != 0) {
                    num = item.getServiceOfferList().size();
                }
                AddServicePriceTwoActivity.newInstance(context, item.getKwid(), true, item.getTitle(), item.getSmallTitle(), null, num, item.getUsedUnitList());
            }

        });
    }

    @OnClick({R.id.ll_back, R.id.tv_add_business, R.id.tv_add_service, R.id.imv_is_offer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                outAnimation();
                break;
            case R.id.imv_is_offer_service:
                // Turning off asks for confirmation first and switches the icon to closed before
                // the request. updateServiceStatus redraws it from isServiceState if the request
                // fails.
                if (isServiceState) {
                    BaseDialog.showDialg(this, "确定关闭服务吗？", "若关闭服务，您的排名将靠后且平台不再推荐您，可能错失重要商机", "关闭服务", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            imvIsOfferService.setImageResource(R.mipmap.icon_cb_close);
                            updateServiceStatus(false);
                        }
                    });
                } else {
                    // Turning on needs at least one entry in mServiceData; the merged 2655 entry
                    // counts as one.
                    if (mServiceData.size() == 0) {
                        ShowMsgDialog.showDialg(context, "请先至少添加一个服务", "知道了");
                    } else {
                        imvIsOfferService.setImageResource(R.mipmap.icon_cb_open);
                        updateServiceStatus(true);
                    }
                }
                break;
            case R.id.tv_add_business:
                // Same three-industry cap as the picker callback, checked before the picker opens.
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
                // Hands over the selection lists filled by the last fetch.
                AddServiceOneActivity.newInstance(context, parentIdSelectList, chooseServiceList);
                break;
        }
    }

    /**
     * 删除服务
     */
    private void deleteServiceAndPrice(int kwId) {
        // Deletes one kwid on the server: a single service, or 2655 for the whole merged group.
        // The list is not edited locally. On flag 1 the method posts event 29, and
        // onEventMainThread answers it by fetching again.
        UserRequest.DeleteServiceOffer(this, UserInfoManager.getInstance(this).getUserId(), 0, kwId, 1, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && commonBean.getFlag() == 1) {
                    //发送通知，刷新服务列表
                    EventBus.getDefault().post(new EventObject(29, null));
                    ToastUtils.showBottomToast("删除成功");
                } else {
                    ToastUtils.showBottomToast("删除失败，请重试");
                }
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("删除失败，请重试");
            }

            // A flag-0 reply shows nothing and changes nothing.
            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    /**
     * 更新服务状态
     */
    private void updateServiceStatus(final boolean status) {
        UserRequest.UpdateServiceStatus(this, UserInfoManager.getInstance(this).getUserId(), "", status, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && commonBean.getFlag() == 1) {
                    // The caller always passes the opposite of isServiceState, so flipping here
                    // gives the same value as status. The icon is then redrawn from that value.
                    isServiceState = !isServiceState;
                    if (isServiceState) {
                        imvIsOfferService.setImageResource(R.mipmap.icon_cb_open);
                    } else {
                        imvIsOfferService.setImageResource(R.mipmap.icon_cb_close);
                    }
                    ToastUtils.showBottomToast(commonBean.getMsg());
                } else {
                    // A non-1 flag, a flag-0 reply and a transport error all go to
                    // restoreServiceIcon, leaving isServiceState unchanged.
                    restoreServiceIcon();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                restoreServiceIcon();
            }

            @Override
            public void dataError(String result) {
                restoreServiceIcon();
            }
        });
    }

    /**
     * Undoes the icon change made before the request by redrawing from isServiceState, which only
     * changes on success. The null check covers replies that arrive after the views are unbound.
     */
    private void restoreServiceIcon() {
        if (imvIsOfferService != null) {
            imvIsOfferService.setImageResource(isServiceState ? R.mipmap.icon_cb_open : R.mipmap.icon_cb_close);
        }
        ToastUtils.showBottomToast("操作失败，请重试");
    }

    /**
     * EventBus delivers this on the main thread. Only code 29, such as the one
     * deleteServiceAndPrice posts, triggers a fetch; other codes are ignored.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case 29:
                getIndustryServiceList();
                break;
        }
    }

    /**
     * 提交当前行业参数
     */
    private void saveIndustryData(final int state) {
        // ids joins kwid|0 pairs with commas: kwids 12 and 34 give "12|0,34|0". The trailing comma
        // is cut only when the builder is non-trivial, so an empty list sends an empty string.
        String ids = "";
        StringBuilder sb = new StringBuilder();
        for (IndustryServiceBean.RsBean.IndustryBean industryBean : mIndustryData) {
            sb.append(industryBean.getKwid()).append("|").append(0).append(",");
        }
        if (sb.toString().length() > 1) {
            ids = sb.toString().substring(0, sb.toString().length() - 1);
        }
        UserRequest.SaveIndustryService(context, UserInfoManager.getInstance(context).getUserId(), 2, ids, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonRsBean commonRsBean = new Gson().fromJson(result, CommonRsBean.class);
                // state 0 means add and 1 means delete; it selects the toast text and, on failure,
                // the rollback.
                if (commonRsBean == null) {
                    if (state == 0) {
                        ToastUtils.showBottomToast("添加行业失败，请重试");
                    } else if (state == 1) {
                        ToastUtils.showBottomToast("删除行业失败，请重试");
                    }
                    return;
                }
                // A flag other than 1 reaching here shows no toast; flag 0 goes to dataSucceedFlag0.
                if (commonRsBean.getFlag() == 1) {
                    if (state == 0) {
                        ToastUtils.showBottomToast("添加成功");
                    } else if (state == 1) {
                        ToastUtils.showBottomToast("删除成功");
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 reply is handled exactly like a transport error.
                dataError(result);
            }

            @Override
            public void dataError(String result) {
                if (state == 0) {
                    ToastUtils.showBottomToast("添加行业失败，请重试");
                    // Removing the last item undoes the append. If nothing is left, the
                    // empty-industry hint comes back.
                    if (mIndustryData.size() > 0) {
                        mIndustryData.remove(mIndustryData.size() - 1);
                        industryAdapter.notifyDataSetChanged();
                    }
                    if (tvNoBusinessMsg != null && mIndustryData.size() == 0) {
                        tvNoBusinessMsg.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showBottomToast("删除行业失败，请重试");
                    // A failed delete does not re-insert the entry locally; it fetches the
                    // server's list instead.
                    getIndustryServiceList();
                }
            }
        });
    }

    /**
     * 获取当前服务和行业信息
     */
    private void getIndustryServiceList() {
        UserRequest.GetIndustryService(context, UserInfoManager.getInstance(context).getUserId(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                IndustryServiceBean industryServiceBean = new Gson().fromJson(result, IndustryServiceBean.class);
                // A null body, a null rs or any flag other than 1 leaves the current lists and
                // views untouched.
                if (industryServiceBean == null || industryServiceBean.getRs() == null || industryServiceBean.getFlag() != 1) {
                    return;
                }
                isServiceState = industryServiceBean.getRs().isServiceState();
                if (imvIsOfferService != null) {
                    if (isServiceState) {
                        imvIsOfferService.setImageResource(R.mipmap.icon_cb_open);
                    } else {
                        imvIsOfferService.setImageResource(R.mipmap.icon_cb_close);
                    }
                }
                //设置当前已选行业
                List<IndustryServiceBean.RsBean.IndustryBean> industryList = industryServiceBean.getRs().getIndustry();
                // showIndustryDataList ignores a null or empty list, so the industries already
                // shown stay when the server returns none.
                showIndustryDataList(industryList);
                //设置当前已选服务
                List<IndustryServiceBean.RsBean.ServiceBean> serviceList = industryServiceBean.getRs().getService();
                // The three service lists are cleared before the loop, so when the server returns
                // no services they end up empty and notifyServiceDataList shows the empty hint.
                mServiceData.clear();
                chooseServiceList.clear();
                parentIdSelectList.clear();
                if (serviceList != null && serviceList.size() > 0) {
                    //父级2655下的子服务合并为一项显示
                    IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean patternBottom = null;
                    for (int j = 0; j < serviceList.size(); j++) {
                        IndustryServiceBean.RsBean.ServiceBean serviceBean = serviceList.get(j);
                        // Only one merged entry exists. Each group with pkwid 2655 creates a new
                        // patternBottom that replaces any earlier one, so the last such group's
                        // ptitle is kept.
                        if (serviceBean.getPkwid() == 2655) {
                            patternBottom = new IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean();
                            patternBottom.setKwid(2655);
                            patternBottom.setTitle(serviceBean.getPtitle());
                        }
                        // Each child records its group's pkwid as its parent id and is marked
                        // selected. It goes into both chooseServiceList and mServiceData, and the
                        // pkwid is added once per child.
                        for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childServiceBean : serviceBean.getServices()) {
                            parentIdSelectList.add(serviceBean.getPkwid());
                            childServiceBean.setParentId(serviceBean.getPkwid());
                            childServiceBean.setSelected(true);
                            chooseServiceList.add(childServiceBean);
                            mServiceData.add(childServiceBean);
                        }
                    }
                    // getKwid is 2655 whenever patternBottom was built, so this runs exactly when
                    // some group had pkwid 2655.
                    if (patternBottom != null && patternBottom.getKwid() != 0) {
                        //第一个patternChild的位置
                        int index = 0;
                        // index is where the first 2655 child sat, and the merged entry is
                        // inserted there to keep that place. Example: [a, p1, b, p2] with p1 and
                        // p2 under 2655 gives index 1; removing p1 and p2 leaves [a, b]; inserting
                        // gives [a, P, b].
                        for (int i = 0; i < mServiceData.size(); i++) {
                            if (mServiceData.get(i).getParentId() == 2655) {
                                index = i;
                                break;
                            }
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> patternChildList = new ArrayList<>();
                        // Removing through the iterator allows deleting from mServiceData while
                        // walking it.
                        for (Iterator<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> iterator = mServiceData.iterator(); iterator.hasNext();) {
                            IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean patternSecond = iterator.next();
                            if (patternSecond.getParentId() == 2655) {
                                // The offer list is shared by reference from each child that has
                                // one, so the last such child's list wins. Every child was marked
                                // selected above, so any child with offers sets isNoInput.
                                if (patternSecond.getServiceOfferList() != null && patternSecond.getServiceOfferList().size() > 0) {
                                    //沿用子服务的报价
                                    patternBottom.setServiceOfferList(patternSecond.getServiceOfferList());
                                    if (patternSecond.isSelected()) {
                                        patternBottom.setIsNoInput(true);
                                    }
                                }
                                if (patternSecond.isIsUnit()) {
                                    patternBottom.setIsUnit(true);
                                }
                                // Titles are joined with two spaces and trimmed, for example "X
                                // Y".
                                stringBuilder.append(patternSecond.getTitle()).append("  ");
                                patternChildList.add(patternSecond);
                                iterator.remove();
                            }
                        }
                        patternBottom.setSmallTitle(stringBuilder.toString().trim());
                        patternBottom.setPatternChildList(patternChildList);
                        mServiceData.add(index, patternBottom);
                    }
                }
                // Runs on every successful fetch, including one that returned no services.
                notifyServiceDataList();
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("获取服务管理信息失败，请重试");
            }
        });
    }

    private void notifyServiceDataList() {
        serviceAndPriceAdapter.notifyDataSetChanged();
        // The empty-service text and image are shown only when both views are bound and
        // mServiceData is empty.
        if (tvNoServiceMsg != null && imvNoData != null) {
            if (mServiceData == null || mServiceData.size() == 0) {
                tvNoServiceMsg.setVisibility(View.VISIBLE);
                imvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoServiceMsg.setVisibility(View.GONE);
                imvNoData.setVisibility(View.GONE);

            }
        }
    }

    private void showIndustryDataList(List<IndustryServiceBean.RsBean.IndustryBean> industryList) {
        // The early return leaves mIndustryData and the empty-industry hint exactly as they were.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the bound view fields are null. The null checks on views elsewhere cover
        // network replies that arrive later.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
