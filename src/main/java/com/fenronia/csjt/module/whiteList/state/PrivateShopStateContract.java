/*
 * Presenter-only contract: one call with no arguments, and no view interface.
 */
package com.fenronia.csjt.module.whiteList.state;

import com.fenronia.csjt.module.BasePresenter;

public interface PrivateShopStateContract {

    interface Presenter extends BasePresenter {

        void getIsPrivateShop();
    }
}
