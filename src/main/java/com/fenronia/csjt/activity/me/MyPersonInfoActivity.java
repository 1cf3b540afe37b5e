/*
 * Shows and edits the signed-in user's profile. initView draws the cached avatar and covers the
 * form with a loading overlay. initData then starts two requests, getUserInfo and
 * getDesignDetials, which fill the text views and record each loaded value in a matching Str
 * field. Rows open sub-screens, dialogs or pickers through onViewClicked, and onActivityResult
 * writes returned values straight into the view whose id the sub-screen hands back. Back
 * navigation compares the views with the recorded values to warn about unsaved edits, and the save
 * row sends every field in one restDesignInfo call and closes the screen on success.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.DesignerInfo_Bean;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.CityChooseDialog;
import com.fenronia.csjt.im.db.UserDao;
import com.fenronia.csjt.module.account.auth.AuthPicActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.InputMethodUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.csjt.widget.TimePickerDialog.data.Type;
import com.fenronia.csjt.widget.TimePickerDialog.listener.OnDateSetListener;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.prirara.cube.utils.MyBitmapUtils;
import com.prirara.cube.utils.TimeUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的资料
 */

public class MyPersonInfoActivity extends BaseActivity {

    /**
     * The bound fields are package-private because the generated binder in this package assigns
     * them directly and clears them in unbind.
     */
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_save)
    LinearLayout llSave;
    @Bind(R.id.scroll_present)
    ScrollView scrollPresent;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.imv_tip1)
    ImageView imvTip1;
    @Bind(R.id.ll_user_name)
    LinearLayout llUserName;
    @Bind(R.id.tv_name_msg)
    TextView tvNameMsg;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.ll_avatar)
    LinearLayout llAvatar;
    @Bind(R.id.tv_person_area)
    TextView tvPersonArea;
    @Bind(R.id.ll_person_area)
    LinearLayout llPersonArea;
    @Bind(R.id.tv_user_certify)
    TextView tvUserCertify;
    @Bind(R.id.ll_user_certify)
    LinearLayout llUserCertify;
    @Bind(R.id.ll_account_bound)
    LinearLayout llAccountBound;
    @Bind(R.id.tv_design_scope)
    TextView tvDesignScope;
    @Bind(R.id.ll_design_scope)
    LinearLayout llDesignScope;
    @Bind(R.id.tv_good_design)
    TextView tvGoodDesign;
    @Bind(R.id.ll_good_design)
    LinearLayout llGoodDesign;
    @Bind(R.id.tv_design_Year)
    TextView tvDesignYear;
    @Bind(R.id.ll_design_Year)
    LinearLayout llDesignYear;
    @Bind(R.id.tv_working_status)
    TextView tvWorkingStatus;
    @Bind(R.id.ll_working_status)
    LinearLayout llWorkingStatus;
    @Bind(R.id.tv_person_introduce)
    TextView tvPersonIntroduce;
    @Bind(R.id.ll_person_introduce)
    LinearLayout llPersonIntroduce;
    @Bind(R.id.tv_service_brand)
    TextView tvServiceBrand;
    @Bind(R.id.ll_service_brand)
    LinearLayout llServiceBrand;
    @Bind(R.id.tv_over_worked_company)
    TextView tvOverWorkedCompany;
    @Bind(R.id.ll_over_worked_company)
    LinearLayout llOverWorkedCompany;


    /**
     * Replaced by the server's design-range list in getDesignDetials; only each entry's KWID is
     * read, to fill designTypeIdList.
     */
    ArrayList<DesignerInfo_Bean.RsBean.DesignRangeBean> designerScopeList = new ArrayList<>();
    /**
     * Values as last loaded from the server: userNameStr comes from getUserInfo and the others
     * from getDesignDetials. isInputChanged compares the views with them. They stay null until the
     * matching load sets them, and designScopeStr also stays null when the server returns no
     * design range.
     */
    private String personAreaStr, designScopeStr, goodDesignStr, designYearStr, workStatusStr, personIntroduceStr;
    private String serviceBrandStr, overWorkedCompanyStr, userNameStr;

    @Override
    protected int getView() {
        return R.layout.activity_my_person_info;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("我的资料");
        String headerImg = UserInfoManager.getInstance(context).getHeaderImg();
        // A null or empty cached header URL falls back to a bundled drawable URI; both branches
        // use the same rounded displayer with corner radius 17.
        if (headerImg != null && !headerImg.equals("")) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(UserInfoManager.getInstance(context).getHeaderImg(), ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(17)));
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903047", ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(17)));
        }

        // The loading overlay covers the scroll view. It is dismissed in the success callback of
        // either getUserInfo or getDesignDetials, whichever returns first, or by a getDesignDetials
        // failure.
        mLoadHelpView = new LoadHelpView(scrollPresent);
        mLoadHelpView.showLoading("");

    }


    @Override
    protected void initData() {
        // The title bar's right-hand action is hidden; saving goes through the ll_save row
        // instead.
        rlRight.setVisibility(View.GONE);
        // Both requests start together with the same user id and may answer in either order; they
        // fill different views and different recorded values, so neither overwrites the other.
        getUserInfo(UserInfoManager.getInstance(context).getUserId());
        getDesignDetials(UserInfoManager.getInstance(context).getUserId());
    }

    /**
     * Set to true only when the certification screen is opened, so the next onResume reloads user
     * info to pick up a changed verification state. It stays true after that reload, so later
     * resumes keep reloading until another navigation row sets it back to false.
     */
    private boolean isRefreshInfo = false;

    @Override
    protected void onResume() {
        super.onResume();

        if (isRefreshInfo) {
            getUserInfo(UserInfoManager.getInstance(context).getUserId());
        }

        // Reads the cached flag, so it shows the state from the last getUserInfo response; a
        // reload started above is asynchronous and sets this label again in its own callback.
        if (UserInfoManager.getInstance(context).getIsVerify().equals("1")) {
            tvUserCertify.setText("已认证");
        } else {
            tvUserCertify.setText("未认证");
        }
    }

    @Override
    protected void initListerner() {

    }

    /**
     * Single handler for all the listed row ids; the binder forwards each click here and the
     * switch dispatches on the view id. Editing rows start a screen with request code 200 and pass
     * the id of the view to update as "viewId", which onActivityResult uses to put the returned
     * text back.
     */
    @OnClick({R.id.ll_save, R.id.ll_user_name, R.id.ll_avatar, R.id.ll_person_area, R.id.ll_user_certify, R.id.ll_account_bound, R.id.ll_design_scope, R.id.ll_good_design, R.id.ll_design_Year, R.id.ll_working_status, R.id.ll_person_introduce, R.id.ll_service_brand, R.id.ll_over_worked_company, R.id.ll_service_mode
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_save://保存
                // Counts UTF-16 chars of the shown name: "ab" (2) is rejected with a toast before
                // any request, and a 3-character name passes.
                int nameLength = tvUserName.getText().length();
                if (nameLength < 3 || nameLength > 16) {
                    ToastUtils.showBottomToast("请输入3-16位的用户名");
                    return;
                }

                String strServiceId = "";
                // Maps the shown label back to the server code. Loading shows codes 2 and 3 with
                // the same label, so a profile loaded with 3 is saved as 2; an empty or unknown
                // label is sent as 0.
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

                // Sends every field as currently shown, changed or not. designTypeIds is the
                // comma-joined id string kept by getDesignDetials and onActivityResult, and
                // workingStatus is sent as a decimal string, e.g. 4 becomes "4".
                restDesignInfo(UserInfoManager.getInstance(context).getUserId(), tvUserName.getText().toString(), designTypeIds, tvGoodDesign.getText().toString(),
                        tvDesignYear.getText().toString(), workingStatus + "", strServiceId, tvPersonArea.getText().toString(), tvPersonIntroduce.getText().toString(),
                        tvOverWorkedCompany.getText().toString(), tvServiceBrand.getText().toString());
                break;


            case R.id.ll_user_name://修改用户名
                isRefreshInfo = false;
                // Request code 200 with viewId tv_user_name lets onActivityResult write the edited
                // text into tvUserName; userNameStr is not touched, so the new name counts as
                // unsaved until save succeeds.
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "修改用户名").putExtra("text", tvUserName.getText().toString())
                        .putExtra("isShowRemand", true)
                        .putExtra("remand", "用户名每年最多修改2次，请认真填写\n用户名是您在彩虹设计网上的唯一公开标识")
                        .putExtra("viewId", R.id.tv_user_name), 200);
                break;
            case R.id.ll_avatar://修改头像
                isRefreshInfo = false;
                // Opens the image picker with Crop.REQUEST_PICK; the chosen image returns to
                // onActivityResult, which passes it to beginCrop.
                Crop.pickImage(this);
                break;
            case R.id.ll_person_area://所在地区
                isRefreshInfo = false;
                InputMethodUtil.hideInput(this);
                CityChooseDialog dialog = new CityChooseDialog(this, false, false);
                dialog.show();
                dialog.setOnItemChoose(new CityChooseDialog.OnItemChoose() {
                    @Override
                    public void onItemChoose(String province, String city, String dist, String provinceId, String cityId, String distId) {
                        // Only the city name is shown and later sent as the area; province,
                        // district and all three ids are dropped.
                        tvPersonArea.setText(city);
                    }
                });
                break;
            case R.id.ll_user_certify://用户认证
                isRefreshInfo = true;
                // Started without a result request; the refresh on return comes from isRefreshInfo
                // in onResume.
                startNewActicty(new Intent(context, AuthPicActivity.class));
                break;
            case R.id.ll_account_bound://账户绑定
                isRefreshInfo = false;
                startNewActicty(new Intent(context, AccountBinding_Activity.class));
                break;
            case R.id.ll_design_scope://设计范围
                isRefreshInfo = false;
                // Passes the current id list to the selector; its reply arrives as request code
                // 201 with result code 202 and is handled in the last branch of onActivityResult.
                startActivityForResult(new Intent(context, DesignerScopeSelect_Activity.class).putExtra("designTypeIdlist", designTypeIdList), 201);
                break;
            case R.id.ll_good_design://擅长设计
                isRefreshInfo = false;
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "最擅长的设计").putExtra("text", tvGoodDesign.getText().toString())
                        .putExtra("viewId", R.id.tv_good_design), 200);
                break;
            case R.id.ll_design_Year://设计年份
                isRefreshInfo = false;

                // Year-only picker limited to the range from 1900-01-01 to the present moment and
                // opened at the current time.
                TimePickerDialog workTimeDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR)
                        .setMinMillseconds(DateUtil.getStringToDate("1900-01-01", "yyyy-MM-dd"))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme_color))
                        .setCallBack(new OnDateSetListener() {

                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // Formats the picked milliseconds to a date string, parses it back
                                // and keeps only the year. An empty result falls back to "1900",
                                // the picker's minimum, so parseInt below never receives an empty
                                // string.
                                String yearStr = TimeUtil.getTime(DateUtil.getStrToDate(DateUtil.getDateTo3String(millseconds), "yyyy-MM-dd"), "yyyy");
                                if (TextUtils.isEmpty(yearStr)) {
                                    yearStr = "1900";
                                }
                                int year = Integer.parseInt(yearStr);

                                tvDesignYear.setText(year + "");

                            }
                        }).setTitleStringId("请选择年份").build();
                workTimeDialog.show(getSupportFragmentManager(), "year_month");
                break;

            case R.id.ll_working_status://职业状态
                isRefreshInfo = false;
                // The current label is passed to the status screen; its reply puts label text into
                // tvWorkingStatus, which the save branch maps back to a numeric code.
                startActivityForResult(new Intent(context, WorkingStatus_Activity.class).putExtra("title", "职业状态").putExtra("viewId", R.id.tv_working_status)
                        .putExtra("workingStatus", tvWorkingStatus.getText().toString()), 200);
                break;
            case R.id.ll_person_introduce://个人简介
                isRefreshInfo = false;
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "个人简介").putExtra("text", tvPersonIntroduce.getText().toString())
                        .putExtra("viewId", R.id.tv_person_introduce), 200);
                break;
            case R.id.ll_service_brand://服务过的终端客户
                isRefreshInfo = false;
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "服务过的终端客户").putExtra("text", tvServiceBrand.getText().toString())
                        .putExtra("viewId", R.id.tv_service_brand), 200);
                break;
            case R.id.ll_over_worked_company://曾就职企业
                isRefreshInfo = false;
                startActivityForResult(new Intent(context, EditInfo_Activity.class).putExtra("title", "曾就职企业").putExtra("text", tvOverWorkedCompany.getText().toString())
                        .putExtra("viewId", R.id.tv_over_worked_company), 200);
                break;
        }
    }

    /**
     * designTypeIds is the comma-joined form of designTypeIdList that save sends; the two are
     * rebuilt together on load and when the scope selector returns.
     */
    String designTypeIds = "";
    ArrayList<String> designTypeIdList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The RESULT_OK branch handles the picker, the crop screen and the text editors. A crop
        // that ends with another code still reaches handleCrop through the next branch so that
        // errors can be shown. The scope selector is matched only by result code 202, so a 201
        // reply with RESULT_OK falls through unhandled.
        if (resultCode == RESULT_OK) {
            TextView tv;
            switch (requestCode) {
                case Crop.REQUEST_PICK:
                    // Starts cropping the picked image; the cropped file comes back under
                    // Crop.REQUEST_CROP.
                    beginCrop(data.getData());
                    break;
                case Crop.REQUEST_CROP:
                    handleCrop(resultCode, data);
                    break;
                case 200:
                    String valueStr = data.getStringExtra("value");
                    // -1 marks a reply without a view id. findViewById returns null for an id
                    // missing from this layout, and a reply without "value" leaves the current
                    // text in place.
                    int viewId = data.getIntExtra("viewId", -1);
                    if (viewId != -1) {
                        tv = findViewById(viewId);
                        if (tv != null && valueStr != null) {
                            tv.setText(valueStr);
                        }
                    }
                    break;
            }

        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
        } else if (requestCode == 201 && resultCode == 202) {
            // An empty or missing list clears the selection: the ids, the joined string and the
            // label all become empty, and the method returns before the title lookup.
            ArrayList<String> tempDesignTypeIdlist = data.getStringArrayListExtra("designTypeIdlist");
            if (null == tempDesignTypeIdlist || tempDesignTypeIdlist.size() == 0) {
                if (null != designTypeIdList) {
                    designTypeIdList.clear();
                }
                designTypeIds = "";
                tvDesignScope.setText("");
                return;
            }
            // The returned list replaces the field, so the next tap on the scope row passes this
            // list to the selector.
            designTypeIdList = tempDesignTypeIdlist;

            designTypeIds = "";
            // Joins with commas and no trailing comma: ids ["3", "7"] give "3,7".
            for (int i = 0; i < designTypeIdList.size(); i++) {
                String id = designTypeIdList.get(i);
                if (i == designTypeIdList.size() - 1) {
                    designTypeIds += id;
                } else {
                    designTypeIds += id + ",";
                }
            }

            // Titles come from the locally cached basic-info JSON. Each selected id is matched to
            // a design type by the string form of its ID, and ids with no match add nothing.
            BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);


            List<BasicInfo_Bean.RsBean.DesignTypeBean> tempDesignType = basicInfo_bean.getRs().getDesignType();
            String tempString = "";
            for (String designTypeId : designTypeIdList) {
                for (BasicInfo_Bean.RsBean.DesignTypeBean bean : tempDesignType) {
                    if (("" + bean.getID()).equals(designTypeId)) {
                        tempString += bean.getTitle() + ",";
                        break;
                    }
                }
            }

            // Drops the trailing comma, e.g. "A,B," becomes "A,B".
            tvDesignScope.setText(tempString.substring(0, tempString.length() - 1));
        }
    }

    /**
     * 启动裁剪图片窗口
     */
    private void beginCrop(Uri source) {
        // Writes the crop to the app cache under a name stamped with the current millis, so each
        // crop gets its own file; asSquare fixes the 1:1 aspect ratio.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg"));
        Crop.of(source, destination).asSquare().start(this);
    }

    /**
     * 处理裁剪结果
     */
    private void handleCrop(int resultCode, Intent result) {
        // Shows the local cropped file at once, before the upload finishes, then uploads that
        // single path; the cached file is deleted only after a successful upload.
        if (resultCode == RESULT_OK) {
            ivAvatar.setImageURI(Crop.getOutput(result));
            final ArrayList<String> path = new ArrayList<String>();
            path.add(Crop.getOutput(result).getPath());
            uploadHeadImg(UserInfoManager.getInstance(context).getUserId(), path, true);
        } else if (resultCode == Crop.RESULT_ERROR) {
            ToastUtils.showBottomToast(Crop.getError(result).getMessage());
        }
    }


    //上传头像
    public void uploadHeadImg(String userId, final ArrayList<String> path, boolean isShowLoading) {
        // On success, sends the RefreshUserInfo broadcast action and deletes path.get(0), the only
        // entry handleCrop adds; on failure the cropped file stays in the cache.
        UserRequest.uploadHeadImg(context, userId, path, isShowLoading, new UpLoadListener() {

            @Override
            public void dataSucceed(String result) {

                sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
                ToastUtils.showBottomToast("上传成功");
                MyBitmapUtils.delFile(path.get(0));

            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("上传失败");
            }

            @Override
            public void onLoading(long len, long current, boolean isUploading) {

            }
        });

    }

    @Override
    public boolean onKeyBackClick() {
        if (isInputChanged()) {
            showIsExitDialog();
            return true;
        }
        return super.onMyBackClick();
    }

    @Override
    public boolean onMyBackClick() {
        if (isInputChanged()) {
            showIsExitDialog();
            return true;
        }
        return super.onMyBackClick();
    }

    private void showIsExitDialog() {
        // The submit listener is empty, so that button only closes the dialog and editing
        // continues; the cancel listener finishes the activity and drops the edits.
        BaseDialog.showDialg(context, "直接退出，您修改的资料将不会保存，是否继续编辑", "继续编辑", "直接退出", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
            }
        }, new BaseDialog.CancelClickListener() {
            @Override
            public void cancelClick() {
                finish();
            }
        });
    }

    private boolean isInputChanged() {
        // True when any of the nine editable texts differs from the value recorded at load; the
        // avatar is not compared, since a new one is uploaded as soon as it is cropped. Before a
        // load has run the recorded values are null, so the result then depends on how
        // CommonUtil.equals compares null with the shown text.
        if (!CommonUtil.equals(tvUserName.getText().toString(), userNameStr)
                || !CommonUtil.equals(tvPersonArea.getText().toString(), personAreaStr)
                || !CommonUtil.equals(tvDesignScope.getText().toString(), designScopeStr)
                || !CommonUtil.equals(tvGoodDesign.getText().toString(), goodDesignStr)
                || !CommonUtil.equals(tvDesignYear.getText().toString(), designYearStr)
                || !CommonUtil.equals(tvWorkingStatus.getText().toString(), workStatusStr)
                || !CommonUtil.equals(tvPersonIntroduce.getText().toString(), personIntroduceStr)
                || !CommonUtil.equals(tvServiceBrand.getText().toString(), serviceBrandStr)
                || !CommonUtil.equals(tvOverWorkedCompany.getText().toString(), overWorkedCompanyStr)) {
            return true;
        }
        return false;
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo(String userId) {
        UserRequest.getUserInfo(context, userId, new HttpTaskListener() {


            @Override
            public void dataSucceed(String result) {
                // The overlay is dismissed before parsing, so the form is revealed even when the
                // response has no rs body.
                if (mLoadHelpView != null) {
                    mLoadHelpView.dismiss();
                }
                GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(result, GetUserInfo_Bean.class);

                if (getUserInfo_bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rsBean = getUserInfo_bean.getRs();
                    UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
                    // Caches the whole response in UserInfoManager, the store that initView and
                    // onResume read; numeric flags such as isVerify and memberType are stored as
                    // strings.
                    userInfoManager.setHeaderImg(rsBean.getHeaderImg());//头像
                    userInfoManager.setUserName(rsBean.getUserName());//用户名
                    userInfoManager.setNickname(rsBean.getNickName());//昵称
                    userInfoManager.setMobile(rsBean.getMobile());//手机号
                    userInfoManager.setIsVerify("" + rsBean.getIsVerify());//是否认证，"1" 为已认证
                    userInfoManager.setMemberType("" + rsBean.getMemberType());//会员类型
                    userInfoManager.setIsMaster(rsBean.getIsMaster());//是否是主账户

                    userInfoManager.setHasPassword(rsBean.isHasPassword());//是否有密码
                    userInfoManager.setIsComplete(rsBean.isComplete());//是否完善
                    userInfoManager.setShopId(rsBean.getShopId());//所在店铺的Id
                    userInfoManager.setHasWeChatBinding(rsBean.isHasWechatBindding());
                    userInfoManager.setIsOrder(rsBean.isOrder());//是否下了单
                    userInfoManager.setIsEnsure(rsBean.isEnsure());//是否交了保证金
                    userInfoManager.setIsPartner(rsBean.getIsPartner());//是否是合作伙伴
                    userInfoManager.setRemindStatus(rsBean.getRemindStatus());//是否提醒了保证金
                    userInfoManager.setIsIndustryService(rsBean.isIndustryService());//是否提交了行业资质资料
                    userInfoManager.setIsCompleteOffer(rsBean.isCompleteOffer());//是否完善了服务报价列表


                    boolean canEditName = rsBean.isCanEditName();
                    // When the server forbids a name change, the row is disabled so taps are
                    // ignored, and the tip icon and hint text are hidden.
                    if (canEditName) {
                        llUserName.setEnabled(true);
                        imvTip1.setVisibility(View.VISIBLE);
                        tvNameMsg.setVisibility(View.VISIBLE);
                    } else {
                        llUserName.setEnabled(false);
                        imvTip1.setVisibility(View.GONE);
                        tvNameMsg.setVisibility(View.GONE);
                    }

                    // userNameStr records the loaded name for isInputChanged; only this callback
                    // sets it, not the editor's reply.
                    userNameStr = rsBean.getUserName();
                    tvUserName.setText(rsBean.getUserName());

                    // Copies the new avatar and nickname into the chat library's cached entry for
                    // the current chat login and saves it to the local contact table; without such
                    // an entry nothing is saved.
                    EaseUser userInfo = EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
                    if (userInfo != null) {
                        userInfo.setAvatar(userInfoManager.getHeaderImg());
                        userInfo.setNickname(userInfoManager.getNickname());
                        UserDao userDao = new UserDao(context);
                        userDao.saveContact(userInfo);
                    }

                    // Set again here because the check in onResume may have run before this
                    // response updated the cached flag.
                    if (UserInfoManager.getInstance(context).getIsVerify().equals("1")) {
                        tvUserCertify.setText("已认证");
                    } else {
                        tvUserCertify.setText("未认证");
                    }
                }
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    private void getDesignDetials(String userId) {
        UserRequest.getDesignDetials(context, userId, new HttpTaskListener() {

            @Override
            public void dataSucceed(String result) {
                if (mLoadHelpView != null) {
                    mLoadHelpView.dismiss();
                }
                DesignerInfo_Bean designerInfo_bean = new Gson().fromJson(result, DesignerInfo_Bean.class);
                if (designerInfo_bean != null && designerInfo_bean.getRs() != null) {

                    DesignerInfo_Bean.RsBean rsBean = designerInfo_bean.getRs();

                    if (rsBean.getDesignRange() != null && rsBean.getDesignRange().size() != 0) {
                        // The server list is taken by cast, and each range's KWID is added to
                        // designTypeIdList as a string and then joined, e.g. KWIDs 3 and 7 give
                        // "3,7".
                        designerScopeList = (ArrayList<DesignerInfo_Bean.RsBean.DesignRangeBean>) rsBean.getDesignRange();
                        for (DesignerInfo_Bean.RsBean.DesignRangeBean bean : designerScopeList) {
                            designTypeIdList.add(bean.getKWID() + "");
                        }
                        designTypeIds = TextUtils.join(",", designTypeIdList);

                        // Same title lookup as in onActivityResult; when no id matches, tempString
                        // stays empty and the label and designScopeStr become "" without trimming.
                        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                        List<BasicInfo_Bean.RsBean.DesignTypeBean> tempDesignType = basicInfo_bean.getRs().getDesignType();
                        String tempString = "";
                        for (String designTypeId : designTypeIdList) {
                            for (BasicInfo_Bean.RsBean.DesignTypeBean bean : tempDesignType) {
                                if (("" + bean.getID()).equals(designTypeId)) {
                                    tempString += bean.getTitle() + ",";
                                    break;
                                }
                            }
                        }

                        designScopeStr = tempString.isEmpty() ? "" : tempString.substring(0, tempString.length() - 1);
                        tvDesignScope.setText(designScopeStr);
                    }

                    // Each loaded value is written both to its view and to the matching Str field,
                    // so isInputChanged sees no change right after loading.
                    goodDesignStr = rsBean.getDesignOfGood();
                    tvGoodDesign.setText(rsBean.getDesignOfGood());

                    // A null, empty or "0" work year is shown blank and recorded as "", so the
                    // blank view counts as unchanged.
                    if (rsBean.getWorkYear() != null && !rsBean.getWorkYear().equals("") && !rsBean.getWorkYear().equals("0")) {
                        tvDesignYear.setText(rsBean.getWorkYear());
                        designYearStr = rsBean.getWorkYear();
                    } else {
                        tvDesignYear.setText("");
                        designYearStr = "";
                    }
                    tvPersonArea.setText(rsBean.getArea());
                    tvPersonIntroduce.setText(rsBean.getInfoProfile());
                    tvServiceBrand.setText(rsBean.getServiceClick());
                    personAreaStr = rsBean.getArea();
                    personIntroduceStr = rsBean.getInfoProfile();
                    serviceBrandStr = rsBean.getServiceClick();

                    int workingStatus = rsBean.getProfessionalStatus();
                    String workingStatusString = "";
                    // Codes 2 and 3 both show the same employed label; a code outside 1 to 6
                    // leaves the label empty, and an empty label is saved as 0.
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
                            workingStatusString = "设计公司";
                            break;

                    }
                    tvWorkingStatus.setText(workingStatusString);
                    workStatusStr = workingStatusString;
                    tvOverWorkedCompany.setText(rsBean.getServiceAngancy());
                    overWorkedCompanyStr = rsBean.getServiceAngancy();
                }
            }

            @Override
            public void dataError(String result) {
                if (mLoadHelpView != null) {
                    mLoadHelpView.dismiss();
                }
                ToastUtils.showBottomToast("获取资料失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                if (mLoadHelpView != null) {
                    mLoadHelpView.dismiss();
                }
                ToastUtils.showBottomToast("获取资料失败");
            }
        });
    }

    /**
     * Sends all profile fields in one request. userName is final so the success callback can cache
     * it in UserInfoManager before closing the screen; both failure paths show a toast and keep
     * the screen open with the edits intact.
     */
    private void restDesignInfo(String userId, final String userName, String designRange, String designOfGood, String workYear, String professionalStatus, String serviceMod, String area, String infoProfile, String serviceAngancy, String serviceClick) {
        UserRequest.restDesignInfo(context, userId, userName, designRange, designOfGood, workYear, professionalStatus, serviceMod, area, infoProfile, serviceAngancy, serviceClick, new HttpTaskListener() {


            @Override
            public void dataSucceed(String result) {
                UserInfoManager.getInstance(context).setUserName(userName);
                ToastUtils.showBottomToast("修改资料成功");
                finish();
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("修改资料失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("修改资料失败");
            }
        });
    }

    /**
     * 检查必填项信息
     */
    private boolean checkInput() {
        // Checks the required fields in order and toasts only the first empty one; true only when
        // all five are filled.
        boolean flag = false;

        if (TextUtils.isEmpty(tvPersonArea.getText())) {
            ToastUtils.showBottomToast("所在地区不能为空");
        } else if (TextUtils.isEmpty(tvDesignScope.getText())) {
            ToastUtils.showBottomToast("设计范围不能为空");
        } else if (TextUtils.isEmpty(tvGoodDesign.getText())) {
            ToastUtils.showBottomToast("擅长设计不能为空");
        } else if (TextUtils.isEmpty(tvDesignYear.getText())) {
            ToastUtils.showBottomToast("开始从事设计（年份）不能为空");
        } else if (TextUtils.isEmpty(tvWorkingStatus.getText())) {
            ToastUtils.showBottomToast("职业状态不能为空");
        } else {
            flag = true;
        }

        return flag;
    }
}
