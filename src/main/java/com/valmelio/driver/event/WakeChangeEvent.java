package com.valmelio.driver.event;

import android.net.Uri;

/** A wake link (push, H5, deep link) to run; posted sticky so the home screen runs it when it is up. */
public class WakeChangeEvent {
    private final Uri uri;

    public WakeChangeEvent(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() { return uri; }
}
