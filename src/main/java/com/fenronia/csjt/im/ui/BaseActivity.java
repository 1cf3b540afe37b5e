/*
 * Gives chat activities a runtime-permission helper. requestRuntimePermission asks only for
 * permissions not yet granted, and onRequestPermissionsResult reports the outcome to the listener
 * saved by the latest request.
 */
package com.fenronia.csjt.im.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面的基类：运行时权限申请
 */
public class BaseActivity extends FragmentActivity {

    /**
     * This fixed code tells this class's result apart from any other permission request the
     * activity makes.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    private PermissionListener mListener;

    /**
     * 申请权限，全部已授予时直接回调 onGranted，否则弹出系统申请，结果在 onRequestPermissionsResult 中回调
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // Overwrites any earlier listener, so if two requests overlap only the later listener gets
        // a result.
        mListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            // For example, if CAMERA is already granted and RECORD_AUDIO is not, only RECORD_AUDIO
            // is requested.
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), PERMISSION_REQUEST_CODE);
        } else {
            // When nothing is missing, the listener is called before this method returns.
            mListener.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request was interrupted, reports nothing to the
        // listener.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && mListener != null) {
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                // grantResults and permissions share indexes, so each refusal maps to its
                // permission name. In the example above, a refused RECORD_AUDIO yields onDenied
                // with just that one.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (deniedPermissions.isEmpty()) {
                mListener.onGranted();
            } else {
                mListener.onDenied(this, deniedPermissions);
            }
        }
    }

    public interface PermissionListener {
        void onGranted();

        void onDenied(Activity activity, List<String> deniedPermission);
    }
}
