/*
 * Drives a phone verification screen whose mode (registration, password recovery or a default)
 * comes from the "title" intent extra. Tapping the send view checks the number, starts a
 * once-per-second countdown driven by handler messages, and requests an SMS code whose returned
 * key is kept in vcode_bean and in shared preferences. The next button checks the number and the
 * code lengths, validates the code with the server and, on success, opens registration or password
 * reset with the key, number and code. The screen finishes on an EventBus event with what 25 or on
 * a "RegistSuccessReceiver" broadcast.
 */
package com.fenronia.csjt.activity.login;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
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
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.google.gson.Gson;
import com.prirara.cube.utils.RegexUtil;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class Vcode_Actiivty extends BaseActivity {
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
    @Bind(R.id.layout_v_code)
    LinearLayout mLayoutVCode;
    @Bind(R.id.et_v_code)
    EditText mEtVcode;
    /**
     * title selects the mode, and smsType is the value sent with the code request; both are saved
     * in onSaveInstanceState and read back in onCreate.
     */
    String title;
    String smsType;
    /**
     * Parsed response of the latest successful code request in this instance; its key is what
     * btnNext sends for validation.
     */
    Vcode_Bean vcode_bean;

    /**
     * Seconds left on the resend countdown; it rests at 60 between countdowns, and onClick lowers
     * it to 59 before the first tick.
     */
    int countDown = 60;

    @Override
    protected int getView() {
        return R.layout.activity_vcode__actiivty;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // A missing title, or any title other than "regist" or "forget", falls back to smsType "2"
        // and keeps the layout's own title text.
        title = getIntent().getStringExtra("title");
        if (null == title) {
            smsType = "2";
        } else {
            if (title.equals("regist")) {
                tvTiitleText.setText("设计师注册");
                smsType = "1";
                mLayoutVCode.setVisibility(View.VISIBLE);
                // An invite code already stored under "instaill" is shown and locked against
                // editing; with none stored the field stays editable. A successful registration
                // validation writes the field back to this key.
                String inviteCode = SpUtil.getString(context, "instaill");
                if (TextUtils.isEmpty(inviteCode)) {
                    mEtVcode.setEnabled(true);
                } else {
                    mEtVcode.setText(inviteCode);
                    mEtVcode.setEnabled(false);
                }
            } else if (title.equals("forget")) {
                tvTiitleText.setText("找回密码");
                smsType = "3";
            } else {
                smsType = "2";
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }

        // The receiver is kept in a field so onDestroy can unregister it, which pairs with the
        // EventBus unregister there.
        IntentFilter intentFilter2 = new IntentFilter("RegistSuccessReceiver");
        registSuccessReceiver = new RegistSuccessReceiver();
        registerReceiver(registSuccessReceiver, intentFilter2);
    }

    @Override
    protected void initListerner() {
        // The phone watcher has no effect; the next button's state depends on the code field
        // alone.
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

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
                // Next is enabled exactly when the code field is non-empty, and clearing the field
                // also removes the code row's background. Length and format are checked only on
                // click.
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

    /**
     * 倒计时：每秒刷新一次按钮文字，归零后恢复可点击
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10001:
                    // Reaching zero ends the countdown, and the counter is set back to 60 so the
                    // next send starts again from the top.
                    if (countDown == 0) {
                        countDown = 60;
                        // The label and the send view's clickability always come back; onClick
                        // checks the number before sending.
                        if (etPhoneNumber != null && !"".equals(etPhoneNumber.getText().toString())) {
                            tvSendVcode.setClickable(true);
                            tvSendVcode.setTextColor(Color.parseColor("#00ae64"));
                            tvSendVcode.setText("发送验证");
                        } else {
                            tvSendVcode.setClickable(true);
                            tvSendVcode.setTextColor(Color.parseColor("#00ae64"));
                            tvSendVcode.setText("发送验证");
                        }
                    } else {
                        // Each tick decrements the counter, shows the remaining seconds and
                        // schedules the next message one second later. For example, a send shows
                        // 59s, the ticks show 58s down to 0s, and the tick after that resets. Once
                        // onDestroy nulls handler, this check stops the rescheduling.
                        if (handler != null) {
                            countDown--;
                            tvSendVcode.setText("重新获取 " + countDown + "s");
                            Message message = new Message();
                            message.what = 10001;
                            handler.sendMessageDelayed(message, 1000);
                        }
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.tv_send_vcode, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_vcode:
                // A number that fails RegexUtil.isPhoneNumber leaves the send view untouched and
                // only shows a toast.
                String phoneNumber = etPhoneNumber.getText().toString();
                if (!RegexUtil.isPhoneNumber(phoneNumber)) {
                    Toast.makeText(context, "手机号码有误", Toast.LENGTH_LONG).show();
                    return;
                }
                // The countdown starts here, before the request returns: the view is made
                // unclickable and dimmed, and the first tick is posted. If the request fails,
                // countDown is later set to 0 so the next tick restores the view.
                tvSendVcode.setClickable(false);
                tvSendVcode.setTextColor(Color.parseColor("#b2edd3"));
                countDown--;
                tvSendVcode.setText("重新获取 " + countDown + "s");
                Message message = new Message();
                message.what = 10001;
                handler.sendMessageDelayed(message, 1000);
                vCodeRequest(phoneNumber);
                break;
            case R.id.btn_next:
                // The stored key only gates this step and may come from an earlier request; the
                // key actually sent is taken from vcode_bean below.
                if (SpUtil.getString(context, "registSmsKey") == null || SpUtil.getString(context, "registSmsKey").equals("")) {
                    ToastUtils.showBottomToast("请先获取验证码");
                    return;
                }
                String vcode = etVcode.getText().toString();
                String phoneNumbers = etPhoneNumber.getText().toString();
                // The checks run in order (11 characters, the phone regex, then a 6-character
                // code) and stop at the first failure, each with its own toast.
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
                String smsKey = "";
                // If no code was requested in this instance, vcode_bean is null and an empty key
                // is sent.
                if (vcode_bean != null && vcode_bean.getRs() != null) {
                    smsKey = vcode_bean.getRs().getKey();
                }
                msgCodeValidate(smsKey, phoneNumbers, vcode);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void vCodeRequest(final String phoneNumber) {
        UserRequest.getVcode(context, phoneNumber, smsType, 0, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // On success the protocol row is replaced by a tip showing the masked number: the
                // first three and last four characters are kept, so 12345678901 becomes
                // 123****8901. substring(7, 11) needs the number to have at least 11 characters.
                llProtocal.setVisibility(View.GONE);
                llSendTip.setVisibility(View.VISIBLE);
                tvSendTip.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
                vcode_bean = new Gson().fromJson(result, Vcode_Bean.class);
                // The returned key is also persisted under "registSmsKey", which lets btnNext pass
                // its first check.
                if (vcode_bean != null && vcode_bean.getRs() != null)
                    SpUtil.setString(context, "registSmsKey", vcode_bean.getRs().getKey());
            }

            @Override
            public void dataError(String result) {
                // Zeroing the counter makes the next handler tick end the countdown and re-enable
                // the send view, so the user can retry.
                countDown = 0;
            }

            @Override
            public void dataSucceedFlag0(String result) {
                try {
                    // This callback also zeroes the counter, so the send view is restored on the
                    // next tick.
                    countDown = 0;
                    JSONObject object = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 验证码校验
     */
    private void msgCodeValidate(final String key, final String phoneNumbers, final String vcode) {
        UserRequest.msgCodeValidate(context, key, vcode, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // The same key, number and code are passed on to the next screen; a title other
                // than "regist" or "forget" opens nothing. Registration also stores the invite
                // code field under "instaill" for the next visit.
                if ("regist".equals(title)) {
                    SpUtil.setString(context, "instaill", mEtVcode.getText().toString());
                    startNewActicty(new Intent(context, Register_Activity.class).putExtra("smsKey", key).putExtra("phoneNumber", phoneNumbers).putExtra("vcode", vcode));
                } else if ("forget".equals(title)) {
                    startNewActicty(new Intent(context, ResetPassw_Activity.class).putExtra("smsKey", key).putExtra("phoneNumber", phoneNumbers).putExtra("vcode", vcode));
                }
            }

            @Override
            public void dataError(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // title and smsType are restored only after super.onCreate returns and the views are
        // bound.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            smsType = savedInstanceState.getString("smsType");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("smsType", smsType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling handler stops the countdown from rescheduling itself; a message already queued
        // still runs once.
        if (handler != null) {
            handler = null;
        }
        EventBus.getDefault().unregister(this);
        if (registSuccessReceiver != null)
            unregisterReceiver(registSuccessReceiver);
    }

    /**
     * EventBus calls this on the main thread for each posted EventObject; only what 25 closes the
     * screen, and any other value is ignored.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case 25:
                finish();
                break;
        }
    }

    private RegistSuccessReceiver registSuccessReceiver;

    class RegistSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the action the filter was registered with finishes the activity.
            if (intent.getAction().equals("RegistSuccessReceiver"))
                finish();
        }

    }

}
