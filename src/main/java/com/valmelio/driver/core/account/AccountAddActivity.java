/*
 * Lets the user choose between two receiving-account kinds, then opens AccountReplaceActivity with
 * the account number and type it was started with, plus 1 or 2 depending on which row was tapped.
 * The number and type come in as intent extras; initView reads them first and onNewIntent reads
 * them again when a new intent arrives. The click listeners read the fields at tap time, so they
 * always use the latest values. An OnAddBindingAccountEvent delivered on the main thread sets
 * RESULT_OK and closes the screen, which reports success to a caller that used startForResult.
 */
package com.valmelio.driver.core.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.valmelio.driver.R;
import com.valmelio.driver.base.AppExitSince;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.event.OnAddBindingAccountEvent;
import com.skio.view.PxLinearLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountAddActivity extends BaseActivity {

    @BindView(R.id.add_count)
    PxLinearLayout add_count;
    @BindView(R.id.add_boss)
    PxLinearLayout add_boss;


    private String number;
    /**
     * The initial 2 holds only until initView runs; both readers fall back to 1 when the "type"
     * extra is absent.
     */
    private int type = 2;

    public static void start(Context mContext, String accountNo,int type) {
        Intent mIntent = new Intent(mContext, AccountAddActivity.class);
        mIntent.putExtra("number", accountNo);
        mIntent.putExtra("type", type);
        mContext.startActivity(mIntent);
    }

    /**
     * The RESULT_OK that comes back for requestCode is set only in onAddAccountNext, once a
     * binding event arrives.
     */
    public static void startForResult(Activity mContext,String accountNo,int type ,int requestCode) {
        Intent mIntent = new Intent(mContext, AccountAddActivity.class);
        mIntent.putExtra("number", accountNo);
        mIntent.putExtra("type", type);
        mContext.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_add;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This replaces the fields the click listeners read, so later taps forward the new number
        // and type, not the ones from the first launch.
        number = intent.getStringExtra("number");
        type = intent.getIntExtra("type", 1);
    }

    @Override
    protected void initView() {
        super.initView();
        number = getIntent().getStringExtra("number");
        type = getIntent().getIntExtra("type", 1);
        setTopTitle("选择收款类型");
        getTopTitle().setTextColor(getResources().getColor(R.color.top_black));
        setLeftImage(R.drawable.black_back);
        AppExitSince.getInstance().addActivity(this);

        this.add_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final argument tells AccountReplaceActivity which row was chosen: 1 for
                // add_count here, 2 for add_boss below.
                AccountReplaceActivity.start(AccountAddActivity.this, number,type, 1);
            }
        });

        this.add_boss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountReplaceActivity.start(AccountAddActivity.this, number,type, 2);
            }
        });
    }


    /**
     * Closing here with RESULT_OK lets a startForResult caller know that the flow opened from this
     * screen finished binding an account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAccountNext(OnAddBindingAccountEvent event) {
        setResult(RESULT_OK);
        finish();
    }

}
