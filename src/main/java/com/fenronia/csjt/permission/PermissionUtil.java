/*
 * Turns a permission group code into Android runtime permission names plus two display texts, asks
 * the foreground activity to request them, and reports the outcome through PermissionCallBack.
 * getSomePermission looks up both tables and hands off to setNeedPermission, which runs the
 * request through BaseActivity. On denial it shows either a retry dialog or a dialog that opens
 * the app's system settings page. Both lookup tables are keyed by the same PERMISSION_* codes, so
 * a new code needs a case in both switches. The singleton has no fields, so callers share nothing
 * but the methods.
 */
package com.fenronia.csjt.permission;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.utils.CommonUtil;
import com.prirara.cube.app.AppManager;

import java.util.List;

public class PermissionUtil {

    private static PermissionUtil mInstance;

    /**
     * Instance of PermissionUtil Singleton
     *
     * @return instance of PermissionUtil
     */
    public static PermissionUtil getInstance() {
        // Double-checked: the outer test skips the lock once the instance exists, and the inner
        // test stops two threads that both passed the outer test from each creating one.
        if (mInstance == null) {
            synchronized (PermissionUtil.class) {
                if (mInstance == null) {
                    mInstance = new PermissionUtil();
                }
            }
        }
        return mInstance;
    }

    private PermissionUtil() {
    }

    /**
     * Group codes used only as switch keys in the two lookup methods; they are not request codes
     * sent to the system.
     */
    public static final int PERMISSION_STORAGE = 0;
    public static final int PERMISSION_LOCATION = 1;
    public static final int PERMISSION_CALL_PHONE = 2;
    public static final int PERMISSION_PHONE_STATE = 3;
    public static final int PERMISSION_CONTACTS = 4;
    public static final int PERMISSION_CAMERA = 5;
    public static final int PERMISSION_AUDIO = 6;

    /**
     * 获取某个权限回调方法
     *
     * @param state
     * @param callBack
     */
    public void getSomePermission(int state, final PermissionCallBack callBack) {

        final String[] permissionsC = getPermissionsByState(state);
        final String[] textArr = getTextByState(state);
        // Any code outside 0..6 makes both lookups return null, so the method returns without
        // calling the callback.
        if (permissionsC == null || textArr == null)
            return;

        // textArr[0] becomes the name placed into the settings-page message, and textArr[1]
        // becomes the explanation shown while the system still allows asking again.
        setNeedPermission(permissionsC, callBack, textArr[0], textArr[1]);
    }

    private String[] getTextByState(int state) {

        String [] text = null;

        switch (state){
            case PERMISSION_STORAGE:
                text = new String[]{"存储", "此功能需要存储权限，否则无法正常使用。"};
                break;
            case PERMISSION_LOCATION:
                text = new String[]{"位置", "定位需要位置信息权限，否则无法获取位置信息。"};
                break;
            case PERMISSION_CALL_PHONE:
                text = new String[]{"拨打电话", "拨打电话需要电话权限，否则不能拨打。"};
                break;
            case PERMISSION_PHONE_STATE:
                text = new String[]{"设备信息", "设备信息可用于判断登录状态，保证登录设备的唯一性。"};
                break;
            case PERMISSION_CONTACTS:
                text = new String[]{"通讯录", "获取联系人需要通讯录权限，否则无法正常显示。"};
                break;
            case PERMISSION_CAMERA:
                text = new String[]{"相机", "拍照需要相机权限，否则无法使用拍照功能。"};
                break;
            case PERMISSION_AUDIO:
                text = new String[]{"麦克风", "语音功能需要麦克风权限，否则无法使用。"};
                break;
        }

        return text;
    }

    /**
     * Storage and location each request two permissions together; the other codes request one.
     */
    private String[] getPermissionsByState(int state) {

        String[] permissionsC = null;

        switch (state) {
            case PERMISSION_STORAGE:
                permissionsC = new String[]
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                                .READ_EXTERNAL_STORAGE};
                break;
            case PERMISSION_LOCATION:
                permissionsC = new String[]
                        {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                                .ACCESS_COARSE_LOCATION};
                break;
            case PERMISSION_CALL_PHONE:
                permissionsC = new String[]{Manifest.permission.CALL_PHONE};
                break;
            case PERMISSION_PHONE_STATE:
                permissionsC = new String[]{Manifest.permission.READ_PHONE_STATE};
                break;
            case PERMISSION_CONTACTS:
                permissionsC = new String[]{Manifest.permission.READ_CONTACTS};
                break;
            case PERMISSION_CAMERA:
                permissionsC = new String[]{Manifest.permission.CAMERA};
                break;
            case PERMISSION_AUDIO:
                permissionsC = new String[]{Manifest.permission.RECORD_AUDIO};
                break;
        }

        return permissionsC;
    }

    /**
     * Called again from the retry dialog, so the permissions, callback and both texts are kept as
     * finals for that loop.
     */
    private void setNeedPermission(String[] permissionsC, final PermissionCallBack callBack, final String permissionName, final String banText) {


        final String[] permission = permissionsC;
        //判断权限
        Activity topActivity = AppManager.getAppManager().currentActivity();
        // With no tracked activity, or one that is not a BaseActivity, nothing is requested and no
        // callback fires.
        if (topActivity == null) return;
        if (topActivity instanceof BaseActivity) {
            ((BaseActivity) topActivity).requestRuntimePermission(permission, new BaseActivity.PermissionListener() {
                @Override
                public void onGranted() {
                    if (callBack != null) {
                        callBack.hasPermission();
                    }
                }

                @Override
                public void onDenied(Activity activity, List<String> deniedPermission) {
                    //判断是否勾选了永不提示
                    /**
                     * 禁止另一个提示 就是提示 这个app 需要 什么权限 去设置开启这个权限
                     */
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(activity, deniedPermission.get(0));
                    if (showRequestPermission) {
                        BaseDialog.showDialg(activity, banText, "确定", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                // Retry starts a fresh request round with the same arguments,
                                // which may end in another denial and another dialog.
                                setNeedPermission(permission, callBack, permissionName, banText);
                            }
                        }, new BaseDialog.CancelClickListener() {
                            @Override
                            public void cancelClick() {
                                //权限失败
                                if (callBack != null) {
                                    callBack.noPermission();
                                }
                            }
                        });
                    } else {
                        // The resource string is used as a format pattern with the permission name
                        // as its only argument.
                        String permissionBanText = activity.getResources().getString(R.string.permission_ban_to_setting_open);

                        BaseDialog.showDialg(activity, String.format(permissionBanText, permissionName), "去开启", "取消", new BaseDialog
                                .SubmitClickListner() {
                            @Override
                            public void click() {
                                // Does not wait for the user to come back; toSettingPage fires at
                                // once, and the caller must check the permission again later.
                                CommonUtil.showInstalledAppDetails(activity);
                                if (callBack != null) {
                                    callBack.toSettingPage();
                                }
                            }
                        }, new BaseDialog.CancelClickListener() {
                            @Override
                            public void cancelClick() {
                                //权限失败
                                if (callBack != null) {
                                    callBack.noPermission();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * At most one of these fires per round: hasPermission on grant, noPermission on cancel in
     * either dialog, toSettingPage on opening settings; a retry leaves the outcome to the next
     * round.
     */
    public interface PermissionCallBack {
        void hasPermission();

        void noPermission();

        void toSettingPage();
    }

}
