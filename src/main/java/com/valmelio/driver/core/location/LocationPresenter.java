package com.valmelio.driver.core.location;

import android.text.TextUtils;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.HttpResponse;
import com.valmelio.driver.data.service.ApiService;
import com.valmelio.driver.net.NetManager;
import com.valmelio.driver.utils.CooldownHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LocationPresenter extends BasePresenter<ILocationContract.ILocationView, BaseActivity> implements ILocationContract.ILocationPresenter {
    public LocationPresenter(ILocationContract.ILocationView view, BaseActivity activity) {
        super(view, activity);
    }
    
    @Override
    public void sendLocation(boolean showLoadingAndIntercept, double longitude, double latitude,String address,
                             String province,String city,String country,String locationInfo) {
        // Only interactive sends are gated by isEmpty(). Background reports skip that check.
        if (showLoadingAndIntercept) {
            if (isEmpty()) return;
        }

        // A zero in either coordinate drops the report, even when the other coordinate is valid.
        if (longitude == 0 || latitude == 0) return;

        // All reports share the "report_location" cooldown key. A report refused by tryAction is
        // dropped, not queued.
        if (!CooldownHelper.tryAction("report_location")) return;

        Map<String, Object> map = new HashMap<>();
        map.put("from", "android");
        map.put("lng", longitude);
        map.put("lat", latitude);
        map.put("address",address);
        map.put("province",province);
        map.put("city",city);
        map.put("country",country);
        map.put("locationInfo",locationInfo);
        map.put("locationTime", LocationManager.get().getFormatLocationTime());

        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().sendLocation(map),
                (LifecycleProvider) getActivity()).subscribe(new CallBack<String>(getView()) {
            // These empty overrides replace CallBack's own onStart and onError, so a failed report
            // produces no view callback.
            @Override
            protected void onStart(Disposable disposable) {
                
            }
    
            @Override
            protected void onError(ApiException e) {
        
            }
    
            @Override
            protected void onSuccess(String response) {
                    // The view is null-checked because this report can finish without an attached
                    // view.
                    if (getView() != null){
                        getView().onLocationSend();
                    }
            }
        });
    }
    
    @Override
    public void unReadCount() {
        // The reply may be numeric text such as "3.0", so it is parsed as a double and truncated
        // to 3.
        HttpRxObservable.getObservable(NetManager.api().unReadCount())
                .subscribe(new CallBack<Object>(getView()) {
    
                    @Override
                    protected void onStart(Disposable disposable) {
            
                    }
    
                    @Override
                    protected void onError(ApiException e) {
            
                    }
    
                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            String s = response.toString();
                            if (!TextUtils.isEmpty(s)) {
                                int i = 0;
                                try {
                                    i = (int) Double.parseDouble(s);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (i > 0) {
                                    getView().onReadCount(i);
                                }
                            }
                        }
                    }
                });
    }
    
    @Override
    public void clearUnRead() {
        // The request is subscribed on a new thread. The view is told only on onComplete, and
        // errors are ignored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                NetManager.api().clearUnReadCount().subscribe(new Observer<HttpResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        
                    }
                    
                    @Override
                    public void onNext(HttpResponse<Object> objectHttpResponse) {
                        
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        
                    }
                    
                    @Override
                    public void onComplete() {
                        getView().clearUnRead();
                    }
                });
            }
        }).start();
    }
    
    
}
