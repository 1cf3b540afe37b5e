/*
 * Second step of adding services: receives the chosen child services through an intent bundle,
 * lists them with AddServiceTwoAdapter, and lets the adapter's callbacks write low price, high
 * price, unit and remark into the first offer of each item. initData attaches unit options from
 * CommonUtil's designer units, and initListerner relies on the adapter that initView creates. Save
 * validates every item, expands the kwid 2655 entry into the stored style and era children, and
 * posts the result as a JSON array through UserRequest.BatchAddServiceOffer. Back instead returns
 * the edited list and the parent ids to the caller as RESULT_OK.
 */
package com.fenronia.csjt.module.myService.second;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddServiceTwoActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title_text)
    TextView tvTitleText;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.rv_service_price)
    RecyclerView rvServicePrice;
    private AddServiceTwoAdapter addServiceTwoAdapter;

    /**
     * The same list instance is handed to the adapter and indexed by position in the listener
     * callbacks, so on-screen rows and edits share one state.
     */
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> onceChooseList = new ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>();
    public static final String BUNDLE = "bundle";
    public static final String CHOOSE_SERVICE_LIST = "choose_service_ist";
    public static final String CHOOSE_PARENT_LIST = "choose_parent_list";
    public static final String PATTERN_CHILD_LIST = "pattern_child_list";
    /**
     * Only carried through: read from the bundle and handed back unchanged on back.
     */
    private ArrayList<Integer> parentList = new ArrayList<Integer>();
    //风格与时代选择的item集合
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> patternChildList = new ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>();


    @Override
    protected int getView() {
        return R.layout.activity_add_service_two;
    }


    @Override
    protected void initView() {

        // Without a bundle the fields keep their empty defaults, so the adapter shows no rows.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra(BUNDLE);
            if (bundle != null) {
                onceChooseList = bundle.getParcelableArrayList(CHOOSE_SERVICE_LIST);
                parentList = bundle.getIntegerArrayList(CHOOSE_PARENT_LIST);
                patternChildList = bundle.getParcelableArrayList(PATTERN_CHILD_LIST);
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvServicePrice.setLayoutManager(layoutManager);
        // Passing onceChooseList itself rather than a copy is what lets the callbacks' writes
        // appear in the rows.
        addServiceTwoAdapter = new AddServiceTwoAdapter(onceChooseList);
        rvServicePrice.setAdapter(addServiceTwoAdapter);
    }

    @Override
    protected void initData() {
        // For each designer unit type, the first chosen item whose kwid equals its typeID receives
        // that type's units as key and title options.
        List<BasicInfo_Bean.RsBean.DesignerUnits> serviceTypeData = CommonUtil.getDesignerUnits();
        for (int i = 0; i < serviceTypeData.size(); i++) {
            int typeID = serviceTypeData.get(i).getTypeID();
            for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item : onceChooseList) {
                if (item.getKwid() == typeID) {
                    ArrayList<BottomItemBean> unitBeanList = new ArrayList<BottomItemBean>();
                    for (BasicInfo_Bean.RsBean.DesignerUnits.UnitInfoListBean unitListBean : serviceTypeData.get(i).getUnitInfoList()) {
                        BottomItemBean itemBean = new BottomItemBean(unitListBean.getUnitID(), unitListBean.getUnitTitle());
                        unitBeanList.add(itemBean);
                    }
                    item.setUnitList(unitBeanList);
                    // With exactly one unit the offer's unit is preset to its key, so
                    // checkListInput's unit check passes without the user choosing; the item must
                    // already have at least one offer.
                    if (unitBeanList.size() == 1) {
                        IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean priceBean = item.getServiceOfferList().get(0);
                        priceBean.setUnit(unitBeanList.get(0).getKey());
                    }
                    // Stops at the first match, so a second chosen item with the same kwid gets no
                    // unit list.
                    break;
                }
            }

        }
    }

    @Override
    protected void initListerner() {

        // Every callback writes into offer index 0 of the row at position, so each chosen item
        // needs a non-empty offer list.
        addServiceTwoAdapter.setOnAddContentListener(new AddServiceTwoAdapter.OnAddContentListener() {
            @Override
            public void inputLowPrice(int position, int lowPrice) {
                IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean priceBean = onceChooseList.get(position).getServiceOfferList().get(0);
                priceBean.setPrice(lowPrice);
            }

            @Override
            public void inputHighPrice(int position, int highPrice) {
                IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean priceBean = onceChooseList.get(position).getServiceOfferList().get(0);
                priceBean.setMaxPrice(highPrice);
            }

            @Override
            public void chooseUnit(int position, String unit) {
                IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean priceBean = onceChooseList.get(position).getServiceOfferList().get(0);
                priceBean.setUnit(unit);
            }

            @Override
            public void inputServiceExplain(int position, String serviceExplain) {
                IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean priceBean = onceChooseList.get(position).getServiceOfferList().get(0);
                priceBean.setRemark(serviceExplain);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // The edited list and parent ids go back under the same keys they arrived with, so
                // the caller can restore its selection; patternChildList is not returned.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(CHOOSE_SERVICE_LIST, onceChooseList);
                bundle.putIntegerArrayList(CHOOSE_PARENT_LIST, parentList);
                intent.putExtra(BUNDLE, bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                outAnimation();
                break;
            case R.id.tv_save:
                // Nothing is sent until every item passes validation.
                if (checkListInput()) {
                    changeData();
                }
                break;
        }
    }

    /**
     * 调整数据
     */
    private void changeData() {
        // Copying into a new list keeps the removal below from changing onceChooseList, which the
        // adapter still displays.
        ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> saveDataList = new ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean>();
        saveDataList.addAll(onceChooseList);
        //风格与时代的数据特殊处理
        if (patternChildList != null && patternChildList.size() > 0) {
            Iterator<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> iterator = saveDataList.iterator();
            while (iterator.hasNext()) {
                IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean chooseBean = iterator.next();
                // The entry with kwid 2655 stands for the whole style and era group: each child
                // gets a new single-offer list copying the entry's offerId, price, maxPrice, unit
                // and remark, with kwid set to the child's own, plus its isNoInput flag. For
                // example, with 3 children and an entry priced 100 to 200, the 3 children each
                // carry price 100 and maxPrice 200.
                if (chooseBean.getKwid() == 2655 && chooseBean.getServiceOfferList() != null) {
                    for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childBean : patternChildList) {
                        List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean> priceList = new ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean>();
                        IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean priceBean = new IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean();
                        priceBean.setKwid(childBean.getKwid());
                        priceBean.setOfferId(chooseBean.getServiceOfferList().get(0).getOfferId());
                        priceBean.setPrice(chooseBean.getServiceOfferList().get(0).getPrice());
                        priceBean.setMaxPrice(chooseBean.getServiceOfferList().get(0).getMaxPrice());
                        priceBean.setUnit(chooseBean.getServiceOfferList().get(0).getUnit());
                        priceBean.setRemark(chooseBean.getServiceOfferList().get(0).getRemark());
                        priceList.add(priceBean);
                        childBean.setServiceOfferList(priceList);
                        childBean.setIsNoInput(chooseBean.isNoInput());
                    }
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the loop; the group entry is replaced by its children.
                    iterator.remove();
                    break;
                }

            }
            // The children are appended whether or not a group entry was found.
            saveDataList.addAll(patternChildList);
        }
        saveDataList(saveDataList);
    }

    /**
     * 保存集合内容
     */
    private void saveDataList(List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> saveDataList) {
        // Builds one JSON object per item from its first offer; kwid is taken from the offer,
        // which for expanded children is the child's own kwid.
        JSONArray photoArray = new JSONArray();
        for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean serviceBean : saveDataList) {
            IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean priceBean = serviceBean.getServiceOfferList().get(0);
            JSONObject priceObject = new JSONObject();
            try {
                priceObject.put("kwid", priceBean.getKwid());
                priceObject.put("price", priceBean.getPrice());
                priceObject.put("maxPrice", priceBean.getMaxPrice());
                priceObject.put("unit", priceBean.getUnit());
                priceObject.put("remark", priceBean.getRemark());
                // type is 1 for items marked as needing no input and 0 otherwise.
                priceObject.put("type", serviceBean.isNoInput() ? 1 : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            photoArray.put(priceObject);
        }
        UserRequest.BatchAddServiceOffer(context, UserInfoManager.getInstance(context).getUserId(), photoArray, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Gson returns null for an empty result, which shows the retry toast.
                CommonRsBean commonRsBean = new Gson().fromJson(result, CommonRsBean.class);
                if (commonRsBean == null)
                    ToastUtils.showBottomToast("添加失败，请重试");
                else if (commonRsBean.getFlag() == 1) {
                    // On flag 1 the server's message is shown, events 34 and 29 are posted with no
                    // payload for other subscribers, and the screen closes.
                    ToastUtils.showBottomToast(commonRsBean.getMsg());
                    EventBus.getDefault().post(new EventObject(34, null));
                    EventBus.getDefault().post(new EventObject(29, null));
                    finish();
                }
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("添加失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("添加失败，请重试");
            }
        });
    }


    /**
     * 检查集合内容是否填写完整
     */
    private boolean checkListInput() {
        // Returns false at the first incomplete item, with a toast naming its title and the
        // missing part; checks run in order price, price range, unit, remark.
        for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean offerListBean : onceChooseList) {
            //配置风格与时代的无需检测
            if (offerListBean.getKwid() == 2655 && offerListBean.isNoInput())
                continue;
            IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean priceBean = offerListBean.getServiceOfferList().get(0);
            if (priceBean.getPrice() == 0) {
                ToastUtils.showBottomToast("请完善" + offerListBean.getTitle() + "的服务报价\n服务价格不能为0");
                return false;
            } else if (priceBean.getPrice() == 0 || TextUtils.isEmpty(priceBean.getPrice() + "")) {
                ToastUtils.showBottomToast("请完善" + offerListBean.getTitle() + "的服务报价\n请填写服务价格");
                return false;
            } else if (priceBean.getMaxPrice() != 0 && priceBean.getPrice() >= priceBean.getMaxPrice()) {
                ToastUtils.showBottomToast("请完善" + offerListBean.getTitle() + "的服务报价\n服务价格上限必须大于价格下限");
                return false;
            } else if (TextUtils.isEmpty(priceBean.getUnit())) {
                ToastUtils.showBottomToast("请完善" + offerListBean.getTitle() + "的服务报价\n请选择单位");
                return false;
            } else if (priceBean.getRemark() == null || TextUtils.isEmpty(priceBean.getRemark().trim())) {
                ToastUtils.showBottomToast("请完善" + offerListBean.getTitle() + "的服务报价\n请填写服务说明");
                return false;
            }
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through AddServiceTwoActivity$$ViewBinder once the base activity
        // has been created.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the base teardown has run.
        ButterKnife.unbind(this);
    }

}
