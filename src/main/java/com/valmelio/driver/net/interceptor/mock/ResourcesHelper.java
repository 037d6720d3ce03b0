/*
 * Reads a whole text file through an InputStreamProvider into one string. Lines are joined with
 * '\n' and no newline is added after the last line. Any open or read failure is printed and
 * returns null.
 */
package com.valmelio.driver.net.interceptor.mock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResourcesHelper {

    public static String loadFileAsString(InputStreamProvider inputStreamProvider, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            InputStream inputStream = inputStreamProvider.provider(fileName);
            if (inputStream == null) {
                return null;
            }
            // InputStreamReader uses the platform default charset, which is UTF-8 on Android.
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // The separator goes only between lines: "a\r\nb\n" reads as "a\nb", so the original
            // line terminators are not kept.
            boolean notFirst = false;
            while ((line = reader.readLine()) != null) {
                if (notFirst) {
                    stringBuilder.append('\n');
                } else {
                    notFirst = true;
                }
                stringBuilder.append(line);
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            System.out.print("JsonMockServer: Error opening asset " + fileName);
            return null;
        } finally {
            // Closing the reader also closes the asset stream; if the provider threw, the reader
            // is still null and there is nothing to close.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    System.out.print("JsonMockServer: Error closing asset " + fileName);
                }
            }
        }
    }
}
