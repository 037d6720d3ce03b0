/*
 * Lets a driver publish a new empty-vehicle line, or edit or delete an existing one, depending on
 * whether a LineEntity arrives in the bundle. initView sets the titles and hides the destination
 * for non-long-haul types. It also wires the two city pickers, the car length/type picker and the
 * text styling. initData either prefills every field from the entity or asks the presenter for the
 * user profile to seed car defaults. Choices collect in the mCheck* fields and the start/end time
 * labels, which next() validates and turns into name and code strings for the presenter's add or
 * edit call, while the success callbacks show a toast and close the screen.
 */
package com.valmelio.driver.core.line;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.commonlibrary.utils.DisplayUtil;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.line.data.ILineContract;
import com.valmelio.driver.core.line.data.LineActionPresenter;
import com.valmelio.driver.core.source.SelectBottomView;
import com.valmelio.driver.core.source.SelectCityPopWindow;
import com.valmelio.driver.data.entity.DistrictEntity;
import com.valmelio.driver.data.entity.LineEntity;
import com.valmelio.driver.data.entity.UserEntity;
import com.valmelio.driver.event.OnUserInfoChangeEvent;
import com.valmelio.driver.utils.DateTimeUtil;
import com.skio.view.PxLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑 / 新增空车界面
 */
public class LineAddEditActivity extends BaseActivity implements ILineContract.ILineActionView {

    /**
     * Extra key for the LineEntity being edited; start() writes it and initBundle reads it back,
     * and when it is absent the screen runs in add mode.
     */
    private static final String PARAM_ENTITY = "PARAM_ENTITY";
    /**
     * Extra key for the line type; initView reads it only when no entity was passed, and a missing
     * value gives 0, which takes the same-city branch.
     */
    private static final String MTYPE = "mType";

    @BindView(R.id.txt_from_address) TextView txtFromAddress;
    @BindView(R.id.txt_to_address) TextView txtToAddress;
    @BindView(R.id.txt_car_end) TextView txt_car_end;
    @BindView(R.id.txt_car_start) TextView txt_car_start;
    @BindView(R.id.txt_from_city) TextView txt_from_city;
    @BindView(R.id.txt_car_money) EditText txt_car_money;
    @BindView(R.id.txt_car_type_length) TextView txtCarTypeLength;
    /**
     * Anchor views handed to the city pop windows and the car picker in onClick.
     */
    @BindView(R.id.view_from) View view_from;
    @BindView(R.id.view_to) View view_to;
    @BindView(R.id.view_length) View view_length;
    @BindView(R.id.remark) EditText remark;
    @BindView(R.id.btm_submit) TextView btmSubmit;
    /**
     * Destination row; hidden together with txtToAddress and view_to whenever the line type is not
     * 1.
     */
    @BindView(R.id.ly_to_address) PxLinearLayout ly_to_address;

    /**
     * Separate pickers for origin and destination, each writing only into its own selection list
     * through its listener.
     */
    private SelectCityPopWindow fromCityWindow;
    private SelectCityPopWindow toCityWindow;

    //选择车型车长
    private SelectBottomView selectCarWindow;

    /**
     * Non-null means edit mode: it decides the titles, the delete button, the prefilled fields and
     * whether next() calls editLine or addLine.
     */
    private LineEntity mLineEntity;
    private int mType;// 线路类型，1长途，其他同城
    /**
     * Each array is one chosen area stored as a chain of DistrictEntity levels; labels show the
     * last level's short name, and on submit every level is joined into the name and code strings.
     * fullHistory also fills this list from a saved line.
     */
    private List<DistrictEntity[]> mCheckFromAddress = new ArrayList<>();//选择的出发地
    /**
     * Comma-separated length values; a saved value may contain 米, which next() strips before
     * sending.
     */
    private String mCheckCarLength;//选择的车长
    private String mCheckCarType;//车型
    private List<DistrictEntity[]> mCheckToAddress = new ArrayList<>();//目的城市
    /**
     * Rebuilt on every getTime call, so each opening gets the range and starting time worked out
     * for the field being chosen.
     */
    private TimePickerView pvTime;
    /**
     * Filled from the last picked time and only used to build that pick's formatted string.
     */
    private int mDay = 0;
    private int mMonth;
    private int mYear;
    private int mHour = 0;
    private int mMin = 0;
    /**
     * Must be set before getTime runs, because both the range setup and the validation in the
     * picker callback branch on it.
     */
    private int mTypeTime; //1 开始时间  2 结束时间
    /**
     * Created in initData; dialogConfig, next() and the profile request all go through it, so none
     * of them may run before initData.
     */
    private ILineContract.ILineActionPresenter actionPresenter;

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    /**
     * Pass a null entity to add a line, in which case mType picks long-haul (1) or same-city; for
     * an existing entity the type stored on the entity wins and the extra is ignored.
     */
    public static void start(Context mContext, LineEntity entity, int mType) {
        Intent intent = new Intent(mContext, LineAddEditActivity.class);
        intent.putExtra(PARAM_ENTITY, entity);
        intent.putExtra(MTYPE, mType);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_line_add;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Without a bundle mLineEntity stays null and the screen opens in add mode.
        if (bundle == null) return;
        // Cast back from the Serializable that start() stored; a missing key leaves it null, again
        // meaning add mode.
        mLineEntity = (LineEntity) bundle.getSerializable(PARAM_ENTITY);
    }

