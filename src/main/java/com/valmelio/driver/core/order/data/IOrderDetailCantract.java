/*
 * The presenter takes an order number for each list and answers through the matching view
 * callback: getDelivery through onGetDelivery, and getDischarge through onGetDischarge.
 */
package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.data.entity.DeliveryEntity;
import com.valmelio.driver.data.entity.DischargeEntity;

import java.util.List;

/**
 * Order detail: the loading (delivery) and unloading (discharge) points of an order.
 */
public interface IOrderDetailCantract {
    interface IOrderDetailView extends IBaseView {
        void onGetDelivery(List<DeliveryEntity> deliveryEntity);

        void onGetDischarge(List<DischargeEntity> dischargeEntities);
    }

    interface IOrderDetailPresenter {
        void getDelivery(String orderNumber);

        void getDischarge(String orderNumber);
    }
}
