/*
 * Pairs the bank card action presenter with its view. Add and edit both answer through
 * onAddEditBankCard, and delete by uuid answers through onDelBankCard.
 */
package com.valmelio.driver.core.bank.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;

public interface IBankCardActionContract {

    interface IBankCardActionView extends IBaseView {
        void onAddEditBankCard();

        void onDelBankCard();
    }

    interface IBankCardActionPresenter {
        void addBankCard(String bankName, String bankCar, String userName);

        void editBankCard(String uuid, String bankName, String bankCar, String userName);

        void delBankCard(String uuid);
    }

}
