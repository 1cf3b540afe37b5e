/*
 * Screen for adding or editing one price offer of a service. newInstance packs the service, the
 * offer being edited and the units already in use into the intent. initView reads them back and
 * fills the form, and initData builds the list of selectable units for kwId minus those in use.
 * Save runs checkInput and then saveServicePrice, while delete asks for confirmation and then
 * calls deleteServicePrice. These steps share unitStr, priceId and unitInfoListBeanList: after a
 * successful add, the saved unit leaves the list and clearData resets the form for another offer
 * with the remaining units.
 */
package com.fenronia.csjt.module.myService.second;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.BottomServiceUnitDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddServicePriceTwoActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_service_name)
    TextView tvServiceName;
    @Bind(R.id.tv_small_service_name)
    TextView tvSmallServiceName;
    @Bind(R.id.ll_small_service_name)
    LinearLayout llSmallServiceName;
    @Bind(R.id.et_service_price_low)
    EditText etServicePriceLow;
    @Bind(R.id.et_service_price_high)
    EditText etServicePriceHigh;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.et_service_explain)
    EditText etServiceExplain;
    @Bind(R.id.tv_delete_price)
    TextView tvDeletePrice;
    private boolean isAddPrice;
    private String serviceName;
    private String smallServiceName;
    private int kwId;
    /**
     * Null when adding; when editing it supplies priceId and the initial form values.
     */
    private IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean priceBean;
    private BottomServiceUnitDialog serviceUnitDialog;
    /**
     * Units the user may still choose. initData fills it, and deleteUnitLaterNum shrinks it after
     * each successful add.
     */
    private List<BottomItemBean> unitInfoListBeanList = new ArrayList<>();
    private ArrayList<String> usedUnitList = new ArrayList<>();
    private int serviceNum = 0;//传过来的当前服务报价的数量，若为1,则删除时提示
    private int priceId = 0;//添加时为默认值 0，编辑时是传过来的id
    /**
     * Mirrors tvUnit's text; initView, initData, the unit dialog and clearData always write both
     * together.
     */
    private String unitStr = "";


    /**
     * @param context
     * @param isAddPrice        标题，添加还是编辑服务报价
     * @param priceBean         编辑时传过来的对象，可为null
     * @param serviceNum        当前服务报价个数，若为1,则删除时提示
     * @param serviceName       服务名
     * @param smallServiceName  小类服务名
     * @param unitList          已在使用的报价单位，添加时从可选单位中移除
     */
    public static void newInstance(Context context, int kwId, boolean isAddPrice, String serviceName, String smallServiceName,
                                   IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean priceBean, int serviceNum, ArrayList<String> unitList) {
        // The extra keys must match the ones read back in initView; priceBean is read back as a
        // Parcelable and unitList as a string list.
        Intent intent = new Intent(context, AddServicePriceTwoActivity.class);
        intent.putExtra("kwId", kwId);
        intent.putExtra("isAddPrice", isAddPrice);
        intent.putExtra("serviceName", serviceName);
        intent.putExtra("smallServiceName", smallServiceName);
        intent.putExtra("priceBean", priceBean);
        intent.putExtra("serviceNum", serviceNum);
        intent.putExtra("unit_list", unitList);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_add_service_price_two;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Without an intent the defaults stay: kwId 0, add mode false, serviceNum 0, and the empty
        // usedUnitList from its declaration.
        if (intent != null) {
            kwId = intent.getIntExtra("kwId", 0);
            isAddPrice = intent.getBooleanExtra("isAddPrice", false);
            serviceName = intent.getStringExtra("serviceName");
            smallServiceName = intent.getStringExtra("smallServiceName");
            priceBean = intent.getParcelableExtra("priceBean");
            serviceNum = intent.getIntExtra("serviceNum", 0);
            // getStringArrayListExtra returns null when no list was put, which initData checks
            // for.
            usedUnitList = intent.getStringArrayListExtra("unit_list");
        }
        if (isAddPrice) {
            tvTiitleText.setText("添加服务报价");
            tvDeletePrice.setVisibility(View.GONE);
        } else {
            tvTiitleText.setText("编辑服务报价");
            tvDeletePrice.setVisibility(View.VISIBLE);
        }
        tvServiceName.setText(serviceName);
        // The sub-category row is shown only for kwId 2655 with a non-empty sub-category name;
        // otherwise it is hidden and its text cleared.
        if (kwId == 2655 && !TextUtils.isEmpty(smallServiceName)) {
            llSmallServiceName.setVisibility(View.VISIBLE);
            tvSmallServiceName.setText(smallServiceName);
        } else {
            llSmallServiceName.setVisibility(View.GONE);
            tvSmallServiceName.setText("");
        }

        if (priceBean != null) {
            priceId = priceBean.getOfferId();
            etServicePriceLow.setText(String.valueOf(priceBean.getPrice()));
            // A max price of 0 means no upper bound. saveServicePrice sends 0 when the high field
            // is empty, so the field stays blank here rather than showing 0.
            if (priceBean.getMaxPrice() != 0) {
                etServicePriceHigh.setText(String.valueOf(priceBean.getMaxPrice()));
            }
            // Setting unitStr here stops initData from preselecting another unit over the one
            // being edited.
            unitStr = priceBean.getUnit();
            tvUnit.setText(priceBean.getUnit());
            etServiceExplain.setText(priceBean.getRemark());
        }
    }

    @Override
    protected void initData() {
        // Only the first group whose typeID equals kwId is used. If none matches, the list stays
        // empty and the unit dialog has nothing to offer.
        List<BasicInfo_Bean.RsBean.DesignerUnits> serviceTypeData = CommonUtil.getDesignerUnits();
        for (int i = 0; i < serviceTypeData.size(); i++) {
            int typeID = serviceTypeData.get(i).getTypeID();
            if (kwId == typeID) {
                List<BasicInfo_Bean.RsBean.DesignerUnits.UnitInfoListBean> unitInfoList = serviceTypeData.get(i).getUnitInfoList();
                for (BasicInfo_Bean.RsBean.DesignerUnits.UnitInfoListBean unitListBean : unitInfoList) {
                    BottomItemBean itemBean = new BottomItemBean(unitListBean.getUnitID(), unitListBean.getUnitTitle());
                    unitInfoListBeanList.add(itemBean);
                }
                break;
            }
        }
        //移除已在使用的单位，传过来的是已在用的单位
        if (usedUnitList != null && usedUnitList.size() > 0) {
            for (String unitStr : usedUnitList) {
                for (BottomItemBean unitBean : unitInfoListBeanList) {
                    if (TextUtils.equals(unitStr, unitBean.getKey())) {
                        // The break right after remove is required, because continuing a for-each
                        // over an ArrayList after removing from it throws
                        // ConcurrentModificationException. Each used unit removes only the first
                        // matching entry.
                        unitInfoListBeanList.remove(unitBean);
                        break;
                    }
                }
            }
        }
        // With exactly one unit left and no unit set yet there is nothing to choose, so it is preselected.
        if (TextUtils.isEmpty(unitStr) && unitInfoListBeanList.size() == 1) {
            unitStr = unitInfoListBeanList.get(0).getKey();
            tvUnit.setText(unitInfoListBeanList.get(0).getKey());
        }

    }

    @Override
    protected void initListerner() {

    }

    @OnClick({R.id.tv_unit, R.id.tv_delete_price, R.id.tv_save_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unit:
                // Hides the keyboard of the low price field before the bottom dialog opens.
                KeyBoardUtils.closeKeybord(context, etServicePriceLow);
                showUnitDialog(tvUnit.getText().toString());
                break;
            case R.id.tv_delete_price:
                // With only one offer left, the delete is refused outright, so this screen does
                // not remove a service's last offer.
                if (serviceNum == 1) {
                    ToastUtils.showBottomToast("该服务已无其它报价了，不可删除");
                } else {
                    // deleteServicePrice runs only from the dialog's confirm callback.
                    BaseDialog.showDialg(context, "确定删除该服务报价吗？", "删除", "取消", () -> deleteServicePrice());
                }
                break;
            case R.id.tv_save_price:
                // saveServicePrice relies on checkInput having passed, which ensures both
                // non-empty price fields parse as ints.
                if (checkInput()) {
                    saveServicePrice();
                }
                break;
        }
    }


    private void showUnitDialog(String unStr) {
        // The dialog and its listener are created once and reused. Later calls only show it again
        // with the current unit text and the current, possibly shrunk, unit list.
        if (serviceUnitDialog == null) {
            serviceUnitDialog = new BottomServiceUnitDialog(this);
            serviceUnitDialog.setOnItemSelectListener(new BottomServiceUnitDialog.OnItemSelectListener() {
                @Override
                public void onItemSelect(BottomItemBean bean) {
                    // A null or empty key is ignored, leaving the previous unit in place.
                    if (bean != null && !TextUtils.isEmpty(bean.getKey())) {
                        unitStr = bean.getKey();
                        tvUnit.setText(bean.getKey());
                    }
                }
            });
        }
        serviceUnitDialog.show(unStr, unitInfoListBeanList);
    }


    /**
     * 保存单个服务报价
     */
    private void saveServicePrice() {
        // Empty fields fall back to 0, which is how an absent upper bound is sent and later shown
        // blank by initView.
        int lowPrice = 0;
        if (!TextUtils.isEmpty(etServicePriceLow.getText().toString().trim())) {
            lowPrice = Integer.valueOf(etServicePriceLow.getText().toString().trim());
        }
        int maxPrice = 0;
        if (!TextUtils.isEmpty(etServicePriceHigh.getText().toString().trim())) {
            maxPrice = Integer.valueOf(etServicePriceHigh.getText().toString().trim());
        }
        // priceId is sent as 0 for a new offer and as the edited offer's id otherwise. The unit
        // comes from tvUnit's text, which unitStr mirrors.
        UserRequest.AddServiceOffer(this, UserInfoManager.getInstance(this).getUserId()
                , lowPrice, maxPrice, tvUnit.getText().toString(), kwId + "", etServiceExplain.getText().toString(), priceId + "", true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                        // Only flag 1 counts as success. Any other flag, or a null parse result,
                        // shows the retry toast and leaves the form as it was.
                        if (commonBean != null && commonBean.getFlag() == 1) {
                            ToastUtils.showBottomToast(commonBean.getMsg());
                            afterSaveSuccess();
                        } else {
                            ToastUtils.showBottomToast("保存失败，请重试");
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        ToastUtils.showBottomToast("保存失败，请重试");
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {

                    }
                });
    }


    /**
     * 保存成功后
     */
    private void afterSaveSuccess() {
        // deleteServicePrice posts the same EventObject code 29 after a successful delete.
        EventBus.getDefault().post(new EventObject(29, null));
        //添加时弹出
        if (isAddPrice && deleteUnitLaterNum() != 0) {
            BaseDialog.showDialg(context, "服务报价添加成功，是否继续添加该服务报价？", "继续添加", "返回", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    clearData();
                }
            }, new BaseDialog.CancelClickListener() {
                @Override
                public void cancelClick() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * 从可选单位中移除刚保存的单位，返回剩余可选单位的数量
     */
    private int deleteUnitLaterNum() {
        // Removes only the first entry whose key equals unitStr, breaking at once for the same
        // ConcurrentModificationException reason as in initData. Example: with list [A, B] and A
        // just saved, it returns 1, so the continue dialog appears and clearData then preselects
        // B.
        for (BottomItemBean unitBean : unitInfoListBeanList) {
            if (TextUtils.equals(unitBean.getKey(), unitStr)) {
                unitInfoListBeanList.remove(unitBean);
                break;
            }
        }

        return unitInfoListBeanList == null ? 0 : unitInfoListBeanList.size();
    }

    private void clearData() {
        etServicePriceLow.setText("");
        etServicePriceHigh.setText("");
        unitStr = "";
        tvUnit.setText("");
        etServiceExplain.setText("");
        // Resetting priceId to 0 makes the next save create a new offer rather than overwrite the
        // one just saved.
        priceId = 0;
        // As in initData, a single remaining unit is preselected.
        if (unitInfoListBeanList.size() == 1) {
            unitStr = unitInfoListBeanList.get(0).getKey();
            tvUnit.setText(unitInfoListBeanList.get(0).getKey());
        }
    }

    /**
     * 删除单个服务报价
     */
    private void deleteServicePrice() {
        UserRequest.DeleteServiceOffer(this, UserInfoManager.getInstance(this).getUserId()
                , priceId, kwId, 0, true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                        if (commonBean != null && commonBean.getFlag() == 1) {
                            EventBus.getDefault().post(new EventObject(29, null));
                            ToastUtils.showBottomToast("删除成功");
                            finish();
                        } else {
                            ToastUtils.showBottomToast("删除失败，请重试");
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        ToastUtils.showBottomToast("删除失败，请重试");

                    }

                    @Override
                    public void dataSucceedFlag0(String result) {

                    }
                });
    }

    /**
     * 价格下限必填且不能为0，填写上限时上限须大于下限，单位和服务说明必填
     *
     * @return
     */
    private boolean checkInput() {
        // Checks run in order and stop at the first failure, each with its own toast. The low
        // price must be present, parse and be non-zero. The high price, if given, must parse and
        // exceed the low. A unit must be chosen and the explanation must not be blank.
        if (TextUtils.isEmpty(etServicePriceLow.getText().toString().trim())) {
            ToastUtils.showBottomToast("请填写服务价格");
            return false;
        } else {
            int lowPrice;
            try {
                // parseInt throws NumberFormatException for a value beyond int range, such as
                // 99999999999, which is reported as too large.
                lowPrice = Integer.parseInt(etServicePriceLow.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.showBottomToast("服务价格过大");
                return false;
            }
            if (lowPrice == 0) {
                ToastUtils.showBottomToast("服务价格不能为0");
                return false;
            }
            if (!TextUtils.isEmpty(etServicePriceHigh.getText().toString().trim())) {
                int highPrice;
                try {
                    highPrice = Integer.parseInt(etServicePriceHigh.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showBottomToast("服务价格过大");
                    return false;
                }
                // Equal bounds are rejected: low 100 with high 100 fails, low 100 with high 150
                // passes, and an empty high field skips this check.
                if (lowPrice >= highPrice) {
                    ToastUtils.showBottomToast("服务价格上限必须大于价格下限");
                    return false;
                }
            }
            if (TextUtils.isEmpty(tvUnit.getText().toString())) {
                ToastUtils.showBottomToast("请选择单位");
                return false;
            }
            if (TextUtils.isEmpty(etServiceExplain.getText().toString().trim())) {
                ToastUtils.showBottomToast("请填写服务说明");
                return false;
            }
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners through the binder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class's onDestroy.
        ButterKnife.unbind(this);
    }


}