    @Override
    protected void initView() {
        super.initView();
        //标题
        if(mLineEntity != null) {
            // In edit mode the saved line's type is used. Any value other than 1 relabels the
            // origin row and hides all three destination views, and next() then skips the
            // destination check.
            mType = mLineEntity.getEmptyCarType();
            if(mType == 1) {
                setTopTitle("修改长途空车");
            } else {
                setTopTitle("修改同城空车");
                txt_from_city.setText("选择同城区域");
                ly_to_address.setVisibility(View.GONE);
                txtToAddress.setVisibility(View.GONE);
                view_to.setVisibility(View.GONE);
            }
        } else {
            // Add mode falls back to the launch extra; a missing extra yields 0 and so the
            // same-city layout.
            mType = getIntent().getIntExtra(MTYPE, 0);
            if(mType == 1) {
                setTopTitle("发布长途空车");
            } else {
                setTopTitle("发布同城空车");
                txt_from_city.setText("选择同城区域");
                ly_to_address.setVisibility(View.GONE);
                txtToAddress.setVisibility(View.GONE);
                view_to.setVisibility(View.GONE);
            }
        }

        // Delete is only offered when editing; dialogConfig below sends the delete request for
        // this entity.
        if(mLineEntity != null){
            //删除按钮
            setRightTitle("删除");
            getRightTitle().setTextColor(getResources().getColor(R.color.delete_txt));
            getRightTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(this, 15));
            getRightTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //弹出 删除面板
                    dialogShowMsg("提示","确定要删除这条线路吗？","取消","确定",1);
                }
            });
        }

        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        setLeftImage(R.drawable.black_back);

        remark.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(this,12));

        // 发货中选择城市
        fromCityWindow = new SelectCityPopWindow(this, new SelectCityPopWindow.DialogCarrier(this), "");
        // Replaces the origin list with whatever the pop window returns, then joins the last level
        // of each chain with '/'; chains ending in short names A and B show A/B. An empty result
        // resets the label to the plain 12-size placeholder style.
        fromCityWindow.setOnSelectCityListener(new SelectCityPopWindow.IOnSelectCityListener() {
            @Override
            public void onSelectedCityList(List<DistrictEntity[]> cityEntityList) {
                mCheckFromAddress.clear();
                mCheckFromAddress.addAll(cityEntityList);

                if(mCheckFromAddress.size() == 0) {
                    txtFromAddress.setText("");
                    txtFromAddress.setTextColor(getResources().getColor(R.color.item_click));
                    txtFromAddress.getPaint().setFakeBoldText(false);
                    txtFromAddress.setTextSize(12);
                } else {
                    StringBuilder builder = new StringBuilder();

                    for (int i = 0; i < mCheckFromAddress.size(); i++) {
                        builder.append(getlastDistrictEntity(mCheckFromAddress.get(i)).getShortName());
                        if (i < mCheckFromAddress.size() - 1) builder.append("/");
                    }

                    txtFromAddress.setText(builder.toString());
                    txtFromAddress.getPaint().setFakeBoldText(true);
                    txtFromAddress.setTextSize(16);
                    txtFromAddress.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        // 收货中选择城市
        toCityWindow = new SelectCityPopWindow(this, new SelectCityPopWindow.DialogCarrier(this), "");
        // Same flow as the origin picker but writing mCheckToAddress, and its filled label is
        // sized with the sp-to-px conversion used elsewhere on this screen.
        toCityWindow.setTitle("卸货地址");
        toCityWindow.setOnSelectCityListener(new SelectCityPopWindow.IOnSelectCityListener() {
            @Override
            public void onSelectedCityList(List<DistrictEntity[]> cityEntityList) {
                mCheckToAddress.clear();
                mCheckToAddress.addAll(cityEntityList);
                if(mCheckToAddress.size() == 0) {
                    txtToAddress.setText("");
                    txtToAddress.setTextColor(getResources().getColor(R.color.item_click));
                    txtToAddress.getPaint().setFakeBoldText(false);
                    txtToAddress.setTextSize(12);
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < mCheckToAddress.size(); i++) {
                        builder.append(getlastDistrictEntity(mCheckToAddress.get(i)).getShortName());
                        if (i < mCheckToAddress.size() - 1) builder.append("/");
                    }
                    txtToAddress.getPaint().setFakeBoldText(true);
                    txtToAddress.setText(builder.toString());
                    txtToAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(LineAddEditActivity.this, 16));
                    txtToAddress.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        //选择车型车长
        selectCarWindow = new SelectBottomView(this);
        selectCarWindow.setMaxCheckNumber(1);
        selectCarWindow.isShowCarType(false);
        // Stores the picked length and type, then builds the label as type, a comma only when both
        // exist, then length, adding 米 unless the length already contains it. Type T with length
        // 4.2 shows T,4.2米, while a length of 4.2米 with no type shows 4.2米 unchanged. Bold 16
        // styling applies whenever the combined string is non-empty, otherwise the 12-size
        // placeholder style.
        selectCarWindow.setOnSelectListener(new SelectBottomView.IPopSelectListener() {
            @Override
            public void onPopSelect(int resourceType,String carLineID, String carNumberID) {

                mCheckCarLength = carLineID;
                mCheckCarType = carNumberID;
                //车型车长
                boolean check_isEmpty_carLine = StringUtils.isBlank(mCheckCarLength);
                boolean check_isEmpty_carType = StringUtils.isBlank(mCheckCarType);
                StringBuilder builder = new StringBuilder();
                if (!StringUtils.isBlank(mCheckCarLength)) {
                    String[] mCarLine = mCheckCarLength.split(",");
                    if (mCarLine != null && mCarLine.length > 0) {
                        for (int i = 0; i < mCarLine.length; i++) {
                            builder.append(mCarLine[i]).append("米");
                            if (i < mCarLine.length - 1) builder.append(",");
                        }
                    }
                }
                String mTypeID = check_isEmpty_carType ? "" : mCheckCarType;
                String mTypeLine3 = mTypeID + (check_isEmpty_carLine || check_isEmpty_carType ? "" : ",") + (check_isEmpty_carLine ? "" : mCheckCarLength);
                if(!StringUtils.isEmpty(mCheckCarLength) && mCheckCarLength.contains("米")) {
                    txtCarTypeLength.setText(mTypeLine3);
                }else if(StringUtils.isEmpty(mTypeLine3)){
                    txtCarTypeLength.setText(mTypeLine3);
                }else {
                    txtCarTypeLength.setText(mTypeLine3 + "米");
                }
                if(!mTypeLine3.equals("")){
                    txtCarTypeLength.getPaint().setFakeBoldText(true);
                    txtCarTypeLength.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(LineAddEditActivity.this, 16));
                    txtCarTypeLength.setTextColor(getResources().getColor(R.color.black));
                }else {
                    txtCarTypeLength.getPaint().setFakeBoldText(false);
                    txtCarTypeLength.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(LineAddEditActivity.this, 12));
                }

            }

        });
        //备注
        remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Bold 14 while the remark has text, plain 12 once cleared; the watcher runs after
                // every change, including programmatic setText.
                if (TextUtils.isEmpty(remark.getText()) || StringUtils.isEmpty(remark.getText().toString())) {
                    remark.getPaint().setFakeBoldText(false);
                    remark.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(LineAddEditActivity.this,12));
                } else {
                    remark.getPaint().setFakeBoldText(true);
                    remark.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(LineAddEditActivity.this,14));
                }
            }
        });
        //意向运费
        txt_car_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Same styling switch as the remark, applied to the expected freight field.
                if (TextUtils.isEmpty(txt_car_money.getText()) || StringUtils.isEmpty(txt_car_money.getText().toString())) {
                    txt_car_money.getPaint().setFakeBoldText(false);
                    txt_car_money.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(LineAddEditActivity.this,12));
                } else {
                    txt_car_money.getPaint().setFakeBoldText(true);
                    txt_car_money.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(LineAddEditActivity.this,14));
                }
            }
        });

    }

    /**
     * Returns the deepest level of a chain; callers must pass a non-empty array, since an empty
     * one throws ArrayIndexOutOfBoundsException.
     */
    private DistrictEntity getlastDistrictEntity(DistrictEntity[] entities) {
        return entities[entities.length - 1];

    }
    //    获取dialog的点击事件
    @Override
    public void dialogConfig(){
        // Sends the delete for the edited line by its id; the delete button only exists in edit
        // mode, so mLineEntity is set on that path.
        actionPresenter.delLine(String.valueOf(mLineEntity.getId()));
    }

    /**
     * 选择时间
     */
    private void getTime(final TextView textView) {
        // c is the time the picker opens on and c1 the lower bound of its range, both starting at
        // the current moment, so earlier days cannot be picked.
        final Calendar c = Calendar.getInstance();
        final Calendar c1 = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final Calendar endDate = Calendar.getInstance();
        int day = endDate.get(Calendar.DAY_OF_MONTH);
        // The upper bound comes from the string DateTimeUtil.getOldDate(7) returns, parsed with
        // the yyyy-MM-dd pattern.
        String format = DateTimeUtil.getOldDate(7);
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // For the end field with a start already chosen, the picker opens one hour after that
        // start, and the upper bound becomes month index 1 (February, since Calendar months count
        // from 0), day 1, of the year after the parsed date.
        if(mTypeTime==2  && !TextUtils.isEmpty(txt_car_start.getText()) && !StringUtils.isEmpty(txt_car_start.getText().toString())){
            //设置开始文本时间
            String format1 = txt_car_start.getText().toString();
            Date date1 = null;
            try {
                date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(format1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            c.setTime(date1);
            c.add(Calendar.MINUTE,60);

            Calendar endcal = Calendar.getInstance();
            endcal.setTime(date);
            endDate.set(endcal.get(Calendar.YEAR)+1,1,1);
        }else{
            // In every other case, including the start field, the range ends on the parsed date
            // itself, with the time of day taken from the current moment.
            Calendar endcal = Calendar.getInstance();
            endcal.setTime(date);
            endDate.set(endcal.get(Calendar.YEAR), endcal.get(Calendar.MONTH), endcal.get(Calendar.DAY_OF_MONTH));

        }
        // Checks the picked time against mTypeTime before writing it into the target label; when a
        // check fails only a toast shows and the label keeps its previous value.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                mYear = instance.get(Calendar.YEAR);
                // Calendar months are zero-based, hence the +1 before formatting.
                mMonth = instance.get(Calendar.MONTH) + 1;
                mDay = instance.get(Calendar.DAY_OF_MONTH);
                mHour = instance.get(Calendar.HOUR_OF_DAY);
                mMin = instance.get(Calendar.MINUTE);
                //小于10的补零
                String s = mMonth < 10 ? mYear + "-0" + mMonth : mYear + "-" + mMonth;
                String s1 = mDay < 10 ? s + "-0" + mDay : s + "-" + mDay;
                String s2 = mHour < 10 ? s1 + " 0" + mHour : s1 + " " + mHour;
                // Minutes are always written as 00, matching the hidden minute column; year Y,
                // month 3, day 7, hour 9 yields Y-03-07 09:00, the same form next() and
                // isDateOneBigger later parse from the labels.
                String s3 = s2 + ":00";
                //开始结束时间验证
                if(mTypeTime==1 && DateTimeUtil.isDateOneBigger(new SimpleDateFormat("yyyy-MM-dd HH").format(new Date())+":00",s3)){
                    // Start mode compares against the current time truncated to the hour in the
                    // same HH:00 form, with the current time as the first argument, so both sides
                    // differ only at hour granularity.
                    T.showShort("开始时间不能低于当前时间");
                }else if (mTypeTime==2 && (TextUtils.isEmpty(txt_car_start.getText()) || StringUtils.isEmpty(txt_car_start.getText().toString()))) {
                    // End mode needs a start first, because the comparison below reads
                    // txt_car_start's text.
                    T.showShort("请选择开始时间");
                }else if (mTypeTime==2&&!DateTimeUtil.isDateOneBigger(s3,txt_car_start.getText().toString())) {
                    // The end value is passed first and the start second; the end is accepted only
                    // when isDateOneBigger returns true for that order.
                    T.showShort("结束时间不能低于开始时间");
                } else {
                    // Accepted values switch the label to the bold 16 black style used for filled
                    // fields.
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(LineAddEditActivity.this, 16));
                    textView.setText(s3);
                    textView.setTextColor(getResources().getColor(R.color.black));
                }


            }
        }).setType(new boolean[]{true, true, true, true, false, false}).setTitleSize(16)
                .setTitleText("请选择空车截止时间")
                .setSubmitColor(Color.GRAY)
                .setCancelColor(Color.GRAY)
                .setDate(c)
                .setRangDate(c1, endDate)
                .setLabel("年", "月", "日", "点", "分", "")
                .build();
        // The builder shows only the year, month, day and hour columns (the boolean flags), limits
        // choices to c1 through endDate and starts on c.
        pvTime.show();
    }

    @Override
    protected void initData() {
        super.initData();
        // Built with this activity in both arguments; the success callbacks at the end of the
        // class implement ILineActionView.
        actionPresenter = new LineActionPresenter(this, this);
        //运费、车型车长、备注、出发地址、目的地址
        txtToAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(this, 12));
        txtFromAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(this, 12));
        txt_car_money.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(this, 12));
        txtCarTypeLength.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(this, 12));
        txt_car_start.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(this, 12));
        txt_car_end.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(this, 12));
        if (mLineEntity != null) {
            // Edit mode: every field is filled from the saved line, and the selection fields are
            // set as well so next() accepts the form without any new picks.
            btmSubmit.setText("确认修改");
            //运费
            txt_car_money.setText(StringUtils.isBlank(mLineEntity.getExpectedShippingAmount()) ? "" : mLineEntity.getExpectedShippingAmount());
            if(!StringUtils.isBlank(mLineEntity.getExpectedShippingAmount())){
                txt_car_money.getPaint().setFakeBoldText(true);
                txt_car_money.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(LineAddEditActivity.this, 16));
                txt_car_money.setTextColor(getResources().getColor(R.color.black));
            }
            //车型车长
            mCheckCarLength = mLineEntity.getCarLength();
            mCheckCarType = mLineEntity.getCarType();
            boolean check_isEmpty_carLine = StringUtils.isBlank(mCheckCarLength);
            boolean check_isEmpty_carType = StringUtils.isBlank(mCheckCarType);
            String mTypeID = check_isEmpty_carType ? "" : mCheckCarType;
            // Same label rule as the car picker listener, so a saved length of 4.2 with type T
            // shows T,4.2米.
            String mTypeLine = mTypeID + (check_isEmpty_carLine || check_isEmpty_carType ? "" : ",") + (check_isEmpty_carLine ? "" : mCheckCarLength);
            if(!StringUtils.isEmpty(mCheckCarLength) && mCheckCarLength.contains("米")) {
                txtCarTypeLength.setText(mTypeLine);
            }else if(StringUtils.isEmpty(mTypeLine)){
                txtCarTypeLength.setText(mTypeLine);
            }else {
                txtCarTypeLength.setText(mTypeLine+"米");
            }
            if(!TextUtils.isEmpty(txtCarTypeLength.getText()) && !txtCarTypeLength.getText().toString().equals("")) {
                txtCarTypeLength.getPaint().setFakeBoldText(true);
                txtCarTypeLength.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(LineAddEditActivity.this, 16));
                txtCarTypeLength.setTextColor(getResources().getColor(R.color.black));
            }
            // fullHistory rebuilds mCheckFromAddress from the saved names and codes so an
            // untouched edit still passes next() and submits those areas; the label shows
            // getFromCityStr only when the rebuild succeeded and the names are not blank.
            if(fullHistory(mLineEntity.getFromCitys(),mLineEntity.getFromCityIds(),mCheckFromAddress) && !StringUtils.isBlank(mLineEntity.getFromCitys())) {
                txtFromAddress.setText(StringUtils.isBlank(mLineEntity.getFromCityStr()) ? "" : mLineEntity.getFromCityStr());//出发地
                txtFromAddress.getPaint().setFakeBoldText(true);
                txtFromAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(LineAddEditActivity.this, 16));
                txtFromAddress.setTextColor(getResources().getColor(R.color.black));
            }
            // Destination counterpart; the label styling and text apply only when the rebuild
            // succeeded and getToCityStr is not blank.
            if(fullHistory(mLineEntity.getToCitys(),mLineEntity.getToCityIds(),mCheckToAddress)&& !StringUtils.isBlank(mLineEntity.getToCityStr())) {
                txtToAddress.getPaint().setFakeBoldText(true);
                txtToAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(LineAddEditActivity.this, 16));
                txtToAddress.setTextColor(getResources().getColor(R.color.black));
                txtToAddress.setText(!StringUtils.isBlank(mLineEntity.getToCityStr()) ? mLineEntity.getToCityStr() : "");//目的地
            }
            // 车长车型--二级
            String mLine = mLineEntity.getCarLength(); // 车长
            String mTypeStr = mLineEntity.getCarType();//车型
            List<String> mTypeStrList = new ArrayList<>(); //车型
            List<String> mLineList = new ArrayList<>();//车长
            // The comma lists are split into separate items so the car picker opens with the saved
            // lengths and types already checked.
            if (!StringUtils.isBlank(mLine)) {
                String[] mCarLine = mLine.split(",");
                if (mCarLine != null && mCarLine.length > 0) {
                    mLineList.addAll(Arrays.asList(mCarLine));
                }
            }
            if (!StringUtils.isBlank(mTypeStr)) {
                String[] mCarType = mTypeStr.split(",");
                if (mCarType != null && mCarType.length > 0) {
                    mTypeStrList.addAll(Arrays.asList(mCarType));
                }
            }
            if (selectCarWindow != null) {
                //选择车型车长
                selectCarWindow.setCheckItem(mTypeStrList, mLineList);
            }
            //装货时间
            if(!StringUtils.isEmpty(mLineEntity.getStartTime())) {
                // Saved times go straight into the labels, which next() reads and sends; they are
                // only compared again at submit, not against the current time.
                txt_car_start.setText(mLineEntity.getStartTime());
                txt_car_start.getPaint().setFakeBoldText(true);
                txt_car_start.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(LineAddEditActivity.this, 16));
                txt_car_start.setTextColor(getResources().getColor(R.color.black));
            }

            if(!StringUtils.isEmpty(mLineEntity.getEndTime())) {
                txt_car_end.setText(mLineEntity.getEndTime());
                txt_car_end.getPaint().setFakeBoldText(true);
                txt_car_end.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(LineAddEditActivity.this, 16));
                txt_car_end.setTextColor(getResources().getColor(R.color.black));
            }
            //备注
            if(!StringUtils.isEmpty(mLineEntity.getRemark())) {
                // The saved remark is shown in bold 16, overriding the 14 the watcher applies
                // during setText.
                remark.setText(mLineEntity.getRemark());
                remark.getPaint().setFakeBoldText(true);
                remark.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(LineAddEditActivity.this, 16));
                remark.setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            // Add mode requests the user profile, and OnUserInfoSuccess then seeds the car type
            // and length defaults.
            actionPresenter.getUserInfo();
        }
    }

    /**
     * Splits codeStr groups on ',' and userStr groups on '/', then each group on '-', creating one
     * DistrictEntity per part from its code, its 1-based position and the matching name, and
     * appends each chain to mAddressDatas. Codes 1-2,3 with names A-B/C give two chains, [1 A, 2
     * B] and [3 C]. Blank input returns false; any exception, such as fewer name groups or parts
     * than codes, clears the whole list and returns false.
     */
    private boolean fullHistory(String userStr,String codeStr,List<DistrictEntity[]> mAddressDatas){

        try {
            if(StringUtils.isBlank(userStr) || StringUtils.isBlank(codeStr)){
                return false;
            }
            String[] base = userStr.split("/");
            String[] city = codeStr.split(",");

            for(int i=0 ;i<city.length;i++){
                String[] code = city[i].split("-");
                String[] str = base[i].split("-");
                DistrictEntity [] End = new DistrictEntity[code.length];
                for(int j=0;j<code.length;j++){
                    End[j] = new DistrictEntity(code[j],j+1,str[j]) ;
                }
                mAddressDatas.add(End);
            }
            return true;
        } catch (Exception e) {
            mAddressDatas.clear();
            return false;
        }
    }

    /**
     * Row containers and the text views inside them are bound separately but lead to the same
     * actions.
     */
    @OnClick({R.id.ly_from_address, R.id.ly_to_address, R.id.txt_from_address,
    R.id.ly_car_type_length, R.id.ly_car_start_time, R.id.ly_car_end_time,
            R.id.btm_submit, R.id.txt_car_start, R.id.txt_car_end,
            R.id.txt_car_type_length, R.id.txt_to_address})
    //可以判断一对多，也可以是多对一的情况。
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_from_address:
                // The current selection is passed in with the anchor view and a mode number, 1 for
                // origin and 2 for destination.
                fromCityWindow.show(view_from, mCheckFromAddress,1);
                break;
            case R.id.ly_to_address:
                //新增卸货地址
                toCityWindow.show(view_to, mCheckToAddress, 2);
                break;
            case R.id.ly_car_type_length:
                selectCarWindow.show(view_length);
                break;
            case R.id.ly_car_start_time:
                // mTypeTime is set before getTime because both the range setup and the picker
                // callback branch on it.
                mTypeTime = 1;
                getTime(txt_car_start);
                break;
            case R.id.ly_car_end_time:
                mTypeTime = 2;
                getTime(txt_car_end);
                break;
            case R.id.btm_submit://确认
                next();
                break;
            case R.id.txt_from_address://出发城市
                fromCityWindow.show(view_from, mCheckFromAddress,1);
                break;
            case R.id.txt_to_address://目的地
                toCityWindow.show(view_to, mCheckToAddress, 2);
                break;
            case R.id.txt_car_type_length:
                selectCarWindow.show(view_length);
                break;
            case R.id.txt_car_start:
                //空车开始时间
                mTypeTime = 1;
                getTime(txt_car_start);
                break;
            case R.id.txt_car_end:
                //空车结束时间
                mTypeTime = 2;
                getTime(txt_car_end);
                break;
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: origin, destination
     * (long-haul only), car type, car length, both times, then end after start. Only a form
     * passing all of them is turned into request strings.
     */
    private void next() {
        //出发城市
        if(mCheckFromAddress == null || mCheckFromAddress.size() == 0) {
            T.showShort("请选择出发地");
            return;
        }
        //目的地
        if(mCheckToAddress == null || mCheckToAddress.size() == 0) {
            if(mType == 1) {
                T.showShort("请选择目的地");
                return;
            }
        }
        //车型
        if(StringUtils.isEmpty(mCheckCarType)){
            T.showShort("请选择车型");
            return;
        }
        //车型车长
        if(StringUtils.isEmpty(mCheckCarLength)){
            T.showShort("请选择车型长");
            return;
        }
        //空车开始时间
        if(TextUtils.isEmpty(txt_car_start.getText()) || StringUtils.isEmpty(txt_car_start.getText().toString())) {
            T.showShort("请选择空车开始时间");
            return;
        }
        if(TextUtils.isEmpty(txt_car_end.getText()) || StringUtils.isEmpty(txt_car_end.getText().toString())) {
            T.showShort("请选择空车结束时间");
            return;
        }
        //开始结束时间验证
        if (!DateTimeUtil.isDateOneBigger(txt_car_end.getText().toString(),txt_car_start.getText().toString())) {
            T.showShort("结束时间不能低于开始时间");
            return;
        }

        // An empty remark is sent as an empty string.
        String remarkStr = (TextUtils.isEmpty(remark.getText()) || StringUtils.isEmpty(remark.getText().toString())) ? "" : remark.getText().toString() ;
        StringBuilder mFromNames = new StringBuilder();//出发地名文本--展示组装使用
        StringBuilder mFromCodes = new StringBuilder();//出发地code
        // Each chain becomes its levels joined by '-', and chains are joined by ','; chains [A, B]
        // and [C] with ids 1, 2 and 3 give names A-B,C and codes 1-2,3. The replace calls remove
        // the trailing '-' the inner loop leaves on each chain, and null levels are skipped.
        for(int i=0;i<mCheckFromAddress.size();i++) {
            for (DistrictEntity entity : mCheckFromAddress.get(i)) {
                //拼接区域城市名称和它的编码
                if(entity != null) {
                    mFromNames.append(entity.getShortName()).append("-");
                    mFromCodes.append(entity.getId()).append("-");
                }
            }
            mFromNames.replace(mFromNames.length()-1,mFromNames.length(),"");
            mFromCodes.replace(mFromCodes.length()-1,mFromCodes.length(),"");
            //多个城市使用,隔开
            if (i < mCheckFromAddress.size() - 1) {
                mFromNames.append(",");
                mFromCodes.append(",");
            }
        }

        StringBuilder mToNames = new StringBuilder();
        StringBuilder mToCodes = new StringBuilder();
        // Destination strings use the same format; an empty list gives empty strings, which is
        // what a same-city line sends when no destination is chosen.
        for (int i = 0; i < mCheckToAddress.size(); i++) {
            for (DistrictEntity entity : mCheckToAddress.get(i)) {
                //拼接区域城市名称和它的编码
                if (entity != null) {
                    mToNames.append(entity.getShortName()).append("-");
                    mToCodes.append(entity.getId()).append("-");
                }
            }
            mToCodes.replace(mToCodes.length()-1,mToCodes.length(),"");
            mToNames.replace(mToNames.length()-1,mToNames.length(),"");
            if (i < mCheckToAddress.size() - 1) {
                mToNames.append(",");
                mToCodes.append(",");
            }
        }
        Log.w("城市选择",mFromNames+"==="+mToNames);

        //车长
        if(mCheckCarLength.contains("米")) {
            // Drops the last character when the length contains 米, so a saved 4.2米 is sent as 4.2;
            // the field itself is changed, so a later submit sends the shortened value.
            mCheckCarLength = mCheckCarLength.substring(0, mCheckCarLength.length() - 1);
        }
        //运费
        String expectedShippingAmountStr = (TextUtils.isEmpty(txt_car_money.getText()) || StringUtils.isEmpty(txt_car_money.getText().toString())) ? "" : txt_car_money.getText().toString() ;
        // Add passes the selections, times, the type as a string and the fixed value "1"; edit
        // instead passes the saved id, driver code and status taken from the entity, alongside the
        // same fields.
        if(mLineEntity == null) { // 添加
            actionPresenter.addLine(mFromCodes.toString(),
                    mFromNames.toString(), mToCodes.toString(), mToNames.toString(),
                    mCheckCarType,mCheckCarLength,
                    txt_car_start.getText().toString(),txt_car_end.getText().toString(),
                    String.valueOf(mType),//emptyCarType
                    "1",remarkStr,expectedShippingAmountStr);



        } else { // 编辑
            actionPresenter.editLine(mLineEntity.getId()+"", mFromCodes.toString(),
                    mFromNames.toString(), mToCodes.toString(), mToNames.toString(),
                    mCheckCarType,mCheckCarLength,mLineEntity.getDriverCode(),txt_car_start.getText().toString(),txt_car_end.getText().toString(),
                    String.valueOf(mType), String.valueOf(mLineEntity.getStatus()),remarkStr,expectedShippingAmountStr);
        }
    }

    @Override
    public void onAddLineSuccess() {
        // Closes the screen and posts OnUserInfoChangeEvent(true) on the default EventBus; edit
        // success below closes without posting.
        T.showShort("路线添加成功");
        finish();
        EventBus.getDefault().post(new OnUserInfoChangeEvent(true));
    }

    @Override
    public void onEditLineSuccess() {
        T.showShort("路线修改成功");
        finish();
    }

    @Override
    public void onDelLineSuccess() {
        // Delete success closes the screen and posts the same OnUserInfoChangeEvent(true) as a
        // successful add.
        T.showShort("路线删除成功");
        finish();
        EventBus.getDefault().post(new OnUserInfoChangeEvent(true));
    }

    @Override
    public void onEnableEmptySuccess() {

    }

    @Override
    public void OnUserInfoSuccess(UserEntity userEntity) {
        //拿到了userEntity实体，给予默认值
        //车型车长
        if(userEntity != null) {

            // The profile values overwrite mCheckCarLength and mCheckCarType, so next() passes the
            // car checks without opening the picker when the profile has both; a null userEntity
            // leaves everything empty.
            mCheckCarLength = userEntity.getCarLength();
            mCheckCarType = userEntity.getCarType();//车型
            //车型车长
            if (!StringUtils.isEmpty(mCheckCarLength)) {
                // Bold styling here depends only on the length being non-empty, not on the type.
                txtCarTypeLength.getPaint().setFakeBoldText(true);
                txtCarTypeLength.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.sp2px(LineAddEditActivity.this, 16));
                txtCarTypeLength.setTextColor(getResources().getColor(R.color.black));
            }
            boolean check_isEmpty_carLine = StringUtils.isBlank(mCheckCarLength);
            boolean check_isEmpty_carType = StringUtils.isBlank(mCheckCarType);
            String mTypeID = check_isEmpty_carType ? "" : mCheckCarType;
            // Same label rule as elsewhere: type T with length 4.2 shows T,4.2米.
            String mTypeLine = mTypeID + (check_isEmpty_carLine || check_isEmpty_carType ? "" : ",") + (check_isEmpty_carLine ? "" : mCheckCarLength);

            // 车长车型--二级
            String mLine = userEntity.getCarLength(); // 车长
            String mTypeStr = userEntity.getCarType();//车型
            List<String> mTypeStrList = new ArrayList<>(); //车型
            List<String> mLineList = new ArrayList<>();//车长
            // The profile lists are split on ',' so the car picker opens with those items already
            // checked.
            if (!StringUtils.isBlank(mLine)) {
                String[] mCarLine = mLine.split(",");//车长
                if (mCarLine != null && mCarLine.length > 0) {
                    mLineList.addAll(Arrays.asList(mCarLine));
                }
            }
            if (!StringUtils.isBlank(mTypeStr)) {
                String[] mCarType = mTypeStr.split(",");//车型
                if (mCarType != null && mCarType.length > 0) {
                    mTypeStrList.addAll(Arrays.asList(mCarType));
                }
            }
            Log.w("数据车长",mCheckCarLength+"=="+mCheckCarType);
            if (selectCarWindow != null) {
                //选择车型车长
                selectCarWindow.setCheckItem(mTypeStrList, mLineList);
            }
            // The label is set last, after the picker preselection, using the string built from
            // the profile values.
            if(!StringUtils.isEmpty(mCheckCarLength) && mCheckCarLength.contains("米")) {
                txtCarTypeLength.setText(mTypeLine);
            }else if(StringUtils.isEmpty(mTypeLine)){
                txtCarTypeLength.setText(mTypeLine);
            }else {
                txtCarTypeLength.setText(mTypeLine+"米");
            }

        }

    }

}
