/*
 * Declares only a Presenter, with requests keyed by user or card id for certification, bank info
 * and resetting the bank address.
 */
package com.fenronia.csjt.module.bankCard;

import com.fenronia.csjt.module.BasePresenter;

public interface MyBankCardContract {

    interface Presenter extends BasePresenter {

        void getUserCertify(String userId);

        void getBankInfo(String cardId);

        void resetBankAddress(String userId, String userCardId, String bankAddress);

        void getUserBankInfo(String userId);
    }
}
