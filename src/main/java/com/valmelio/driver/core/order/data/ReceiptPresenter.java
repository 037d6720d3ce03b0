/*
 * Uploads receipt data for an order in one request: image paths joined into a single
 * comma-separated string, plus the weight and volume strings; on success the view is told through
 * onUploadReceipt without the server's reply.
 */
package com.valmelio.driver.core.order.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.service.ApiService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class ReceiptPresenter extends BasePresenter<IReceiptContract.IReceiptView, BaseActivity>
        implements IReceiptContract.IReceiptPresenter {

    public ReceiptPresenter(IReceiptContract.IReceiptView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void uploadReceipt(String orderUuid, List<String> imagePathList, String weight, String volume) {
        if (isEmpty())
            return;

        // Joins the paths with commas and no trailing separator: ["a.jpg", "b.jpg"] gives
        // "a.jpg,b.jpg", one path gives itself, and an empty list gives an empty string. A null
        // list throws NullPointerException at size().
        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < imagePathList.size(); index++) {
            stringBuilder.append(imagePathList.get(index));
            if (index < imagePathList.size() - 1) {
                stringBuilder.append(",");
            }
        }

        HttpRxObservable.getObservable(ApiService.Companion.getInstance()
                .getOrderService().uploadReceipt(orderUuid, stringBuilder.toString(), weight, volume), (LifecycleProvider) getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String s) {
                        super.onSuccess(s);
                        // The reply string is discarded; the view only learns that the upload
                        // succeeded.
                        getView().onUploadReceipt();
                    }
                });
    }

}
