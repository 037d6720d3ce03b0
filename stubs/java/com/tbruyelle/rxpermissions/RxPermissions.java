// Stand-in for the RxJava1-era RxPermissions 0.7 (com.tbruyelle.rxpermissions), not served: the
// getInstance(context).request(...) form, answered through the rxpermissions2 stand-in.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import rx.Observable;

public class RxPermissions {
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        if (context instanceof FragmentActivity) {
            return Observable.create(subscriber ->
                    new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) context)
                            .request(permissions)
                            .subscribe(granted -> {
                                subscriber.onNext(granted);
                                subscriber.onCompleted();
                            }, subscriber::onError));
        }
        // A non-FragmentActivity context is only checked, not asked, unlike the library, which
        // starts its own activity to request the permissions.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return Observable.just(granted);
    }
}
