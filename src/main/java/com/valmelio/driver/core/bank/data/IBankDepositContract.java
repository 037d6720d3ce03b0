/*
 * Contract for a deposit bank lookup, in which the view receives one bank name string.
 */
package com.valmelio.driver.core.bank.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;

public interface IBankDepositContract {

    interface View extends IBaseView {
        void onGetDepositBank(String bank);
    }

    interface Presenter {
        void getDeposit(String bankCard);
    }

}
