/*
 * Captures a photo of an ID card or a bank card and turns it into card details for another screen.
 * A tap on the take button starts the capture. The CameraView callback hands the image bytes to a
 * single background thread, which decodes and saves them. Luban then compresses the saved file,
 * the view model uploads it, and the observers chain the upload result into an OCR request. That
 * result is posted on the default EventBus and the activity finishes. A failure along the chain
 * hides the preview, shows a message and re-enables the take button; mType, read from the launch
 * extras, picks the tip text, the head outline and which OCR request runs.
 */
package com.valmelio.driver.core.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.commonlibrary.utils.FileUtil;
import com.pelvolix.commonlibrary.utils.L;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.google.android.cameraview.CameraView;
import com.valmelio.driver.AppConfig;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.base.gs.RemoteData;
import com.valmelio.driver.base.gs.RemoteDataCall;
import com.valmelio.driver.core.loginv2auth.vm.AuthUserNewVM;
import com.valmelio.driver.data.entity.CardOcrResult;
import com.valmelio.driver.data.entity.OCRIDCARDEntity;
import com.valmelio.driver.data.entity.UploadBean;
import com.valmelio.driver.event.OnReadCardEvent;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CameraActivity extends BaseActivity {

    public static final String DATA = "data";
    /**
     * Extra key for the card type; written in start and read back in initBundle.
     */
    private static final String PARAM = "PARAM";

    //身份证
    public static final int TYPE_ID_CARD = 0;
    //银行卡
    public static final int TYPE_BANK_CARD = 1;

    @BindView(R.id.camera_view)
    CameraView cameraView;

    @BindView(R.id.img_photo)
    ImageView imgPhoto;

    @BindView(R.id.take)
    ImageButton takeButton;

    @BindView(R.id.txt_tips)
    TextView txtTips;

    @BindView(R.id.img_idcard_head)
    ImageView imgIdCardHead;

    private ExecutorService executorService;

    private AuthUserNewVM authUserNewVM;

    /**
     * Stays TYPE_ID_CARD unless the launch bundle carries another value; it decides which OCR
     * request follows the upload.
     */
    private int mType = TYPE_ID_CARD;

    /**
     * The type doubles as the request code, so callers see requestCode 0 for ID cards and 1 for
     * bank cards. No result is set here; the card's details come back through OnReadCardEvent.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(PARAM, type);
        activity.startActivityForResult(intent, type);
    }

    @Override
    protected int getLayoutId() {
        // requestWindowFeature only takes effect before the content view is set, so it runs before
        // the layout id is handed back.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_camera;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A null bundle keeps the default; a bundle without PARAM also yields 0 from getInt, which
        // is TYPE_ID_CARD.
        if (bundle == null) {
            return;
        }
        mType = bundle.getInt(PARAM);
    }

    @Override
    protected void initView() {
        super.initView();

        authUserNewVM = new ViewModelProvider(this).get(AuthUserNewVM.class);

        // The head outline is shown only for ID cards; for bank cards it is removed from layout.
        imgIdCardHead.setVisibility(mType == TYPE_ID_CARD ? View.VISIBLE : View.GONE);
        txtTips.setText(mType == TYPE_ID_CARD ? "请将人像面放在框内，调整好光线后点击拍照按钮" : "请将银行卡放入框内，调整好光线后点击拍照按钮");

        // A single thread saves and processes captured pictures one at a time, in the order they
        // were taken.
        executorService = Executors.newSingleThreadExecutor();
        cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, final byte[] data) {
                super.onPictureTaken(cameraView, data);
                L.e("onPictureTaken");
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The file is named after the current time in milliseconds;
                            // MessageFormat groups digits, so 1234567 would become "1,234,567.jpg"
                            // in an English locale.
                            String img = FileUtil.saveImage(BitmapFactory.decodeByteArray(data, 0, data.length), AppConfig.getImageNewPath(), MessageFormat.format("{0}.jpg", System.currentTimeMillis()));

                            // A blank path means the save failed; the UI is reset on the main
                            // thread because this runs on the worker.
                            if (StringUtils.isBlank(img)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        T.showShort("图片保存失败，请检查是否授予APP访问储存权限");
                                        closeLoading();
                                        imgPhoto.setVisibility(View.GONE);
                                        takeButton.setEnabled(true);
                                    }
                                });
                                return;
                            }

                            // The preview is shown on the UI thread while compression goes on from
                            // the worker thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imgPhoto.setVisibility(View.VISIBLE);
                                    com.pelvolix.commonlibrary.image.ImageLoader.load(CameraActivity.this, img, imgPhoto);
                                }
                            });

                            compressImage(img);
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    T.showShort("图片处理错误,请重试");
                                    closeLoading();
                                    imgPhoto.setVisibility(View.GONE);
                                    takeButton.setEnabled(true);
                                }
                            });
                        }
                    }
                });
            }
        });
        addObserver();
    }

    private void addObserver() {
        // This is the first step of a chain: upload, then OCR on the first uploaded URL (ID card OCR
        // for TYPE_ID_CARD, bank card OCR otherwise), then post the card's details and finish.
        authUserNewVM.getUploadBeanList().observe(this, data -> data.hand(new RemoteDataCall<List<UploadBean>>() {
            @Override
            public void loadingCall() {
                // The loading indicator is shown again when the upload starts.
                showLoading();
            }

            @Override
            public void failCall(Throwable throwable) {
                dismissLoading();
                T.showShort("扫描银行卡失败，请重新拍摄");
                imgPhoto.setVisibility(View.GONE);
                takeButton.setEnabled(true);
            }

            @Override
            public void successCall(List<UploadBean> data) {
                // Only the first uploaded URL is sent to OCR; an empty list makes get(0) throw,
                // and the catch only dismisses loading.
                try {
                    if (mType == TYPE_ID_CARD) {
                        authUserNewVM.requestOcrIdCard(data.get(0).getUrl());
                    } else {
                        authUserNewVM.requestOcrBankCard(data.get(0).getUrl());
                    }
                } catch (Exception e) {
                    dismissLoading();
                }
            }
        }));

        // Bank card OCR result; on success only the card number goes into the event.
        authUserNewVM.getOcrCardResult().observe(this, new Observer<RemoteData<CardOcrResult>>() {
            @Override
            public void onChanged(RemoteData<CardOcrResult> data) {
                data.hand(new RemoteDataCall<CardOcrResult>() {
                    // Nothing to do here: loading is already showing from the capture and upload
                    // steps.
                    @Override
                    public void loadingCall() {

                    }

                    @Override
                    public void failCall(Throwable throwable) {
                        dismissLoading();
                        T.showShort("扫描银行卡失败，请重新拍摄");
                        imgPhoto.setVisibility(View.GONE);
                        takeButton.setEnabled(true);
                    }

                    @Override
                    public void successCall(CardOcrResult data) {
                        dismissLoading();
                        // Listeners receive only the card number; the activity closes right after
                        // posting.
                        EventBus.getDefault().post(new OnReadCardEvent(data.getBankCardNumber()));
                        finish();
                    }
                });
            }
        });

        // An ID card photo is read as an ID card: its name and number go out the same way.
        authUserNewVM.getOcrIdCardFrontResult().observe(this, data -> data.hand(new RemoteDataCall<OCRIDCARDEntity>() {
            @Override
            public void loadingCall() {

            }

            @Override
            public void failCall(Throwable throwable) {
                dismissLoading();
                T.showShort("扫描身份证失败，请重新拍摄");
                imgPhoto.setVisibility(View.GONE);
                takeButton.setEnabled(true);
            }

            @Override
            public void successCall(OCRIDCARDEntity data) {
                dismissLoading();
                // Only the name and ID number are set on the event.
                OnReadCardEvent event = new OnReadCardEvent();
                event.setName(data.getRealname());
                event.setIdCardNum(data.getIdCardNum());
                EventBus.getDefault().post(event);
                finish();
            }
        }));
    }

    @OnClick({R.id.img_close, R.id.take, R.id.iv_flash})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.take:
                // The button is disabled as soon as capture starts, so a second tap can't begin
                // another capture until a failure path re-enables it or the activity finishes.
                showLoading();
                cameraView.takePicture();
                takeButton.setEnabled(false);
                break;
            case R.id.iv_flash:
                changFlashStatus();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera runs only while the activity is resumed and is stopped again in onPause.
        cameraView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.stop();

    }

    @Override
    protected void onDestroy() {
        // shutdown lets an already queued save task finish but accepts no new ones; the null check
        // covers an activity destroyed before initView ran.
        if (executorService != null) {
            executorService.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Stops the camera, switches the flash and restarts it. Only FLASH_OFF turns into FLASH_TORCH;
     * any other mode, such as FLASH_AUTO, becomes FLASH_OFF. A failing setFlash is only logged,
     * and the camera still restarts.
     */
    private void changFlashStatus() {
        cameraView.stop();
        try {
            cameraView.setFlash(cameraView.getFlash() == CameraView.FLASH_OFF ? CameraView.FLASH_TORCH : CameraView.FLASH_OFF);
        } catch (Exception e) {
            e.printStackTrace();
        }

        cameraView.start();
    }


    /**
     * Compresses the saved photo into the same image directory; with ignoreBy(100), files smaller
     * than about 100 KB are left uncompressed. On success the result is wrapped in a one-element
     * list and uploaded, which fires the upload observer.
     */
    public void compressImage(String path) {
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(AppConfig.getImageNewPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // A null file is treated like a compression error and resets the UI for a
                        // retry.
                        if (file == null) {
                                closeLoading();
                                T.showShort("图片压缩失败，请重试");
                                imgPhoto.setVisibility(View.GONE);
                                takeButton.setEnabled(true);
                            return;
                        }
                        List<String> list = new ArrayList<>();
                        list.add(file.getAbsolutePath());
                        authUserNewVM.uploadFileList(list);
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        closeLoading();
                        T.showShort("图片压缩失败，请重试");
                        imgPhoto.setVisibility(View.GONE);
                        takeButton.setEnabled(true);
                    }
                })
                .launch();
    }

}
