/*
 * Hosts the payee-account screen. It reads an order number, a mode type and a payout type from the
 * launching intent, asks TakeAccountPresenter for the current payee, and then places either the
 * search/add fragment or the edit fragment in the fl_context container, depending on the reply.
 * Event-bus messages move it from the search page to the edit page or close it. Field state
 * decides the title, whether backing out also calls AppExitSince exit, and where images picked
 * with PictureSelector are delivered.
 */
package com.valmelio.driver.core.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import com.valmelio.driver.R;
import com.valmelio.driver.base.AppExitSince;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.account.data.ITakeAccountCantract;
import com.valmelio.driver.core.account.data.TakeAccountPresenter;
import com.valmelio.driver.data.entity.LocalMediaBean;
import com.valmelio.driver.data.entity.TakeDriverEntity;
import com.valmelio.driver.event.OnAddAccountNextEvent;
import com.valmelio.driver.event.OnDeletePayOutAccountEvent;
import com.valmelio.driver.utils.UtilPlatform;
import com.valmelio.driver.utils.UtilsBusiness;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择收款关系
 */
public class AccountReplaceActivity extends BaseActivity implements ITakeAccountCantract.ITakeAccountView {
    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;

    /**
     * Set only by showEditTakeDriver, so it stays null while the search fragment is shown, and
     * picked images are then not forwarded.
     */
    private AccountInfoFragment accountInfoFragment;
    public String number;
    /**
     * Overwritten in initData and onNewIntent, where a missing extra gives 1 rather than this
     * initial 2; payOutType below works the same way.
     */
    private int type = 2;
    public boolean hasAccount = false;
    private boolean is2Pages = false;
    /**
     * Set when an add-next event carries no entity; when number is non-empty it switches the edit
     * title to the change wording.
     */
    public boolean isChangeAccount = false;
    private int payOutType = 2;


    /**
     * Sends no payOutType extra, so initData reads payOutType as 1 for screens opened this way.
     */
    public static void start(Context mContext, String number, int type) {
        Intent intent = new Intent();
        intent.putExtra("number", number);
        intent.putExtra("type", type);
        intent.setClass(mContext, AccountReplaceActivity.class);
        mContext.startActivity(intent);
    }

    public static void start(Context mContext, String number, int type,int payOutType) {
        Intent intent = new Intent();
        intent.putExtra("number", number);
        intent.putExtra("type", type);
        intent.putExtra("payOutType",payOutType);
        intent.setClass(mContext, AccountReplaceActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * Only refreshes the three fields from the new intent; no request is sent and the shown
     * fragment is kept, so the new values are used on the next title or fragment change.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        type = intent.getIntExtra("type", 1);
        number = intent.getStringExtra("number");
        payOutType = intent.getIntExtra("payOutType",1);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_account_replace;
    }

    @Override
    protected void initData() {
        super.initData();
        setTopTitle(getResources().getString(R.string.collecting_account));
        number = getIntent().getStringExtra("number");
        type = getIntent().getIntExtra("type", 1);
        payOutType = getIntent().getIntExtra("payOutType", 1);
        getTopTitle().setTextColor(getResources().getColor(R.color.top_black));
        setLeftImage(R.drawable.black_back);
        // Types 2 and 4 query with an empty order number, and types 3 and 5 query with the passed
        // number; any other value, including 1 from a missing extra, skips the request, hides the
        // loading view and opens the search page directly.
        if (type == 2) {
            new TakeAccountPresenter(this, this).getTakeAccount("");
        } else if (type == 3) {
            new TakeAccountPresenter(this, this).getTakeAccount(number);
        } else if (type == 5) {
            new TakeAccountPresenter(this, this).getTakeAccount(number);
        } else if (type == 4) {
            new TakeAccountPresenter(this, this).getTakeAccount("");
        } else {
            emptyView.hide();
            showAddTakeDriver();
        }
    }

    @Override
    public void onAddTakeDriver() {

    }

    @Override
    public void onDelTakeDriver() {

    }

    @Override
    public void onGetDriverByPhone(TakeDriverEntity takeDriverEntity) {

    }

    @Override
    public void onsetOrderTakeDriver() {

    }

    @Override
    public void contractUnPreview(String result) {

    }

    /**
     * A null entity marks the account as being changed and returns to the search page; a non-null
     * one opens the edit page with the delete option off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAccountNext(OnAddAccountNextEvent event) {
        is2Pages = true;
        if (event.getTakeDriverEntity() == null) {
            isChangeAccount = true;
            showAddTakeDriver();
        } else {
            showEditTakeDriver(event.getTakeDriverEntity(), false);
        }
    }

    /**
     * Any payout-account deletion event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAccountNext(OnDeletePayOutAccountEvent event) {
        finish();
    }

    @Override
    public void back_lay() {
        goBack();
    }

    /**
     * The back key is consumed so that it follows the same path as the toolbar back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // 拦截返回事件
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回
     */
    private void goBack() {
        // isLode is true only while the edit fragment is shown, so backing out from there also
        // runs AppExitSince exit before finishing.
        if (isLode) {
            AppExitSince.getInstance().exit();
        }
        finish();

    }

    private boolean isLode = false;


    @Override
    public void showLoading() {
        emptyView.show(true);
    }

    @Override
    public void closeLoading() {
        emptyView.hide();
    }

    @Override
    public void onTakeDriver(TakeDriverEntity takeDriverEntity) {
        // A null reply or a uid of 0 counts as no payee and shows the search page; otherwise
        // hasAccount is set before the edit page is built, so with no order number the title reads
        // as editing.
        if (takeDriverEntity == null || takeDriverEntity.getUid() == 0) {
            showAddTakeDriver();
        } else {
            hasAccount = true;
            showEditTakeDriver(takeDriverEntity, true);
        }
    }

    @Override
    public void onGetTakeDriverErr(String code, String message) {
        // Error code 400 from the lookup is handled as having no payee yet; other codes leave the
        // empty view showing the failure message.
        if (code.equals("400")) {
            showAddTakeDriver();
        } else {
            emptyView.show("请求失败", message);
        }

    }

    /**
     * 显示编辑收款人
     *
     * @param takeDriverEntity
     */
    private void showEditTakeDriver(TakeDriverEntity takeDriverEntity, boolean isShowDel) {
        isLode = true;
        // With no order number, hasAccount picks the edit title over the add title; with a number,
        // isChangeAccount picks the change title over the add title.
        if (TextUtils.isEmpty(number)) {
            setTopTitle(hasAccount ? "编辑收款关系" : "添加收款关系");
        } else {
            setTopTitle(isChangeAccount ? "更改收款关系" : "添加收款关系");
        }
        accountInfoFragment = AccountInfoFragment.newInstance(takeDriverEntity, isShowDel, number, type);
        // replace keeps a single fragment in fl_context, so switching pages discards the previous
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_context, accountInfoFragment).commit();


    }

