// Stand-in for the WeChat SDK's (old com.tencent.mm.sdk package) IWXAPI: the two calls the pay
// screens make. See WXAPIFactory for the answer it gives (the request goes nowhere, nothing is paid).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
