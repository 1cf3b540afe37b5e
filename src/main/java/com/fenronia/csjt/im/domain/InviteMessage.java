/*
 * Holds one friend invite; only the sender id is stored.
 */
package com.fenronia.csjt.im.domain;

/**
 * 好友邀请消息
 */
public class InviteMessage {

    /**
     * 发出邀请的用户id
     */
    private String from;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
