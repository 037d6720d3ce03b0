package com.valmelio.driver.utils;

import android.content.Context;

import com.valmelio.driver.AppConfig;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @description: 图片可处理相关
 */
public class ImageUtils {

    /**
     * Luban 压缩
     * @param compressListener
     */
    public static void compressImage(Context context, String path, OnCompressListener compressListener) {
        //压缩
        Luban.with(context)
                .load(path)                                 //传人要压缩的图片
                .setTargetDir(AppConfig.getImageNewPath())                        //设置压缩后文件存储位置
                .setCompressListener(compressListener)
                .launch();
    }
}
