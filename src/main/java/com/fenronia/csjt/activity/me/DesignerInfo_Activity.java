/*
 * Lets a designer view and edit their design profile. initData fetches the stored profile by user
 * id, and getDesignDetials translates server codes into display text. Each row opens an editor
 * screen, dialog or picker that writes its answer back into the row's TextView. Saving reads those
 * TextViews, turns the text back into codes and sends them, together with the chosen design-type
 * ids, through restDesignInfo, closing the screen on success. The TextViews are the working copy
 * of most fields, while the design-type choice is kept apart in designTypeIdlist and
 * designTypeIds. Status and service-mode text round-trips only when it matches the fixed labels
 * used in both translation tables.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.DesignerInfo_Bean;
import com.fenronia.csjt.dialog.CityChooseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.InputMethodUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.csjt.widget.TimePickerDialog.data.Type;
import com.fenronia.csjt.widget.TimePickerDialog.listener.OnDateSetListener;
import com.google.gson.Gson;
import com.prirara.cube.utils.StringUtil;
import com.prirara.cube.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DesignerInfo_Activity extends BaseActivity {
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.rl_designerScope)
    RelativeLayout rlDesignerScope;  //设计领域
    @Bind(R.id.rl_goodAtDesiner)
    RelativeLayout rlGoodAtDesiner; //最擅长的设计
    @Bind(R.id.rl_designerYear)
    RelativeLayout rlDesignerYear;    //工作年份
    @Bind(R.id.rl_workingStatus)
    RelativeLayout rlWorkingStatus;    //职业状态
    @Bind(R.id.rl_serviceMode)
    RelativeLayout rlServiceMode;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;    //区域
    @Bind(R.id.rl_profile)
    RelativeLayout rlProfile;    //个人简介
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_serviceBrand)
    TextView tvServiceBrand;  //服务过的终端客户
    @Bind(R.id.rl_serviceBrand)
    RelativeLayout rlServiceBrand;
    @Bind(R.id.tv_jobDemand)
    TextView tvJobDemand;
    @Bind(R.id.rl_jobDemand)
    RelativeLayout rlJobDemand;
    @Bind(R.id.tv_InauguralEnterprise)
    TextView tvInauguralEnterprise;
    @Bind(R.id.rl_InauguralEnterprise)
    RelativeLayout rlInauguralEnterprise;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_designerScope)
    TextView tvDesignerScope;
    @Bind(R.id.tv_goodAtDesiner)
    TextView tvGoodAtDesiner;
    @Bind(R.id.tv_designerYear)
    TextView tvDesignerYear;
    @Bind(R.id.tv_workingStatus)
    TextView tvWorkingStatus;
    @Bind(R.id.tv_serviceMode)
    TextView tvServiceMode;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_profile)
    TextView tvProfile;

    /**
     * Design-range entries from the fetched profile, replaced by the server's list only when that
     * list is non-empty.
     */
    ArrayList<DesignerInfo_Bean.RsBean.DesignRangeBean> designerScopeList = new ArrayList<>();

    /**
     * Comma-joined form of designTypeIdlist: ids "3" and "7" give "3,7". This is the design range
     * sent on save, and it stays empty when nothing was loaded or chosen.
     */
    String designTypeIds = "";  //设计领域id

    /**
     * The currently chosen design-type ids as strings. The list is handed to the scope selector,
     * and a non-empty result from the selector replaces it wholesale.
     */
    ArrayList<String> designTypeIdlist = new ArrayList<>();

    @Override
    protected int getView() {
        // Layout holding every view id bound above.
        return R.layout.activity_designer_info_;
    }

    @Override
    protected void initView() {
        // Reuses the shared title bar: the right-hand text becomes the save button, and the
        // right-hand icon is hidden so only the text shows.
        tvTiitleText.setText("设计信息");
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // Loads the current user's saved profile; the rows stay blank until the response arrives.
        getDesignDetials(UserInfoManager.getInstance(context).getUserId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler for this activity after the base class
        // setup has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both -100 and any other code that is not RESULT_OK skip the chain below and fall through
        // to the separate 201 check.
        if (resultCode == -100) {
            // returned without changes
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 200 is shared by every editor screen started from onClick. The result
                // names the TextView to update by its viewId, so one case serves all rows, and a
                // missing viewId (default -1) updates nothing.
                case 200: {
                    String valueStr = data.getStringExtra("value");
                    int viewId = data.getIntExtra("viewId", -1);
                    if (viewId != -1) {
                        TextView tv = findViewById(viewId);
                        tv.setText(valueStr);
                    }
                    break;
                }

            }

        }
        // Checked apart from the chain above because the scope selector answers request 201 with
        // result code 202, not RESULT_OK. An absent or empty list keeps the previous selection.
        if (requestCode == 201 && resultCode == 202) {
            ArrayList<String> tempDesignTypeIdlist = data.getStringArrayListExtra("designTypeIdlist");
            if (tempDesignTypeIdlist != null && tempDesignTypeIdlist.size() != 0) {
                designTypeIdlist = tempDesignTypeIdlist;
                // Rebuilds the id string from scratch, and the last id gets no trailing comma, so
                // ["3","7"] becomes "3,7".
                designTypeIds = "";
                for (int i = 0; i < designTypeIdlist.size(); i++) {
                    String id = designTypeIdlist.get(i);
                    if (i == designTypeIdlist.size() - 1) {
                        designTypeIds += id + "";
                    } else {
                        designTypeIds += id + ",";
                    }
                }
                // Turns ids into titles in selection order, using the design-type list from
                // AppUtils.getBasicInfo. An id with no matching entry is left out of the shown
                // text.
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                List<BasicInfo_Bean.RsBean.DesignTypeBean> tempDesignType = basicInfo_bean.getRs().getDesignType();
                String tempString = "";
                for (String str : designTypeIdlist) {
                    for (BasicInfo_Bean.RsBean.DesignTypeBean bean : tempDesignType) {
                        if (("" + bean.getID()).equals(str)) {
                            tempString += bean.getTitle() + ",";
                            break;
                        }
                    }
                }
                // Drops the comma appended after the last title, so "A,B," becomes "A,B".
                tvDesignerScope.setText(tempString.substring(0, tempString.length() - 1));
            }
        }
    }

    @OnClick({R.id.rl_designerScope, R.id.rl_goodAtDesiner, R.id.rl_designerYear, R.id.rl_workingStatus, R.id.rl_serviceMode, R.id.rl_address, R.id.rl_profile, R.id.rl_serviceBrand, R.id.rl_InauguralEnterprise, R.id.rl_jobDemand, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the scope selector with the current id list; its answer returns through the
            // 201 branch of onActivityResult.
            case R.id.rl_designerScope: {
                startActivityForResult(new Intent(context, DesignerScopeSelect_Activity.class).putExtra("designTypeIdlist", designTypeIdlist), 201);
                break;
            }
            case R.id.rl_goodAtDesiner: {
                // Each free-text row passes a title, the row's current text to prefill the editor,
                // and the id of the TextView the result should go back to.
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "最擅长的设计").putExtra("text", tvGoodAtDesiner.getText().toString()).putExtra("viewId", R.id.tv_goodAtDesiner), 200);
                break;
            }
            case R.id.rl_designerYear: {
                // Year picker limited to years from 1900 through the current one, opened at the
                // current time.
                TimePickerDialog workTimeDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR)
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // The picked time is formatted by DateUtil, reparsed with the
                                // yyyy-MM-dd pattern and formatted again as yyyy to keep only the
                                // year. An empty result falls back to 1900 so that parseInt always
                                // gets a number.
                                String yearStr = TimeUtil.getTime(DateUtil.getStrToDate(DateUtil.getDateTo3String(millseconds), "yyyy-MM-dd"), "yyyy");
                                if (TextUtils.isEmpty(yearStr)) {
                                    yearStr = "1900";
                                }
                                int year = Integer.parseInt(yearStr);
                                tvDesignerYear.setText("" + year);

                            }
                        }).setTitleStringId("请选择年份")
                        .build();
                workTimeDialog.show(getSupportFragmentManager(), "year_month");
                break;
            }
            case R.id.rl_workingStatus: {
                // The status and service-mode screens receive the row's current text under their
                // own extra keys. Their results come back through request 200 like the free-text
                // editors.
                startActivityForResult(new Intent(context, WorkingStatus_Activity.class).putExtra("title", "职业状态").putExtra("viewId", R.id.tv_workingStatus).putExtra("workingStatus", tvWorkingStatus.getText().toString()), 200);
                break;
            }
            case R.id.rl_serviceMode: {
                startActivityForResult(new Intent(context, ServerMode_Activity.class).putExtra("title", "服务模式").putExtra("viewId", R.id.tv_serviceMode).putExtra("serviceMode", tvServiceMode.getText().toString()), 200);
                break;
            }
            case R.id.rl_address: {
                // Hides the soft keyboard before the city dialog opens.
                InputMethodUtil.hideInput(this);
                final CityChooseDialog dialog = new CityChooseDialog(this, false, false);
                dialog.show();
                dialog.setOnItemChoose(new CityChooseDialog.OnItemChoose() {
                    @Override
                    public void onItemChoose(String province, String city, String dist, String provinceId, String cityId, String distId) {
                        // Only the city name is kept; the province, the district and all three ids
                        // are discarded, so save sends the city text as the area.
                        tvAddress.setText(city);
                    }
                });
                break;
            }
            case R.id.rl_profile: {
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "个人简介").putExtra("text", tvProfile.getText().toString()).putExtra("viewId", R.id.tv_profile), 200);
                break;
            }
            case R.id.rl_serviceBrand: {
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "服务过的终端客户").putExtra("text", tvServiceBrand.getText().toString()).putExtra("viewId", R.id.tv_serviceBrand), 200);
                break;
            }
            case R.id.rl_InauguralEnterprise: {
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "曾就职企业").putExtra("text", tvInauguralEnterprise.getText().toString()).putExtra("viewId", R.id.tv_InauguralEnterprise), 200);
                break;
            }
            case R.id.rl_jobDemand: {
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "接单及求职需求").putExtra("text", tvJobDemand.getText().toString()).putExtra("viewId", R.id.tv_jobDemand), 200);
                break;
            }
            case R.id.tv_right: {
                // Maps the status text back to its code: 在校生 gives 1, 在职 2, 自由设计师 4, 设计师工作室 5 and
                // 设计公司 6. Any other text, including an empty row, saves 0. Because loading shows
                // both codes 2 and 3 as 在职, a profile loaded with status 3 is saved as 2.
                int workingStatus = 0;
                String workingStatusString = tvWorkingStatus.getText().toString();
                if (workingStatusString.equals("在校生")) {
                    workingStatus = 1;
                } else if (workingStatusString.equals("在职")) {
                    workingStatus = 2;
                } else if (workingStatusString.equals("自由设计师")) {
                    workingStatus = 4;
                } else if (workingStatusString.equals("设计师工作室")) {
                    workingStatus = 5;
                } else if (workingStatusString.equals("设计公司")) {
                    workingStatus = 6;
                }

                String strServiceId = "";
                String serviceModeString = tvServiceMode.getText().toString();
                if (!TextUtils.isEmpty(serviceModeString)) {
                    // Splits the row text on commas and maps each known label to its id from 1 to
                    // 6, keeping the row's order and skipping unknown labels; 设计,陈列 becomes 2,5.
                    // An empty row sends an empty string.
                    List<String> serviceStr = StringUtil.converStringToList(serviceModeString, ",");
                    if (serviceStr != null) {
                        for (int i = 0; i < serviceStr.size(); i++) {
                            switch (serviceStr.get(i)) {
                                case "策划调研": {
                                    // The first id is written alone and each later one is prefixed
                                    // with a comma, so the result never starts or ends with a
                                    // comma.
                                    if (TextUtils.isEmpty(strServiceId)) {
                                        strServiceId = "1";
                                    } else {
                                        strServiceId += ",1";
                                    }
                                    break;
                                }
                                case "设计": {
                                    if (TextUtils.isEmpty(strServiceId)) {
                                        strServiceId = "2";
                                    } else {
                                        strServiceId += ",2";
                                    }
                                    break;
                                }
                                case "打样": {
                                    if (TextUtils.isEmpty(strServiceId)) {
                                        strServiceId = "3";
                                    } else {
                                        strServiceId += ",3";
                                    }
                                    break;
                                }
                                case "打样指导": {
                                    if (TextUtils.isEmpty(strServiceId)) {
                                        strServiceId = "4";
                                    } else {
                                        strServiceId += ",4";
                                    }
                                    break;
                                }
                                case "陈列": {
                                    if (TextUtils.isEmpty(strServiceId)) {
                                        strServiceId = "5";
                                    } else {
                                        strServiceId += ",5";
                                    }
                                    break;
                                }
                                case "顾问咨询": {
                                    if (TextUtils.isEmpty(strServiceId)) {
                                        strServiceId = "6";
                                    } else {
                                        strServiceId += ",6";
                                    }
                                    break;
                                }

                            }
                        }
                    }
                }

                // Arguments follow restDesignInfo's parameter order. The user name is sent empty,
                // and the design range comes from designTypeIds rather than from the scope row's
                // text.
                restDesignInfo(UserInfoManager.getInstance(context).getUserId(), "", designTypeIds, tvGoodAtDesiner.getText().toString(), tvDesignerYear.getText().toString(), ""
                        + workingStatus, strServiceId, tvAddress.getText().toString(), tvProfile.getText().toString(), tvInauguralEnterprise.getText().toString(), tvServiceBrand.getText().toString());

            }

        }
    }


    /**
     * Sends the edited profile. Only a plain success closes the screen; a request error or a
     * flag-0 response shows a failure toast and leaves the edits in place for another try.
     */
    private void restDesignInfo(String userId, String userName, String designRange, String designOfGood, String workYear,     //完善资料
                                String professionalStatus, String serviceMod, String area, String infoProfile, String serviceAngancy, String serviceClick) {
        UserRequest.restDesignInfo(context, userId, userName, designRange, designOfGood, workYear, professionalStatus, serviceMod, area, infoProfile, serviceAngancy, serviceClick, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("修改信息成功");
                finish();

            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("修改信息失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("修改信息失败");
            }

        });
    }

    /**
     * Fetches the stored profile and fills every row from it. On either failure callback it shows
     * a toast and closes the screen.
     */
    private void getDesignDetials(String userId) {
        UserRequest.getDesignDetials(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                DesignerInfo_Bean designerInfo_bean = new Gson().fromJson(result, DesignerInfo_Bean.class);
                // A missing body or rs object leaves all rows blank and the selection empty, with
                // no message.
                if (designerInfo_bean == null || designerInfo_bean.getRs() == null) {
                    return;
                } else {
                    DesignerInfo_Bean.RsBean rsBean = designerInfo_bean.getRs();
                    if (rsBean.getDesignRange() != null && rsBean.getDesignRange().size() != 0) {
                        // The cast works because Gson builds List fields as ArrayList by default.
                        designerScopeList = (ArrayList<DesignerInfo_Bean.RsBean.DesignRangeBean>) rsBean.getDesignRange();
                        for (DesignerInfo_Bean.RsBean.DesignRangeBean bean : designerScopeList) {
                            // Each entry's KWID is stored as a string so it compares equal to the
                            // string ids used by the selector and the basic-info lookup. Entries
                            // are appended, so the list relies on starting empty.
                            designTypeIdlist.add(bean.getKWID() + "");
                        }
                        // Joined with commas in the same format that onActivityResult produces, so
                        // save sends the same shape either way.
                        designTypeIds = TextUtils.join(",", designTypeIdlist);

                        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                        List<BasicInfo_Bean.RsBean.DesignTypeBean> tempDesignType = basicInfo_bean.getRs().getDesignType();
                        String tempString = "";
                        for (String str : designTypeIdlist) {
                            for (BasicInfo_Bean.RsBean.DesignTypeBean bean : tempDesignType) {
                                if (("" + bean.getID()).equals(str)) {
                                    tempString += bean.getTitle() + ",";
                                    break;
                                }
                            }
                        }
                        // The text is set only when at least one id matched a cached title.
                        if (tempString.length() > 0) {
                            tvDesignerScope.setText(tempString.substring(0, tempString.length() - 1));
                        }
                    }

                    tvGoodAtDesiner.setText(rsBean.getDesignOfGood());
                    // A null, empty or "0" work year shows as a blank row, so saving such a
                    // profile sends an empty year.
                    if (rsBean.getWorkYear() == null || rsBean.getWorkYear().equals("") || rsBean.getWorkYear().equals("0")) {
                        tvDesignerYear.setText("");
                    } else {
                        tvDesignerYear.setText(rsBean.getWorkYear() + "");
                    }
                    tvAddress.setText(rsBean.getArea());
                    tvProfile.setText(rsBean.getInfoProfile());
                    tvServiceBrand.setText(rsBean.getServiceClick());
                    int workingStatus= rsBean.getProfessionalStatus();
                    String workingStatusString = "";
                    // Codes 2 and 3 both show as 在职. Any code outside 1 to 6 leaves the row blank,
                    // which save then sends as 0.
                    switch (workingStatus) {
                        case 1:
                            workingStatusString = "在校生";
                            break;
                        case 2:
                            workingStatusString = "在职";
                            break;
                        case 3:
                            workingStatusString = "在职";
                            break;
                        case 4:
                            workingStatusString = "自由设计师";
                            break;
                        case 5:
                            workingStatusString = "设计师工作室";
                            break;
                        case 6:
                            workingStatusString ="设计公司";
                            break;
                    }

                    tvWorkingStatus.setText(workingStatusString);
                    if (!TextUtils.isEmpty(rsBean.getServiceMod())) {
                        // Inverse of the table in onClick: ids 1 to 6 become their labels joined
                        // by commas, so 2,5 shows as 设计,陈列, and unknown ids are skipped.
                        List<String> serviceIds = StringUtil.converStringToList(rsBean.getServiceMod(), ",");
                        String strService = "";
                        if (serviceIds != null && serviceIds.size() > 0) {
                            for (int i = 0; i < serviceIds.size(); i++) {
                                switch (serviceIds.get(i)) {
                                    case "1":
                                        if (TextUtils.isEmpty(strService)) {
                                            strService = "策划调研";
                                        } else {
                                            strService = strService + ",策划调研";
                                        }
                                        break;
                                    case "2":
                                        if (TextUtils.isEmpty(strService)) {
                                            strService = "设计";
                                        } else {
                                            strService = strService + ",设计";
                                        }
                                        break;
                                    case "3":
                                        if (TextUtils.isEmpty(strService)) {
                                            strService = "打样";
                                        } else {
                                            strService = strService + ",打样";
                                        }
                                        break;
                                    case "4":
                                        if (TextUtils.isEmpty(strService)) {
                                            strService = "打样指导";
                                        } else {
                                            strService = strService + ",打样指导";
                                        }
                                        break;
                                    case "5":
                                        if (TextUtils.isEmpty(strService)) {
                                            strService = "陈列";
                                        } else {
                                            strService = strService + ",陈列";
                                        }
                                        break;
                                    case "6":
                                        if (TextUtils.isEmpty(strService)) {
                                            strService = "顾问咨询";
                                        } else {
                                            strService = strService + ",顾问咨询";
                                        }
                                        break;
                                }
                            }
                        }
                        tvServiceMode.setText(strService);

                    } else {
                        // With no stored service mode the row is cleared.
                        tvServiceMode.setText("");
                    }


                    tvInauguralEnterprise.setText(rsBean.getServiceAngancy());
                }

            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("获取信息失败");
                // The screen closes on failure, so the rows are never edited or saved without
                // loaded data.
                finish();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("获取信息失败");
                finish();
            }

        });
    }
}
