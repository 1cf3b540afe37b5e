/*
 * Lets a signed-in user bind a mobile number by first requesting an SMS code and then submitting
 * the number with that code. Typing in the two fields enables or greys out the send-code text and
 * the next button. Tapping send-code starts a 60-second countdown driven by the handler and fires
 * the code request, whose response supplies the key sent later with the bind request. countDown is
 * the shared state: 60 means idle, below 60 means a countdown is running, and the network
 * callbacks set it to 0 to cut a countdown short.
 */
package com.fenronia.csjt.activity.me;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.Vcode_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.RegexUtil;

public class MobileBinding_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @Bind(R.id.ll_edit_number)
    LinearLayout llEditNumber;
    @Bind(R.id.tv_send_vcode)
    TextView tvSendVcode;
    @Bind(R.id.et_vcode)
    EditText etVcode;
    @Bind(R.id.ll_edit_vcode)
    LinearLayout llEditVcode;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.ll_protocal)
    LinearLayout llProtocal;
    @Bind(R.id.tv_send_tip)
    TextView tvSendTip;
    @Bind(R.id.ll_send_tip)
    LinearLayout llSendTip;
    /**
     * Parsed send-code response. Its key goes with the bind request, and it stays null until a
     * code request succeeds.
     */
    Vcode_Bean vcode_bean;
    /**
     * Seconds left before a new code can be requested; exactly 60 marks the idle state that the
     * phone text watcher checks.
     */
    int countDown = 60;
    // Ticks the resend countdown once per second until it reaches zero
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10001:
                    // Reaching zero ends the countdown: the value goes back to 60, and the
                    // send-code text is re-enabled only if a number is still entered. Trace: a tap
                    // shows 59, the ticks at 1s through 59s take it down to 0, and the tick at 60s
                    // lands here.
                    if (countDown == 0) {
                        countDown = 60;
                        if (etPhoneNumber.getText().toString().equals("")) {
                            tvSendVcode.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
                            tvSendVcode.setTextColor(Color.parseColor("#CBCBCB"));
                            tvSendVcode.setText("发送验证");
                        } else {
                            tvSendVcode.setClickable(true);
                            tvSendVcode.setTextColor(Color.parseColor("#ffffff"));
                            tvSendVcode.setBackgroundResource(R.drawable.base_btn_bg);
                            tvSendVcode.setText("发送验证");
                        }


                    } else if (handler != null) {
                        countDown--;
                        tvSendVcode.setText("剩余" + countDown + "s");
                        Message message = new Message();
                        message.what = 10001;
                        handler.sendMessageDelayed(message, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getView() {
        return R.layout.activity_mobile_binding_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("手机绑定");
    }

    @Override
    protected void initListerner() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Acts only while idle, so editing the number during a countdown cannot re-enable
                // the send-code text.
                if (countDown == 60) {
                    if (!etPhoneNumber.getText().toString().equals("")) {
                        tvSendVcode.setClickable(true);
                        tvSendVcode.setEnabled(true);
                        tvSendVcode.setTextColor(Color.parseColor("#ffffff"));
                        tvSendVcode.setBackgroundResource(R.drawable.base_btn_bg);
                    } else {
                        tvSendVcode.setClickable(false);
                        tvSendVcode.setEnabled(false);
                        tvSendVcode.setTextColor(Color.parseColor("#CBCBCB"));
                        tvSendVcode.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
                        llEditNumber.setBackground(null);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etVcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next is enabled as soon as the code field is non-empty; the code's length is
                // checked only when next is tapped.
                if (!etVcode.getText().toString().equals("")) {
                    btnNext.setClickable(true);
                    btnNext.setEnabled(true);
                    btnNext.setBackgroundResource(R.drawable.base_btn_bg);
                } else {
                    btnNext.setClickable(false);
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
                    llEditVcode.setBackground(null);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the field nulled, a tick that is still queued stops at the handler null check
        // instead of posting another.
        if (handler != null) {
            handler = null;
        }
    }

    @OnClick({R.id.btn_next, R.id.tv_send_vcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                String vcode = etVcode.getText().toString();
                String phoneNumbers = etPhoneNumber.getText().toString();
                // The checks run in this order: number length, number pattern, code length. The
                // first failure shows a toast and returns without sending a request.
                if (phoneNumbers.length() != 11) {
                    ToastUtils.showBottomToast("手机号码必须为11位数字");
                    return;
                }
                if (!RegexUtil.isPhoneNumber(phoneNumbers)) {
                    Toast.makeText(context, "手机号码有误", Toast.LENGTH_LONG).show();
                    return;
                }
                if (vcode.length() != 6) {
                    ToastUtils.showBottomToast("验证码必须为6位数字");
                    return;
                }
                // Stays empty when no code response has been parsed on this screen, for example
                // when the user typed a code without tapping send.
                String smsKey = "";
                if (vcode_bean != null) {
                    smsKey = vcode_bean.getRs().getKey();
                }
                bingdingPhone(UserInfoManager.getInstance(context).getUserId(), phoneNumbers, smsKey, vcode);
                break;
            case R.id.tv_send_vcode:
                String phoneNumber = etPhoneNumber.getText().toString();
                if (!RegexUtil.isPhoneNumber(phoneNumber)) {
                    Toast.makeText(context, "手机号码有误", Toast.LENGTH_LONG).show();
                    return;
                }
                // Disables and greys the text before the request, so it cannot be tapped again
                // during the countdown.
                tvSendVcode.setClickable(false);
                tvSendVcode.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
                tvSendVcode.setTextColor(Color.parseColor("#CBCBCB"));
                // Going from 60 to 59 leaves the idle state, which both the phone watcher and the
                // tick rely on.
                countDown--;
                tvSendVcode.setText("剩余" + countDown + "s");
                Message message = new Message();
                message.what = 10001;
                handler.sendMessageDelayed(message, 1000);
                vCodeRequest(phoneNumber);
                break;
        }
    }

    /**
     * Requests an SMS code for the number. On success it hides llProtocal, shows the tip with the
     * masked number and keeps the parsed response for its key. On either failure callback it sets
     * countDown to 0, so the next tick ends the countdown and restores the send-code text.
     */
    private void vCodeRequest(final String phoneNumber) {
        UserRequest.getVcode(context, phoneNumber, "2", 0, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                llProtocal.setVisibility(View.GONE);
                llSendTip.setVisibility(View.VISIBLE);
                // Masks the middle four digits, so 13800001234 becomes 138****1234; this needs a
                // number of at least 11 characters.
                tvSendTip.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
                vcode_bean = new Gson().fromJson(result, Vcode_Bean.class);
            }

            @Override
            public void dataError(String result) {
                countDown = 0;
            }

            @Override
            public void dataSucceedFlag0(String result) {
                countDown = 0;
            }
        });
    }

    /**
     * Submits the user id, number, SMS key and code. On success it broadcasts a user-info refresh,
     * stores the number in UserInfoManager and finishes the activity. Both failure callbacks leave
     * the screen as it is.
     */
    private void bingdingPhone(String userId, final String phone, String key, String validateCode) {
        UserRequest.bandingPhone(context, userId, phone, key, validateCode, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));

                ToastUtils.showBottomToast("绑定成功");
                UserInfoManager.getInstance(context).setMobile(phone);
                MobileBinding_Activity.this.finish();
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the @OnClick method through the generated ViewBinder.
        ButterKnife.bind(this);
    }
}
