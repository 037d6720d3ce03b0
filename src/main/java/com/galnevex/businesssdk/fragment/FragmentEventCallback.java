package com.galnevex.businesssdk.fragment;

/** Hears a named event of the fragment bridge with its parameters. */
public interface FragmentEventCallback {
    void onEvent(String eventName, Object... params);
}
