/*
 * Loads a page of call records and sends pin and remark updates to the server, handing each
 * outcome back to the view. The list request goes through HttpRxObservable, bound to the
 * activity's lifecycle and reporting through a CallBack. The other two requests subscribe directly
 * and pass their Disposable to disposeOnDestroy, so an unfinished request is dropped when the
 * activity reaches DESTROY.
 */
package com.valmelio.driver.core.order.data

import com.pelvolix.commonlibrary.base.mvp.BasePresenter
import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.pelvolix.commonlibrary.http.exception.ApiException
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable
import com.valmelio.driver.base.BaseActivity
import com.valmelio.driver.data.api.CallBack
import com.valmelio.driver.data.entity.CallRecordEntity
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.net.NetManager
import com.valmelio.driver.net.NetTransformer
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PhoneRecordListPresenter(view: IPhoneRecordListCantract.IPhoneRecordView, activity: BaseActivity) : BasePresenter<IPhoneRecordListCantract.IPhoneRecordView, BaseActivity>(view, activity), IPhoneRecordListCantract.IPhoneRecordPresenter {

    /**
     * skip and pageSize go straight to the API, so the caller does the paging arithmetic. Errors
     * come back as ApiException through CallBack, while the two methods below receive a raw
     * Throwable.
     */
    override fun getCallRecordList(type: String, skip: Int, pageSize: Int) {
        HttpRxObservable.getObservable(
            NetManager.api()
                .getCallRecordList(type, skip, pageSize),
            getActivity() as LifecycleProvider<ActivityEvent>
        ).subscribe(object : CallBack<List<CallRecordEntity>>(getView() as IBaseView) {
            override fun onSuccess(response: List<CallRecordEntity>) {
                getView().onGetPhoneRecordList(response)
            }

            override fun onError(e: ApiException) {
                getView().onGetPhoneRecordListError(e)
            }
        })
    }

    /**
     * Watches the activity's lifecycle events and disposes the given request on the first DESTROY.
     * take(1) ends the watch after that one event. The cast throws if getActivity() is not a
     * LifecycleProvider<ActivityEvent>.
     */
    private fun disposeOnDestroy(d: Disposable) {
        (getActivity() as LifecycleProvider<ActivityEvent>).lifecycle()
            .filter { it == ActivityEvent.DESTROY }
            .take(1)
            .subscribe { d.dispose() }
    }

    /**
     * Expression body, so this returns the Unit from subscribe. The request is disposed when the
     * activity is destroyed.
     */
    override fun callRecordTop(orderNumber: String, isTop: Int) =
        NetManager.api().callRecordTop(orderNumber, isTop).compose(NetTransformer.handlio()).subscribe(object: Observer<HttpResponse<Any>> {
            // The view is told only on completion, not in onNext, so it never hears of success
            // from a stream that later ends in an error.
            override fun onComplete() {
                view.onCallRecordTop()
            }

            // Registering here, at subscription time, ties the request to the activity's lifetime
            // before any response can arrive.
            override fun onSubscribe(d: Disposable) {
                disposeOnDestroy(d)
            }

            override fun onNext(t: HttpResponse<Any>) {

            }

            // Any Throwable that reaches this observer ends here, and the view gets a fixed
            // message instead of the error itself.
            override fun onError(e: Throwable) {
                view.onAddRemarkFair("置顶操作失败")
            }

        })
    override fun addOrderRemark(
        orderNumber: String,
        shipperCode: String,
        remark: String,
        otherRemark: String,
        price: Double
    ) {
        // Follows the same pattern as callRecordTop: disposal is tied to DESTROY in onSubscribe,
        // success is reported on onComplete, and the onNext payload is ignored.
        NetManager.api().addOrderRemark(orderNumber, shipperCode, remark, otherRemark, price).compose(
            NetTransformer.handlio()
        ).subscribe(object : Observer<HttpResponse<Any>> {
            override fun onSubscribe(d: Disposable) {
                disposeOnDestroy(d)
            }

            override fun onComplete() {
                view.onAddRemarkSuccess()
            }

            override fun onNext(t: HttpResponse<Any>) {
            }

            override fun onError(e: Throwable) {
                view.onAddRemarkFair("添加备注失败")
            }

        })
    }
}
