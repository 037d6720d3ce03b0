/*
 * Pairs the receipt screen's presenter requests with the view callbacks that receive their
 * results. GetReceiptPresenter implements the presenter side and calls these view methods from its
 * network callbacks.
 */
package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.valmelio.driver.data.entity.ReceiptEntity;

public interface IGetReceiptContract {
    interface IGetReceiptView extends IBaseView {
        void onDelReceipt();

        void onGetReceiptList(ReceiptEntity data);

        /**
         * Receives the raw response string of getReciveOrder.
         */
        void onGetRceiver(String str);

        void getOrderConfig(Boolean response);

        void getOrderConfigFail(ApiException e);
    }

    interface IGetReceiptPresenter {
        void delReceipt(String orderNumber, String id);

        void getReceiptList(String orderId);

        void getReciveOrder(String json);

        /**
         * GetReceiptPresenter names this second argument expandParams and passes it unchanged to
         * the order-config request.
         */
        void getOrderConfig(String orderNumber, String isShow);
    }
}
