/*
 * The hosting activity must be ChatActivity, because each override casts getActivity() to it
 * before running the EaseUI action.
 */
package com.fenronia.csjt.im.ui;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * 聊天页面（ChatActivity里的单聊）：会话、输入和发送都由EaseChatFragment完成，
 * 参数（userId、nickName、headimg）由ChatActivity通过setArguments传入；
 * 录音、拍照、选图前先向ChatActivity要麦克风、相机、存储权限，未授予时由它弹出提示
 */
public class ChatFragment extends EaseChatFragment {

    @Override
    protected void startRecording() {
        // Any other host activity makes this cast throw ClassCastException. When the check returns
        // false, the super action is skipped entirely.
        if (((ChatActivity) getActivity()).setNeedVoicePermission()) {
            super.startRecording();
        }
    }

    @Override
    protected void selectPicFromCamera() {
        if (((ChatActivity) getActivity()).setNeedCameraPermission()) {
            super.selectPicFromCamera();
        }
    }

    @Override
    protected void selectPicFromLocal() {
        if (((ChatActivity) getActivity()).setNeedSaveSDPermission()) {
            super.selectPicFromLocal();
        }
    }
}
