/*
 * Lets a driver report an exception on an order: it loads selectable exception types into a grid,
 * lets the user pick up to three types and toggle two recipient groups, attach up to three photos
 * and type a note. On submit, the selected type codes are joined into one string and the recipient
 * toggles become a numeric type. With no photos the report goes straight to
 * UploadErrorListPresenter; otherwise UpLoadPresenter uploads the photos first and onUpLoadSuccess
 * sends the report with the returned URLs and keys. The list_photo list of local paths decides
 * which image slots, add placeholders and delete buttons are shown. A successful report shows a
 * toast and closes the screen.
 */
package com.valmelio.driver.core.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolix.commonlibrary.image.ImageLoader;
import com.pelvolix.commonlibrary.utils.T;
import com.valmelio.driver.App;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.UploadErrorAdapter;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.PhotoViewActivity;
import com.valmelio.driver.core.order.data.IUploadErrorListContract;
import com.valmelio.driver.core.order.data.UploadErrorListPresenter;
import com.valmelio.driver.core.upload.IUpLoadContract;
import com.valmelio.driver.core.upload.UpLoadPresenter;
import com.valmelio.driver.data.entity.ReceiptItemEntity;
import com.valmelio.driver.data.entity.UploadBean;
import com.valmelio.driver.data.entity.UploadErrorBean;
import com.valmelio.driver.utils.PermissionHelper;
import com.valmelio.driver.utils.StringManager;
import com.valmelio.driver.utils.UtilsBusiness;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.skio.view.PxRelativeLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UploadErrorActivity extends BaseActivity implements IUpLoadContract.IUpLoadView, IUploadErrorListContract.IUploadErrorListView {
    private IUpLoadContract.IUpLoadPresenter upLoadPresenter;
    /**
     * Passed to the picker and checked in onActivityResult so only the picker's result is handled.
     */
    private static final int REQUEST_CODE = 200;
    private GridView grid_view;
    private ImageView image_one,image_two,image_three;
    private TextView btn_submit;
    private PxRelativeLayout image_lay_one,image_lay_two,image_lay_three;
    private ImageView delete_one,delete_two,delete_three;
    private TextView error_type_one,error_type_two;
    private EditText content;
    private String mOrderNumber;
    /**
     * Only used in the "at most N photos" toast; the limit checks elsewhere use the literal 3.
     */
    private static final int MAX_SIZE = 3;//图片最多张数
    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_error;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    /**
     * Opens this screen with the order number under the extra "mOrderNumber", which initView reads
     * back and every report call sends.
     */
    public static void start(Context mContext,String mOrderNumber) {
        Intent intent = new Intent(mContext, UploadErrorActivity.class);
        intent.putExtra("mOrderNumber",mOrderNumber);
        mContext.startActivity(intent);
    }

    private UploadErrorAdapter uploadErrorAdapter;
    /**
     * Exception types from the presenter, shared with the grid adapter; grid clicks toggle each
     * item's select flag and submit reads those flags.
     */
    private List<UploadErrorBean> list = new ArrayList<>();
    private UploadErrorListPresenter uploadErrorListPresenter;
    /**
     * Built at submit from the codes of the selected types joined by "|", e.g. codes A and C
     * selected gives "A|C".
     */
    private String posNum = "";
    /**
     * Recipient code set at submit from posPt and posHz: both gives 3, only posPt gives 1, only
     * posHz gives 2, neither gives -1, which blocks the submit.
     */
    private int posType = 3;
    /**
     * Both recipient toggles start selected, which matches the default posType of 3.
     */
    private boolean posPt = true,posHz = true;
    @Override
    protected void initView() {
        super.initView();
        setTopTitle("上报异常");
        setTopLay(R.color.white);
        setLeftImage(R.drawable.black_back);
        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        getTopTitle().getPaint().setFakeBoldText(true);

        image_one = findViewById(R.id.image_one);
        image_two = findViewById(R.id.image_two);
        image_three = findViewById(R.id.image_three);
        btn_submit = findViewById(R.id.btn_submit);
        grid_view = findViewById(R.id.grid_view);

        image_lay_one = findViewById(R.id.image_lay_one);
        image_lay_two = findViewById(R.id.image_lay_two);
        image_lay_three = findViewById(R.id.image_lay_three);
        delete_one = findViewById(R.id.delete_one);
        delete_two = findViewById(R.id.delete_two);
        delete_three = findViewById(R.id.delete_three);
        error_type_one = findViewById(R.id.error_type_one);
        error_type_two = findViewById(R.id.error_type_two);
        content = findViewById(R.id.content);

        error_type_one.setText("示例平台客服");
        error_type_two.setText("货主方");
        // Stays null if the screen was opened without the extra.
        mOrderNumber = getIntent().getStringExtra("mOrderNumber");

        if (upLoadPresenter == null) {
            upLoadPresenter = new UpLoadPresenter(this, this);
        }

        uploadErrorListPresenter = new UploadErrorListPresenter(this,this);
        // Requests the exception types; the result arrives in onGetUploadErrorList, which creates
        // the grid adapter.
        uploadErrorListPresenter.getUploadErrorList();
        // Runs after all findViewById calls because the listeners use those views.
        initLinstener();
    }

    /**
     * Requests camera and storage permissions through PermissionHelper and runs startMatisse from
     * a Kotlin Function0 callback once they are granted; invoke returns null as its Unit result.
     */
    private void checkPermissions() {
        StringManager stringManager = new StringManager();
        Function0<Unit> action = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                startMatisse();
                return null;
            }
        };
        PermissionHelper.checkPermissionIsGranted(this, new RxPermissions(this), stringManager.getCameraAndWriteAndReadPermissionStrings(), true, null, false, action);
    }

    private void startMatisse() {
        // Free photo slots, e.g. two photos already chosen gives 1; at three photos a toast is
        // shown and no picker opens.
        int size = 3 - list_photo.size();
        if(size <= 0){
            T.showShort("最多可上传"+MAX_SIZE+"张回单");
            return;
        }
        // The picker is opened with 3 as its argument whatever size is; picks beyond the free
        // slots are dropped in onActivityResult.
        UtilsBusiness.PictureSelector(UploadErrorActivity.this,3,1,true)
                .forResult(REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and cancelled picks.
        if (resultCode == Activity.RESULT_OK&& requestCode == REQUEST_CODE) {
            // This local list shadows the field of exception types; it only wraps the picked paths
            // as ReceiptItemEntity items.
            List<ReceiptItemEntity> list = new ArrayList<>();
            List<LocalMedia> obtainMultipleResult = PictureSelector.obtainSelectorList(data);
            List<String> result = new ArrayList<>();
            for (int i = 0; i < obtainMultipleResult.size(); i++) {
                result.add(UtilsBusiness.getPath(obtainMultipleResult.get(i)));
            }
            if(result.size() > 0){
                for (String path : result){
                    ReceiptItemEntity receiptItemEntity = new ReceiptItemEntity(path, path, path, true);
                    list.add(receiptItemEntity);
                }
            }
            // Appends picked paths until list_photo holds 3, e.g. 2 existing plus 3 picked adds
            // only the first pick.
            for(int i = 0; i < list.size() && list_photo.size() < 3; i++){
                list_photo.add(list.get(i).getShowPicPath());
            }
            // Shows the filled slots plus the next empty slot as an add placeholder, e.g. one
            // photo makes slot two visible as the add button.
            if(list_photo.size() == 1){
                delete_one.setVisibility(View.VISIBLE);
                image_lay_two.setVisibility(View.VISIBLE);
                ImageLoader.load(UploadErrorActivity.this,list_photo.get(0),image_one);

            }else if(list_photo.size() == 2){
                delete_one.setVisibility(View.VISIBLE);
                delete_two.setVisibility(View.VISIBLE);
                image_lay_two.setVisibility(View.VISIBLE);
                image_lay_three.setVisibility(View.VISIBLE);
                ImageLoader.load(UploadErrorActivity.this,list_photo.get(0),image_one);
                ImageLoader.load(UploadErrorActivity.this,list_photo.get(1),image_two);
            }else {
                delete_one.setVisibility(View.VISIBLE);
                delete_two.setVisibility(View.VISIBLE);
                delete_three.setVisibility(View.VISIBLE);
                image_lay_two.setVisibility(View.VISIBLE);
                image_lay_three.setVisibility(View.VISIBLE);
                ImageLoader.load(UploadErrorActivity.this,list_photo.get(0),image_one);
                ImageLoader.load(UploadErrorActivity.this,list_photo.get(1),image_two);
                ImageLoader.load(UploadErrorActivity.this,list_photo.get(2),image_three);
            }

        }
    }

    private void showPhotos() {
        // Redraws all three slots from list_photo, used after a delete shifts the remaining paths.
        ImageView[] images = {image_one, image_two, image_three};
        ImageView[] deletes = {delete_one, delete_two, delete_three};
        PxRelativeLayout[] lays = {image_lay_one, image_lay_two, image_lay_three};
        for (int i = 0; i < 3; i++) {
            if (i < list_photo.size()) {
                ImageLoader.load(UploadErrorActivity.this, list_photo.get(i), images[i]);
                deletes[i].setVisibility(View.VISIBLE);
                lays[i].setVisibility(View.VISIBLE);
            } else {
                images[i].setImageResource(R.drawable.add_error);
                deletes[i].setVisibility(View.GONE);
                // The slot right after the last photo stays visible as the add placeholder, e.g.
                // one photo shows slots one and two and hides slot three.
                lays[i].setVisibility(i <= list_photo.size() ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void initLinstener() {
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Deselecting is always allowed; selecting is only allowed while fewer than three
                // types are selected.
                if(list.get(position).isSelect()){
                    list.get(position).setSelect(false);
                }else {
                    int select = 0;
                    for (int i = 0 ;i < list.size();i++){
                        if(list.get(i).isSelect()){
                            select++;
                        }
                    }
                    // A count above 2 means three types are already selected.
                    if(select > 2){
                        T.showShort("最多只能选择3个");
                        return;
                    }else {
                        list.get(position).setSelect(true);
                    }
                }
                // Pushes the changed flags so the adapter redraws the selection.
                uploadErrorAdapter.setData(list);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset so a repeated submit does not append the codes gathered last time.
                posNum = "";
                for (int i = 0 ;i < list.size();i++) {
                    if(list.get(i).isSelect()){
                        if(posNum.equals("")){
                            posNum = list.get(i).getCode();
                        }else {
                            posNum  = posNum + "|"+list.get(i).getCode();
                        }

                    }
                }

                if(posPt && posHz){
                    posType = 3;
                }else if(posPt){
                    posType = 1;
                }else if(posHz){
                    posType = 2;
                }else {
                    posType = -1;
                }

                // Recipient check runs before the type check, so with neither chosen only the
                // recipient toast appears.
                if(posType == -1){
                    T.showShort("请选择异常接收人");
                    return;
                }
                if(posNum == null || posNum.equals("")){
                    T.showShort("请选择异常类型");
                    return;
                }
                // contentStr is only assigned when the box has text; otherwise it keeps its
                // current value, which is null until text was submitted once.
                if (!TextUtils.isEmpty(content.getText())) {
                    contentStr = content.getText().toString();
                }

                if(list_photo.size() == 0){
                    // No photos: the six photo URL and key arguments are null, and the app's
                    // current longitude, latitude and address are sent as strings.
                    uploadErrorListPresenter.getUploadError(mOrderNumber,String.valueOf(posType),posNum,contentStr,null,null,null,null,null,null, String.valueOf(App.Companion.getInstance().getLng()),String.valueOf(App.Companion.getInstance().getLat()),App.Companion.getInstance().getAddress());
                }else{
                    // Photos are uploaded first; the report itself is sent from onUpLoadSuccess
                    // once URLs and keys come back.
                    upLoadPresenter.upLoadImage(list_photo, false, 1014);
                }
            }
        });

        image_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A filled slot opens the photo preview; an empty slot starts the permission and
                // picker flow.
                if(list_photo.size() >= 1){
                    PhotoViewActivity.start(UploadErrorActivity.this,list_photo.get(0), null, false);
                }else {
                    checkPermissions();
                }
            }
        });

        image_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list_photo.size() >= 2){
                    PhotoViewActivity.start(UploadErrorActivity.this,list_photo.get(1), null, false);
                }else {
                    checkPermissions();
                }
            }
        });

        image_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list_photo.size() >= 3){
                    PhotoViewActivity.start(UploadErrorActivity.this,list_photo.get(2), null, false);
                }else {
                    checkPermissions();
                }
            }
        });
        delete_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing index 0 shifts later paths down, so showPhotos redraws every slot
                // instead of only this one.
                list_photo.remove(0);
                delete_one.setVisibility(View.GONE);
                image_lay_two.setVisibility(View.GONE);

                image_one.setImageResource(R.drawable.add_error);
                showPhotos();
            }
        });
        delete_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing index 1 shifts a third photo into slot two; showPhotos then redraws all
                // slots.
                list_photo.remove(1);
                delete_two.setVisibility(View.GONE);
                image_lay_two.setVisibility(View.VISIBLE);
                image_lay_three.setVisibility(View.GONE);

                image_two.setImageResource(R.drawable.add_error);
                showPhotos();
            }
        });
        delete_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other delete handlers this one does not call showPhotos; it sets slot
                // three's views directly.
                list_photo.remove(2);
                image_lay_three.setVisibility(View.GONE);
                delete_three.setVisibility(View.GONE);
                image_lay_three.setVisibility(View.VISIBLE);

                image_three.setImageResource(R.drawable.add_error);
            }
        });

        error_type_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles posPt and swaps between the selected and unselected styles; the flag is
                // only read at submit.
                if(posPt){
                    posPt = false;
                    error_type_one.setBackgroundResource(R.drawable.ground_upload_error);
                    error_type_one.setTextColor(getResources().getColor(R.color.text_black_333));
                }else {
                    error_type_one.setBackgroundResource(R.drawable.ground_upload_select_error);
                    error_type_one.setTextColor(getResources().getColor(R.color.white));
                    posPt = true;
                }
            }
        });
        error_type_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for posHz, the second recipient group.
                if(posHz){
                    posHz = false;
                    error_type_two.setBackgroundResource(R.drawable.ground_upload_error);
                    error_type_two.setTextColor(getResources().getColor(R.color.text_black_333));
                }else {
                    posHz = true;
                    error_type_two.setBackgroundResource(R.drawable.ground_upload_select_error);
                    error_type_two.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    /**
     * Note text sent with the report; null when none was entered.
     */
    String contentStr = null;
    private List<String> list_photo = new ArrayList<>();
    /**
     * Filled with the uploaded URLs on each successful upload, replacing the previous ones.
     */
    private List<String> list_photo_url = new ArrayList<>();
    /**
     * Upload progress is not shown on this screen.
     */
    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onUpLoadSuccess(@org.jetbrains.annotations.Nullable List<? extends UploadBean> path) {
        // An empty or null result shows a retry toast and sends no report.
        if(path == null || path.size() == 0){
            T.showShort("图片上传失败，请重试");
            return;
        }

        list_photo_url.clear();
        for(int i = 0;i < path.size();i++){
            list_photo_url.add(path.get(i).getUrl());
        }
        // Puts each uploaded photo's URL and key, in order, into the matching argument pair and
        // nulls the rest, e.g. two uploads fill pairs one and two; any count outside 1 to 3 sends
        // nothing.
        switch (path.size()){
            case 1:
                uploadErrorListPresenter.getUploadError(mOrderNumber,String.valueOf(posType),posNum,contentStr,path.get(0).getUrl(),path.get(0).getKey(),null,null,null,null,String.valueOf(App.Companion.getInstance().getLng()),String.valueOf(App.Companion.getInstance().getLat()),App.Companion.getInstance().getAddress());
                break;
            case 2:
                uploadErrorListPresenter.getUploadError(mOrderNumber,String.valueOf(posType),posNum,contentStr,path.get(0).getUrl(),path.get(0).getKey(),path.get(1).getUrl(),path.get(1).getKey(),null,null,String.valueOf(App.Companion.getInstance().getLng()),String.valueOf(App.Companion.getInstance().getLat()),App.Companion.getInstance().getAddress());
                break;
            case 3:
                uploadErrorListPresenter.getUploadError(mOrderNumber,String.valueOf(posType),posNum,contentStr,path.get(0).getUrl(),path.get(0).getKey(),path.get(1).getUrl(),path.get(1).getKey(),path.get(2).getUrl(),path.get(2).getKey(),String.valueOf(App.Companion.getInstance().getLng()),String.valueOf(App.Companion.getInstance().getLat()),App.Companion.getInstance().getAddress());
                break;
        }
    }

    @Override
    public void onProgressFinish() {

    }
    @Override
    public void onGetUploadErrorList(@org.jetbrains.annotations.Nullable List<UploadErrorBean> bankEntities) {
        // A null result leaves the current types and adapter untouched.
        if(bankEntities == null)
            return;
        list.clear();
        list.addAll(bankEntities);
        // The adapter is created on the first result so it shares the field list; later results
        // only refresh it through setData.
        if(uploadErrorAdapter == null) {
            uploadErrorAdapter = new UploadErrorAdapter(this, list);
            grid_view.setAdapter(uploadErrorAdapter);
        }else {
            uploadErrorAdapter.setData(list);
        }
    }

    @Override
    public void onGetUploadErrorSuccess(@org.jetbrains.annotations.Nullable String result) {
        T.showShort("异常上报成功");
        finish();
    }
}
