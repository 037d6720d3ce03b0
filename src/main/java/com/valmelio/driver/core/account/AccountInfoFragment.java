/*
 * Shows one payee relationship of a driver, either a vehicle-owner payee (binding type 2) or a
 * relative payee, and lets the user add, change, delete or resubmit it, either account-wide or for
 * a single order. After arguments are read, initData fills the header views and calls showBtn,
 * which picks buttons, notice text and host title from type, binding type, binding status,
 * isShowDel and number. Clicks go through a debounce and usually a confirm dialog, then call the
 * take-account presenter, whose callbacks refresh the entity, post EventBus events or close the
 * host. For relative payees, proof photos are held twice: allList drives the grid, and list holds
 * the uploaded URLs sent on submit, rebuilt after each upload.
 */
package com.valmelio.driver.core.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.commonlibrary.image.ImageLoader;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.blankj.utilcode.util.ToastUtils;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.GridImageReportAdapter;
import com.valmelio.driver.base.BaseFragment;
import com.valmelio.driver.WebViewActivity;
import com.valmelio.driver.core.account.data.ITakeAccountCantract;
import com.valmelio.driver.core.account.data.TakeAccountPresenter;
import com.valmelio.driver.core.order.OrderDetailActivity;
import com.valmelio.driver.core.upload.IUpLoadContract;
import com.valmelio.driver.core.upload.UpLoadPresenter;
import com.valmelio.driver.data.entity.LocalMediaBean;
import com.valmelio.driver.data.entity.TakeDriverEntity;
import com.valmelio.driver.data.entity.UploadBean;
import com.valmelio.driver.event.OnAddBindingAccountEvent;
import com.valmelio.driver.event.OnDeletePayOutAccountEvent;
import com.valmelio.driver.utils.GlideEngine;
import com.valmelio.driver.utils.MyCompressFileEngine;
import com.valmelio.driver.utils.PermissionHelper;
import com.valmelio.driver.utils.StringManager;
import com.valmelio.driver.utils.UtilsBusiness;
import com.valmelio.driver.widget.AddPayOutBossDialogDialog;
import com.valmelio.driver.widget.MAlertDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.skio.view.PxLinearLayout;
import com.skio.view.PxRelativeLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description : 代收账户Info
 */
public class AccountInfoFragment extends BaseFragment implements ITakeAccountCantract.ITakeAccountView, IUpLoadContract.IUpLoadView {

    /**
     * Created in initData, so it is null before initData runs; the refresh handlers check for null
     * before calling it.
     */
    private ITakeAccountCantract.ITakeAccountPresenter takeAccountPresenter;

