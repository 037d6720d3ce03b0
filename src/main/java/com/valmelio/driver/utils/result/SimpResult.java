/*
 * Routes activity results to per-call listeners through one tagged ResultFragment per
 * FragmentActivity. startActivityForResult finds or adds that fragment, which assigns a request
 * code, stores the listener under it and starts the activity. The fragment's onActivityResult
 * looks the listener up by that code and calls it once.
 */
package com.valmelio.driver.utils.result;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Starts an activity for a result and hands the result to a listener instead of the caller's
 * onActivityResult: a headless fragment added to the caller starts it and receives the result.
 */
public class SimpResult {
    private static final String TAG = "SimpResultFragment";
    private static final SimpResult INSTANCE = new SimpResult();

    public static SimpResult getInstance() {
        return INSTANCE;
    }

    public void startActivityForResult(Activity activity, Intent intent, SimOnActivityResultListener listener) {
        // The caller must be a FragmentActivity; any other Activity fails this cast.
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // Committing now attaches the fragment before start runs, since a detached fragment
            // cannot start activities; state loss is allowed so this also works after state was
            // saved.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.start(intent, listener);
    }

    public static class ResultFragment extends Fragment {
        private final SparseArray<SimOnActivityResultListener> listeners = new SparseArray<>();
        private int nextRequestCode = 1;

        void start(Intent intent, SimOnActivityResultListener listener) {
            int requestCode = nextRequestCode;
            // Request codes from a fragment must fit in 16 bits.
            nextRequestCode = nextRequestCode >= 0xFFFF ? 1 : nextRequestCode + 1;
            listeners.put(requestCode, listener);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            SimOnActivityResultListener listener = listeners.get(requestCode);
            // Removing the entry makes each listener fire at most once and frees it.
            listeners.remove(requestCode);
            if (listener != null) {
                listener.simpOnActivityResult(resultCode, data);
            }
        }
    }
}
