/*
 * Holds process-wide settings for the permission dialog in a single, lazily created instance. The
 * settings are a flag for showing tips, the dialog layout id, the map from permission name to tip
 * text and a vertical margin. PermissionMessageDialog reads the layout id and tips while it is
 * being built, so later changes do not reach a dialog that already exists, except for the text
 * rebuilt by its setPermissions.
 */
package com.tbruyelle.rxpermissions2;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>权限相关配置<p/>
 */
public class RxPermissionConfig {
    private static RxPermissionConfig instance;
    /**
     * 是否显示权限提示弹窗
     */
    private boolean showPermissionTips = false;
    /**
     * 权限弹窗Dialog对应布局
     */
    private int layoutId = -1;

    /**
     * 权限提示文案，键为权限名称例如{@link Manifest.permission#ACCESS_FINE_LOCATION}
     */

    private Map<String, String> permissionTips = new HashMap<>();

    /**
     * 权限提示dialog 垂直外边距权重 默认0.05f
     */
    private float verticalMargin = 0.05f;

    /**
     * A private constructor leaves getInstance as the only way to obtain the config.
     */
    private RxPermissionConfig() {
    }


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RxPermissionConfig getInstance() {
        if (instance == null) instance = new RxPermissionConfig();
        return instance;
    }


    public boolean isShowPermissionTips() {
        return showPermissionTips;
    }

    public void setShowPermissionTips(boolean showPermissionTips) {
        this.showPermissionTips = showPermissionTips;
    }

    /**
     * -1 is the unset value; PermissionMessageDialog then falls back to its default layout.
     */
    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Returns the stored map itself, so callers can add tips to it directly instead of replacing
     * it.
     */
    public Map<String, String> getPermissionTips() {
        return permissionTips;
    }

    public void setPermissionTips(Map<String, String> permissionTips) {
        this.permissionTips = permissionTips;
    }

    public float getVerticalMargin() {
        return verticalMargin;
    }

    public void setVerticalMargin(float verticalMargin) {
        this.verticalMargin = verticalMargin;
    }


}
