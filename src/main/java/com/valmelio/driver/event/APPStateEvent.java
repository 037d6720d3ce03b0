package com.valmelio.driver.event;

/** The app went to the foreground (true) or the background (false). */
public class APPStateEvent {
    private final boolean foreground;

    public APPStateEvent(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() { return foreground; }
}
