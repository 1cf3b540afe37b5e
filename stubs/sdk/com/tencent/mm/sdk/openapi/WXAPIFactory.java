// Stand-in for the WeChat SDK's (old com.tencent.mm.sdk package) WXAPIFactory. The IWXAPI it makes
// answers unpaid: there is no WeChat client here, so sendReq hands the PayReq to no one and
// returns false, and no pay result (no WXPayEntryActivity call) ever follows.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new LocalWXAPI();
    }

    private static class LocalWXAPI implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(PayReq req) {
            // No WeChat client to open: the request is not sent and nothing is paid.
            return false;
        }
    }
}
