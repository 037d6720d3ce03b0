package com.valmelio.driver.core.loginv2auth;

import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;

/**
 * Screen that shows only activity_authentication_result.
 */
public class AuthenticationResultActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_result;
    }
}
