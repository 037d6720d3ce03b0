/*
 * File helpers for the SDK: recursive deletion, the SDK's private directory under the app files
 * dir, and two read and two write variants. IOExceptions from reading and writing are printed and
 * swallowed rather than thrown.
 */
package com.galnevex.businesssdk.utils;

import com.galnevex.businesssdk.BusinessSDK;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtil {

    /**
     * 删除文件
     */
    public static boolean deteleFile(final File file) {
        // A null or missing file counts as already deleted and returns true.
        if (file == null) return true;
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.isDirectory()) {
                            // The result of deleting a subdirectory is ignored; if anything is
                            // left inside, the final file.delete() on the parent reports the
                            // failure.
                            deteleFile(f);
                        } else {
                            boolean deleted = f.delete();
                            // A child file that fails to delete gets a second attempt, and the
                            // method returns that result at once, leaving later entries and the
                            // directory itself unvisited.
                            if (!deleted) {
                                return f.delete();
                            }
                        }
                    }
                }
                return file.delete();
            } else {
                return file.delete();
            }
        }
        return true;
    }

    /**
     * 应用文件目录下的SDK根目录
     */
    public static File getBaseAppDir() {
        File baseAppDir = BusinessSDK.Companion.getContext().getFilesDir();
        File cacheDir = new File(baseAppDir, "fmxosPlatform");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public static String readFile(File file) {
        String content = null;
        try {
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                // Reads the whole file into one buffer sized by its length and decodes it with the
                // platform default charset; returns null if an IOException occurs.
                byte[] buffer = new byte[(int) raf.length()];
                raf.readFully(buffer);
                content = new String(buffer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }


    public static String readFile2(File file) {
        if (!file.exists())
            return "";
        StringBuilder result = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {

            String s;
            while ((s = reader.readLine()) != null) {
                // A separator is appended after every line, the last included, and original line
                // endings are normalized: a file "a\r\nb" returns "a" + sep + "b" + sep.
                result.append(s).append(System.getProperty("line.separator"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * 写文件
     */
    public static void writeFile(File file, String content) {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Creates or truncates the file and writes the content's bytes in the platform default
            // charset.
            fos.write(content.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 写文件
     */
    public static void writeFile2(File file, String content) {
        try {
            if (content == null) {
                // Null content writes an empty file rather than failing.
                content = "";
            }
            try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
                bw.write(content);
                bw.flush();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
