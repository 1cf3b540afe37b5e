/*
 * Shows and edits three settings: order taking, job state and call do-not-disturb, plus entries
 * for a white list and company shielding. initView picks a first-launch mode (label, next and
 * skip, no back, no white list) or a normal mode, then asks the presenter for the current
 * settings. getPrivacyDetSuccess fills the labels and caches the values in fields. Each pick in a
 * dialog saves one setting through the presenter, which calls setPricayDetSuccess with the values
 * it sent; that method refreshes the matching label and posts an event. Next and skip resend all
 * three cached values under setType 0 and then leave the screen.
 */
package com.fenronia.csjt.module.privacySet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.dialog.BottomItemDialog;
import com.fenronia.csjt.dialog.DisturbOutDialog;
import com.fenronia.csjt.module.resume.confirm.ResumeConfirmActivity;
import com.fenronia.csjt.module.shield.ShieldCompanyAndAreaActivity;
import com.fenronia.csjt.module.whiteList.manage.PavilionWhiteListActivity;
import com.fenronia.csjt.module.whiteList.state.PrivateShopStatePresenter;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;

import de.greenrobot.event.EventBus;

/**
 * 隐私设置
 */
public class PrivacySettingActivity extends BaseActivity implements PrivacySettingContract.View {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.rl_right)
    RelativeLayout mRlRight;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_lable)
    TextView mTvLable;
    @Bind(R.id.btn_next)
    TextView mTvNext;
    @Bind(R.id.tv_jd)
    TextView mTvJd;
    @Bind(R.id.tv_qz)
    TextView mTvQz;
    @Bind(R.id.tv_mdr)
    TextView mTvMdr;
    @Bind(R.id.layout_white_list)
    LinearLayout llWhiteList;

    /**
     * Created in initView, so the detail load and every click handler depend on initView having
     * run first.
     */
    PrivacySettingContract.Presenter mPresenter;

    /**
     * True when the screen was opened with the launch flag; it is read once in initView from the
     * intent.
     */
    private boolean mIsLan = false;

    /**
     * Intent extra key shared by newInstance and initView; both must use it for the flag to
     * arrive.
     */
    private static String ISLANCH = "lanch";
    /**
     * Settings record from the last successful load, handed to the do-not-disturb dialog. It is
     * null until a load succeeds, and case 3 of setPricayDetSuccess keeps its telSetting in step.
     */
    PrivacyDetBean.RsBean mBean;

    /**
     * Starts the screen with isLanch stored under ISLANCH. Passing true gives the first-launch
     * layout, with next and skip instead of back.
     */
    public static void newInstance(Context context, boolean isLanch){
        Intent intent = new Intent(context, PrivacySettingActivity.class);
        intent.putExtra(ISLANCH, isLanch);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("隐私设置");
        // A missing extra reads as false, so a plain Intent opens the normal mode.
        mIsLan = getIntent().getBooleanExtra(ISLANCH, false);
        mPresenter = new PrivacySettingPresenter(this);

        // In launch mode back is INVISIBLE, which still takes up layout space, unlike GONE used
        // for the white list row.
        if (mIsLan){
            mTvLable.setVisibility(View.VISIBLE);
            mTvNext.setVisibility(View.VISIBLE);
            mRlBack.setVisibility(View.INVISIBLE);
            mRlRight.setVisibility(View.VISIBLE);
            mTvRight.setText("跳过");
            llWhiteList.setVisibility(View.GONE);
        }else {
            mTvLable.setVisibility(View.GONE);
            mTvNext.setVisibility(View.GONE);
            mRlBack.setVisibility(View.VISIBLE);
            mRlRight.setVisibility(View.INVISIBLE);
            llWhiteList.setVisibility(View.VISIBLE);
        }

        // The result of this load arrives later in getPrivacyDetSuccess or getPrivacyDetFail.
        mPresenter.getPrivacyDet(UserInfoManager.getInstance(this).getUserId());
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    /**
     * One handler for all seven click targets, dispatched by view id; an id not listed in the
     * switch does nothing.
     */
    @OnClick({R.id.btn_next, R.id.rl_right, R.id.layout_qz, R.id.layout_mdr,R.id.layout_jd,R.id.layout_white_list,R.id.layout_shield_comp})
    public void onClickView(View v){
        switch (v.getId()) {
            case R.id.btn_next:
                // Next and skip both save all three cached values together under setType 0.
                // setPricayDetSuccess then closes the screen or moves on to resume confirmation.
                mPresenter.setPricayDet(0, orderState, jopState, telSetting);
                break;
            case R.id.rl_right:
                mPresenter.setPricayDet(0, orderState, jopState, telSetting);
                break;
            case R.id.layout_qz:
                // A new dialog is built on each tap, and the chosen item's id is taken as the job
                // state code. For example, picking id 3 caches 3 and sends setType 2 with jobState
                // 3.
                BottomItemDialog qzDialog = new BottomItemDialog(this, CommonUtil.getQz());
                qzDialog.show();
                qzDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
                    @Override
                    public void onItemClick(int id, String key) {
                        // Cached at once so that a later next or skip resends the latest pick.
                        jopState = id;
                        mPresenter.setPricayDet(2, true, id, 0);
                    }
                });
                break;
            case R.id.layout_jd:
                BottomItemDialog jdDialog = new BottomItemDialog(this, CommonUtil.getJd());
                jdDialog.show();
                jdDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
                    @Override
                    public void onItemClick(int id, String key) {
                        // Only item id 1 means taking orders; any other id, such as 0 or 2, caches
                        // and sends false.
                        if (id == 1){
                            orderState = true;
                            mPresenter.setPricayDet(1, true, 0, 0);
                        }else {
                            orderState = false;
                            mPresenter.setPricayDet(1, false, 0, 0);
                        }
                    }
                });
                break;
            case R.id.layout_mdr:
                // One dialog instance is created on first use and reused on later taps; setData
                // gives it the latest loaded record each time.
                if (disturbOutDialog == null){
                    disturbOutDialog = new DisturbOutDialog(this);
                }
                disturbOutDialog.show();
                disturbOutDialog.setData(mBean);
                disturbOutDialog.setmOnCheckListener(new DisturbOutDialog.onCheckListener() {
                    @Override
                    public void onCheck(int type) {
                        // Dialog types 1 to 4 map to telSetting 0 to 3. For example, type 2 caches
                        // 1 and sends setType 3 with telSetting 1. Any other type does nothing.
                        switch (type) {
                            case 1:
                                telSetting = 0;
                                mPresenter.setPricayDet(3, true, 0, 0);
                                break;
                            case 2:
                                telSetting = 1;
                                mPresenter.setPricayDet(3, true, 0, 1);
                                break;
                            case 3:
                                telSetting = 2;
                                mPresenter.setPricayDet(3, true, 0, 2);
                                break;
                            case 4:
                                telSetting = 3;
                                mPresenter.setPricayDet(3, true, 0, 3);
                                break;
                        }
                    }
                });
                break;
            case R.id.layout_white_list:
                String shopId = UserInfoManager.getInstance(this).getShopId();
                // The && stops parseInt from running on a non-numeric id. A shop id of 15 opens
                // the white list, while 0 or a non-numeric id goes to PrivateShopStatePresenter
                // instead.
                if (CommonUtil.isNumeric(shopId)&&Integer.parseInt(shopId)>0) {
                    startNewActicty(new Intent(this,PavilionWhiteListActivity.class));
                } else{
                    PrivateShopStatePresenter presenter = new PrivateShopStatePresenter(this, 0);
                    presenter.getIsPrivateShop();

                }
                break;
            case R.id.layout_shield_comp:
                startNewActicty(new Intent(this,ShieldCompanyAndAreaActivity.class));
                break;
        }
    }

    /**
     * Created on the first do-not-disturb tap and kept for later taps.
     */
    DisturbOutDialog disturbOutDialog;

    /**
     * Cached values of the three settings. They are seeded by getPrivacyDetSuccess, changed by
     * dialog picks, and resent by next and skip; if the load never succeeds, these defaults are
     * sent.
     */
    private int jopState = 0;
    private int telSetting = 0;
    private boolean orderState = true;


    /**
     * Set from the loaded record; in setPricayDetSuccess case 0 it decides whether resume
     * confirmation opens.
     */
    private int resumeId = 0;


    @Override
    public void getPrivacyDetSuccess(PrivacyDetBean bean) {
        // A null body or record leaves the labels and cached fields untouched.
        if (bean == null || bean.getRs() == null){
            return;
        }
        mBean = bean.getRs();
        // Copies the job state into UserInfoManager, as setPricayDetSuccess also does after
        // setTypes 0 and 2.
        UserInfoManager.getInstance(context).setJobState(bean.getRs().getJobState());
        // 初始化数据
        if (bean.getRs().isIsOrder()){
            mTvJd.setText("可接单");
        }else {
            mTvJd.setText("暂不接单");
        }
        // A code outside 0 to 3 leaves the previous label text in place; the same holds for the
        // switch below.
        switch (bean.getRs().getJobState()) {
            case 0:
                mTvQz.setText("离职，随时到岗");
                break;
            case 1:
                mTvQz.setText("在职，暂不考虑");
                break;
            case 2:
                mTvQz.setText("在职，考虑机会");
                break;
            case 3:
                mTvQz.setText("在职，月内到岗");
                break;
        }
        switch (bean.getRs().getTelSetting()) {
            case 0:
                mTvMdr.setText("不限制");
                break;
            case 1:
                mTvMdr.setText("工作时间免打扰");
                break;
            case 2:
                mTvMdr.setText("夜间免打扰");
                break;
            case 3:
                mTvMdr.setText("工作时间和夜间免打扰");
                break;
        }
        // 保存现在的数据状态
        jopState = bean.getRs().getJobState();
        telSetting = bean.getRs().getTelSetting();
        orderState = bean.getRs().isIsOrder();
        resumeId = bean.getRs().getResumeId();


    }

    @Override
    public void getPrivacyDetFail() {

    }

    @Override
    public void setPricayDetSuccess(int setType, boolean isOrder, int jobState, int telSetting) {
        ToastUtils.showBottomToast("设置成功");
        // Runs for setTypes 0 and 2, which carry the real job state, using the jobState sent.
        if (setType == 0 || setType == 2) {
            UserInfoManager.getInstance(context).setJobState(jobState);
        }
        switch (setType) {
            case 0:
                // resumeId 0 just closes the screen. A positive id, such as 42, opens resume
                // confirmation with "42" and then closes. A negative id leaves the screen open.
                if (resumeId == 0) {
                    finish();
                } else if (resumeId > 0) {
                    ResumeConfirmActivity.newInstance(context, resumeId + "");
                    finish();
                }
                break;
            case 1:
                if (isOrder) {
                    mTvJd.setText("可接单");
                } else {
                    mTvJd.setText("暂不接单");
                }
                break;
            case 2:
                switch (jobState) {
                    case 0:
                        mTvQz.setText("离职，随时到岗");
                        break;
                    case 1:
                        mTvQz.setText("在职，暂不考虑");
                        break;
                    case 2:
                        mTvQz.setText("在职，考虑机会");
                        break;
                    case 3:
                        mTvQz.setText("在职，月内到岗");
                        break;
                }
                break;
            case 3:
                // Updating mBean makes the reused dialog show the new choice next time it opens;
                // it stays null if the load never succeeded.
                if (mBean != null) {
                    mBean.setTelSetting(telSetting);
                }

                switch (telSetting) {
                    case 0:
                        mTvMdr.setText("不限制");
                        break;
                    case 1:
                        mTvMdr.setText("工作时间免打扰");
                        break;
                    case 2:
                        mTvMdr.setText("夜间免打扰");
                        break;
                    case 3:
                        mTvMdr.setText("工作时间和夜间免打扰");
                        break;
                }
                break;
        }
        // Every successful save, whatever its setType, posts event code 28 on the default EventBus
        // with isShowJobState set to false.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowJobState",false);
        EventBus.getDefault().post(new EventObject(28, bundle));
    }


    @Override
    public boolean onKeyBackClick() {
        return super.onKeyBackClick();
    }
}
