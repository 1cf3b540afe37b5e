// Stand-in for OpenInstall's install-attribution entry point: only reportRegister(), which the
// sign-up paths call. Nothing is reported anywhere.
package com.fm.openinstall;

public class OpenInstall {

    private OpenInstall() {
    }

    public static void reportRegister() {
        // No attribution service here: the registration is not reported.
    }
}
