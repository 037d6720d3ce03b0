/*
 * Runs a full-screen camera screen that captures one photo of a document chosen by the "type"
 * extra and returns the processed image's file path as the activity result. init wires the views:
 * the layer view draws a framing box and tip, and the camera callbacks switch between three button
 * states (capture, retry, confirm). A capture stores the JPEG bytes in data. Confirm then runs
 * save(), which writes the bytes to a cache file, overwrites that file with a crop of the preview
 * around the framing box, compresses it, passes it through a rotation helper and returns its path.
 * The camera is started in onResume and stopped in onPause.
 */
package com.valmelio.driver.core.loginv2auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvolix.commonlibrary.utils.FileUtil;
import com.blankj.utilcode.util.ImageUtils;
import com.google.android.cameraview.CameraView;
import com.valmelio.driver.R;
import com.valmelio.driver.base.gs.JBaseActivity;
import com.valmelio.driver.net.NetTransformer;
import com.valmelio.driver.utils.ScreenUtils;
import com.valmelio.driver.utils.Utils;
import com.valmelio.driver.widget.MakePicAuthLayerView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 拍照认证相关
 */
public class MakeAuthPicActivity extends JBaseActivity {
    private ImageView ivFlash, ivBack;
    private CameraView camera_view;
    private LinearLayout linear_make_pic, linear_retry, linear_confim;
    private MakePicAuthLayerView layerView;

    /**
     * Holds the JPEG bytes of the last capture; null until a picture is taken and reset to null by
     * retry, so confirm does nothing without a pending capture.
     */
    private byte[] data;

