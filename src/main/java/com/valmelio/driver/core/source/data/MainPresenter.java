/*
 * Sends the home screen's network requests and forwards each successful result to the main view.
 * Each method wraps one service call in HttpRxObservable and subscribes a CallBack bound to the
 * view. From onSuccess it calls exactly one view method, so every other outcome is left to
 * CallBack. The calls share no state and none waits for another, so results can reach the view in
 * any order.
 */
package com.valmelio.driver.core.source.data;

import com.pelvolix.commonlibrary.base.BaseActivity;
import com.pelvolix.commonlibrary.base.mvp.BasePresenter;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.BannerListEntity;
import com.valmelio.driver.data.entity.CheckDriverOrderEntity;
import com.valmelio.driver.data.entity.LineEntity;
import com.valmelio.driver.data.entity.ResourceItemEntity;
import com.valmelio.driver.data.entity.SourceSumEntity;
import com.valmelio.driver.data.entity.UserConfig;
import com.valmelio.driver.data.service.ApiService;
import com.valmelio.driver.net.NetManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter<IMainDataContract.IMainListView, BaseActivity>  {

    public MainPresenter(IMainDataContract.IMainListView iView, BaseActivity iActivity) {
        super(iView, iActivity);
    }

    public void getBannerList() {
        // Skips the request when the inherited isEmpty() check holds. getLineList and
        // requestRecommendSourceList use the same guard; the other methods send without it.
        if (isEmpty()) {
            return;
        }
        // The banner list is requested for the fixed position code HOME.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().getBannerList("HOME"), getActivity())
                .subscribe(new CallBack<List<BannerListEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<BannerListEntity> response) {
                        getView().onGetBannerList(response);
                    }
                });
    }

    public void getBannerClick(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        // Unlike the other requests, this one is built without the activity argument. The response
        // list is ignored, and the view is only told that the call succeeded.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().getBannerClick(map))
                .subscribe(new CallBack<List<BannerListEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<BannerListEntity> response) {
                        getView().onBannerClickSuccess();

                    }
                });
    }

    public void getLineList() {
        if (isEmpty()) {
            return;
        }
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getLineList(), getActivity())
                .subscribe(new CallBack<List<LineEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<LineEntity> response) {
                        super.onSuccess(response);
                        getView().onGetLineList(response);
                    }
                });
    }

    public void requestRecommendSourceList(String lat, String lng) {
        if (isEmpty()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Insertion order does not matter in a HashMap. What matters is that lat is stored under
        // latitude and lng under longitude, even though the parameters arrive as lat then lng.
        map.put("longitude",lng);
        map.put("latitude", lat);
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().requestRecommendSourceList(map), getActivity())
                .subscribe(new CallBack<List<ResourceItemEntity>>(getView()) {
                    @Override
                    protected void onSuccess(List<ResourceItemEntity> response) {
                        super.onSuccess(response);
                        getView().onNewGetSourceList(response);
                    }
                });
    }

    public void enableEmptyCar(String accout, String fromOpen,String fromCity,String toOpen,String toCity,String remark,String withTailgate,String isOpen, String stopCause) {
        // The nine strings are passed by position, so their order here must match the service
        // method's parameter list.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().enableEmptyCar(accout,fromOpen,fromCity,toOpen,toCity,remark,withTailgate,isOpen,stopCause), getActivity())
                .subscribe(new CallBack<String>(getView()) {
                    @Override
                    protected void onSuccess(String response) {
                        super.onSuccess(response);
                        getView().onEnableEmptySuccess();
                    }
                });
    }

    public void requestUserConfig() {
        Map<String, Object> map = new HashMap<>();
        map.put("userTypeCode", "DRIVER");
        map.put("code", "DEMO_DRIVER_SET");
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().requestUserConfig(map), getActivity())
                .subscribe(new CallBack<UserConfig>(getView()) {
                    @Override
                    protected void onSuccess(UserConfig response) {
                        super.onSuccess(response);
                        // The view hears about the config only when the response exists and its
                        // value is non-empty; otherwise nothing is called.
                        if (response!=null&&!response.getValue().isEmpty()){
                            getView().onMainConfig(response.getValue());
                        }
                    }
                });
    }

    public void getSumSOurce() {
        // Sends two independent requests, the source summary and the received count. Neither waits
        // for the other, so onSumSource and onReceivedCount may run in either order.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getSumSource(), getActivity())
                .subscribe(new CallBack<SourceSumEntity>(getView()) {
                    @Override
                    protected void onSuccess(SourceSumEntity data) {
                        super.onSuccess(data);
                        getView().onSumSource(data);
                    }
                });
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getReceivedCount(), getActivity())
                .subscribe(new CallBack<Integer>(getView()) {
                    @Override
                    protected void onSuccess(Integer data) {
                        super.onSuccess(data);
                        // A null count reaches the view as 0.
                        if (getView()!=null)
                        getView().onReceivedCount(data == null ? 0:data);
                    }
                });
    }

    public void checkDriverOrderState(String phone){
        HttpRxObservable.getObservable(NetManager.api().checkDriverOrderState(phone),getActivity())
        .subscribe(new CallBack<CheckDriverOrderEntity>(getView()) {
            @Override
            protected void onSuccess(CheckDriverOrderEntity data) {
                super.onSuccess(data);
                // The view is notified only when getHas() or getHasDeparture() is true; when both
                // are false, the result is dropped.
                if(data.getHas() || data.getHasDeparture()){
                    getView().checkDriverSuccess(data);
                }
            }
        });

    }
}
