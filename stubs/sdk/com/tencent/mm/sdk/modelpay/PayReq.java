// Stand-in for the WeChat SDK's (old com.tencent.mm.sdk package) app-payment request PayReq:
// the fields the pay screens fill in. Nothing here ever reaches WeChat.
package com.tencent.mm.sdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
