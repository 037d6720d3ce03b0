/*
 * Stores one Serializable object in a single file under the app's files directory, using Java
 * object serialization. put replaces the file's contents and get reads the object back. Every
 * failure is logged and swallowed, so get returns null when the file is missing or unreadable, and
 * put gives the caller no sign that it failed.
 */
package com.galnevex.businesssdk.player.util;

import android.content.Context;

import com.galnevex.businesssdk.utils.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 额外数据序列化存储
 */
public class ExtraSerializable {
    public static final String CONF_FILE = "FmxosMusicPlayerExtraData.conf";

    private final Context context;

    public ExtraSerializable(Context context) {
        this.context = context;
    }

    /**
     * 读取数据
     *
     * @return 数据
     */
    public Object get() {
        Object result = null;
        ObjectInputStream in = null;
        FileInputStream fis = null;
        try {
            // A missing file throws FileNotFoundException, which is caught, so the method returns
            // null.
            fis = new FileInputStream(createFile());
            in = new ObjectInputStream(fis);
            result = in.readObject();
        } catch (Exception e) {
            Logger.d("FxPlayer", "get()", e);
        } finally {
            // The object stream is closed before the file stream. close ignores null, so this also
            // works when construction failed partway.
            close(in);
            close(fis);
        }
        return result;
    }

    /**
     * 保存数据
     *
     * @param value 数据
     */
    public void put(Serializable value) {
        ObjectOutputStream out = null;
        try {
            // Opening without append truncates the file, so each put replaces the previous object.
            // The file stream is closed through out.
            FileOutputStream fos = new FileOutputStream(createFile());
            out = new ObjectOutputStream(fos);
            out.writeObject(value);
            out.flush();
        } catch (Exception e) {
            Logger.d("FxPlayer", "put()", e);
        } finally {
            close(out);
        }
    }

    /**
     * 安全的关闭对象
     *
     * @param closeObj 待关闭对象
     */
    private static void close(Closeable closeObj) {
        if (null != closeObj) {
            try {
                closeObj.close();
            } catch (Exception e) {
                Logger.d("FxPlayer", "close()", e);
            }
        }
    }

    /**
     * 创建缓存文件
     *
     * @return 缓存文件
     */
    private File createFile() {
        // The directory is created on demand on every call, and the result of mkdirs is not
        // checked.
        File dir = new File(context.getFilesDir(), "fmxosPlatform");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, CONF_FILE);
    }
}
