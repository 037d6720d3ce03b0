package com.valmelio.driver;

/**
 * The H5 container in landscape (the manifest fixes the orientation), started by
 * LandscapeWebViewLauncher with the same extras as WebViewActivity.
 */
public class LandscapeWebViewActivity extends WebViewActivity {
}
