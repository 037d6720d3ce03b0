/*
 * Moves card balance to another driver identified by phone number. Typing an 11-character phone
 * asks TransferPresenter for that driver, and onGetDriverUserInfo stores the result in mEntity and
 * shows the name and a masked ID; any later edit clears mEntity. The submit button checks the
 * phone and the amount against the balance passed in the start extra, then opens
 * OildrawCodeDialog. The code entered there is sent with the driver code and amount, and the
 * presenter's getOildraw callback moves on to OilSubmitResultActivity.
 */
package com.valmelio.driver.core.oil;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvolix.commonlibrary.utils.DisplayUtil;
import com.pelvolix.commonlibrary.utils.T;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.money.data.MyMonmeyPresenter;
import com.valmelio.driver.core.oil.data.ITransferInfoContract;
import com.valmelio.driver.core.oil.data.TransferPresenter;
import com.valmelio.driver.data.entity.TransferEntity;

public class OilTransferActivity extends BaseActivity implements ITransferInfoContract.ITransferInfoView {

  @BindView(R.id.btn_submit)
  TextView btn_submit;
  @BindView(R.id.edit_phone)
  EditText edit_phone;
  @BindView(R.id.edit_money)
  EditText edit_money;
  @BindView(R.id.driver_lay)
  LinearLayout driver_lay;
  @BindView(R.id.name)
  TextView name;
  @BindView(R.id.switch_money)
  TextView switch_money;
  @BindView(R.id.identify)
  TextView identify;
  @BindView(R.id.all_money)
  TextView all_money;

  /**
   * Available balance as text from the "money" extra; it is used for display, the full-amount
   * shortcut and the limit check.
   */
  private String oilMoney;
  private TransferPresenter transferPresenter;
  private OildrawCodeDialog oildrawCodeDialog;
  /**
   * Driver found for the current phone text, or null until a lookup returns; the code dialog sends
   * nothing without it.
   */
  private TransferEntity mEntity;

  private MyMonmeyPresenter myMoneyPresenter = null;

  public static void start(Context mContext,String money){
    Intent intent = new Intent(mContext, OilTransferActivity.class);
    intent.putExtra("money",money);
    mContext.startActivity(intent);
  }

  @Override
  protected int getStatusBarColor() {
    return getResources().getColor(R.color.white);
  }
  @Override
  protected int getLayoutId() {
    return R.layout.activity_transfer;
  }

  @Override
  protected void initView() {
    super.initView();
    setTopTitle("油卡转账");
    oilMoney = getIntent().getStringExtra("money");
    transferPresenter = new TransferPresenter(this, this);
    getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
    switch_money.setText("当前可转账金额"+oilMoney+"元");
    setLeftImage(R.drawable.black_back);
    // Sizes are given in sp and converted to pixels: 14 while a field is empty, growing to 21 for
    // the phone and 25 for the amount once text is present.
    edit_phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(this, 14));
    edit_money.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(this, 14));

    edit_phone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Each edit clears the earlier driver. A lookup is sent only when the text is exactly 11
        // characters, which also gives the button its active background.
        mEntity = null;
        if (!TextUtils.isEmpty(edit_phone.getText()) && edit_phone.getText().toString().length()==11){
          btn_submit.setBackgroundResource(R.drawable.config_sh);
          transferPresenter.onGetDriverUserInfo(edit_phone.getText().toString());
        }else{
          btn_submit.setBackgroundResource(R.drawable.config_un_oil);
        }
        if (!TextUtils.isEmpty(edit_phone.getText())) {
          edit_phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(OilTransferActivity.this, 21));
        }else{
          edit_phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(OilTransferActivity.this, 14));
        }

      }
    });

    edit_money.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(edit_money.getText())) {
          edit_money.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(OilTransferActivity.this, 25));
        }else{
          edit_money.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(OilTransferActivity.this, 14));
        }
      }
    });

    oildrawCodeDialog = new OildrawCodeDialog(getActivity());
    oildrawCodeDialog.setSubmitCodeListener(new OildrawCodeDialog.ISubmitCodeListener() {
      @Override
      public void onSubmitCode(String smsCode) {
        // The transfer goes out only when an amount is present and a driver with a code was found;
        // otherwise a message is shown and nothing is sent.
        if (TextUtils.isEmpty(edit_money.getText())){
          T.showShort("请输入转账金额");
          return;
        } else if (mEntity != null && mEntity.getDriverCode() != null){
          transferPresenter.getOildraw(mEntity.getDriverCode(),edit_money.getText().toString(),smsCode);
        }else{
          T.showShort("司机账户信息获取失败，请重试");
        }
      }
    });

    btn_submit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Checks run in order and stop at the first failure: empty phone, fewer than 11
        // characters, empty amount, an amount Double.parseDouble rejects, then an amount above the
        // balance, such as 100.6 against 100.5. Only after all pass does the code dialog open.
        if (TextUtils.isEmpty(edit_phone.getText())){
          T.showShort("请输入司机手机号");
          return;
        }else if (edit_phone.getText().toString().length() < 11){
          T.showShort("手机号格式不正确");
          return;
        }else if (TextUtils.isEmpty(edit_money.getText())){
          T.showShort("请输入转账金额");
          return;
        }else if (!isNumber(edit_money.getText().toString())){
          T.showShort("请输入正确的转账金额");
          return;
        }else if (Double.parseDouble(edit_money.getText().toString()) >  Double.parseDouble(oilMoney)){
          T.showShort("当前可转账余额不足");
          return;
        }
        oildrawCodeDialog.show();
      }
    });

    all_money.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Fills the amount field with the whole balance, and the amount watcher then resizes the
        // text.
        if (oilMoney != null){
          edit_money.setText(oilMoney);
        }
      }
    });
  }

  @Override
  public void onGetDriverUserInfo(TransferEntity entity) {
    if (entity != null){
      mEntity = entity;
      driver_lay.setVisibility(View.VISIBLE);
      name.setText(entity.getRealname());
      String id = entity.getIdCode();
      // IDs longer than 14 characters keep the first 5 characters and everything from index 13,
      // with 8 stars between. For an 18-character ID this hides characters 5 to 12 and shows 5 + 8
      // + 5 characters.
      if (entity.getIdCode() != null && entity.getIdCode().length() > 14){
        id = entity.getIdCode().substring(0,5)+ "********"+entity.getIdCode().substring(13);
      }
      identify.setText(id);
    }
  }

  @Override
  public void getOildrawCode() {

  }

  @Override
  public void getOildraw() {
    // Presenter callback after the transfer request: it opens the result screen and closes this
    // form.
    OilSubmitResultActivity.start(this);
    finish();
  }

  /**
   * True when the text parses as a double; the submit check runs this before its parseDouble
   * comparison with the balance.
   */
  private static boolean isNumber(String s) {
    try {
      Double.parseDouble(s);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }
}
