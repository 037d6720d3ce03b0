// Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2), not served: Android runtime
// permission requests as RxJava2 observables, using Android's own checks and request dialog. When
// RxPermissionConfig asks for it, PermissionMessageDialog explains the permissions first.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Each permission that is neither granted nor revoked by policy gets a PublishSubject, kept by a
 * headless fragment added under a fixed tag. A permission whose subject already exists is not
 * asked for again and takes its answer from that subject. The work runs at subscription, and the
 * answers are concatenated in the order given.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private RxPermissionsFragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    private RxPermissionsFragment fragment() {
        if (fragment == null) {
            fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
            }
        }
        return fragment;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.getPackageManager().isPermissionRevokedByPolicy(permission, activity.getPackageName());
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        // With no permissions, requestEach completes empty and buffer emits nothing, so no answer
        // comes, unlike RxPermissions, which throws IllegalArgumentException on empty input.
        return requestEach(permissions).buffer(Math.max(1, permissions.length)).map(list -> {
            for (Permission p : list) {
                if (!p.granted) {
                    return false;
                }
            }
            return !list.isEmpty();
        });
    }

    /** One answer per permission. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> requestImplementation(permissions));
    }

    /** One combined answer named by the joined permission names. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).buffer(Math.max(1, permissions.length)).map(list -> {
            StringBuilder names = new StringBuilder();
            boolean granted = !list.isEmpty();
            boolean rationale = false;
            for (Permission p : list) {
                names.append(names.length() == 0 ? "" : ", ").append(p.name);
                granted &= p.granted;
                rationale |= !p.granted && p.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }

    /** True when Android would show a rationale for at least one of the permissions. */
    public Observable<Boolean> shouldShowRequestPermissionRationale(final Activity activity, final String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission) && activity.shouldShowRequestPermissionRationale(permission)) {
                return Observable.just(true);
            }
        }
        return Observable.just(false);
    }

    private Observable<Permission> requestImplementation(final String... permissions) {
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                list.add(Observable.just(new Permission(permission, true, false)));
            } else if (isRevoked(permission)) {
                list.add(Observable.just(new Permission(permission, false, false)));
            } else {
                RxPermissionsFragment f = fragment();
                PublishSubject<Permission> subject = f.getSubject(permission);
                if (subject == null) {
                    unrequested.add(permission);
                    subject = PublishSubject.create();
                    f.setSubject(permission, subject);
                }
                list.add(subject);
            }
        }
        if (!unrequested.isEmpty()) {
            final String[] toRequest = unrequested.toArray(new String[0]);
            if (RxPermissionConfig.getInstance().isShowPermissionTips()) {
                showTipsThenRequest(toRequest);
            } else {
                fragment().requestPermissions(toRequest);
            }
        }
        return Observable.concat(Observable.fromIterable(list));
    }

    private void showTipsThenRequest(final String[] permissions) {
        final PermissionMessageDialog dialog = new PermissionMessageDialog(activity, permissions);
        dialog.setOnConfirmListener(v -> {
            dialog.dismiss();
            fragment().requestPermissions(permissions);
        });
        dialog.setOnButtonCancelListener(v -> {
            dialog.dismiss();
            RxPermissionsFragment f = fragment();
            for (String permission : permissions) {
                PublishSubject<Permission> subject = f.getSubject(permission);
                f.setSubject(permission, null);
                if (subject != null) {
                    subject.onNext(new Permission(permission, false, false));
                    subject.onComplete();
                }
            }
        });
        dialog.show();
    }
}
