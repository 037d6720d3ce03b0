/*
 * Result screen that shows a money string and a bank name passed in by start, and leaves through
 * AppExitSince on each exit route. initView registers the activity with AppExitSince, then
 * connects the know label, the back area and the back key to its exit call.
 */
package com.valmelio.driver.core.money;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valmelio.driver.R;
import com.valmelio.driver.base.AppExitSince;
import com.valmelio.driver.base.BaseActivity;

public class ResultMoneyAcitvity extends BaseActivity {
    private String money;
    private String bankName;
    private TextView moneyTxt;
    private TextView bankNameTxt;
    private TextView know;
    public static void start(Context mContext, String money, String bankName) {
        // Both values travel as strings and are shown verbatim, so any formatting is up to the
        // caller.
        Intent intent = new Intent(mContext, ResultMoneyAcitvity.class);
        intent.putExtra("money",money);
        intent.putExtra("bankName",bankName);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitvity_result_money;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void initView() {
        super.initView();
        setTopTitle("结果详情");
        AppExitSince.getInstance().addActivity(this);
        money = getIntent().getStringExtra("money");
        bankName =getIntent().getStringExtra("bankName");
        getTopTitle().setTextColor(getResources().getColor(R.color.top_black));
        setLeftImage(R.drawable.black_back);
        // Views are looked up by hand with findViewById rather than through bound fields, so these
        // ids must exist in the layout or setText fails.
        bankNameTxt=((TextView)findViewById(R.id.bankName));
        know=((TextView)findViewById(R.id.know));
        moneyTxt=((TextView)findViewById(R.id.money));
        moneyTxt.setText(money);
        bankNameTxt.setText(bankName);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppExitSince.getInstance().exit();
            }
        });
        // back_lay has no field and behaves the same as know, so the title-bar back area leaves
        // the same way as the know label.
        findViewById(R.id.back_lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppExitSince.getInstance().exit();
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截点击事件.keyCode等于4时,为Back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // exit is called, yet the key is still passed to super, so the default back handling
            // also runs.
            AppExitSince.getInstance().exit();
        }
        return super.onKeyDown(keyCode, event);
    }
}
