/*
 * Declares the order actions a driver can request (accept, cancel, refuse cancellation, edit,
 * preview a contract) and the view callbacks that report them. OrderActionPresenter implements the
 * presenter side.
 */
package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;

public interface IOrderActionContract {
    interface IOrderActionView extends IBaseView {
        void onReciveOrderSuccess(String str);

        void onCancelConfirm();

        void onCancelRefuse();

        void onDriverEditOrder();

        /**
         * Receives the response string of a successful contract preview.
         */
        void contractPreview(String str);

        void contractUnPreview(String str);
    }

    interface IOrderActionPresenter {
        /**
         * In OrderActionPresenter an empty takeDriverId is sent as "0".
         */
        void reciveOrder(String orderNumber, String takeDriverId);

        void driverCancelOrder(String orderNumber);

        void refuseCancelOrder(String orderNumber);

        void driverEditOrder(String orderNumber);

        void contractPreview(String orderNo, String platformCode, String takeDriverId);
    }
}
