/*
 * Static helpers to measure, format and delete files. logFileSize chains getFileSize and
 * toFileSize into one log line, and traverseFolder sums file sizes through a directory tree. The
 * delete methods remove a single path or the direct entries of a folder.
 */
package com.valmelio.driver.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

/**
 * @description: 文件相关操作
 */
public class FileUtils {

    /**
     * 打印文件大小
     */
    public static void logFileSize(String filePath) {
        try {
            File file = new File(filePath);
            long fileSize = FileUtils.getFileSize(file);
            String fileSizeStr = FileUtils.toFileSize(fileSize);
            Log.i("==================", "====fileSizeStr=" + fileSizeStr + "==============");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取指定文件大小
     *
     * @param file
     * @return
     * @throws Exception
     */
    public static long getFileSize(File file) throws Exception {
        long size = 0;
        // A missing file gives 0 after an error log. The size is the stream's available() count,
        // not File.length().
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.available();
            }
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }


    /**
     * 格式化单位
     *
     * @param fileS
     * @return
     */
    public static String toFileSize(long fileS) {
        // Each unit step is 1024, and the pattern keeps two decimals with no forced leading digit.
        // So 1536 gives "1.50KB", 512 gives "512.00B", and zero is special-cased to "0B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else {
            if (fileS < 1024) {
                fileSizeString = df.format((double) fileS) + "B";
            } else if (fileS < 1048576) {
                fileSizeString = df.format((double) fileS / 1024) + "KB";
            } else if (fileS < 1073741824) {
                fileSizeString = df.format((double) fileS / 1048576) + "MB";
            } else {
                fileSizeString = df.format((double) fileS / 1073741824) + "GB";
            }
        }
        return fileSizeString;
    }

    /**
     * 删除图片
     *
     * @param images 图片路径
     */
    public static boolean deleteImage(String images) {
        File file = new File(images);
        return file.delete();
    }


    /**
     * 删除文件夹下的所有文件
     *
     * @param file file
     */
    public static void deleteFilesInDirectory(File file) {
        if (file.isDirectory()) {
            String[] list = file.list();
            for (String name : list) {
                // Only direct children are deleted. A subfolder that still holds entries is not
                // removed, and the delete results are not checked.
                new File(file, name).delete();
            }
        }
    }

    /**
     * 遍历文件夹
     *
     * @param file file
     * @return filesize
     */
    public static long traverseFolder(File file) {
        long size = 0;
        // listFiles returns null for a non-directory or an unreadable folder, which yields 0.
        // Subfolders are summed recursively.
        File[] subFile = file.listFiles();
        if (subFile != null) {
            for (File value : subFile) {
                if (value.isFile()) {
                    //如果是文件 size 就累加
                    size += value.length();
                } else if (value.isDirectory()) {
                    //如果是文件夹，递归遍历
                    size += traverseFolder(value);
                }
            }

        }
        return size;
    }
}