    /**
     * 显示添加收款人
     */
    private void showAddTakeDriver() {
        // Clears isLode so that backing out from the search page only finishes this activity.
        isLode = false;
        setTopTitle("搜索收款账号");
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_context, AccountAddFragment.newInstance(this.payOutType)).commit();
    }

    public boolean isChangeAccount() {
        return isChangeAccount;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 24 with RESULT_OK closes this screen. Request code
        // PictureConfig.CHOOSE_REQUEST carries a PictureSelector selection.
        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            finish();
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // Copies each PictureSelector result into the app's LocalMediaBean and records
            // UtilsBusiness.getPath as the create path.
            List<LocalMediaBean> localMediaBeans = new ArrayList();
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            for (int i = 0; i < selectList.size(); i++) {
                LocalMediaBean bean = new LocalMediaBean();
                LocalMedia localMedia = selectList.get(i);
                bean.setRealPath(localMedia.getRealPath());
                bean.setNum(localMedia.getNum());
                bean.setBucketId(localMedia.getBucketId());
                bean.setChecked(localMedia.isChecked());
                bean.setChooseModel(localMedia.getChooseModel());
                bean.setCompressed(localMedia.isCompressed());
                bean.setCompressPath(localMedia.getCompressPath());
                bean.setCut(localMedia.isCut());
                bean.setCutPath(localMedia.getCutPath());
                bean.setDuration(localMedia.getDuration());
                bean.setFileName(localMedia.getFileName());
                bean.setHeight(localMedia.getHeight());
                bean.setId(localMedia.getId());
                bean.setMaxSelectEnabledMask(localMedia.isMaxSelectEnabledMask());
                bean.setMimeType(localMedia.getMimeType());
                bean.setOriginal(localMedia.isOriginal());
                bean.setPath(localMedia.getPath());
                bean.setCreatePath(UtilsBusiness.getPath(localMedia));
                localMediaBeans.add(bean);
            }
            String originPath = "";
            for (int i = 0; i < localMediaBeans.size(); i++) {
                // On Android Q the display path comes from UtilsBusiness.getPath; when that is
                // null or empty, the stored path is URL-decoded as UTF-8, so for example %20
                // becomes a space; older versions use the stored path as is.
                if (UtilPlatform.isAndroidQ()) {
                    originPath = UtilsBusiness.getPath(localMediaBeans.get(i));
                    if (originPath == null || originPath.isEmpty()) {
                        originPath = localMediaBeans.get(i).getPath();
                        try {
                            originPath = URLDecoder.decode(originPath, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    originPath = localMediaBeans.get(i).getPath();
                }
                localMediaBeans.get(i).setShowPicPath(originPath);
                localMediaBeans.get(i).setLocalImage(true);

            }
            // Results are passed on only when an edit fragment exists; otherwise the selection is
            // dropped.
            if (accountInfoFragment != null)
                accountInfoFragment.selectImageResult(localMediaBeans);

        }
    }
}
