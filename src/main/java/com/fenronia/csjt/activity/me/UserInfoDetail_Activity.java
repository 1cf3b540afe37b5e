/*
 * Shows and edits the company details stored for the signed-in user. initData fetches the stored
 * record through UserRequest, maps its numeric company type and scale codes to display labels,
 * fills the rows, then reveals the Save button. Each row click either opens an edit screen with
 * request code 200 or, for the design year, opens a year picker in place. Edited values come back
 * through onActivityResult, which writes them into the TextView whose id travels with the intent.
 * Save maps the labels back to codes and sends all fields in one update request, so the label
 * tables in getUserinfo and in the Save branch must stay in step.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.UserInfoDetail_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.csjt.widget.TimePickerDialog.data.Type;
import com.fenronia.csjt.widget.TimePickerDialog.listener.OnDateSetListener;
import com.google.gson.Gson;
import com.prirara.cube.utils.TimeUtil;

/**
 * Keeps no data of its own beyond the bound views: current values live only as TextView text, and
 * Save reads them back from there.
 */
public class UserInfoDetail_Activity extends BaseActivity {

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_userType)
    TextView tvUserType;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_companyType)
    TextView tvCompanyType;
    @Bind(R.id.tv_companyScale)
    TextView tvCompanyScale;
    @Bind(R.id.textView9)
    TextView textView9;
    @Bind(R.id.tv_designTime)
    TextView tvDesignTime;
    @Bind(R.id.tv_enterpriseTel)
    TextView tvEnterpriseTel;
    @Bind(R.id.tv_enterpriseFax)
    TextView tvEnterpriseFax;
    @Bind(R.id.tv_enterpriseAddress)
    TextView tvEnterpriseAddress;
    @Bind(R.id.tv_enterpriseUrl)
    TextView tvEnterpriseUrl;
    @Bind(R.id.tv_enterpriseWeibo)
    TextView tvEnterpriseWeibo;
    @Bind(R.id.tv_enterpriseWetchat)
    TextView tvEnterpriseWetchat;
    @Bind(R.id.activity_user_info_detail_)
    RelativeLayout activityUserInfoDetail;

    @Override
    protected int getView() {
        // Layout whose root carries the id bound to activityUserInfoDetail and listed in the
        // onClick ids.
        return R.layout.activity_user_info_detail_;
    }

    @Override
    protected void initView() {
        // The title reads 基本信息 (basic information), and the right-hand button reads 保存 (save) in
        // white.
        tvTiitleText.setText("基本信息");
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#ffffff"));
        // Save stays hidden until the stored details have been loaded into the rows.
        tvRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // Loads the stored record for the user id held by UserInfoManager; the rows keep their
        // layout defaults until the response arrives.
        getUserinfo(UserInfoManager.getInstance(context).getUserId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @Bind field and click listener through
        // UserInfoDetail_Activity$$ViewBinder; until this returns, the view fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Single handler for all twelve click targets. The root layout's id is listed but has no case
     * below, so its clicks are ignored.
     */
    @OnClick({R.id.rl_company, R.id.rl_companyType, R.id.rl_companyScale, R.id.rl_designTime, R.id.rl_enterpriseTel, R.id.rl_enterpriseFax, R.id.rl_enterpriseAddress, R.id.rl_enterpriseUrl, R.id.rl_enterpriseWeibo, R.id.rl_enterpriseWetchat,R.id.tv_right, R.id.activity_user_info_detail_})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_company:
                // Each edit screen gets, as viewId, the id of the TextView it should fill. All
                // launches share request code 200, so onActivityResult routes the answer by that
                // id rather than by the request code.
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "公司名称").putExtra("viewId", R.id.tv_company), 200);
                break;
            case R.id.rl_companyType:
                startActivityForResult(new Intent(context, CompanyTypeSelect_Activity.class).putExtra("viewId", R.id.tv_companyType), 200);
                break;
            case R.id.rl_companyScale:
                startActivityForResult(new Intent(context, CompanyScale_Activity.class).putExtra("title", "公司规模").putExtra("viewId", R.id.tv_companyScale), 200);
                break;
            case R.id.rl_designTime:
                // The design year is picked in place rather than on another screen. The picker
                // allows dates from 1900-01-01 up to the current moment and opens on now.
                final TimePickerDialog workTimeDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR)
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01","yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // The chosen milliseconds become a yyyy-MM-dd string, which is
                                // parsed back to a date and formatted as yyyy to get the year
                                // text. An empty result falls back to 1900. Parsing to int and
                                // appending an empty string yields the bare year digits, so
                                // picking any day in 1987 shows 1987.
                                String yearStr = TimeUtil.getTime(
                                        DateUtil.getStrToDate(DateUtil.getDateTo3String(millseconds), "yyyy-MM-dd"), "yyyy");
                                if (TextUtils.isEmpty(yearStr)) {
                                    yearStr = "1900";
                                }
                                int year = Integer.parseInt(yearStr);
                                tvDesignTime.setText(year + "");
                            }
                        }).setTitleStringId("请选择年份").build();
                workTimeDialog.show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.rl_enterpriseTel:
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "公司电话").putExtra("viewId", R.id.tv_enterpriseTel), 200);
                break;
            case R.id.rl_enterpriseFax:
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "公司传真").putExtra("viewId", R.id.tv_enterpriseFax), 200);
                break;
            case R.id.rl_enterpriseAddress:
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "公司地址").putExtra("viewId", R.id.tv_enterpriseAddress), 200);
                break;
            case R.id.rl_enterpriseUrl:
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "公司网址").putExtra("viewId", R.id.tv_enterpriseUrl), 200);
                break;
            case R.id.rl_enterpriseWeibo:
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "官方微博").putExtra("viewId", R.id.tv_enterpriseWeibo), 200);
                break;
            case R.id.rl_enterpriseWetchat:
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "官方微信").putExtra("viewId", R.id.tv_enterpriseWetchat), 200);
                break;
            case R.id.tv_right:

                // Labels map back to the codes used by getUserinfo: 私有企业 is 1, 国有企业 is 2, 外企独资 is
                // 3 and 中外合资 is 4. Any other text, including the empty label shown for an unknown
                // code, is sent as 1.
                int companyType=1;
                String companyTypeString = tvCompanyType.getText().toString();
                if(companyTypeString.equals("私有企业")){
                    companyType=1;
                }else if (companyTypeString.equals("国有企业")){
                    companyType=2;
                }else if (companyTypeString.equals("外企独资")){
                    companyType=3;
                }else if (companyTypeString.equals("中外合资")){
                    companyType=4;
                }

                // Scale uses the same mapping, with codes 1 to 7 in the order listed. For example,
                // 50-100人 is sent as 3, and unmatched or empty text is sent as 1.
                int companyScale=1;
                String CompanyScaleString = tvCompanyScale.getText().toString();
                if(CompanyScaleString.equals("20人以下")){
                    companyScale=1;
                }else if (CompanyScaleString.equals("20-50人")){
                    companyScale=2;
                }else if (CompanyScaleString.equals("50-100人")){
                    companyScale=3;
                }else if (CompanyScaleString.equals("100-200人")){
                    companyScale=4;
                }else if (CompanyScaleString.equals("200-500人")){
                    companyScale=5;
                }else if (CompanyScaleString.equals("500-1000人")){
                    companyScale=6;
                }else if (CompanyScaleString.equals("1000以上")){
                    companyScale=7;
                }

                // Sends both codes as strings and the remaining rows as their current text, in
                // setUserinfo's parameter order; tvUserType and textView9 are not included.
                setUserinfo(UserInfoManager.getInstance(context).getUserId(),tvCompany.getText().toString(),companyType+"",companyScale+"",tvDesignTime.getText().toString(),tvEnterpriseAddress.getText().toString(),tvEnterpriseTel.getText().toString(),tvEnterpriseFax.getText().toString(),tvEnterpriseUrl.getText().toString(),tvEnterpriseWeibo.getText().toString(),tvEnterpriseWetchat.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of -100 is treated as nothing to apply, so the handler returns before
        // reading data.
        if (resultCode == -100) {
            return;
        }
        String value = data.getStringExtra("value");
        // On RESULT_OK, the target TextView id comes from the viewId extra of the returned intent;
        // for any other result code, the code itself is used as the view id. Example: if an edit
        // launched from rl_enterpriseFax returns RESULT_OK with viewId tv_enterpriseFax, the
        // returned value lands in the fax row.
        TextView tv = (TextView) (findViewById(resultCode == RESULT_OK ? data.getIntExtra("viewId", 0) : resultCode));
        tv.setText(value);
    }


    /**
     * 获取用户详情
     */
    public void getUserinfo(String uderId){
        // Of the three callbacks, only dataSucceed changes the screen.
        UserRequest.getUserInfoDetail(context, uderId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // The response JSON is mapped onto UserInfoDetail_Bean, and only its rs part is
                // read.
                UserInfoDetail_Bean.RsBean rsBean = new Gson().fromJson(result, UserInfoDetail_Bean.class).getRs();
                tvCompany.setText(rsBean.getCompany());

                int companyType = rsBean.getCompanyType();
                String companyTypeString="";
                // Codes 1 to 4 get their labels; any other code leaves the row empty, and Save
                // then sends that empty row back as 1.
                switch (companyType){
                    case 1:
                        companyTypeString="私有企业";
                        break;
                    case 2:
                        companyTypeString="国有企业";
                        break;
                    case 3:
                        companyTypeString="外企独资";
                        break;
                    case 4:
                        companyTypeString="中外合资";
                        break;
                }
                tvCompanyType.setText(companyTypeString);

                int companyScale = rsBean.getCompanyScale();
                String companyScaleString="";
                // Codes 1 to 7 get their labels; any other code leaves the row empty, and Save
                // then sends that empty row back as 1.
                switch (companyScale){
                    case 1:
                        companyScaleString="20人以下";
                        break;
                    case 2:
                        companyScaleString="20-50人";
                        break;
                    case 3:
                        companyScaleString="50-100人";
                        break;
                    case 4:
                        companyScaleString="100-200人";
                        break;
                    case 5:
                        companyScaleString="200-500人";
                        break;
                    case 6:
                        companyScaleString="500-1000人";
                        break;
                    case 7:
                        companyScaleString="1000以上";
                        break;
                }
                tvCompanyScale.setText(companyScaleString);

                // Appending an empty string turns the design time value into text for the row.
                tvDesignTime.setText(rsBean.getDesignTime()+"");
                tvEnterpriseAddress.setText(rsBean.getEnterpriseAddress());
                tvEnterpriseTel.setText(rsBean.getEnterpriseTel());
                tvEnterpriseFax.setText(rsBean.getEnterpriseFax());
                tvEnterpriseUrl.setText(rsBean.getEnterpriseUrl());
                tvEnterpriseWeibo.setText(rsBean.getEnterpriseWeibo());
                tvEnterpriseWetchat.setText(rsBean.getEnterpriseWetchat());
                // Save becomes usable only after every row has been filled from the response.
                tvRight.setVisibility(View.VISIBLE);
            }
            // On either failure callback nothing on screen changes and Save stays hidden, so
            // layout defaults cannot be saved from this screen.
            @Override
            public void dataError(String result) {}
            @Override
            public void dataSucceedFlag0(String result) {}
        });
    }

    /**
     * 修改用户信息
     */
    public void setUserinfo(String userId,String company,String companyType,String companyScale,String designTime,String enterpriseAddress,String enterpriseTel,String enterpriseFax,String enterpriseUrl,String enterpriseWeibo,String enterpriseWetchat){
        // The callbacks only show a toast: 保存成功 (saved) on success, and 保存失败 (save failed) on
        // either failure path. The rows keep their text in every case.
        UserRequest.reSetUserInfo(context, userId,company,companyType,companyScale,designTime,enterpriseAddress,enterpriseTel,enterpriseFax,enterpriseUrl,enterpriseWeibo,enterpriseWetchat,new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("保存成功");
            }
            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("保存失败");
            }
            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("保存失败");
            }
        });

    }

}
