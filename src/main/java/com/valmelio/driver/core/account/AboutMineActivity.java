/*
 * Fills in BaseActivity's layout, status-bar colour and view hooks: a white status bar, a fixed
 * top title, and the version from ClientUtils shown with a leading V.
 */
package com.valmelio.driver.core.account;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.utils.ClientUtils;

/**
 * About screen opened from the Mine tab's version row: shows the installed app version.
 */
public class AboutMineActivity extends BaseActivity {

    /**
     * Adds no flags or extras, and the screen reads nothing from its intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutMineActivity.class));
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_mine;
    }

    @Override
    protected void initView() {
        super.initView();
        // The base initView runs first, then the title and the version text are set.
        setTopTitle("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("V" + ClientUtils.getAppVersion(this));
    }
}