    /**
     * 1.身份证正面
     * 2.身份证反面
     * 3.驾驶证正面
     * 4.从业资格证正面
     * 5.行驶证正面
     * 6.道运证正面
     * 7.行驶证年审页
     * 8.道运证年审页
     * 9.人车合照
     * 10.驾驶证副页
     * 11.从业资格证副页
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cutout mode only exists from API 28, so older devices skip this and keep the default
        // window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_auth_pic);
        init();
    }

    private void init() {
        ivFlash = findViewById(R.id.iv_flash);
        // The flash toggles only between off and torch: any mode other than off, such as torch or
        // auto, becomes off. The camera is stopped around the change and restarted afterwards, and
        // the restart fires onCameraOpened, which shows the capture button again.
        ivFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camera_view.stop();
                try {
                    int flash = camera_view.getFlash();
                    camera_view.setFlash(flash == CameraView.FLASH_OFF ? CameraView.FLASH_TORCH : CameraView.FLASH_OFF);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                camera_view.start();
            }
        });
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        camera_view = findViewById(R.id.camera_view);
        layerView = findViewById(R.id.layerView);

        // A missing extra gives 0, which falls to the generic branch below with an empty tip.
        type = getIntent().getIntExtra("type", 0);
        // The overlay is given the camera's aspect ratio so its framing box can be laid out
        // against the preview.
        layerView.setRatio(camera_view.getAspectRatio());

        // Types 1 and 2 (ID card front and back) use dedicated overlay layers; every other type
        // gets an empty draw and only a tip string, and any value outside 3 to 11 gets an empty
        // tip.
        if (type == 1) {
            layerView.setLayerInterface(new MakePicAuthLayerView.SFZFront(this));
        } else if (type == 2) {
            layerView.setLayerInterface(new MakePicAuthLayerView.SFZBack(this));
        } else {
            String finalTip = type == 3 ? "请将驾驶证放置拍摄框内，并对其边缘" :
                    type == 4 ? "请将从业资格证放置拍摄框内，并对其边缘" :
                            type == 5 ? "请将行驶证放置拍摄框内，并对其边缘" :
                                    type == 6 ? "请将道运证放置拍摄框内，并对其边缘" :
                                            type == 7 ? "请将行驶证年审页放置拍摄框内，并对其边缘" :
                                                    type == 8 ? "请将道运证年审页放置拍摄框内，并对其边缘" :
                                                            type == 9 ? "请将人车合照放置拍摄框内，并对其边缘" :
                                                                    type == 10 ? "请将驾驶证副页放置拍摄框内，并对其边缘" :
                                                                            type == 11 ? "请将从业资格证副页放置拍摄框内，并对其边缘" : "";
            layerView.setLayerInterface(new MakePicAuthLayerView.LayerInterface() {
                @Override
                public void draw(Canvas canvas, int width, int height) {

                }

                @Override
                public String Tips() {
                    return finalTip;
                }
            });
        }
        camera_view.setFlash(CameraView.FLASH_OFF);
        // The three buttons act as a small state machine. When the camera opens, only capture is
        // shown. When it closes, capture is hidden. After a shot, retry and confirm are shown and
        // the preview is stopped.
        camera_view.addCallback(new CameraView.Callback() {
            @Override
            public void onCameraOpened(CameraView cameraView) {
                super.onCameraOpened(cameraView);
                linear_make_pic.setVisibility(View.VISIBLE);
                linear_retry.setVisibility(View.INVISIBLE);
                linear_confim.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCameraClosed(CameraView cameraView) {
                super.onCameraClosed(cameraView);
                linear_make_pic.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                super.onPictureTaken(cameraView, data);
                linear_retry.setVisibility(View.VISIBLE);
                linear_make_pic.setVisibility(View.INVISIBLE);
                linear_confim.setVisibility(View.VISIBLE);
                camera_view.stop();
                // Keeps the bytes on the activity so the confirm handler and save() can use them
                // after the callback returns.
                MakeAuthPicActivity.this.data = data;
            }
        });
        linear_make_pic = findViewById(R.id.linear_make_pic);//拍照
        linear_retry = findViewById(R.id.linear_retry);//重试
        linear_confim = findViewById(R.id.linear_confim);//确定
        linear_make_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    camera_view.takePicture();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        linear_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the held bytes and restarting the preview returns the screen to its
                // capture state.
                data = null;
                linear_retry.setVisibility(View.INVISIBLE);
                linear_make_pic.setVisibility(View.VISIBLE);
                linear_confim.setVisibility(View.INVISIBLE);
                camera_view.start();
            }
        });
        linear_confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    save();
                }
            }
        });
    }

    /**
     * Observable.just evaluates FileUtil.saveImage at once, on the calling thread, before anything
     * subscribes. The file name is the current time in milliseconds, so each save gets a new file
     * in the cache image folder.
     */
    private void save() {
        //保存图片
        Observable.just(FileUtil.saveImage(data, FileUtil.getCacheImageFileParentPath(this),
                System.currentTimeMillis() + ".JPEG"))
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        //裁剪
                        try {
                            // The crop is taken from the preview bitmap, not from the captured
                            // bytes, and it overwrites the file just saved. If any step here
                            // throws, the uncropped capture stays in the file and the chain goes
                            // on.
                            Bitmap preView = camera_view.getPreviewBitmap();
                            int zoom = 20;
                            // The margin is 20 dp in pixels. For example, at density 3 this gives
                            // zoom = 60, so a framing rect with left 100, top 200, width 600 and
                            // height 400 and a translate-left of 40 yields a clip of x=0, y=140,
                            // width 720 and height 520.
                            zoom = ScreenUtils.dip2px(MakeAuthPicActivity.this, zoom);
                            int x = (int) (layerView.getFramingRect().left - layerView.getTranslateLeft()) - zoom;
                            int y = layerView.getFramingRect().top - zoom;
                            int width = layerView.getFramingRect().width() + zoom * 2;
                            int height = layerView.getFramingRect().height() + zoom * 2;
                            // The final true asks ImageUtils.clip to recycle the source preview
                            // bitmap after clipping.
                            Bitmap resultBitmap = ImageUtils.clip(preView, x, y, width, height, true);

                            ImageUtils.save(resultBitmap, s, Bitmap.CompressFormat.JPEG);
                            resultBitmap.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Compression runs through Luban's callback. Its result reaches the chain
                        // only through observer.onNext on success or observer.onError on failure.
                        return new ObservableSource<String>() {
                            @Override
                            public void subscribe(Observer<? super String> observer) {
                                //压缩
                                Luban.with(MakeAuthPicActivity.this).load(s).ignoreBy(100).setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(int index, File file) {
                                        try {
                                            // Luban can return the input file itself, for example
                                            // when it skips compression. The original is deleted
                                            // only when a separate output file was produced, so
                                            // the returned path always points to an existing file.
                                            if (!file.getAbsolutePath().equals(s)) {
                                                File f = new File(s);
                                                f.delete();//压缩完了就把原文件删掉
                                            }
                                        } catch (Exception e) {

                                        }
                                        observer.onNext(file.getPath());
                                    }

                                    @Override
                                    public void onError(int index, Throwable e) {
                                        observer.onError(e);
                                    }
                                }).launch();
                            }
                        };
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // Rotation works on the file in place; the same path is passed on
                        // unchanged.
                        Utils.rotateImageOnly(MakeAuthPicActivity.this, s);
                        return s;
                    }
                })
                .compose(NetTransformer.handlio())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The caller reads the final image path from the "MakeAuthPic" extra of an
                        // OK result.
                        Intent intent = new Intent();
                        intent.putExtra("MakeAuthPic", s);
                        MakeAuthPicActivity.this.setResult(RESULT_OK, intent);
                        MakeAuthPicActivity.this.finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure in compression, rotation or delivery ends here, and the
                        // activity stays open so the user can retry.
                        showToast("保存失败");
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview runs only while the activity is in the foreground. Start here pairs with
        // stop in onPause.
        camera_view.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        camera_view.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
