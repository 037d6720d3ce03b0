/*
 * Pairs the payee-account request operations with the view callbacks that receive their results,
 * so that a presenter and a screen can each be written against one of these two interfaces.
 */
package com.valmelio.driver.core.account.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.TakeDriverEntity;

import java.util.List;

public interface ITakeAccountCantract {

    interface ITakeAccountPresenter {
        void getTakeAccount(String orderNUmber);

        void getTakeAccountNoNumber(String cargoSourceNumber);

        void getAccountByPhone(String phone);

        void addTakeAccount(String driverCode,String contractCodes,String paymentCode,List<String> contractCode);

        void setOrderTakeAccount(String driverCode, String orderNumber);

        void delTakeAccount(String contractCode);
        void contractUnPreview(String contractCode, String param, String takerUid);
    }

    /**
     * In TakeAccountPresenter, both payee lookups report to onTakeDriver or onGetTakeDriverErr,
     * and each other request reports to its own success callback.
     */
    interface ITakeAccountView extends IBaseView {
        void onTakeDriver(TakeDriverEntity takeDriverEntity);
        void onGetTakeDriverErr(String code,String msg);
        void onGetDriverByPhone(TakeDriverEntity takeDriverEntity);

        void onAddTakeDriver();
        void onsetOrderTakeDriver();

        void onDelTakeDriver();
        void contractUnPreview(String ret);
    }
}
