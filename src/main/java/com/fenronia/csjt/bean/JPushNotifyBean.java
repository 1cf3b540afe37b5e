/*
 * Carries the fields of a push notification as strings: a title, message and content types, a
 * message id, an optional URL with its isUrl marker, and a dataId. The dataId is the only field
 * with a setter.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole instance go through Java serialization, and every field
 * here is a String, which is itself serializable.
 */
public class JPushNotifyBean implements Serializable {

    private String contentType;
    private String dataId;
    private String isUrl;
    private String messageId;
    private String messageTitle;
    private String messageType;
    private String url;

    public String getContentType() {
        return contentType;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getIsUrl() {
        return isUrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getUrl() {
        return url;
    }
}
