package com.valmelio.driver.utils;

import android.app.Activity;

import com.valmelio.driver.widget.PermissionSettingDialog;

import java.util.ArrayList;
import java.util.List;

/** Explains a refused permission and leads to the app's permission settings. */
public class UriUtils {

    /**
     * Shows PermissionSettingDialog for the refused permissions; sureClick replaces its default
     * jump to settings, fromTag picks the wording ("home" for the home page).
     */
    public static void openAppPermissionSetting(Activity activity, List<String> refusePers,
                                                PermissionSettingDialog.PermissionSettingDialogSureClick sureClick,
                                                String fromTag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PermissionSettingDialog dialog = new PermissionSettingDialog(activity);
        dialog.setData(refusePers == null ? new ArrayList<>() : new ArrayList<>(refusePers), sureClick, fromTag);
        dialog.showDialog();
    }
}
