/*
 * Opens files from the app's assets through App's base context. A missing asset is printed and
 * rethrown as an IOException with an empty message; other IOExceptions from open pass through
 * unchanged.
 */
package com.valmelio.driver.net.interceptor.mock;

import com.valmelio.driver.App;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class InputStreamProvider {

    /**
     * provide input stream for asset path
     */
    public InputStream provider(String path) throws IOException {
        try {
            return App.getInstance()
                    .getBaseContext()
                    .getAssets()
                    .open(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        throw new IOException("");
    }

}
