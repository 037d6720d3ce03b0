/*
 * Fetches the customer service phone number from CommonDepository on an IO thread and delivers it
 * on the main thread through a fresh LiveData for each call. Subscriptions are tracked so that
 * they end when the ViewModel is cleared. getInstance goes through ViewModelProvider, so callers
 * that share one ViewModelStoreOwner share one instance and its subscriptions.
 */
package com.valmelio.driver.generic;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valmelio.driver.base.gs.JBaseViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CommonVM extends JBaseViewModel {

    private CommonDepository depository = new CommonDepository();

    /**
     * Holds only the most recent subscription; earlier ones can be reached only through
     * disposables.
     */
    private Disposable subscribe;

    private final CompositeDisposable disposables = new CompositeDisposable();

    // 获取客服电话
    public LiveData<String> getCustomerServicePhone() {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        // Every call's Disposable is kept, so onCleared disposes all of them.
        // Errors are ignored, which leaves the returned LiveData without a value.
        subscribe = Observable.create((ObservableEmitter<String> emitter) -> {
            emitter.onNext(depository.getCustomerServicePhone());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mutableLiveData::setValue, throwable -> {});
        disposables.add(subscribe);
        return mutableLiveData;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() below disposes every Disposable added in getCustomerServicePhone, including this
        // one, and leaves the set usable.
        if (subscribe != null) {
            subscribe.dispose();
        }
        disposables.clear();
    }

    public static CommonVM getInstance(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner).get(CommonVM.class);
    }
}
