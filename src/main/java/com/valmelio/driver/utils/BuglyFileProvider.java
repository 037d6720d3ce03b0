/*
 * Subclasses the AndroidX FileProvider unchanged, giving a provider class of its own.
 */
package com.valmelio.driver.utils;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {

}
