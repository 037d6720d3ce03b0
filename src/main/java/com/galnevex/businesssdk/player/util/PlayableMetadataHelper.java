/*
 * Works over a fixed set of four extra keys on a Playable, reading each with the getter for its
 * type: boolean for the preview mode, int for the two durations, and string for the package id.
 * clearMetadata only reads the keys and logs those with non-default values, and it changes
 * nothing. transferMetadata copies a key from source to target only when the source has a value
 * and the target does not. Each key is handled inside its own try, so a failure on one key is
 * logged and the rest are still processed.
 */
package com.galnevex.businesssdk.player.util;

import com.galnevex.businesssdk.ExceptionLogger;
import com.galnevex.businesssdk.MessageBuilder;
import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.utils.Logger;

/**
 * Playable元数据工具类
 * 集中管理Playable中的元数据字段，确保元数据在传递过程中不丢失
 */
public class PlayableMetadataHelper {
    private static final String TAG = "PlayableMetadataHelper";

    // 定义需要传递的元数据key集合
    private static final String[] METADATA_KEYS = {
        "listenPackageId",            // 听卡包ID
        "original_track_duration",    // 声音原始时长
        "url_duration",               // URL播放长度
        "fzs_preview_mode"            // 预览模式（布尔型）
    };

    /**
     * 检查元数据是否存在（用于调试）
     * @param playable Playable对象
     */
    public static void clearMetadata(Playable playable) {
        if (playable == null) {
            return;
        }

        // 检查所有需要传递的元数据key是否存在
        for (String key : METADATA_KEYS) {
            try {
                // The key decides the getter, so a new key in METADATA_KEYS falls into the string
                // branch unless it is added to one of these checks.
                if ("fzs_preview_mode".equals(key)) {
                    // 特殊处理布尔型
                    boolean fzsPreviewMode = playable.getExtraBoolean(key);
                    if (fzsPreviewMode) {
                        Logger.d(TAG, "发现元数据 " + key + ": " + fzsPreviewMode);
                    }
                } else if ("original_track_duration".equals(key) || "url_duration".equals(key)) {
                    int value = playable.getExtraInt(key);
                    if (value > 0) {
                        Logger.d(TAG, "发现元数据 " + key + ": " + value);
                    }
                } else {
                    String value = playable.getExtraString(key);
                    if (value != null && !value.isEmpty()) {
                        Logger.d(TAG, "发现元数据 " + key + ": " + value);
                    }
                }
            } catch (Exception e) {
                // Catching per key lets the loop continue with the remaining keys.
                ExceptionLogger.log(e, new StringBuilder("检查元数据失败 ").append(key).append(": "), TAG);
            }
        }
    }

    /**
     * 从源Playable传递必要的元数据到目标Playable
     * 只在源有值且目标无值时传递，避免覆盖已有数据
     *
     * @param source 源Playable对象
     * @param target 目标Playable对象
     */
    public static void transferMetadata(Playable source, Playable target) {
        // Does nothing when either side is null.
        if (source == null || target == null) {
            return;
        }

        Logger.d(TAG, MessageBuilder.of("传递元数据: 从[")
            .append(source.getId())
            .append("]到[")
            .append(target.getId())
            .append("]")
            .toString());

        // 逐个检查元数据字段并传递
        for (String key : METADATA_KEYS) {
            try {
                if ("fzs_preview_mode".equals(key)) {
                    // 布尔型元数据特殊处理
                    boolean sourceFzsPreviewMode = source.getExtraBoolean(key);
                    // Only true counts as a value. A false source is never copied, and a target
                    // already true is left as it is.
                    boolean targetFzsPreviewMode = target.getExtraBoolean(key);

                    // 只在源有值且目标无值时传递
                    if (sourceFzsPreviewMode && !targetFzsPreviewMode) {
                        target.putExtraBoolean(key, sourceFzsPreviewMode);
                        Logger.d(TAG, "传递布尔型元数据 " + key + ": " + sourceFzsPreviewMode);
                    }
                } else if ("original_track_duration".equals(key) || "url_duration".equals(key)) {
                    // 整型元数据特殊处理
                    int sourceValue = source.getExtraInt(key);
                    int targetValue = target.getExtraInt(key);

                    // 只在源有值且目标无值时传递
                    if (sourceValue > 0 && targetValue == 0) {
                        target.putExtraInt(key, sourceValue);
                        Logger.d(TAG, "传递整型元数据 " + key + ": " + sourceValue);
                    }
                } else {
                    // 字符串型元数据
                    String sourceValue = source.getExtraString(key);
                    String targetValue = target.getExtraString(key);

                    // 只在源有值且目标无值时传递
                    if (sourceValue != null && !sourceValue.isEmpty() &&
                        (targetValue == null || targetValue.isEmpty())) {
                        target.putExtraString(key, sourceValue);
                        Logger.d(TAG, "传递字符串元数据 " + key + ": " + sourceValue);
                    }
                }
            } catch (Exception e) {
                ExceptionLogger.log(e, new StringBuilder("传递元数据失败 ").append(key).append(": "), TAG);
            }
        }
    }
}
