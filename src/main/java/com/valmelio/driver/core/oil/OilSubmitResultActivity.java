/*
 * Success screen that OilTransferActivity opens after its transfer callback. Both buttons leave
 * the screen: one goes to the main screen and the other opens the record list, and each calls
 * finish so back navigation does not return here.
 */
package com.valmelio.driver.core.oil;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.MainActivity;

public class OilSubmitResultActivity extends BaseActivity {

    /**
     * These fields are filled by OilSubmitResultActivity_ViewBinding, which is why they are
     * package-visible rather than private.
     */
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.look_record)
    TextView look_record;



    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, OilSubmitResultActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_submit_result;
    }

    @Override
    protected void initView() {
        super.initView();
        setTopTitle("提交成功");
        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        setLeftImage(R.drawable.black_back);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after starting the next screen takes this result screen off the back
                // stack.
                MainActivity.Companion.start(OilSubmitResultActivity.this);
                finish();
            }
        });
        look_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OilRecordActivity.start(OilSubmitResultActivity.this,2,1);
                finish();
            }
        });

    }
}
