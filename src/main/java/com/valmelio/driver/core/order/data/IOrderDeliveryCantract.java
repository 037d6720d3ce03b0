/*
 * Declares the delivery and discharge list, finish, exit and config requests, together with the
 * view callbacks that receive their results. Each list request takes an order number and a config
 * number. Each finish, exit or config request takes an order number and a string array.
 */
package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.DeliverySelectEntity;

import java.util.List;

public interface IOrderDeliveryCantract {
    /**
     * Every callback here has a delivery name. The contract declares no separate discharge
     * callbacks.
     */
    interface IOrderDeliveryView extends IBaseView {
        void onGetDeliveryList(List<DeliverySelectEntity> data);

        void onGetDeliveryFinish(String str);

        void onExitDelivery(String str);

        void onConfigDelivery(String str);

        void onGetDeliveryUnList(List<DeliverySelectEntity> data);
    }

    interface IOrderDeliveryPresenter {
        void getDeliveryList(String orderNumber, String configNumber);

        void getDeliveryUnList(String orderNumber, String configNumber);

        /**
         * Takes the same argument pair as getDeliveryList.
         */
        void getDischargeList(String orderNumber, String configNumber);

        void getDischargeUnList(String orderNumber, String configNumber);

        /**
         * The array is passed as is, and its contents are not fixed by this contract.
         */
        void getDeliveryFinish(String orderNumber, String[] map);

        void getDischargeFinish(String orderNumber, String[] map);

        void getExitDelivery(String orderNumber, String[] map);

        void getExitDischarge(String orderNumber, String[] map);

        void getConfigDelivery(String orderNumber, String[] map);

        void getConfigDischarge(String orderNumber, String[] map);
    }
}
