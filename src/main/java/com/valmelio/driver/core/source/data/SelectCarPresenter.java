/*
 * Supplies the option lists for the vehicle filter screens. Vehicle type and length come from the
 * order service. Each of those requests shows the loading indicator on subscribe and closes it on
 * both error and success, then shows the message or hands the list to the view. The guarantee and
 * loading-time lists are built locally and delivered at once on the calling thread. Each is a
 * header entry followed by options, and only the first option, with id -1, starts selected.
 */
package com.valmelio.driver.core.source.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.http.observer.HttpRxObserver;
import com.valmelio.driver.data.entity.MySelectEntity;
import com.valmelio.driver.data.entity.SelectEntity;
import com.valmelio.driver.data.service.ApiService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectCarPresenter extends BasePresenter<ISelectCarContract.ISelectCarView, BaseActivity>
        implements ISelectCarContract.ISelectCarPresenter {

    public SelectCarPresenter(ISelectCarContract.ISelectCarView iView, BaseActivity iActivity) {
        super(iView, iActivity);
    }

    @Override
    public void getCarLengthList() {
        // Returns without a request when the inherited isEmpty() check holds, so the loading
        // indicator is never shown.
        if (isEmpty()) {
            return;
        }
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().getCarLengthList(), getActivity())
                .subscribe(new HttpRxObserver<List<SelectEntity>>() {
                    @Override
                    protected void onStart(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Loading is closed before the toast, so the indicator does not stay up
                        // after a failure.
                        getView().closeLoading();
                        getView().showToast(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(List<SelectEntity> response) {
                        getView().closeLoading();
                        getView().onGetCarLengthList(response);
                    }
                });
    }

    @Override
    public void getCarTypeList() {
        // Tests activity and view attachment, and that both are non-null, directly instead of
        // through isEmpty(). Any failing test skips the request.
        if (!isActivityAttached() || !isViewAttached() || getView() == null || getActivity() == null) {
            return;
        }
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().getCarTypeList(), getActivity())
                .subscribe(new HttpRxObserver<List<SelectEntity>>() {
                    @Override
                    protected void onStart(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        getView().closeLoading();
                        getView().showToast(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(List<SelectEntity> response) {
                        getView().closeLoading();
                        getView().onGetCarTypeList(response);
                    }
                });
    }

    @Override
    public void supplyGuarantee() {
        List<MySelectEntity> list=new ArrayList<>();
        // The list starts with a header entry, built from the true flag and the section title,
        // ahead of the selectable options.
        MySelectEntity entity=new MySelectEntity(true,"货源保障");
        // All three options share the group value 3 and differ by id. Only the first, id -1, is
        // created selected, so the list starts with exactly one selection.
        MySelectEntity entity1=new MySelectEntity(new SelectEntity(3,-1,"不限","",true));
        MySelectEntity entity2=new MySelectEntity(new SelectEntity(3,22,"平台担保","",false));
        MySelectEntity entity3=new MySelectEntity(new SelectEntity(3,23,"企业实名","",false));
        list.add(entity);
        list.add(entity1);
        list.add(entity2);
        list.add(entity3);
        getView().onSupplyGuarantee(list);
    }

    @Override
    public void loadingTime() {
        List<MySelectEntity> list=new ArrayList<>();
        MySelectEntity entity=new MySelectEntity(true,"装货时间");
        // Same shape as supplyGuarantee, with group value 4 and ids -1 and 13 to 15. That gives
        // five entries in all: the header plus four options.
        MySelectEntity entity1=new MySelectEntity(new SelectEntity(4,-1,"不限","",true));
        MySelectEntity entity2=new MySelectEntity(new SelectEntity(4,13,"今天","",false));
        MySelectEntity entity3=new MySelectEntity(new SelectEntity(4,14,"明天","",false));
        MySelectEntity entity4=new MySelectEntity(new SelectEntity(4,15,"明天之后","",false));
        list.add(entity);
        list.add(entity1);
        list.add(entity2);
        list.add(entity3);
        list.add(entity4);
        getView().onLoadingTime(list);
    }
}
