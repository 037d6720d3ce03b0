/*
 * Full-screen image preview with an optional long-press save. start packs the url, title and save
 * flag into Intent extras under three keys. initBundle restores those same keys from a saved-state
 * bundle. initView then sets the title bar, and initData loads the image into the zoomable
 * PhotoView. When saving is on, the drawing cache is enabled before loading, so the long-press
 * dialog can write that cached bitmap to the album.
 */
package com.valmelio.driver.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.pelvolix.commonlibrary.image.ImageLoader;
import com.pelvolix.commonlibrary.utils.FileUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.widget.ClickListener;
import com.valmelio.driver.widget.NormalNoticeDialog;

public class PhotoViewActivity extends BaseActivity {
    private static final String PARAM_IMAGE_URL = "PARAM_IMAGE_URL";
    private static final String PARAM_IMAGE_TITLE = "PARAM_IMAGE_TITLE";
    private static final String PARAM_IMAGE_SAVE_TAG = "PARAM_IMAGE_SAVE_TAG";
    @BindView(R.id.photo_view)
    PhotoView photoView;
    private String mImagePath;
    private String mTitle;
    private boolean mNeedSave;

    public static void start(Context mContext, String url, String title, boolean needSave) {
        Intent intent = new Intent(mContext, PhotoViewActivity.class);
        intent.putExtra(PARAM_IMAGE_URL, url);
        intent.putExtra(PARAM_IMAGE_TITLE, title);
        intent.putExtra(PARAM_IMAGE_SAVE_TAG, needSave);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // With no saved state, the fields keep their defaults: no path, no title and saving off.
        if (savedInstanceState == null) {
            return;
        }
        mImagePath  = savedInstanceState.getString(PARAM_IMAGE_URL);
        mTitle = savedInstanceState.getString(PARAM_IMAGE_TITLE);
        mNeedSave = savedInstanceState.getBoolean(PARAM_IMAGE_SAVE_TAG,false);
    }


    @Override
    protected void initView() {
        super.initView();
        // A null or empty title falls back to the preview label.
        if(mTitle != null && !"".equals(mTitle)){
            setTopTitle(mTitle);
        }else {
            setTopTitle("预览");
        }
        getTopTitle().setTextColor(getResources().getColor(R.color.top_black));
        setLeftImage(R.drawable.black_back);
    }

    @Override
    protected void initData() {
        super.initData();
        if(mNeedSave){
            // The cache must be enabled before the long-press handler calls getDrawingCache.
            photoView.setDrawingCacheEnabled(true);
        }
        ImageLoader.loadNoCenterCrop(this, mImagePath,photoView);
        if(mNeedSave){
            photoView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    new NormalNoticeDialog(PhotoViewActivity.this, "提示", "确认保存当前图片么？", new ClickListener() {
                        @Override
                        public void sureClick() {
                            // Saves whatever the view currently draws, then shows the success
                            // toast right after the call.
                            FileUtil.savePictureToAlbum(PhotoViewActivity.this, photoView.getDrawingCache());
                            ToastUtils.showShort("保存成功");
                        }
                    }, "确定", "取消").show();

                    // Returning true consumes the long press.
                    return true;
                }
            });
        }

    }

}
