/*
 * Form screen for adding or editing one price offer (price, unit, remark) of a service type
 * identified by kwId. newInstance packs the launch extras; initView reads them and prefills an
 * edited offer; initData builds the still-selectable units for the type minus those already used
 * by other offers. The text watchers and the unit dialog re-run checkInput after each change, so
 * save is enabled only when every field is filled. Saving may first switch the service on and then
 * either resets the form for another offer or finishes; deleting confirms, removes the offer and,
 * for the last one, refreshes user info before finishing.
 */
package com.fenronia.csjt.module.myService;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.bean.ServiceListBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.BottomServiceTypeDialog;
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

public class AddServicePriceActivity extends BaseActivity {
    /**
     * Extra keys written by newInstance and read back by initView; both sides must use the same
     * constants.
     */
    private static final String IS_ADD_PRICE = "isAddPrice";
    private static final String TYPE_NAME = "typeName";
    private static final String KW_ID = "kwId";
    private static final String OFFER_BEAN = "offerBean";
    private static final String SERVICE_NUM = "serviceNum";
    private static final String USED_UNIT_LIST = "usedUnitList";
    private static final String IS_OPEN = "isOpen";

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_service_type)
    TextView tvServiceType;
    @Bind(R.id.et_service_price)
    EditText etServicePrice;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.et_service_explain)
    EditText etServiceExplain;
    @Bind(R.id.tv_delete_price)
    TextView tvDeletePrice;

    /**
     * Every service type definition from CommonUtil; initData uses it only to find the unit list
     * of the type whose id equals kwId.
     */
    private List<BasicInfo_Bean.RsBean.DesignerUnits> serviceTypeData = new ArrayList<>();
    private BottomServiceTypeDialog serviceTypeDialog;
    private BottomServiceUnitDialog serviceUnitDialog;
    /**
     * Units the user can still pick for this type; it shrinks as units are used and is handed by
     * reference to the unit dialog, so removals show up the next time the dialog opens.
     */
    private List<BottomItemBean> unitInfoListBeanList = new ArrayList<>();
    /**
     * Unit names already taken by other offers of this type, as passed in by the caller; may be
     * null if the extra is missing, which initData checks.
     */
    private ArrayList<String> unitList = new ArrayList<>();
    private boolean isAddPrice = false;
    private String typeName = "";
    private String kwId = "";
    /**
     * Id of the offer being edited, sent with every save and delete; stays 0 when no offer bean is
     * passed, and clearData sets it back to 0.
     */
    private int offerPriceId = 0;
    private ServiceListBean.RsBean.ServiceOffer offerBean;
    /**
     * Number of offers the type had when the screen opened; a value of 1 means deleting this offer
     * leaves the service with none, which changes both the delete warning and the post-delete
     * steps.
     */
    private int serviceNum = 0;
    /**
     * When true, the first successful save also calls updateServiceStatus to switch the service
     * on; it is cleared after that call so later saves skip it.
     */
    private boolean isOpen = false;
    // 单位选中文字
    private String unitStr = "";


    /**
     * Starts the screen with its extras; the offer bean goes in as a Serializable and is read back
     * with getSerializableExtra, and isAddPrice chooses between add and edit mode.
     */
    public static void newInstance(Context context,
                                   boolean isAddPrice,
                                   String typeName,
                                   String kwId,
                                   ServiceListBean.RsBean.ServiceOffer Bean,
                                   int serviceNum,
                                   ArrayList<String> unitList,
                                   boolean isOpen) {
        Intent intent = new Intent(context, AddServicePriceActivity.class);
        intent.putExtra(IS_ADD_PRICE, isAddPrice);
        intent.putExtra(TYPE_NAME, typeName);
        intent.putExtra(KW_ID, kwId);
        intent.putExtra(OFFER_BEAN, Bean);
        intent.putExtra(SERVICE_NUM, serviceNum);
        intent.putStringArrayListExtra(USED_UNIT_LIST, unitList);
        intent.putExtra(IS_OPEN, isOpen);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_add_service_price;
    }

    @Override
    protected void initView() {
        // Without an intent the field defaults stay. getStringExtra returns null for a missing
        // key, so typeName and kwId can become null instead of "", and checkInput then treats kwId
        // as empty.
        Intent intent = getIntent();
        if (intent != null) {
            isAddPrice = intent.getBooleanExtra(IS_ADD_PRICE, false);
            typeName = intent.getStringExtra(TYPE_NAME);
            kwId = intent.getStringExtra(KW_ID);
            offerBean = (ServiceListBean.RsBean.ServiceOffer) intent.getSerializableExtra(OFFER_BEAN);
            serviceNum = intent.getIntExtra(SERVICE_NUM, 0);
            unitList = intent.getStringArrayListExtra(USED_UNIT_LIST);
            isOpen = intent.getBooleanExtra(IS_OPEN, false);
        }

        // Add mode hides the delete action, since there is no stored offer yet to delete.
        if (isAddPrice) {
            tvTiitleText.setText("添加服务报价");
            tvDeletePrice.setVisibility(View.GONE);
        } else {
            tvTiitleText.setText("编辑服务报价");
            tvDeletePrice.setVisibility(View.VISIBLE);
        }

        tvServiceType.setText(typeName);

        // Prefills the form from the offer being edited and seeds unitStr, so initData will not
        // override the existing unit with a preselection.
        if (offerBean != null) {
            offerPriceId = offerBean.getServiceoffer_id();
            etServicePrice.setText(String.valueOf(offerBean.getPrice()));
            unitStr = offerBean.getUnit();
            tvUnit.setText(offerBean.getUnit());
            etServiceExplain.setText(offerBean.getRemark());
        }
    }

    @Override
    protected void initData() {
        // Clearing first keeps a repeated initData from doubling the type list.
        serviceTypeData.clear();
        serviceTypeData.addAll(CommonUtil.getDesignerUnits());
        for (int i = 0; i < serviceTypeData.size(); i++) {
            int typeID = serviceTypeData.get(i).getTypeID();
            // The type id is compared as a string, so kwId "12" matches typeID 12; only the first
            // matching type contributes units because of the break below.
            if (TextUtils.equals(kwId, String.valueOf(typeID))) {
                for (BasicInfo_Bean.RsBean.DesignerUnits.UnitInfoListBean unitListBean : serviceTypeData.get(i).getUnitInfoList()) {
                    BottomItemBean itemBean = new BottomItemBean(unitListBean.getUnitID(), unitListBean.getUnitTitle());
                    unitInfoListBeanList.add(itemBean);
                }
                break;
            }
        }
        // 删除所有已添加单位
        if (unitList != null && unitList.size() > 0) {
            // Drops every unit used by another offer. For example, if the type has units A, B and
            // C and unitList is [A], then B and C stay selectable.
            for (String unitStr : unitList) {
                for (BottomItemBean unitBean : unitInfoListBeanList) {
                    if (TextUtils.equals(unitStr, unitBean.getKey())) {
                        // The break leaves the loop right after the removal, so iteration never
                        // continues over the changed list, and only the first entry with that key
                        // is removed.
                        unitInfoListBeanList.remove(unitBean);
                        break;
                    }
                }
            }
        }
        // With a single unit left and no unit set yet there is nothing to choose, so it is
        // preselected.
        if (TextUtils.isEmpty(unitStr) && unitInfoListBeanList.size() == 1) {
            unitStr = unitInfoListBeanList.get(0).getKey();
            tvUnit.setText(unitInfoListBeanList.get(0).getKey());
        }
        // Sets the initial save state from the prefilled or empty fields, before any watcher has
        // fired.
        boolean b = checkInput();
        saveBtnUsable(b);
    }

    @Override
    protected void initListerner() {
        // Both edit texts re-run checkInput after every change. The unit is a TextView without a
        // watcher, so each place that changes the unit calls checkInput itself.
        etServicePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean b = checkInput();
                saveBtnUsable(b);
            }
        });

        etServiceExplain.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean b = checkInput();
                saveBtnUsable(b);
            }
        });
    }

    @OnClick({R.id.tv_save, R.id.tv_unit, R.id.tv_delete_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // 添加服务报价
                saveServiceOfferPrice();
                break;
            case R.id.tv_delete_price:
                // With one offer left the warning says the whole typeName service will be closed
                // too; in both cases only a confirm in the dialog calls deleteServiceOfferPrice.
                if (serviceNum == 1) {
                    BaseDialog.showDialg(this, "删除后该服务已无报价，将同步关闭" + typeName + "服务", "删除报价", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            deleteServiceOfferPrice();
                        }
                    });
                } else {
                    BaseDialog.showDialg(this, "确定删除该服务报价吗？", "删除报价", "取消",
                            new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    deleteServiceOfferPrice();
                                }
                            });
                }
                break;
            case R.id.tv_unit:
                KeyBoardUtils.closeKeybord(context, etServicePrice);
                showUnitDialog(tvUnit.getText().toString());
                break;
        }
    }

    /**
     * 服务类型
     */
    private void showServiceTypeDialog(String typeName) {
        if (serviceTypeDialog == null) {
            serviceTypeDialog = new BottomServiceTypeDialog(this);
            serviceTypeDialog.setOnItemSelectListener(new BottomServiceTypeDialog.onItemSelectListener() {
                @Override
                public void onSelectItem(BasicInfo_Bean.RsBean.DesignerUnits bean) {
                    tvServiceType.setText(bean.getTypeName());
                    kwId = bean.getTypeID() + "";
                    boolean isContain = false;
                    if (!TextUtils.isEmpty(unitStr) && bean.getUnitInfoList() != null) {
                        for (int i = 0; i < bean.getUnitInfoList().size(); i++) {
                            if (TextUtils.equals(unitStr, bean.getUnitInfoList().get(i).getUnitTitle() + "")) {
                                isContain = true;
                                break;
                            }
                        }
                    }
                    if (!isContain) {
                        unitStr = "";
                        tvUnit.setText("");
                    }
                    // 如果当前服务类型只有一种单位
                    if (bean.getUnitInfoList() != null && bean.getUnitInfoList().size() == 1) {
                        unitStr = bean.getUnitInfoList().get(0).getUnitTitle();
                        tvUnit.setText(bean.getUnitInfoList().get(0).getUnitTitle());
                    }
                    boolean b = checkInput();
                    saveBtnUsable(b);
                }
            });
        }
        serviceTypeDialog.showDialog(typeName);
    }


    /**
     * 选择单位
     */
    private void showUnitDialog(String unStr) {
        // The dialog and its listener are created on the first open and reused afterwards.
        if (serviceUnitDialog == null) {
            serviceUnitDialog = new BottomServiceUnitDialog(this);
            serviceUnitDialog.setOnItemSelectListener(new BottomServiceUnitDialog.OnItemSelectListener() {
                @Override
                public void onItemSelect(BottomItemBean bean) {
                    // A null selection or one with an empty key keeps the previous unit, but the
                    // save state is still re-evaluated.
                    if (bean != null && !TextUtils.isEmpty(bean.getKey())) {
                        unitStr = bean.getKey();
                        tvUnit.setText(bean.getKey());
                    }
                    boolean b = checkInput();
                    saveBtnUsable(b);
                }
            });
        }
        // Gets the current unit text plus the live list of selectable units, so units consumed by
        // earlier saves in this session are no longer offered.
        serviceUnitDialog.show(unStr, unitInfoListBeanList);
    }

    /**
     * 检测输入情况
     */
    private boolean checkInput() {
        // Only checks that the fields are non-empty; whether the price parses as an int is checked
        // later, in saveServiceOfferPrice.
        return !TextUtils.isEmpty(kwId) &&
                !TextUtils.isEmpty(etServicePrice.getText().toString()) &&
                !TextUtils.isEmpty(tvUnit.getText().toString()) &&
                !TextUtils.isEmpty(etServiceExplain.getText().toString());
    }

    /**
     * 保存按钮状态
     */
    private void saveBtnUsable(boolean b) {
        // Disables the save view and switches its text color to show whether saving is possible.
        if (b) {
            tvSave.setTextColor(Color.parseColor("#00b062"));
            tvSave.setEnabled(true);
        } else {
            tvSave.setTextColor(Color.parseColor("#888888"));
            tvSave.setEnabled(false);
        }
    }

    /**
     * 添加服务报价
     */
    private void saveServiceOfferPrice() {
        int price;
        try {
            // Any text Integer.parseInt rejects ends here with the "price too large" toast; for
            // example 3000000000 exceeds the int range, while 2147483647 still parses.
            price = Integer.parseInt(etServicePrice.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showBottomToast("服务价格过大");
            return;
        }
        // Sends the price, a fixed 0, the shown unit, kwId, the remark and offerPriceId as a
        // string, which is "0" unless an existing offer was loaded.
        UserRequest.AddServiceOffer(this, UserInfoManager.getInstance(this).getUserId(),
                price, 0, tvUnit.getText().toString(), kwId,
                etServiceExplain.getText().toString(), offerPriceId + "", true, new HttpTaskListener() {

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // A reply routed to dataSucceedFlag0 is reported as a failed save, the
                        // same as an error.
                        ToastUtils.showBottomToast("保存失败，请重试");
                    }

                    @Override
                    public void dataSucceed(String result) {
                        // Only a parsed reply with flag 1 counts as saved; a null parse result or
                        // any other flag shows the retry toast and leaves the form as it is.
                        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                        if (commonBean != null && commonBean.getFlag() == 1) {
                            // The status update runs first, and afterSaveSuccess follows once it
                            // completes. isOpen is cleared right away so a later "continue
                            // adding" save does not reopen the service.
                            if (isOpen) {
                                updateServiceStatus(kwId, true);
                                isOpen = false;
                            } else {
                                afterSaveSuccess();
                            }
                        } else {
                            ToastUtils.showBottomToast("保存失败，请重试");
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        ToastUtils.showBottomToast("保存失败，请重试");
                    }
                });
    }

    /**
     * 保存成功后续操作
     */
    private void afterSaveSuccess() {
        // The same event is posted after every save and delete, whatever path follows.
        EventBus.getDefault().post(new EventObject(29, null));
        // 添加报价且仍有可选单位时，询问是否继续添加
        if (isAddPrice && deleteUnitLaterNum() != 0) {
            // deleteUnitLaterNum only runs in add mode, because of the short-circuit. For example,
            // with B and C selectable and B just saved, C remains, so the count is 1 and the user
            // is asked whether to continue; with none left the screen finishes.
            BaseDialog.showDialg(this, "服务报价添加成功，是否继续添加服务报价？", "继续添加",
                    "返回", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            // 清理数据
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
     * 删除已添加过的单位
     *
     * @return 可选择的单位数量
     */
    private int deleteUnitLaterNum() {
        // Removes the just-saved unitStr from the selectable units and returns how many remain; if
        // no entry matches, nothing is removed and the full count is returned.
        for (BottomItemBean unitBean : unitInfoListBeanList) {
            if (TextUtils.equals(unitBean.getKey(), unitStr)) {
                unitInfoListBeanList.remove(unitBean);
                break;
            }
        }
        return unitInfoListBeanList == null ? 0 : unitInfoListBeanList.size();
    }

    /**
     * 清理数据
     */
    private void clearData() {
        // Clearing the edit texts fires their watchers, which disable save because the price is
        // now empty.
        etServicePrice.setText("");
        unitStr = "";
        tvUnit.setText("");
        etServiceExplain.setText("");
        // Reset so the next save carries "0" again rather than the id of the offer just saved.
        offerPriceId = 0;
        // Same single-unit preselection as in initData, applied to whatever units are left after
        // the save.
        if (unitInfoListBeanList.size() == 1) {
            unitStr = unitInfoListBeanList.get(0).getKey();
            tvUnit.setText(unitInfoListBeanList.get(0).getKey());
        }
    }

    /**
     * 删除服务报价
     */
    private void deleteServiceOfferPrice() {
        // kwId is parsed with Integer.valueOf here, while the save request sends it as a string.
        UserRequest.DeleteServiceOffer(this, UserInfoManager.getInstance(this).getUserId(),
                offerPriceId, Integer.valueOf(kwId), 0, true, new HttpTaskListener() {

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // A flag-0 reply is reported through dataError with the same delete-failed
                        // toast.
                        dataError(result);
                    }

                    @Override
                    public void dataSucceed(String result) {
                        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                        if (commonBean != null && commonBean.getFlag() == 1) {
                            // Deleting the last offer goes through getUserInfo2 to refresh the
                            // stored order flag before finishing; otherwise the screen posts the
                            // event and finishes directly.
                            if (serviceNum == 1) {
                                getUserInfo2(UserInfoManager.getInstance(AddServicePriceActivity.this).getUserId());
                            } else {
                                EventBus.getDefault().post(new EventObject(29, null));
                                ToastUtils.showBottomToast("删除成功");
                                finish();
                            }
                        } else {
                            ToastUtils.showBottomToast("删除失败，请重试");
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        ToastUtils.showBottomToast("删除失败，请重试");
                    }
                });
    }

    /**
     * 更新服务状态
     */
    private void updateServiceStatus(final String kwId, boolean b) {
        // Passes the open flag b through unchanged; the only caller shown passes true after a
        // save.
        UserRequest.UpdateServiceStatus(this, UserInfoManager.getInstance(this).getUserId(),
                kwId, b, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceedFlag0(String result) {
                        dataError(result);
                    }

                    @Override
                    public void dataSucceed(String result) {
                        // When the flag is not 1, or on error, a message is shown and the save
                        // still completes, since the offer is already stored.
                        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                        if (commonBean != null && commonBean.getFlag() == 1) {
                            // A confirmed switch-on also sets the order flag stored in
                            // UserInfoManager to true.
                            UserInfoManager.getInstance(AddServicePriceActivity.this).setIsOrder(true);
                        } else {
                            ToastUtils.showBottomToast("报价已保存，服务开启失败");
                        }
                        afterSaveSuccess();
                    }

                    @Override
                    public void dataError(String result) {
                        ToastUtils.showBottomToast("报价已保存，服务开启失败");
                        afterSaveSuccess();
                    }
                });
    }

    /**
     * 刷新用户基本信息
     */
    public void getUserInfo2(final String userid) {
        // Finishes on success and on error, since the offer is already deleted. A null rs or an
        // error still finishes, just without updating the order flag.
        UserRequest.getUserInfoFalse(context, userid, new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String result) {
                dataError(result);
            }

            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                GetUserInfo_Bean.RsBean rsBean;
                // The order flag is copied from the server reply only when rs is present.
                if (getUserInfo_bean.getRs() != null) {
                    rsBean = getUserInfo_bean.getRs();
                    UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
                    // 是否接单
                    userInfoManager.setIsOrder(rsBean.isOrder());
                }
                EventBus.getDefault().post(new EventObject(29, null));
                ToastUtils.showBottomToast("删除成功");
                finish();
            }

            @Override
            public void dataError(String result) {
                EventBus.getDefault().post(new EventObject(29, null));
                ToastUtils.showBottomToast("删除成功");
                finish();
            }
        });
    }
}
