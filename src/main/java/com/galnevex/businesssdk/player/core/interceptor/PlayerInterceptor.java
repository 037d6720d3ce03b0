package com.galnevex.businesssdk.player.core.interceptor;

/** Turns a playable's URL into the one the media player opens. */
public interface PlayerInterceptor {
    String convertAudioUrl(String url);

    /** Plays the URL as it is. */
    class DefaultPlayerInterceptor implements PlayerInterceptor {
        @Override
        public String convertAudioUrl(String url) {
            return url;
        }
    }
}
