package com.galnevex.businesssdk;

/**
 * Build constants of the embedded audio SDK (a plain class in place of the generated one).
 * The optional ad, AI and EcoLink modules are not part of this build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.galnevex.businesssdk";
    public static final boolean ENABLE_PLAYER = true;
    public static final boolean INCLUDE_AD_MODULE = false;
    public static final boolean INCLUDE_AI_MODULE = false;
    public static final boolean INCLUDE_ECOLINK_MODULE = false;

    private BuildConfig() {
    }
}
