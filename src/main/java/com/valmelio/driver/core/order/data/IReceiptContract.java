/*
 * Declares a single receipt-upload request and its view callback. The request takes image strings
 * plus weight and volume as text.
 */
package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;

import java.util.List;

public interface IReceiptContract {
    interface IReceiptView extends IBaseView {
        void onUploadReceipt();
    }

    interface IReceiptPresenter {
        void uploadReceipt(String orderNumber, List<String> imgs, String netWeight, String volume);
    }
}