    @BindView(R.id.imageNotice)
    ImageView imageNotice;
    @BindView(R.id.tvNoticeContent)
    TextView tvNoticeContent;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.linearNotice)
    LinearLayout linearNotice;
    @BindView(R.id.linearImages)
    LinearLayout linearImages;
    @BindView(R.id.btnReSubmit)
    Button btnReSubmit;

    @BindView(R.id.ly_protocol)
    PxLinearLayout ly_protocol;
    @BindView(R.id.ly_car_code)
    PxRelativeLayout ly_car_code;
    @BindView(R.id.ly_car_code_line)
    View ly_car_code_line;
    /**
     * Argument keys written by newInstance and read by initBundle; both must use the same keys.
     */
    private static final String PARAM_IS_SHOW_DEL = "PARAM_IS_SHOW_DEL";
    private static final String PARAM_TAKE_DRIVER_ENTITY = "PARAM_TAKE_DRIVER_ENTITY";
    private static final String PARAM_TAKE_DRIVER_NUMBER = "PARAM_TAKE_DRIVER_NUMBER";
    private static final String PARAM_TAKE_DRIVER_TYPE = "PARAM_TAKE_DRIVER_TYPE";
    /**
     * True when an account is already bound, which shows delete instead of add. onAddTakeDriver
     * sets it after a successful add, and the next showBtn call relies on that.
     */
    private boolean isShowDel = false;
    private TakeDriverEntity mEntity;
    @BindView(R.id.txt_payout_type)
    TextView txt_payout_type;
    @BindView(R.id.btn_switch_lay)
    PxLinearLayout btn_switch_lay;
    @BindView(R.id.cb_choose)
    TextView cbChoose;
    @BindView(R.id.cb_choose_1)
    CheckBox cb_choose_1;
    @BindView(R.id.btn_switch)
    Button btnSwitch;
    @BindView(R.id.btn_switch_only)
    Button btnSwitchOnly;
    @BindView(R.id.btn_switch_add)
    Button btnSwitchAdd;
    @BindView(R.id.img_head)
    QMUIRadiusImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_car_number)
    TextView txtCarNumber;
    @BindView(R.id.btn_del)
    Button btnDel;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_del1)
    Button btnDel1;
    @BindView(R.id.btn_only)
    Button btnOnly;
    /**
     * Screen mode from the caller. showBtn has branches for 2, 5 and 3, and every other value gets
     * the switch layout. With no bundle at all the field keeps 2, while a bundle missing the key
     * gives 1.
     */
    private int type = 2;
    /**
     * Each dialog is built on its first click and reused after that, so its title and message are
     * fixed from that first build.
     */
    private MAlertDialog alertDialog, addAlertDialog, sureAddAlertDialog;
    /**
     * Empty means the account-wide flow. A non-empty value enables the order-level buttons and is
     * passed to the presenter as the order reference.
     */
    private String number;
    /**
     * Always stores all four arguments, so initBundle's fallback values apply only when the
     * fragment is created some other way.
     */
    public static AccountInfoFragment newInstance(TakeDriverEntity takeDriverEntity, boolean isShowDel, String number, int type) {
        Bundle b = new Bundle();
        b.putBoolean(PARAM_IS_SHOW_DEL, isShowDel);
        b.putSerializable(PARAM_TAKE_DRIVER_ENTITY, takeDriverEntity);
        b.putString(PARAM_TAKE_DRIVER_NUMBER, number);
        b.putInt(PARAM_TAKE_DRIVER_TYPE, type);
        AccountInfoFragment accountInfoFragment = new AccountInfoFragment();
        accountInfoFragment.setArguments(b);
        return accountInfoFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With no arguments, the fields keep their defaults and mEntity stays null, so initData
        // stops right after creating the presenter.
        if (bundle == null) {
            return;
        }
        isShowDel = bundle.getBoolean(PARAM_IS_SHOW_DEL);
        mEntity = (TakeDriverEntity) bundle.getSerializable(PARAM_TAKE_DRIVER_ENTITY);
        number = bundle.getString(PARAM_TAKE_DRIVER_NUMBER);
        type = bundle.getInt(PARAM_TAKE_DRIVER_TYPE, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_info;
    }


    @Override
    protected void initData() {
        super.initData();
        // Created before the null check so the presenter exists even when no entity was passed.
        takeAccountPresenter = new TakeAccountPresenter(this, getBaseActivity());
        if (mEntity == null) {
            return;
        }
        // false means first render, so showBtn sets the host title from the host's flags rather
        // than only rewriting an "add" title.
        showBtn(false);
        ImageLoader.load(this, mEntity.getLogo(), R.drawable.default_head, imgHead);
        // Blank names, phones and plate numbers are shown as "--" instead of an empty field.
        txtName.setText(StringUtils.isEmpty(mEntity.getRealname()) ? "--" : mEntity.getRealname());
        txtPhone.setText(StringUtils.isEmpty(mEntity.getUsername()) ? "--" : mEntity.getUsername());
        txtCarNumber.setText(!StringUtils.isEmpty(mEntity.getCarNumber()) ? mEntity.getCarNumber() : "--");

        // Vehicle-owner payees need no relationship proof, so the photo section is hidden. Any
        // other value is treated as a relative.
        if (mEntity.getBindingType() == 2) {
            txt_payout_type.setText("车老板收款");
            linearImages.setVisibility(View.GONE);
        } else {
            txt_payout_type.setText("亲属收款");
            linearImages.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires a non-null mEntity. Also rebuilds the proof photo grid for relatives, which is why
     * it runs again after every refresh.
     */
    private void showBtn(Boolean isUpdate) {
        String changeTitle = "更改收款关系";
        String addTitle = "添加收款关系";
        AccountReplaceActivity activity;
        // Mode 2 (for example isShowDel false) shows add and hides delete. Mode 5 is the same plus
        // the protocol link. Mode 3 hides every action and the car row. Any other mode shows the
        // switch layout.
        if (type == 2) {
            btn_switch_lay.setVisibility(View.GONE);
            btnDel.setVisibility(isShowDel ? View.VISIBLE : View.GONE);
            btnDel.setText("删除");
            btnAdd.setVisibility(isShowDel ? View.GONE : View.VISIBLE);
            ly_protocol.setVisibility(View.GONE);
            if (getActivity() instanceof AccountReplaceActivity) {
                activity = (AccountReplaceActivity) getActivity();
                // On a refresh, the title changes only if it still reads as the add title. Once a
                // submission succeeds, an empty number gives the edit title and otherwise the
                // change title.
                if (isUpdate) {
                    if (activity.getTopTitle().getText().toString().equals(addTitle)) {
                        if (TextUtils.isEmpty(number)) {
                            activity.setTopTitle("编辑收款关系");
                        } else {
                            activity.setTopTitle("更改收款关系");
                        }
                    }
                } else {
                    // On first render, an empty number follows the host's hasAccount flag.
                    // Otherwise isChangeAccount picks between change and add.
                    if (TextUtils.isEmpty(number)) {
                        activity.setTopTitle(activity.hasAccount ? "编辑收款关系" : addTitle);
                    } else {
                        activity.setTopTitle(activity.isChangeAccount ? changeTitle : addTitle);
                    }
                }
            }
        } else if (type == 5) {
            btn_switch_lay.setVisibility(View.GONE);
            btnDel.setVisibility(isShowDel ? View.VISIBLE : View.GONE);
            btnDel.setText("删除");
            btnAdd.setVisibility(isShowDel ? View.GONE : View.VISIBLE);
            ly_protocol.setVisibility(View.VISIBLE);


        } else if (type == 3) {
            btnDel.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            ly_car_code.setVisibility(View.GONE);
            ly_car_code_line.setVisibility(View.GONE);
            btn_switch_lay.setVisibility(View.GONE);
            ly_protocol.setVisibility(View.GONE);
        } else {
            btnDel.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            ly_protocol.setVisibility(View.VISIBLE);
            btn_switch_lay.setVisibility(View.VISIBLE);
        }
        // Visible only in modes outside 2, 3 and 5, because those three branches hide the switch
        // layout.
        if (btn_switch_lay.getVisibility() == View.VISIBLE) {
            // The confirm label follows whether the host is changing or adding an account.
            if (requireActivity() instanceof AccountReplaceActivity) btnSwitchAdd.setText(((AccountReplaceActivity) requireActivity()).isChangeAccount() ? "确定变更" : "确定添加");
            if (mEntity.getBindingType() == 2) {
                // The order-only choice appears only for an order with no bound account yet.
                // Owners get the checkbox, and relatives get the text view.
                cb_choose_1.setVisibility(!TextUtils.isEmpty(number) && !isShowDel ? View.VISIBLE : View.GONE);
            } else {
                cbChoose.setVisibility(!TextUtils.isEmpty(number) && !isShowDel ? View.VISIBLE : View.GONE);
            }
            btnSwitch.setVisibility(isShowDel ? View.VISIBLE : View.GONE);
        } else {
            // In mode 2 or 5 with isShowDel false and a non-empty number, btnAdd is visible, so
            // btnOnly shows. In mode 3 btnAdd is GONE, so btnOnly stays hidden.
            btnOnly.setVisibility(!TextUtils.isEmpty(number) && btnAdd.getVisibility() != View.GONE ? View.VISIBLE : View.GONE);
        }

        // Relatives only. Every status starts with the notice and resubmit views hidden, then each
        // branch turns on what it needs.
        if (mEntity.getBindingType() == 1) {
            // Passed to setPhoto. Pending review (status 2) and status 3 lock the grid as
            // read-only.
            boolean canEdit = true;
            linearNotice.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            btnReSubmit.setVisibility(View.GONE);
            btnDel1.setVisibility(View.GONE);
            if (getActivity() instanceof AccountReplaceActivity) {
                activity = (AccountReplaceActivity) getActivity();
                // Pending review hides delete even if the mode showed it, and offers refresh only
                // in the account-wide flow.
                if (mEntity.bindingStatus == 2) {//审核中
                    if (TextUtils.isEmpty(number)) {
                        activity.setTopTitle("审核中");
                        tvRefresh.setVisibility(View.VISIBLE);
                    }
                    linearNotice.setVisibility(View.VISIBLE);
                    imageNotice.setBackgroundResource(R.drawable.icon_notice_yellow);
                    tvNoticeContent.setText("请耐心等待审核…");
                    tvNoticeContent.setTextColor(Color.parseColor("#FF7A00"));
                    btnDel.setVisibility(View.GONE);
                    canEdit = false;
                } else if (mEntity.bindingStatus == 4) {//失败
                    if (TextUtils.isEmpty(number)) activity.setTopTitle("审核失败");
                    linearNotice.setVisibility(View.VISIBLE);
                    imageNotice.setBackgroundResource(R.drawable.icon_notice_red_fail);
                    tvNoticeContent.setText("失败原因：" + mEntity.getAuditFailReason());//失败原因
                    tvNoticeContent.setTextColor(Color.parseColor("#F01E1E"));
                    if (btnAdd.getVisibility() == View.VISIBLE) {
                        btnAdd.setText("提交修改");
                    } else if (!(btn_switch_lay.getVisibility() == View.VISIBLE && btnSwitchAdd.getVisibility() == View.VISIBLE)) {
                        btnReSubmit.setVisibility(View.VISIBLE);
                        btnReSubmit.setText("提交修改");
                    }
                } else if (mEntity.bindingStatus == 1 || mEntity.bindingStatus == 0) {
                    linearNotice.setVisibility(View.VISIBLE);
                    imageNotice.setBackgroundResource(R.drawable.icon_notice_yellow);
                    tvNoticeContent.setText("仅支持添加一位亲属收款账户，三个月内可换绑一次，为了您资金安全，请谨慎添加");
                    tvNoticeContent.setTextColor(Color.parseColor("#FF7A00"));
                    if (btnAdd.getVisibility() == View.VISIBLE) {
                        btnAdd.setText("确定");
                    } else if (!(btn_switch_lay.getVisibility() == View.VISIBLE && btnSwitchAdd.getVisibility() == View.VISIBLE)) {
                        btnReSubmit.setVisibility(View.VISIBLE);
                        btnReSubmit.setText("确定");
                    }
                    if (mEntity.bindingStatus == 0) btnDel1.setVisibility(View.VISIBLE);//删除
                } else if (mEntity.bindingStatus == 3) {
                    if (TextUtils.isEmpty(number)) activity.setTopTitle("编辑收款关系");
                    canEdit = false;
                }
            }
            // Order-level screens never show the status notice, whatever branch ran above.
            if (!TextUtils.isEmpty(number)) {
                linearNotice.setVisibility(View.GONE);
            }
            // Both lists are cleared before reloading, so a refresh replaces the photos instead of
            // adding them twice.
            allList.clear();
            list.clear();
            // Server images go in with isLocalImage false, and their paths go straight into list,
            // so a resubmit without new photos still sends them.
            if (mEntity.relationshipProof != null && !mEntity.relationshipProof.isEmpty()) {//已有的关系证明图片都是远程图片
                for (String imagePath : mEntity.relationshipProof) {
                    LocalMediaBean bean = new LocalMediaBean();
                    bean.setLocalImage(false);
                    bean.setPic(imagePath);
                    bean.setShowPicPath(imagePath);
                    allList.add(bean);
                    list.add(imagePath);
                }
            }
            setPhoto(canEdit);
        }
    }

    /**
     * Debounce window in milliseconds, shared by every button that onViewClicked handles.
     */
    long MIN_CLICK_DELAY_TIME = 800;
    long lastClickTime = 0;

    @OnClick({R.id.btn_del, R.id.btn_add, R.id.btn_only, R.id.btn_switch, R.id.btn_switch_add, R.id.btn_switch_only, R.id.btnReSubmit, R.id.tvRefresh, R.id.btn_del1, R.id.ly_protocol})
    public void onViewClicked(View view) {
        // abs also drops clicks if the clock moved backwards. For example, with an accepted click
        // at 1000, a click at 1500 is dropped (500 < 800) and does not move lastClickTime, so a
        // click at 1900 is accepted.
        if (Math.abs(System.currentTimeMillis() - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Default wording is for a vehicle-owner payee. Each case overwrites it for relatives
        // before building its dialog.
        String titleStr = "确定添加车老板收款？";
        String messageStr = "仅支持添加一位车老板，添加后需车老板至【示例经纪人小程序】提交车辆绑定资料，否则将影响运费结算～";
        switch (view.getId()) {
            case R.id.btn_del:
            case R.id.btn_del1:
                titleStr = "确定删除车老板收款账号？";
                messageStr = "确定删除常用收款关系，为了您的资金安全请接单务必仔细确认收款人";
                if (mEntity.getBindingType() != 2) {
                    titleStr = "确定删除收款亲属账号？";
                    messageStr = "亲属收款账户三个月内仅可换绑一次，请谨慎删除！";
                }
                // Built only once, so its wording stays tied to the binding type at that moment.
                if (alertDialog == null) {
                    alertDialog = new MAlertDialog.Builder(getMContext()).setTitle(titleStr)
                            .setMessage(messageStr).addCancel(null, null)
                            .addSubmit(null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                    // The server call runs only after the user confirms. The
                                    // result comes back in onDelTakeDriver.
                                    takeAccountPresenter.delTakeAccount(getBindingType());
                                }
                            }).create();
                }
                alertDialog.show();
                break;
            case R.id.btn_add:
                // list holds only uploaded URLs and server paths, so photos picked but not yet
                // uploaded do not count toward this check.
                if (mEntity.getBindingType() == 1 && list.size() == 0) {
                    ToastUtils.showLong("请上传关系证明");
                    return;
                }
                if (addAlertDialog == null) {
                    if (mEntity.getBindingType() != 2) {
                        titleStr = "确定添加收款亲属账户？";
                        messageStr = "仅支持添加一位亲属收款账户，三个月内可换绑一次，为了您资金安全，请确定是否添加";
                    }
                    addAlertDialog = new MAlertDialog.Builder(getMContext()).setTitle(titleStr)
                            .setMessage(messageStr)
                            .addCancel(null, null)
                            .addSubmit(null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    addAlertDialog.dismiss();
                                    // Modes 1, 4 and 5 attach the order reference. Every other
                                    // mode sends an empty string, which adds the account-wide
                                    // relationship.
                                    if (type == 1 || type == 4 || type == 5) {
                                        takeAccountPresenter.addTakeAccount(mEntity.getUid() + "", number, getBindingType(), list);//普通收款关系
                                    } else {
                                        takeAccountPresenter.addTakeAccount(mEntity.getUid() + "", "", getBindingType(), list);//普通收款关系
                                    }
                                }
                            }).create();
                }
                addAlertDialog.show();
                break;
            // Shown only for a failed or unconfirmed relative binding, and it submits at once with
            // no confirm dialog.
            case R.id.btnReSubmit:
                if (mEntity.getBindingType() == 1 && list.size() == 0) {
                    ToastUtils.showLong("请上传关系证明");
                    return;
                }
                if (type == 1 || type == 4 || type == 5) {
                    takeAccountPresenter.addTakeAccount(mEntity.getUid() + "", number, getBindingType(), list);//普通收款关系
                } else {
                    takeAccountPresenter.addTakeAccount(mEntity.getUid() + "", "", getBindingType(), list);//普通收款关系
                }
                break;
            case R.id.btn_only:
            case R.id.btn_switch_only:
                // The driver code is turned into a string by concatenation. The result arrives in
                // onsetOrderTakeDriver, which closes the host.
                takeAccountPresenter.setOrderTakeAccount(mEntity.getDriverCode() + "", number);//单独订单收款关系
                break;
            case R.id.btn_switch:
                // Starts the add screen for a result with mode 1 and request code 24. The reply
                // goes to the host activity.
                AccountAddActivity.startForResult(requireActivity(), number, 1, 24);
                break;
            case R.id.btn_switch_add:
                if (mEntity.getBindingType() == 1 && list.size() == 0) {
                    ToastUtils.showLong("请上传关系证明");
                    return;
                }
                if (sureAddAlertDialog == null) {
                    if (mEntity.getBindingType() != 2) {
                        titleStr = "确定添加收款亲属账户？";
                        messageStr = "仅支持添加一位亲属收款账户，三个月内可换绑一次，为了您资金安全，请确定是否添加";
                    }
                    sureAddAlertDialog = new MAlertDialog.Builder(getMContext()).setTitle(titleStr)
                            .setMessage(messageStr)
                            .addCancel(null, null)
                            .addSubmit(null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sureAddAlertDialog.dismiss();
                                    // In modes 1 and 4, relatives always bind account-wide. An
                                    // owner binds account-wide only if the checkbox is ticked or
                                    // one is already bound, and otherwise only for this order.
                                    // Other modes bind account-wide with no order reference.
                                    if (type == 1 || type == 4) {
                                        if (mEntity.getBindingType() == 1) {
                                            takeAccountPresenter.addTakeAccount(mEntity.getUid() + "", number, getBindingType(), list);//普通收款关系
                                        } else {
                                            if (cb_choose_1.isChecked() || isShowDel) {
                                                takeAccountPresenter.addTakeAccount(mEntity.getUid() + "", number, getBindingType(), list);//普通收款关系
                                            } else {
                                                takeAccountPresenter.setOrderTakeAccount(mEntity.getDriverCode() + "", number);//单独订单收款关系
                                            }
                                        }
                                    } else {
                                        takeAccountPresenter.addTakeAccount(mEntity.getUid() + "", "", getBindingType(), list);//普通收款关系
                                    }
                                }
                            }).create();
                }
                sureAddAlertDialog.show();
                break;
            case R.id.ly_protocol:
                // The contract code and uid identify the document. The server reply is handed to
                // contractUnPreview.
                takeAccountPresenter.contractUnPreview(number, "DSHT",String.valueOf(mEntity.getUid()));
                break;
            case R.id.tvRefresh:
                if (takeAccountPresenter != null) {
                    takeAccountPresenter.getTakeAccount("");
                }
                break;
        }
    }

    /**
     * Maps the entity's binding type to the presenter's string form. Any value other than 2
     * becomes "1".
     */
    private String getBindingType() {
        return mEntity.getBindingType() == 2 ? "2" : "1";//亲属1，车老板2
    }

    @Override
    public void onAddTakeDriver() {
        isShowDel = true;
        if ((type == 2 && mEntity.getBindingType() == 2)) {
            AddPayOutBossDialogDialog addPayOutBossDialog = new AddPayOutBossDialogDialog(requireContext());
            addPayOutBossDialog.show();
        } else if ((type == 1) && mEntity.getBindingType() == 2 || (type == 4) && mEntity.getBindingType() == 2 && mEntity.isNewData) {
            OrderDetailActivity.need2ShowDialog = true;
        }
        // Relative bindings go to review, so the user is told to check the result later.
        if (mEntity.getBindingType() == 1) {
            ToastUtils.showLong("提交成功！请稍后查看审核结果");
        }
        EventBus.getDefault().post(new OnAddBindingAccountEvent());
        if (type == 1 || type == 4) {
            getActivity().finish();
        } else {
            if (takeAccountPresenter != null) {
                takeAccountPresenter.getTakeAccount("");
            }
        }
    }


    @Override
    public void onTakeDriver(TakeDriverEntity takeDriverEntity) {
        if (takeDriverEntity == null) return;
        if (takeDriverEntity.getUid() == 0) return;
        mEntity = takeDriverEntity;
        showBtn(true);
    }

    @Override
    public void onGetDriverByPhone(TakeDriverEntity takeDriverEntity) {

    }

    @Override
    public void onGetTakeDriverErr(String code, String message) {

    }

    @Override
    public void onsetOrderTakeDriver() {
        if ((type == 1) && mEntity.getBindingType() == 2 || (type == 4) && mEntity.getBindingType() == 2 && mEntity.isNewData) {
            OrderDetailActivity.need2ShowDialog = true;
        }
        EventBus.getDefault().post(new OnAddBindingAccountEvent());
        try {
            // The cast throws if the host is not AccountReplaceActivity. The catch then falls back
            // to a neutral success message.
            T.showShort(((AccountReplaceActivity) requireActivity()).isChangeAccount() ? "该订单代收变更成功！" : "该订单代收添加成功！");
        } catch (Exception e) {
            T.showShort("代收账户设置成功");
        }
        getActivity().finish();
    }

    @Override
    public void onDelTakeDriver() {
        T.showShort("删除成功！");
        if (getActivity() instanceof AccountReplaceActivity) {
            ((AccountReplaceActivity) getActivity()).hasAccount = false;
        }
        EventBus.getDefault().post(new OnDeletePayOutAccountEvent());
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onProgressFinish() {

    }

    @Override
    public void contractUnPreview(String res) {
        WebViewActivity.start(getActivity(), "收款委托函", res);
    }

    /**
     * Grid contents: server proofs (isLocalImage false) and local picks. The adapter gets this
     * same list, so in-place changes here must be followed by adapter notifications.
     */
    private List<LocalMediaBean> allList = new ArrayList<>();
    private GridImageReportAdapter adapter;

    /**
     * Asks for storage permissions through the helper. The gallery opens from the granted callback
     * only.
     */
    private void getAddPhoto() {
        PermissionHelper.checkPermissionIsGranted(requireActivity(), new RxPermissions(this), new StringManager().getWriteAndReadPermissionStrings(), true,
                null, false,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        toSelectIamge();
                        return null;
                    }
                });
    }

    private void toSelectIamge() {
        // Caps the total at 3. For example, with one photo already in the grid the picker allows
        // up to 2 more.
        int max = 3;
        int chooseNum = max - allList.size();
        // forResult sends the picks to the host activity under PictureConfig.CHOOSE_REQUEST, not
        // to this fragment.
        PictureSelector.create(requireActivity())
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(chooseNum)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new MyCompressFileEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isDisplayCamera(true)
                .isGif(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Builds a new 3-column adapter on every call. imageCanEdit false is passed inverted as the
     * adapter's read-only flag.
     */
    private void setPhoto(boolean imageCanEdit) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Screen width in pixels is given to the adapter, and tiles are sized from it.
        adapter = new GridImageReportAdapter(dm.widthPixels, requireContext(), onAddPicClickListener, !imageCanEdit);
        adapter.setDefaultSourceId(R.drawable.icon_upload_default);
        adapter.setList(allList);
        adapter.setSelectMax(3);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageReportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens a full-screen preview of the tapped photo by its show path, which is
                // either local or remote.
                if (allList.size() > 0) {
                    LocalMediaBean bean = allList.get(position);
                    UtilsBusiness.openExternalPreview(requireActivity(), bean.getShowPicPath());
                }
            }
        });
        adapter.setOnReMoveListener(new GridImageReportAdapter.OnReMoveListener() {
            @Override
            public void onReMove(int position, View v) {
                // Positions past allList belong to the add tile, so they remove nothing.
                if (position < allList.size()) {
                    LocalMediaBean bean = allList.get(position);
                    if (bean == null) return;
                    // Counts local images before the removed one to find its uploaded URL. For
                    // example, with allList [remote A, local B, local C] and list [urlB, urlC, A],
                    // removing C gives localIndex 1. After removal one remote path is left, so 1 <
                    // 3 - 1 holds and urlC is removed, leaving [urlB, A].
                    int localIndex = 0;
                    for (int i = 0; i < position; i++) {
                        if (allList.get(i).isLocalImage()) localIndex++;
                    }
                    allList.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Shifts the positions of the tiles after the removed one so later clicks map
                    // to the right index.
                    adapter.notifyItemRangeChanged(position, allList.size());
                    // Remote entries are removed from list, matched by show path. A local image's
                    // uploaded URL sits at its index among local images, ahead of the remote paths.
                    if (!bean.isLocalImage()) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(bean.getShowPicPath())) {
                                list.remove(i);
                            }
                        }
                    } else if (localIndex < list.size() - getAdatperImagePathList().size()) {
                        list.remove(localIndex);
                    }
                }
            }
        });
    }


    /**
     * The grid's add tile starts the permission flow, then opens the picker.
     */
    private GridImageReportAdapter.onAddPicClickListener onAddPicClickListener = new GridImageReportAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            getAddPhoto();
        }
    };
    /**
     * Created on the first pick, with the host cast to AccountReplaceActivity.
     */
    private IUpLoadContract.IUpLoadPresenter upLoadPresenter;
    //已上传图片的地址，提交收款关系时使用
    private List<String> list = new ArrayList<>();

    /**
     * Appends the picks and then uploads every local image in the grid, not only the new ones.
     * onUpLoadSuccess can then rebuild list from scratch in grid order.
     */
    public void selectImageResult(List<LocalMediaBean> selectList) {
        allList.addAll(selectList);
        adapter.setList(allList);
        adapter.notifyDataSetChanged();
        if (upLoadPresenter == null) {
            upLoadPresenter = new UpLoadPresenter(this, (AccountReplaceActivity) getActivity());
        }
        // Only local images are sent. Server photos already have URLs and are added back from
        // allList after the upload.
        List<String> localPathList = new ArrayList<>();
        for (LocalMediaBean bean : allList) {
            if (bean.isLocalImage()) localPathList.add(bean.getShowPicPath());
        }
        upLoadPresenter.upLoadImage(localPathList, false, 3000);
    }

    @Override
    public void onUpLoadSuccess(List<? extends UploadBean> pathList) {
        if (pathList == null || pathList.size() == 0) {
            T.showShort("图片上传失败，请重试");
        } else {
            list.clear();
            for (int i = 0; i < pathList.size(); i++) {
                list.add(pathList.get(i).getUrl());
            }
            list.addAll(getAdatperImagePathList());//把接口的集合也加入
        }
    }

    /**
     * 获取非本地图片的路径集合
     */
    private List<String> getAdatperImagePathList() {
        // Holds only server-side photos, in grid order. Its size is the count of remote paths at
        // the end of list.
        List<String> pathList = new ArrayList<>();
        if (allList.size() > 0) {
            for (LocalMediaBean bean : allList) {
                if (!bean.isLocalImage()) pathList.add(bean.getShowPicPath());
            }
        }
        return pathList;
    }

    /**
     * 获取适配器中所有图片的显示路径
     */
    private List<String> getAdapterImageList() {
        // Holds every photo's show path in grid order, local ones included.
        List<String> pathList = new ArrayList<>();
        if (allList.size() > 0) {
            for (LocalMediaBean bean : allList) {
                pathList.add(bean.getShowPicPath());
            }
        }
        return pathList;
    }
}
