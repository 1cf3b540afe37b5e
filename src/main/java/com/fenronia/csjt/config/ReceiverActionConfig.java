package com.fenronia.csjt.config;

/**
 * 应用内广播的 Action
 */
public class ReceiverActionConfig {

    /**
     * 登录成功
     */
    public static final String LoginSuccessReceiver = "com.fenronia.csjt.LoginSuccessReceiver";

    /**
     * 新消息提示（extra: newPush、NewMsgTip）
     */
    public static final String NewMsgTipReceiver = "com.fenronia.csjt.NewMsgTipReceiver";

    /**
     * 刷新项目列表
     */
    public static final String RefreshProjectListReceiver = "com.fenronia.csjt.RefresProjectListhReciver";

    /**
     * 刷新课程数据
     */
    public static final String RefreshCurriDataReceiver = "com.fenronia.csjt.RefreshCurriDataReceiver";

    /**
     * 刷新用户信息
     */
    public static final String RefreshUserInfo = "com.fenronia.csjt.RefreshUserInfo";

    /**
     * 刷新作品数据
     */
    public static final String RefreshWorksDataReceiver = "com.fenronia.csjt.RefreshWorksDataReceiver";

    /**
     * 微信支付结果
     */
    public static final String WinXinPayStatusReciver = "com.fenronia.csjt.WinXinPayStatusReciver";
}
