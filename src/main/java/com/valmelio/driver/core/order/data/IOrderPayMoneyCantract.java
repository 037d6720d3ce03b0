/*
 * Declares a request for an order's payment amount and an order-accept request, with the view
 * callbacks that receive their results.
 */
package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.PayMoneyEntity;

public interface IOrderPayMoneyCantract {
    interface IOrderPayMoneyView extends IBaseView {
        void onGetPayMoney(PayMoneyEntity data);

        void onReciveOrderSuccess(String str);
    }

    interface IPayMoneyPresenter {
        /**
         * type is an int selector whose values are not fixed here.
         */
        void getPayMoney(String orderNumber, int type);

        void reciveOrder(String orderNumber, String takeDriverId);
    }
}
