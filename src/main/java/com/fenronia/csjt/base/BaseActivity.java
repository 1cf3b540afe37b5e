/*
 * Base for the app's screens. It runs a fixed setup order, registers the activity with AppManager,
 * and handles back navigation with transition animations. It also handles Umeng page statistics, a
 * lazily made loading view and runtime permission requests. Bound fields are ready inside
 * initView, and objects made there are ready by initData. A permission request keeps its listener
 * until onRequestPermissionsResult reports which permissions were denied.
 */
package com.fenronia.csjt.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.peldedor.loadhelplib.LoadHelpView;
import com.prirara.cube.app.AppManager;
import com.prirara.cube.swipeback.SwipeBackActivity;
import com.prirara.cube.utils.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 所有界面的基类：onCreate 里依次 setContentView(getView()) → ButterKnife.bind → initView →
 * initListerner → initData；标题栏返回(rl_back)走 onMyBackClick，返回键走 onKeyBackClick
 */
public abstract class BaseActivity extends SwipeBackActivity {

    /**
     * Request code sent with every permission request here; results that carry another code are
     * ignored by this class.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Set to this activity in onCreate, before any init method runs.
     */
    public Context context;
    /**
     * 布局的根View
     */
    public View view;
    /**
     * 网络加载控件
     */
    public LoadHelpView mLoadHelpView;
    public SystemBarTintManager tintManager;

    private String loadingText;
    private PermissionListener mPermissionListener;

    protected abstract int getView();

    protected abstract void initView();

    protected abstract void initListerner();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 入栈：PermissionUtil 经栈顶的 BaseActivity 申请权限
        AppManager.getAppManager().addActivity(this);
        context = this;
        setContentView(getView());
        // The first child of android.R.id.content is the root inflated from getView(); showLoading
        // covers it when no LoadHelpView has been set.
        view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        // 标题栏返回，先于 ButterKnife 设置，界面自己绑定的点击会覆盖它
        View back = findViewById(R.id.rl_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMyBackClick();
                }
            });
        }
        // Runs after setContentView so the views exist, and before initView, which uses the bound
        // fields.
        ButterKnife.bind(this);

        initView();
        initListerner();
        initData();

        //设置log模式,true调试模式,false正常模式
        MobclickAgent.setDebugMode(false);
        //关闭Activity自动页面统计,改为按页面手动统计
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    /**
     * 友盟页面统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Keyed by the concrete class name, so each subclass counts as its own page; the onPageEnd
        // in onPause uses the same name.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so AppManager stops listing an activity that is being
        // torn down.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void startNewActicty(Intent mIntent) {
        startActivity(mIntent);
        // Called right after startActivity so this enter and exit pair replaces the default
        // transition.
        overridePendingTransition(R.anim.translate_horizontal_start_in,
                R.anim.translate_horizontal_start_out);
    }

    /**
     * 退出动画
     */
    public void outAnimation() {
        // Called right after finish() in both back handlers so this pair replaces the default
        // closing transition.
        overridePendingTransition(R.anim.translate_horizontal_finish_in,
                R.anim.translate_horizontal_finish_out);
    }

    /**
     * 透明状态栏
     */
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit and leaves the other window flags as
            // they are.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    /**
     * 在整个布局上显示加载中，文字为 setLoadingText 设置的
     */
    public void showLoading() {
        if (mLoadHelpView == null) {
            // Made over the whole layout only when a subclass has not set its own LoadHelpView.
            mLoadHelpView = new LoadHelpView(view);
        }
        mLoadHelpView.showLoading(loadingText);
    }

    /**
     * 申请运行时权限：都已授予时直接 onGranted，否则向系统申请，结果在 onRequestPermissionsResult 回调
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // Kept for the later asynchronous result; a new request replaces it, so only the latest
        // listener hears back.
        mPermissionListener = listener;
        List<String> permissionList = new ArrayList<>();
        // Only missing permissions are requested: for CAMERA and READ_CONTACTS with CAMERA already
        // granted, just READ_CONTACTS is asked for.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (permissionList.isEmpty()) {
            // When nothing is missing, onGranted runs synchronously before this method returns.
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result with another request code, or with no stored listener, goes only to super.
        if (requestCode != PERMISSION_REQUEST_CODE || mPermissionListener == null) {
            return;
        }
        List<String> deniedPermission = new ArrayList<>();
        if (grantResults.length == 0) {
            // 申请被打断，没有结果，按全部拒绝处理
            deniedPermission.addAll(Arrays.asList(permissions));
        }
        // Results pair with permissions by index: permissions [A, B] with results [GRANTED,
        // DENIED] give a denied list of [B], which goes to onDenied.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermission.add(permissions[i]);
            }
        }
        if (deniedPermission.isEmpty()) {
            mPermissionListener.onGranted();
        } else {
            mPermissionListener.onDenied(this, deniedPermission);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back never reaches super.onKeyDown here; the return value is whatever onKeyBackClick
            // returns, so subclasses decide it by overriding that method.
            return onKeyBackClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回键，返回 true 表示已处理
     */
    public boolean onKeyBackClick() {
        finish();
        outAnimation();
        return true;
    }

    /**
     * 标题栏返回按钮，返回 true 表示已处理
     */
    public boolean onMyBackClick() {
        finish();
        outAnimation();
        return true;
    }

    public interface PermissionListener {
        void onGranted();

        void onDenied(Activity activity, List<String> deniedPermission);
    }
}
