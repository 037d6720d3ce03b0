/*
 * Fetches a string from the user service and displays it as a QR code image. initView starts the
 * request. On success, QRCodeUtil renders the response text into a bitmap in image_code. On error,
 * a toast shows the exception message or a fixed fallback.
 */
package com.valmelio.driver.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.http.observer.HttpRxObserver;
import com.example.lib.QRCodeUtil.QRCodeUtil;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.data.service.ApiService;

import io.reactivex.disposables.Disposable;

public class QrCodeActivity extends BaseActivity {
    @BindView(R.id.image_code)
    ImageView image_code;

    public static void start(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, QrCodeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    private void getQrUrl() {
        // getObservable receives this activity along with the service call; the fixed id argument
        // is sent as written.
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService()
                .getQrCodeUrl("20191129211306573549"),this).subscribe(new HttpRxObserver<String>() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(String response) {
                // The response text itself becomes the QR code content.
                Bitmap bitmap =QRCodeUtil.createQRCodeBitmap(response,400);
                image_code.setImageBitmap(bitmap);
            }

            @Override
            protected void onError(ApiException e) {
                String msg = e.getMessage();
                // Uses the fixed message when the exception carries none.
                Toast.makeText(QrCodeActivity.this, msg != null ? msg : "Failed to load QR code", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initView() {
        // The request starts as soon as the view is set up, and the image stays empty until
        // onSuccess runs.
        getQrUrl();
    }
}
