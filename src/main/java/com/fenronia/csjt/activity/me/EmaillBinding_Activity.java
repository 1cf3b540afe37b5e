/*
 * Lets the signed-in user link an email address in two steps: request a verification code for the
 * typed address, then submit that code to bind it. Tapping the send label checks the address
 * format and starts a 60-second countdown driven by delayed messages to handler. It also calls
 * getEmailCode, which saves the key returned by the server in shared preferences. Tapping next
 * reads that key back and passes it with the user id, address and code to bindingEmail, which
 * refreshes user info and closes the screen on success. The countDown field is shared by the click
 * handler, the countdown handler, the email watcher and the request callbacks, and 60 means no
 * countdown is running.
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
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.prirara.cube.utils.RegexUtil;
import com.prirara.cube.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EmaillBinding_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_eamil)
    EditText etEmail;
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
     * Seconds left before another code can be requested. 60 is the idle value, values below it
     * mean a countdown is running, and 0 tells the next tick to stop and restore the send label.
     */
    int countDown = 60;

    @Override
    protected int getView() {
        return R.layout.activity_emaill_binding_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("邮箱绑定");

    }

    @Override
    protected void initListerner() {
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The typed address only drives the send label's look while no countdown is
                // running. Editing the address mid-countdown therefore cannot re-enable sending
                // early.
                if (countDown == 60) {
                    if (!etEmail.getText().toString().equals("")) {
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
                // Any non-empty code enables the next button. The length rule is only checked when
                // the button is tapped.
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

    // Ticks the resend countdown once per second and restores the button when it reaches zero
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10001:
                    // Reaching 0 ends the countdown. countDown goes back to 60 so the email
                    // watcher takes over again, and the label becomes clickable only if an address
                    // is still typed.
                    if (countDown == 0) {
                        countDown = 60;
                        if (etEmail.getText().toString().equals("")) {
                            tvSendVcode.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
                            tvSendVcode.setTextColor(Color.parseColor("#CBCBCB"));
                            tvSendVcode.setText("发送验证");
                        } else {
                            tvSendVcode.setClickable(true);
                            tvSendVcode.setTextColor(Color.parseColor("#ffffff"));
                            tvSendVcode.setBackgroundResource(R.drawable.base_btn_bg);
                            tvSendVcode.setText("发送验证");
                        }
                    } else {
                        // After onDestroy clears handler, a message already in the queue is still
                        // delivered. This check stops it from posting the next tick, which ends
                        // the chain.
                        if (handler != null) {
                            --countDown;
                            tvSendVcode.setText("剩余" + countDown + "s");
                            Message message = new Message();
                            message.what = 10001;
                            handler.sendMessageDelayed(message, 1000);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler = null;
        }
    }

    @OnClick({R.id.tv_send_vcode, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_vcode:
                final String email=etEmail.getText().toString();
                // An address that fails the format check only shows a toast: no countdown starts
                // and no request is sent.
                if(!RegexUtil.isEmail(email)){
                    Toast.makeText(context, "邮箱格式有误", Toast.LENGTH_LONG).show();
                }else{
                    tvSendVcode.setClickable(false);
                    tvSendVcode.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
                    tvSendVcode.setTextColor(Color.parseColor("#CBCBCB"));
                    // The first decrement happens here, so the label shows 59s at once. Each later
                    // tick subtracts one, and the tick that reaches 0 shows 0s about 59 seconds
                    // after the tap. The next tick then restores the label.
                    --countDown;
                    tvSendVcode.setText("剩余" + countDown + "s");
                    Message message = new Message();
                    message.what = 10001;
                    handler.sendMessageDelayed(message, 1000);
                    getEmailCode(email);
                }
                break;
            case R.id.btn_next:
                String vcode = etVcode.getText().toString();
                String email1 = etEmail.getText().toString();
                if(!RegexUtil.isEmail(email1)){
                    Toast.makeText(context, "邮箱格式有误", Toast.LENGTH_LONG).show();
                }else if (vcode.length() != 6) {
                    ToastUtils.showBottomToast("验证码必须为6位数字");
                } else {
                    // The email key is the value getEmailCode saved after a successful code
                    // request. That request must therefore have succeeded for a matching key to be
                    // sent here.
                    bindingEmail(UserInfoManager.getInstance(context).getUserId(), email1, SpUtil.getString(context, "bindingEmailCodeKey"), vcode);
                }

                break;
        }
    }

    private void getEmailCode(final String email) {
        UserRequest.getEmailCode(context, email, "2", new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                try {
                    // The response is parsed once for rs.key and again for msg. A missing rs.key
                    // throws here, so the stored key and the layout stay unchanged. A missing msg
                    // throws only after the key is saved and the tip area is shown.
                    String key = new JSONObject(result).getJSONObject("rs").getString("key");
                    SpUtil.setString(context, "bindingEmailCodeKey", key);
                    llProtocal.setVisibility(View.GONE);
                    llSendTip.setVisibility(View.VISIBLE);
                    tvSendTip.setText(new JSONObject(result).getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataError(String result) {
                // Setting countDown to 0 does not cancel the pending tick. Instead the next tick
                // takes the restore branch, so the label is usable again about a second after a
                // failed request.
                countDown = 0;
            }

            @Override
            public void dataSucceedFlag0(String result) {
                countDown = 0;
            }
        });
    }

    private void bindingEmail(String userId, final String email, String emailKey, String validateCode) {
        UserRequest.bindingEmail(context, userId, email, emailKey, validateCode, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // On success the RefreshUserInfo action is broadcast, the cached email is updated,
                // the saved key is overwritten and the screen closes.
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
                UserInfoManager.getInstance(context).setEnail(email);
                SpUtil.setString(context, "bindingEmailCodeKey", "");
                ToastUtils.showBottomToast("绑定成功");
                finish();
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
        // ButterKnife.bind fills the @Bind fields and wires onClick. It fails if any of the ten
        // ids is missing from the current view hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
