/*
 * Scan screen that takes an image from the gallery, decodes any QR code in it, and acts on the
 * decoded text. With type 1 the text is parsed as a link. Project-page links open in a web view.
 * Bulk-order links have their code pulled out and sent through SourceDetailPresenter, and its
 * onGetSourceDetail reply opens the detail screen. With any other type the raw text is handed back
 * through setResult. Decoding runs on a short-lived background thread, and the result is handled
 * on the UI thread.
 */
package com.valmelio.driver.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.valmelio.driver.AppConfig;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.order.SourceDetailActivity;
import com.valmelio.driver.core.order.data.ISourceDetailCantract;
import com.valmelio.driver.core.order.data.SourceDetailPresenter;
import com.valmelio.driver.data.entity.RouteSourceListBean;
import com.valmelio.driver.data.entity.SourceDetailEntity;
import com.valmelio.driver.data.entity.TokenEntity;
import com.valmelio.driver.data.manager.TokenLocalManager;
import com.valmelio.driver.utils.PermissionHelper;
import com.valmelio.driver.utils.StringManager;
import com.valmelio.driver.utils.UtilsBusiness;
import com.king.wechat.qrcode.WeChatQRCodeDetector;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CameraActivity extends BaseActivity implements View.OnClickListener, ISourceDetailCantract.ISourceDetailView {
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.left_image)
    ImageView leftImage;

    private SourceDetailPresenter sourceDetailPresenter;
    /**
     * Holds the code last sent to the presenter, so onGetSourceDetail opens the detail screen for
     * that same order.
     */
    private String sourceNo;

    /**
     * 1 sends decoded text through getDataIntent, and any other value returns it via setResult;
     * initView overwrites this from the launch extra, which defaults to 1.
     */
    private int type = 1;

    public static void start(Context mContext,int type) {
        Intent intent = new Intent();
        intent.setClass(mContext, CameraActivity.class);
        intent.putExtra("type",type);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // The detector must be initialised before processPickPhotoResult calls detectAndDecode.
        WeChatQRCodeDetector.init(this);
        type = getIntent().getIntExtra("type",1);
        // The activity serves as both context and view, so presenter replies arrive in
        // onGetSourceDetail and onGetSourceRoute.
        sourceDetailPresenter = new SourceDetailPresenter(this,this);
        ivLight.setOnClickListener(this);
        ivPic.setOnClickListener(this);
        leftImage.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_camera;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the decoded text under the key result with RESULT_OK, then closes; this is used when
     * type is not 1.
     */
    private void setScanResult(String result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sorts decoded text by substring, checked in this order: a project-page link, then a bulk
     * index link, then any text containing sourceNo. Anything else shows the invalid-code toast.
     * Only the two bulk branches reach getOrderDetail.
     */
    private void getDataIntent(String result) {
        if (result.contains("prohomepage")) {
            //项目货源
            TokenEntity entity = TokenLocalManager.Companion.get();
            if (entity != null) {
                // The driver id becomes the first query parameter or is appended to the existing
                // query: page.html becomes page.html?driverId=7, and page.html?x=1 becomes
                // page.html?x=1&driverId=7. With no saved token the link opens unchanged.
                if (result.contains("?")) {
                    result = result + "&driverId=" + entity.getUid();
                } else {
                    result = result + "?driverId=" + entity.getUid();
                }
            }
            com.valmelio.driver.WebViewActivity.start(CameraActivity.this, "项目货源", result, true);
            finish();
        } else if (result.contains("share/source/bulkIndex.html")) {
            // 大宗货源跳转H5
            String param = result.substring(result.indexOf("?") + 1);
            if (param.contains("=")) {
                String code = "";
                String[] array = param.split("=");
                // Only a first key of orderNumber counts: orderNumber=A12 gives code A12, while
                // any other key gives an empty code and the toast.
                code = array.length > 1 && array[0].equals("orderNumber") ? array[1] : "";
                if (StringUtils.isEmpty(code)) {
                    T.showShort("请出示正确的大宗单二维码");
                    return;
                }
                getOrderDetail(code);
            } else {
                T.showShort("请出示正确的大宗单二维码");
            }
        } else if (!StringUtils.isEmpty(result) && result.contains("sourceNo")){
            // 大宗单详情
            if (result.contains("?")) {
                String param = result.substring(result.indexOf("?") + 1);
                if (param.contains("&")) {
                    // 多个参数，type须为sourceScanCode
                    String[] array = param.split("&");
                    String code = "";
                    for (int i = 0; i < array.length; i++) {
                        if (array[i].contains("=")) {
                            String[] array1 = array[i].split("=");
                            if (array1[0].equals("sourceNo")) {
                                code = array1[1];
                            } else if (array1[0].equals("type")) {
                                if (!array1[1].equals("sourceScanCode")) {
                                    T.showShort("请出示正确的大宗单二维码");
                                    return;
                                }
                            }
                        } else {
                            T.showShort("请出示正确的大宗单二维码");
                            return;
                        }
                    }
                    // Rejects links whose pairs never set sourceNo.
                    if (StringUtils.isEmpty(code)) {
                        T.showShort("请出示正确的大宗单二维码");
                        return;
                    }
                    getOrderDetail(code);
                } else {
                    // 单个参数
                    if(param.contains("=")){
                        String[] array = param.split("=");
                        String code = "";
                        // For sourceNo=S1 the code is S1; any other key gives the toast.
                        code = array[0].equals("sourceNo") ? array[1] : "";
                        if (StringUtils.isEmpty(code)) {
                            T.showShort("请出示正确的大宗单二维码");
                            return;
                        }
                        getOrderDetail(code);
                    } else {
                        T.showShort("请出示正确的大宗单二维码");
                    }
                }
            } else {
                T.showShort("请出示正确的大宗单二维码");
            }
        } else{
            T.showShort("请出示正确的大宗单二维码");
        }
    }

    // 识别相册图片中的二维码
    private void processPickPhotoResult(final Intent data) {
        // A null Intent does nothing. Each call creates its own single-thread executor, so
        // decoding never runs on the UI thread.
        if (data != null) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<List<String>> future = executor.submit((Callable<List<String>>)() -> {
                // A failure to load or decode the image comes back out of future.get as an
                // exception and shows the parse-failure toast.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                List<String> result = WeChatQRCodeDetector.detectAndDecode(bitmap);
                return result;
            });
            // The single thread runs this after the decoding, so the UI thread takes the result
            // without waiting for it.
            executor.execute(() -> runOnUiThread(() -> {
                try {
                    List<String> result = future.get();
                    // Only the first decoded code is used; a null or empty list shows the
                    // parse-failure toast.
                    if (result != null && !result.isEmpty()) {
                        if (type == 1){
                            getDataIntent(result.get(0));
                        }else {
                            setScanResult(result.get(0));
                        }
                    } else {
                        showToast("解析失败");
                    }
                } catch (Exception e) {
                    showToast("解析失败");
                }
            }));
            // Shutdown cancels nothing: both queued tasks still run, and the executor just accepts
            // no new work.
            executor.shutdown();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick does nothing. For request 255, the first
        // item from PictureSelector is passed to UtilsBusiness.getPath.
        if (requestCode == 255 && resultCode == RESULT_OK) {
            //获取选择的图片的集合
            List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
            if (!localMedia.isEmpty()) {
                UtilsBusiness.getPath(localMedia.get(0));
            }
        } else if (requestCode == REQUEST_CODE_PICK_PHOTO && resultCode == RESULT_OK) {
            // 获取返回的数据，这里是android自定义的Uri地址
            processPickPhotoResult(data);
        }
    }

    @Override

    public void onClick(View v) {
        // When isFastDoubleClick(500) reports a repeat tap, the click is ignored.
        if (AppConfig.isFastDoubleClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.left_image:
            case R.id.back_lay:
                finish();
                break;
            case R.id.iv_light:
                islight = !islight;
                break;
            case R.id.iv_pic:
                // 从相册选择
                PermissionHelper.checkPermissionIsGranted(this, new RxPermissions(this), new StringManager().getWriteAndReadPermissionStrings(), true, null, false, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        startPickPhoto();
                        return null;
                    }
                });
                break;
        }
    }

    private void startPickPhoto() {
        // Picks one image from external storage; the result returns to onActivityResult under
        // REQUEST_CODE_PICK_PHOTO.
        Intent innerIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"); // 查看类型
        startActivityForResult(innerIntent, REQUEST_CODE_PICK_PHOTO);
    }

    /**
     * Must match the check in onActivityResult and stay distinct from 255.
     */
    private int REQUEST_CODE_PICK_PHOTO = 18;

    /**
     * Saves the code for onGetSourceDetail, then sends a JSON body holding the code and the stored
     * token.
     */
    private void getOrderDetail(String sourceNo) {
        this.sourceNo = sourceNo;
        JSONObject object = new JSONObject();
        object.put("sourceNo",sourceNo);
        object.put("token", TokenLocalManager.Companion.getToken());
        sourceDetailPresenter.getSourceDetail(object.toJSONString());
    }

    private boolean islight = false;

    @Override
    public void onGetSourceDetail(SourceDetailEntity entity) {
        if (entity != null) {
            Intent intent = new Intent();
            intent.setClass(this,SourceDetailActivity.class);
            intent.putExtra("sourceNo", this.sourceNo);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        } else {
            T.showShort("二维码已失效");
        }
    }

    /**
     * Required by the view interface; route lists are not used on this screen.
     */
    @Override
    public void onGetSourceRoute(RouteSourceListBean entity) {}
}
