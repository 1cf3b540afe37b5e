/*
 * Sends a friend request to a designer, optionally after spending a coupon. newInstance packs the
 * designer id, coupon flag and coupon id into the intent. initView reads them back and builds the
 * coupon presenter, which initListerner needs, so initView must run first. A click on the send row
 * either calls imHelpAddContact directly or first asks the presenter to use the coupon, and that
 * call's success callback then sends the request. Both paths share isSending to hold back a second
 * request, and every failure callback clears it so the user can retry.
 */
package com.fenronia.csjt.module.designer.homePage.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.IsUseCouponsBean;
import com.fenronia.csjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;

public class AddFriendsVerifyActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.ll_send)
    LinearLayout llSend;
    @Bind(R.id.et_send_content)
    EditText etSendContent;

    /**
     * Placeholder until initView replaces it with the logged-in user's id from UserInfoManager.
     */
    private String userId = "0";
    private String designerId;
    private boolean isUserCoupon = false;//是否是通过优惠券发起添加好友的
    /**
     * Set while a request is in flight. It stays set after a successful send because the activity
     * finishes, and every failure callback resets it.
     */
    private boolean isSending = false;

    /**
     * Falls back to 0 when the intent carries no coupon id.
     */
    private int userCouponId;
    private UseCouponPresenter useCouponPresenter;
    public static void newInstance(Context context, String designerId,boolean isUserCoupon,int userCouponId) {
        Intent intent = new Intent(context, AddFriendsVerifyActivity.class);
        intent.putExtra("designerId", designerId);
        intent.putExtra("isUserCoupon", isUserCoupon);
        intent.putExtra("userCouponId", userCouponId);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_add_friends_verify;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("好友验证");

        userId = UserInfoManager.getInstance(this).getUserId();
        designerId = getIntent().getStringExtra("designerId");
        isUserCoupon = getIntent().getBooleanExtra("isUserCoupon",false);
        userCouponId= getIntent().getIntExtra("userCouponId",0);
        useCouponPresenter=new UseCouponPresenter(this);

    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
        llSend.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListerner() {
        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsSuccess(IsUseCouponsBean isUseCouponsBean) {
                //这里是否有可用的优惠券
            }

            @Override
            public void getIsUseCouponsFail() {

            }

            // The coupon flag is cleared before sending, so if the friend request then fails, the
            // next click sends directly instead of spending the coupon again.
            @Override
            public void useCouponsSuccess(CommonBean commonBean) {
                //使用优惠券后发起好友验证
                if (isSending) {
                    return;
                }
                isUserCoupon = false;
                isSending = true;
                imHelpAddContact(designerId);
            }

            // Resetting isSending here lets the send row be used again after the coupon call is
            // rejected; the server's message is shown as is.
            @Override
            public void useCouponsFail(String message) {
                isSending = false;
                ToastUtils.showBottomToast(message);
            }
        });
    }

    @OnClick(R.id.ll_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_send:
                if (isSending) {
                    break;
                }
                KeyBoardUtils.closeKeybord(this, etSendContent);
                //使用优惠券
                if (isUserCoupon){
                    // This path does not set isSending itself; useCouponsSuccess sets it once the
                    // coupon call returns.
                    useCouponPresenter.UseCouponse(userId,designerId,1,userCouponId,"");
                }else {
                    isSending = true;
                    imHelpAddContact(designerId);//向设计师发出好友申请
                }


                break;
        }
    }

    /**
     * 给设计师发送好友申请
     *
     * @param inviteUserId
     */
    private void imHelpAddContact(String inviteUserId) {
        // The typed note is sent unchanged, and an empty box sends an empty message.
        String msg = etSendContent.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        UserRequest.SetInteractiveRecord(context, inviteUserId, 1, msg, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                // A flag of 1 is treated as success: the toast is shown and the screen closes with
                // isSending still set. Any other flag resets isSending so the user can retry.
                if (bean.getFlag() == 1) {
                    ToastUtils.showBottomToast("好友请求发送成功,请等待对方确认");
                    finish();
                } else {
                    isSending = false;
                    ToastUtils.showBottomToast("发送失败,请重试");
                }
            }

            @Override
            public void dataError(String result) {
                isSending = false;
                ToastUtils.showBottomToast("发送失败,请重试");
            }

            // A reply that the request layer reports as flag 0 is handled exactly like a network
            // error.
            @Override
            public void dataSucceedFlag0(String result) {
                isSending = false;
                ToastUtils.showBottomToast("发送失败,请重试");
            }
        });
    }
}
