package com.fenronia.csjt.im.ui;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * 聊天页面（ChatActivity里的单聊）：会话、输入和发送都由EaseChatFragment完成，
 * 参数（userId、nickName、headimg）由ChatActivity通过setArguments传入
 */
public class ChatFragment extends EaseChatFragment {

}
