/*
 * Lets the user set a new password once an SMS code has been checked. The phone number and code
 * come in as Intent extras, or from saved state after recreation. Text watchers on the two
 * password fields enable or grey out the completion button. A tap checks length and match, shows a
 * loading state and sends the reset request. On success the stored SMS key is cleared, the SMS
 * login screen opens, an event is posted and this screen finishes.
 */
package com.fenronia.csjt.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPassw_Activity extends BaseActivity {
    @Bind(R.id.et_psw)
    EditText etPsw;
    @Bind(R.id.et_repsw)
    EditText etRepsw;
    @Bind(R.id.btn_complet)
    Button btnComplet;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    /**
     * Both values are passed unchanged to the reset request. initView reads them from the Intent.
     * onCreate overwrites them with the saved copies whenever a Bundle is present.
     */
    String phoneNumber, vcode;

    @Override
    protected int getView() {
        return R.layout.activity_reset_passw;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("重置密码");
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phoneNumber");
        vcode = intent.getStringExtra("vcode");
        // From API 19 upward the status bar is made translucent, tinted and put into light mode.
        // Older versions only switch translucency off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//Android4.4以后可以使用
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);//显示状态栏
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }

    @Override
    protected void initListerner() {
        // Every edit in either field re-runs checkComplet, so the button state follows both fields
        // together.
        etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkComplet();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This watcher mirrors the first one, so clearing the confirmation field alone also
        // disables the button.
        etRepsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkComplet();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and looks the views up from this activity, so they
        // must already be inflated by then.
        ButterKnife.bind(this);
        // A fresh launch has no Bundle and keeps the Intent values. A recreated activity restores
        // the pair saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString("phoneNumber");
            vcode = savedInstanceState.getString("vcode");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These two are the only state that is saved. The typed passwords are not saved here.
        outState.putString("phoneNumber", phoneNumber);
        outState.putString("vcode", vcode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_complet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complet:
                String pw = etPsw.getText().toString();
                String repw = etRepsw.getText().toString();
                // Length is checked before the match. For example, "12345" fails here with a
                // toast. "123456" against "1234567" passes this check and then fails the
                // comparison below.
                if (pw.length() < 6 || repw.length() < 6) {
                    ToastUtils.showBottomToast("密码长度不能低于6位");
                    return;
                }
                if (!pw.equals(repw)) {
                    ToastUtils.showBottomToast("密码不一致，请重新输入");
                    return;
                }
                setLoadingText("密码重置中..");
                showLoading();
                // The user id is sent as the literal "0". The key is whatever string shared
                // preferences hold under "registSmsKey".
                reSetPassw("0", phoneNumber, vcode, SpUtil.getString(context, "registSmsKey"), pw);
                break;
        }
    }

    /**
     * This only checks for empty fields; the six-character rule is enforced in onClick. Until the
     * first edit the button keeps the state the layout gives it.
     */
    private void checkComplet() {
        if (etPsw.getText().toString().equals("") || etRepsw.getText().toString().equals("")) {
            btnComplet.setClickable(false);
            btnComplet.setEnabled(false);
            btnComplet.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
        } else {
            btnComplet.setClickable(true);
            btnComplet.setEnabled(true);
            btnComplet.setBackgroundResource(R.drawable.base_btn_bg);
        }
    }

    /**
     * Forwards the five values to UserRequest.reSetPassw. Only dataSucceed leaves the screen.
     * dataError shows a failure toast and leaves the user here to try again.
     */
    private void reSetPassw(String userId, String phone, String validateCode, String key, String password) {
        UserRequest.reSetPassw(context, userId, phone, validateCode, key, password, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // The stored key is emptied, so a later reset sends an empty key instead of this
                // one.
                SpUtil.setString(context, "registSmsKey", "");
                SmsLoginActivity.newInstance(view.getContext(), true);
                ToastUtils.showBottomToast("修改成功");
                // Posts an EventObject with code 25 and no payload to the default bus, then closes
                // this screen.
                EventBus.getDefault().post(new EventObject(25, null));
                finish();
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("重置失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                try {
                    new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
