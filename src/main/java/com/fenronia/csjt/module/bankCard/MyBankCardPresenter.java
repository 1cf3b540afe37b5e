/*
 * Wraps the network calls of the bank card screens and turns each raw JSON reply into a typed bean
 * handed to a screen callback. Each constructor stores its caller in one of three context fields,
 * and each request reads only its own field: the add-card pair uses mAddCardContext,
 * resetBankAddress uses mResetAddressContext, and getUserBankInfo uses mCardListContext. A
 * presenter built for one activity therefore serves only that activity's requests. Results come
 * back through three listener interfaces set by setters. Each callback checks its listener when
 * the reply arrives, so a listener set after the call but before the reply still gets it, and an
 * unset one drops the result.
 */
package com.fenronia.csjt.module.bankCard;

import android.content.Context;

import com.fenronia.csjt.bean.AuthBaseInfoBean;
import com.fenronia.csjt.bean.BankInfoBean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.UserBankInfoBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class MyBankCardPresenter implements MyBankCardContract.Presenter {
    /**
     * Only one of these three fields is non-null per instance, chosen by which constructor ran.
     */
    private Context mAddCardContext;
    private Context mResetAddressContext;
    private Context mCardListContext;

    private OnAddBankCardListener onAddBankCardListener;
    private ResetBankAddressListener resetBankAddressListener;
    private OnBankCardListListener onBankCardListListener;

    public MyBankCardPresenter(AddMyBankCardActivity context) {
        this.mAddCardContext = context;
    }
    public MyBankCardPresenter(ResetBankAddressActivity context) {
        this.mResetAddressContext = context;
    }
    public MyBankCardPresenter(MyBankCardListActivity context) {
        this.mCardListContext = context;
    }



    @Override
    public void getUserCertify(String userId) {
        // The request carries the id that UserInfoManager holds for mAddCardContext rather than
        // the userId argument.
        UserRequest.GetUserCertify(mAddCardContext, UserInfoManager.getInstance(mAddCardContext).getUserId(), new HttpTaskListener() {
            @Override
            public void dataSucceed(String msg) {
                // Gson returns null for an empty body, which is reported as a failure; any
                // non-null bean counts as success even if its fields are empty.
                AuthBaseInfoBean authBaseInfoBean = new Gson().fromJson(msg, AuthBaseInfoBean.class);
                if (onAddBankCardListener != null) {
                    if (authBaseInfoBean != null) {
                        onAddBankCardListener.getUserCertitySuccess(authBaseInfoBean);
                    } else {
                        onAddBankCardListener.getUserCertityFail();
                    }
                }
            }

            // Both the error path and the flag-0 path report a failure that carries no message.
            @Override
            public void dataError(String msg) {
                if (onAddBankCardListener != null) {
                    onAddBankCardListener.getUserCertityFail();
                }
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                if (onAddBankCardListener != null) {
                    onAddBankCardListener.getUserCertityFail();
                }
            }
        });
    }

    @Override
    public void getBankInfo(String cardId) {
        UserRequest.GetBankInfo(mAddCardContext,cardId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String msg) {
                // Success needs a non-null rs object; a parsed body without rs passes the bean's
                // msg to getBankInfoFail instead, so a reply holding only a msg still reaches the
                // screen as a failure.
                BankInfoBean bankInfoBean = new Gson().fromJson(msg, BankInfoBean.class);
                if (onAddBankCardListener != null && bankInfoBean!=null) {
                    if (bankInfoBean.getRs()!=null) {
                        onAddBankCardListener.getBankInfoSuccess(bankInfoBean.getRs().getBankInfo());
                    } else {
                        onAddBankCardListener.getBankInfoFail(bankInfoBean.getMsg());
                    }
                }
            }

            @Override
            public void dataError(String msg) {
                // On error the body is still parsed, so the failure text shown is the server's
                // msg; a null bean sends no callback at all, and the screen gets no result.
                BankInfoBean bankInfoBean = new Gson().fromJson(msg, BankInfoBean.class);
                if (onAddBankCardListener != null && bankInfoBean!=null) {
                    onAddBankCardListener.getBankInfoFail(bankInfoBean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                // Flag-0 replies are handled exactly like errors.
                BankInfoBean bankInfoBean = new Gson().fromJson(msg, BankInfoBean.class);
                if (onAddBankCardListener != null && bankInfoBean!=null) {
                    onAddBankCardListener.getBankInfoFail(bankInfoBean.getMsg());
                }
            }
        });

    }

    @Override
    public void resetBankAddress(String userId,String userCardId,String bankAddress) {
        UserRequest.ResetBankAddress(mResetAddressContext, userId, userCardId, bankAddress, new HttpTaskListener() {
            @Override
            public void dataSucceed(String msg) {
                // Success forwards the server's msg text to resetAddressSuccess; a body that
                // parses to null produces no callback.
                CommonBean bean = new Gson().fromJson(msg, CommonBean.class);
                if (resetBankAddressListener != null && bean!=null) {
                    resetBankAddressListener.resetAddressSuccess(bean.getMsg());
                }
            }

            @Override
            public void dataError(String msg) {
                // Error and flag-0 bodies both go to resetAddressFail with the server's msg.
                CommonBean bean = new Gson().fromJson(msg, CommonBean.class);
                if (resetBankAddressListener != null&& bean!=null) {
                    resetBankAddressListener.resetAddressFail(bean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                CommonBean bean = new Gson().fromJson(msg, CommonBean.class);
                if (resetBankAddressListener != null&& bean!=null) {
                    resetBankAddressListener.resetAddressFail(bean.getMsg());
                }
            }
        });

    }

    @Override
    public void getUserBankInfo(String userId) {
        // Runs against mCardListContext, so this presenter must have been built with
        // MyBankCardListActivity.
        UserRequest.GetUserBankInfo(mCardListContext, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String msg) {
                // The whole bean goes to the list screen; only a null parse or a missing listener
                // suppresses it.
                UserBankInfoBean userBankInfoBean = new Gson().fromJson(msg, UserBankInfoBean.class);
                if (userBankInfoBean!=null && onBankCardListListener!=null) {
                    onBankCardListListener.getUserBankInfoSuccess(userBankInfoBean);
                }
            }

            @Override
            public void dataError(String msg) {
                // Failures hand only the msg field to the list screen, on both the error and
                // flag-0 paths.
                UserBankInfoBean userBankInfoBean = new Gson().fromJson(msg, UserBankInfoBean.class);
                if (userBankInfoBean!=null && onBankCardListListener!=null) {
                    onBankCardListListener.getUserBankInfoFail(userBankInfoBean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                UserBankInfoBean userBankInfoBean = new Gson().fromJson(msg, UserBankInfoBean.class);
                if (userBankInfoBean!=null && onBankCardListListener!=null) {
                    onBankCardListListener.getUserBankInfoFail(userBankInfoBean.getMsg());
                }
            }
        });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    public void setOnAddBankCardListener(OnAddBankCardListener onAddBankCardListener) {
        this.onAddBankCardListener = onAddBankCardListener;
    }

    public void setResetBankAddressListener(ResetBankAddressListener resetBankAddressListener) {
        this.resetBankAddressListener = resetBankAddressListener;
    }

    public void setOnBankCardListListener(OnBankCardListListener onBankCardListListener) {
        this.onBankCardListListener = onBankCardListListener;
    }

    /**
     * Callbacks for the add-card flow, covering the certification lookup and the card-number bank
     * lookup; getUserCertityFail carries no message.
     */
    public interface OnAddBankCardListener {
        void getUserCertitySuccess(AuthBaseInfoBean bean);
        void getUserCertityFail();
        /**
         * Receives only the nested bank info, not the wrapper bean.
         */
        void getBankInfoSuccess(BankInfoBean.RsBean.BankInfo bankInfo);
        void getBankInfoFail(String msg);
    }

    /**
     * Both callbacks receive the server's msg text.
     */
    public interface ResetBankAddressListener {
        void resetAddressSuccess(String msg);
        void resetAddressFail(String msg);

    }
    public interface OnBankCardListListener {
        void getUserBankInfoSuccess(UserBankInfoBean bankInfoBean);
        void getUserBankInfoFail(String msg);

    }
}
