/*
 * Shows the driver's oil card balance, refreshed from user info each time the screen resumes. Taps
 * open the oil record list, a notice dialog, or a web page opened with a token. initData creates
 * the three presenters; onResume then asks for user info, whose answer sets both the shown balance
 * and the money field that is later handed to OilTransferActivity. The withdraw tap requests a
 * token, and its arrival through getHuiTokenSuccess builds the web address from the configured
 * base, the token and the cached user's phone.
 */
package com.valmelio.driver.core.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.money.bean.MyMoneyBean;
import com.valmelio.driver.core.money.data.IMoneyInfoContract;
import com.valmelio.driver.core.money.data.MyMonmeyPresenter;
import com.valmelio.driver.core.oil.OilRecordActivity;
import com.valmelio.driver.core.oil.OilTransferActivity;
import com.valmelio.driver.core.oil.OilWebSwitchActivity;
import com.valmelio.driver.core.oil.data.IOilH5Contract;
import com.valmelio.driver.core.oil.data.OilH5Presenter;
import com.valmelio.driver.core.user.info.IUserInfoContract;
import com.valmelio.driver.core.user.info.UserInfoPresenter;
import com.valmelio.driver.data.api.ApiConfig;
import com.valmelio.driver.data.entity.OilH5Entity;
import com.valmelio.driver.data.entity.UserEntity;
import com.valmelio.driver.data.manager.UserCacheManger;
import com.valmelio.driver.utils.CuMaterialDialogBehavior;
import com.valmelio.driver.widget.TakeOilDialog;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MyOilMoneyActivity extends BaseActivity implements IMoneyInfoContract.IMoneyInfoView,IOilH5Contract.IOilH5View,IUserInfoContract.IUserInfoView {
    /**
     * Intent extra key shared by start and initBundle.
     */
    private static final String PARAM_MONEY = "PARAM_MONEY";
    private MyMonmeyPresenter myMoneyPresenter = null;

    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.record_down)
    TextView record_down;

    @BindView(R.id.txt_moneying)
    TextView txt_moneying;

    @BindView(R.id.money_record)
    LinearLayout money_record;

    @BindView(R.id.money_record_txt)
    TextView money_record_txt;

    @BindView(R.id.txt_moneying_down)
    LinearLayout txt_moneying_down;
    /**
     * Starts as the value passed to start, then is replaced by the formatted balance on every
     * user-info response.
     */
    private String money;
    UserInfoPresenter userInfoPresenter;


    public static void start(Context mContext,String mayMoney) {
        Intent intent = new Intent(mContext, MyOilMoneyActivity.class);
        intent.putExtra(PARAM_MONEY,mayMoney);
        mContext.startActivity(intent);
    }


    @Override
    protected int getStatusBarColor() {
        return  getResources().getColor(R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_oil_money;
    }

    @Override
    protected void initBundle(Bundle extras) {
        super.initBundle(extras);
        // Without extras, money stays null until the first user-info response.
        if (extras == null) {
            return;
        }
        money = extras.getString(PARAM_MONEY);
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Relies on initData having created userInfoPresenter before the first onResume; a null
        // presenter here would throw.
        userInfoPresenter.getUserInfo();



    }

    private TakeOilDialog driverDialog;

    @Override
    protected void initData() {
        super.initData();
        setTopTitle("油卡余额");
        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        setLeftImage(R.drawable.black_back);
        driverDialog = new TakeOilDialog(this);
        oilH5Presenter = new OilH5Presenter(this, this);
        myMoneyPresenter = new MyMonmeyPresenter(this, this);
        // All three presenters receive this activity as both view and context.
        userInfoPresenter = new UserInfoPresenter(this, this);
    }

    /**
     * Only the ids listed here reach this method; record and record_down open the oil record
     * screen with 1, and the three money record ids open it with 2.
     */
    @OnClick({R.id.ly_withdraw, R.id.ly_detail, R.id.record,R.id.record_down,R.id.money_record,R.id.txt_moneying_down,R.id.money_record_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_withdraw:
                getOil();
                break;
            case R.id.ly_detail://明细
                showTipsDialog();
                break;
            case R.id.record:
            case R.id.record_down:
                OilRecordActivity.start(this,1,0);
                break;
            case R.id.txt_moneying_down:
            case R.id.money_record:
            case R.id.money_record_txt:
                OilRecordActivity.start(this,2,0);
                break;

            default:
                break;
        }
    }

    private void showTipsDialog() {
        MaterialDialog dialog = new MaterialDialog(this, CuMaterialDialogBehavior.INSTANCE);

        dialog.title(
                null,
                "提示"
        );

        dialog.message(
                null,
                "抱歉，此功能暂时关闭，后期开放另行通知，请先线下协商解决~",
                null

        );

        dialog.positiveButton(
                null,
                "知道了",
                new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog materialDialog) {
                        materialDialog.dismiss();
                        return Unit.INSTANCE;
                    }
                }
        );

        // With automatic dismissal off, a button click no longer closes the dialog by itself, so
        // the positive callback above dismisses it explicitly.
        dialog.noAutoDismiss();

        dialog.show();
    }

    private OilH5Presenter oilH5Presenter;
    private int type;

    @Override
    public void onGetMoney() {

    }
    //  跳转到汇过的web
    private void getOil() {
        // The result arrives later in getHuiTokenSuccess, not as a return value.
        oilH5Presenter.getHuiToken();
    }

    @Override
    public void onGetOilH5(OilH5Entity entity) {

    }

    @Override
    public void onGetOilSwitch(String entity) {
        OilWebSwitchActivity.start(this, entity, entity,type);
    }

    @Override
    public void getHuiTokenSuccess(String token) {
        // An empty token shows a toast and opens nothing.
        if (token.isEmpty()){
            ToastUtils.showLong("没有网络，请稍后在试！");
            return;
        }
        // Opens the web screen with type 3 and an empty second argument; the address appends the
        // token and the cached user's phone as query parameters to the configured base URL.
        OilWebSwitchActivity.start(this,ApiConfig.getHuiH5Url()+"/#/pages/user/login/index?token="+token
                +"&phone="+ UserCacheManger.Companion.getUserEntity().getPhone(),"",3);

    }

    @Override
    public void onGetOilRecept() {
        // Passes the last formatted balance, or the start extra if no user info has arrived yet.
        OilTransferActivity.start(this, money);
    }

    @Override
    public void onLoginOut() {

    }

    @Override
    public void onGetUserInfo(MyMoneyBean entity) {

    }

    @Override
    public void onGetUserInfo(UserEntity entity) {
        // A missing entity or balance sets money to "0.00" but shows "00.00" on screen.
        if (entity==null||entity.getOilCardBalance()==null){
            money = "0.00";
            txtMoney.setText("00.00");
            return;
        }
        // Rounds to two decimals with half-up rounding; for example, 3.125 becomes "3.13" and 7.5
        // becomes "7.50".
        String pay_money = new BigDecimal(entity.getOilCardBalance()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        money = pay_money;
        txtMoney.setText(
                StringUtils.isEmpty(pay_money)?"00.00":money
        );
    }
}
