/*
 * Declares the withdrawal actions that MoneyPresenter performs and the view callbacks it invokes.
 * These are a success callback for each request, withdrawalFailed for specific server error codes,
 * and a default no-op citicBankCardRequired that views may override.
 */
package com.valmelio.driver.core.money.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;

public interface IMoneyContract {
    interface IMoneyPresenter {
       void getWithdrawCode();
       void withdraw(String bankCardId, String withdraw, String code, String realName, String phone, String bankName, String smsCode);

        void withMutiDraw(String bankCardId, String smsCode, String  orderArray, String phone, String bankCode, String bankName);
    }

    interface IMoneyView extends IBaseView{

        void onGetWithdrawCode();
        void  onWithdraw();

        default void citicBankCardRequired() {
        }

        void withMutiDraw();

        void withdrawalFailed(String msg);
    }
}
