/*
 * Shows the cargo for one take-cargo number in one of two modes: pickup when mType is 1, unloading
 * otherwise. The cargo is split into a pending list the driver can tick and a done list whose rows
 * can be undone. initView reads the extras put by start and asks OrderDeliveryPresenter for both
 * lists; the presenter answers through the IOrderDeliveryView callbacks, which refill list_select
 * and list_delivery and their adapters. Confirming, finishing or undoing goes through a dialog or
 * bottom sheet and then a presenter call, and a confirm or undo reply reloads both lists. The
 * selected count num and the isCanFinish flag are state shared by several handlers.
 */
package com.valmelio.driver.core.order;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvolix.commonlibrary.utils.AppUtils;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.DeliverySelectAdapter;
import com.valmelio.driver.adapter.DeliveryThingAdapter;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.order.data.IOrderDeliveryCantract;
import com.valmelio.driver.core.order.data.OrderDeliveryPresenter;
import com.valmelio.driver.data.entity.DeliverySelectEntity;
import com.valmelio.driver.data.entity.DeliveryUserEntity;
import com.valmelio.driver.data.entity.DischargeEntity;
import com.valmelio.driver.widget.CustomListView;
import com.skio.view.PxLinearLayout;
import com.tandong.bottomview.view.BottomView;

import java.util.ArrayList;
import java.util.List;

public class DeliveryThingActivity extends BaseActivity implements IOrderDeliveryCantract.IOrderDeliveryView, View.OnClickListener {
    /**
     * Intent extra keys shared by start and initView; both sides must use the same constant.
     */
    private static final String TAK_CARGO_NUMBER = "takeCargoNumber";
    private static final String MTYPE = "mType";
    private static final String DELIVERY_USER_ENTITY = "deliveryUserEntity";
    @BindView(R.id.select_lv)
    CustomListView select_lv;
    @BindView(R.id.delivery_lv)
    CustomListView delivery_lv;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.delivery_un_sum)
    TextView delivery_un_sum;
    @BindView(R.id.delivery_sum)
    TextView delivery_sum;
    @BindView(R.id.select_all)
    TextView select_all;
    @BindView(R.id.config_delivery)
    Button config_delivery;
    //未提货对象
    private List<DeliverySelectEntity> list_select = new ArrayList<>();
    private DeliverySelectAdapter deliverySelectAdapter;
    //已提货对象
    private List<DeliverySelectEntity> list_delivery = new ArrayList<>();
    /**
     * Number of rows in list_select marked selected. It is recounted on each tap, set to the full
     * size by select all and reset by the list callbacks; confirm refuses to go on while it is 0.
     */
    int num = 0;
    private DeliveryThingAdapter deliveryThingAdapter;
    private Button close_delivery;
    private BottomView bottomView;
    private Button exit_finish;
    /**
     * Index into list_delivery of the row whose undo sheet was last opened; the exit_finish click
     * reads it later.
     */
    private int postion_exit;
    private String takeCargoNumber;
    private int mType;
    private OrderDeliveryPresenter orderDeliveryPresenter;
    @BindView(R.id.phone_image)
    ImageView phone_image;
    private DeliveryUserEntity deliveryUserEntity;
    private DischargeEntity dischargeEntity;


    /**
     * Launches this screen. takeCargoNumber identifies the order in every presenter call,
     * deliveryUserEntity fills the header and the phone button, and mType picks pickup (1) or
     * unloading mode.
     */
    public static void start(Context mContext, String takeCargoNumber, DeliveryUserEntity deliveryUserEntity, int mType) {
        Intent intent = new Intent();
        intent.putExtra(TAK_CARGO_NUMBER, takeCargoNumber);
        intent.putExtra(MTYPE, mType);
        intent.putExtra(DELIVERY_USER_ENTITY, deliveryUserEntity);
        intent.setClass(mContext, DeliveryThingActivity.class);
        mContext.startActivity(intent);
    }

    @BindView(R.id.delivery_lay)
    PxLinearLayout delivery_lay;
    @BindView(R.id.delivery_un_lay)
    PxLinearLayout delivery_un_lay;
    /**
     * Scratch list that getSelect refills on every call.
     */
    private List<String> select = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_thing;
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to 1, so an intent without the extra opens in pickup mode.
        mType = getIntent().getIntExtra(MTYPE, 1);
        takeCargoNumber = getIntent().getStringExtra(TAK_CARGO_NUMBER);
        deliveryUserEntity = (DeliveryUserEntity) getIntent().getSerializableExtra(DELIVERY_USER_ENTITY);
        if (deliveryUserEntity != null) {
            address.setText(deliveryUserEntity.getAddress());
            phone.setText(deliveryUserEntity.getUserName() + " / " + deliveryUserEntity.getPhone());
        }
        orderDeliveryPresenter = new OrderDeliveryPresenter(this, this);
        // Both lists are requested at once. The status strings passed here are repeated in
        // onConfigDelivery and onExitDelivery, so all three places must change together.
        if (mType == 1) {
            setTopTitle("提货清单");
            setRightTitle("提货结束");
            orderDeliveryPresenter.getDeliveryList(takeCargoNumber, "2");
            orderDeliveryPresenter.getDeliveryUnList(takeCargoNumber, "1");
        } else {
            setTopTitle("卸货清单");
            setRightTitle("卸货结束");
            orderDeliveryPresenter.getDischargeList(takeCargoNumber, "3");
            orderDeliveryPresenter.getDischargeUnList(takeCargoNumber, "2");
        }
        getRightTitle().setTextColor(getResources().getColor(R.color.city_origin));
        // A user entity in state 3 disables undo on done rows; with no entity, undo stays enabled.
        if (deliveryUserEntity != null && deliveryUserEntity.getState()==3){
            isCanFinish=false;
        }else {
            isCanFinish=true;
        }
        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        setTopLay(R.color.detail_ground);
        setLeftImage(R.drawable.grey_back);
    }

    @Override
    protected void initData() {
        initLinstener();
        if (mType == 1) {
            config_delivery.setText("确认提货");
        } else {
            config_delivery.setText("确认卸货");
        }
    }

    /**
     * 联系电话
     * 列表选中状态
     */
    private void initLinstener() {
        // Toggles the tapped row, then recounts num over the whole list rather than adding or
        // subtracting one, and shows the count on the confirm button; for example, 3 ticked rows
        // in pickup mode give the confirm label followed by (3).
        select_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (list_select.get(i).isSelect()) {
                    list_select.get(i).setSelect(false);
                } else {
                    list_select.get(i).setSelect(true);
                }
                num = 0;
                for (int j = 0; j < list_select.size(); j++) {
                    if (list_select.get(j).isSelect()) {
                        num++;
                    }
                }
                if (mType == 1) {
                    //提货
                    if (num > 0) {
                        config_delivery.setText("确认提货（" + num + "）");
                    } else {
                        config_delivery.setText("确认提货");
                    }
                    setRightTitle("提货结束");
                } else {
                    if (num > 0) {
                        config_delivery.setText("确认卸货（" + num + "）");
                    } else {
                        config_delivery.setText("确认卸货");
                    }
                    setRightTitle("卸货结束");
                }
                deliverySelectAdapter.setData(list_select);
            }
        });
        delivery_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The undo sheet opens only while isCanFinish is true.
                if(isCanFinish) {
                    getUnDelivery(i);
                }
            }
        });
        select_all.setOnClickListener(this);
        config_delivery.setOnClickListener(this);
        phone_image.setOnClickListener(this);
        // The right title ends the whole pickup or unloading. The dialog counts unticked rows as
        // list size minus getSelect().length, so 5 rows with 3 ticked report 2. Codes 3 and 4
        // match the finish cases in dialogConfig.
        getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mType == 1) {
                //提货
                    if(getSelect().length==list_select.size()){
                        dialogShowMsg("提示","确认全部货物已装车，提货结束？","取消","确定",3);
                    }else {
                        dialogShowMsg("提示", "还有"+(list_select.size()-getSelect().length)+"件货物未勾选提货，确认这"+(list_select.size()-getSelect().length)+"件已取消提货，并且其他已装货？结束后不可再补装货，未提货订单将由客服介入核实", "取消", "确定", 3);
                    }
                }else {
                    //卸货
                    Log.w("卸货列表数字",getSelect().length+"==="+list_select.size());
                    if(getSelect().length==list_select.size()){
                        dialogShowMsg("提示","确认全部货物已卸货，卸货结束？","取消","确定",4);
                    }else {
                        dialogShowMsg("提示", "还有"+(list_select.size()-getSelect().length)+"件货物未勾选卸货，确认这"+(list_select.size()-getSelect().length)+"件已取消卸货，并且其他已卸货？结束后不可再补卸货，未卸货订单将由客服介入核实", "取消", "确定", 4);
                    }
                }
            }
        });
    }

    /**
     * 已提货点击，弹出撤销框
     */
    private void getUnDelivery(int i) {
        // A new sheet is built on every tap; the field keeps the latest one so the close and undo
        // clicks and onExitDelivery can dismiss it.
        bottomView = new BottomView(this, R.style.BottomViewTheme_Defalut, R.layout.item_un_delivery);
        bottomView.setAnimation(R.style.myStyle);
        bottomView.dismissBottomView();
        postion_exit = i;
        close_delivery = bottomView.getView().findViewById(R.id.close_delivery);
        exit_finish = bottomView.getView().findViewById(R.id.exit_finish);
        TextView title = bottomView.getView().findViewById(R.id.title);
        // The title joins name, weight (吨), volume (方) and count (件) with "/" and skips empty
        // parts: name "Steel", weight "2" and count "5" give "Steel/2吨/5件", while no name and
        // weight "2" give "/2吨".
        String msg = "";
        if (!StringUtils.isEmpty(list_delivery.get(i).getCargoName())) {
            msg = list_delivery.get(i).getCargoName();
        }
        if (!StringUtils.isEmpty(list_delivery.get(i).getWeight())) {
            msg = msg + "/" + list_delivery.get(i).getWeight() + "吨";
        }
        if (!StringUtils.isEmpty(list_delivery.get(i).getVolume())) {
            msg = msg + "/" + list_delivery.get(i).getVolume() + "方";
        }
        if (!StringUtils.isEmpty(list_delivery.get(i).getNumber())) {
            msg = msg + "/" + list_delivery.get(i).getNumber() + "件";
        }
        title.setText(msg);
        if (mType == 1) {
            exit_finish.setText("撤销提货");
        } else {
            exit_finish.setText("撤销卸货");
        }
        // Both sheet buttons share this activity's onClick, which tells them apart by view id.
        close_delivery.setOnClickListener(this);
        exit_finish.setOnClickListener(this);
        bottomView.showBottomView(false);
    }

    @Override
    public void onGetDeliveryList(List<DeliverySelectEntity> entities) {
        if (entities != null) {
            this.num = getSelect().length;
            list_delivery.clear();
            list_delivery.addAll(entities);
            if (mType == 1) {
                delivery_sum.setText("已提货  " + entities.size() + "单");
            } else {
                delivery_sum.setText("已卸货  " + entities.size() + "单");
            }
            // An empty done list hides its whole section.
            if (entities.size()==0){
                delivery_lay.setVisibility(View.GONE);
            }else {
                delivery_lay.setVisibility(View.VISIBLE);
            }
            // The adapter is created over list_delivery on the first reply; later replies pass the
            // new entities and the current isCanFinish to setData.
            if (deliveryThingAdapter == null) {
                deliveryThingAdapter = new DeliveryThingAdapter(this, list_delivery, false,isCanFinish);
                delivery_lv.setAdapter(deliveryThingAdapter);
            } else {
                deliveryThingAdapter.setData(entities,isCanFinish);
            }
        }
    }

    @Override
    public void onGetDeliveryUnList(List<DeliverySelectEntity> entities) {
        if (entities!=null) {
            this.num = 0;
            list_select.clear();
            list_select.addAll(entities);
            // With no pending rows, the section, the finish title and the confirm button are
            // hidden, so nothing can be confirmed or finished. A null reply hides the button and
            // the title but leaves the section as it was.
            if (entities.size()==0){
                delivery_un_lay.setVisibility(View.GONE);
                getRightTitle().setVisibility(View.GONE);
                config_delivery.setVisibility(View.GONE);
            }else {
                getRightTitle().setVisibility(View.VISIBLE);
                delivery_un_lay.setVisibility(View.VISIBLE);
                config_delivery.setVisibility(View.VISIBLE);
            }
            delivery_un_sum.setText((mType == 1 ? "未提货  " : "未卸货  ") + entities.size() + "单");
            // deliverySelectAdapter stays null until this first reply, which is why select all
            // checks it.
            if (deliverySelectAdapter == null) {
                deliverySelectAdapter = new DeliverySelectAdapter(this, list_select, false);
                select_lv.setAdapter(deliverySelectAdapter);
            } else {
                deliverySelectAdapter.setData(entities);
            }
            // The confirm label drops its count because num was reset to 0 above.
            if (mType == 1) {
                config_delivery.setText("确认提货");
            } else {
                config_delivery.setText("确认卸货");
            }
        }else {
            config_delivery.setVisibility(View.GONE);
            getRightTitle().setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigDelivery(String msg) {
    // A reply of "3" turns off undo on done rows; any other reply, an empty one included, turns it
    // on. Both lists then reload with the same status strings as initView.
    if (!StringUtils.isEmpty(msg)&&msg.equals("3")){
        isCanFinish=false;
    }else {
        isCanFinish=true;
    }
        if (mType==1) {
            orderDeliveryPresenter.getDeliveryList(takeCargoNumber,"2");
            orderDeliveryPresenter.getDeliveryUnList(takeCargoNumber,"1");
        } else {
            orderDeliveryPresenter.getDischargeList(takeCargoNumber,"3");
            orderDeliveryPresenter.getDischargeUnList(takeCargoNumber,"2");
        }
    }
    /**
     * Whether done rows may be undone. It is set from the user entity state in initView and from
     * the confirm reply, and is passed to DeliveryThingAdapter.
     */
    private boolean isCanFinish=true;

    @Override
    public void onGetDeliveryFinish(String msg) {
        // A successful finish closes the screen.
        finish();

    }

    @Override
    public void onExitDelivery(String msg) {
        // bottomView must already exist here, since only getUnDelivery sets it.
        bottomView.dismissBottomView();
        if (mType==1) {
            orderDeliveryPresenter.getDeliveryList(takeCargoNumber,"2");
            orderDeliveryPresenter.getDeliveryUnList(takeCargoNumber,"1");
        } else {
            orderDeliveryPresenter.getDischargeList(takeCargoNumber,"3");
            orderDeliveryPresenter.getDischargeUnList(takeCargoNumber,"2");
        }
    }

    @Override
    public void dialogConfig() {
        // Cases 1 to 4 match the last argument given to dialogShowMsg: 1 confirms pickup, 2
        // confirms unloading, 3 finishes pickup and 4 finishes unloading. Each case sends the
        // ticked order numbers from getSelect.
        switch (getTypeDialog()) {
            case 1:
                orderDeliveryPresenter.getConfigDelivery(takeCargoNumber, getSelect());
                break;
            case 2:
                orderDeliveryPresenter.getConfigDischarge(takeCargoNumber, getSelect());
                break;
            case 3:
                orderDeliveryPresenter.getDeliveryFinish(takeCargoNumber, getSelect());
                break;
            case 4:
                orderDeliveryPresenter.getDischargeFinish(takeCargoNumber, getSelect());
                Log.w("卸货列表数字",""+select.toString());
                break;
        }
    }
    /**
     * Refills the select field with getZeroLoadOrderNumber of each ticked row, in list order, and
     * returns it as an array. With nothing ticked it returns an empty array, so its length always
     * equals the current tick count.
     */
    private String[] getSelect(){
        select.clear();
        for (int i = 0; i < list_select.size(); i++) {
            if (list_select.get(i).isSelect()) {
                select.add(list_select.get(i).getZeroLoadOrderNumber());
            }
        }
        String[] select_strings = new String[select.size()];
        for (int i=0;i<select.size();i++){
            select_strings[i]=select.get(i);
        }
        return select_strings;
    }
    /**
     * Scratch list reused by the undo click.
     */
    private List<String> select_exit=new ArrayList<>();
    private String[] getFinish(){
        select_exit.clear();
            select_exit.add(list_delivery.get(postion_exit).getZeroLoadOrderNumber());
        String[] select_strings = new String[select_exit.size()];
        for (int i=0;i<select_exit.size();i++){
            select_strings[i]=select_exit.get(i);
        }
        return select_strings;
    }



    @Override
    public void onClick(View v) {
        // This local array hides the select field inside this method.
        String[] select;
        switch (v.getId()) {
            case R.id.exit_finish:
                // Returns silently when the stored index is past the end of list_delivery, which
                // can happen if a reload shortened the list after the sheet was opened.
                if (postion_exit>=list_delivery.size()){
                    return;
                }
                select_exit.clear();
                // Undo sends a one-element array holding the order number of the row the sheet was
                // opened for.
                select_exit.add(list_delivery.get(postion_exit).getZeroLoadOrderNumber());
                select = new String[select_exit.size()];
                for (int i=0;i<select.length;i++){
                    select[i]=select_exit.get(i);
                }
                if (mType==1) {
                    orderDeliveryPresenter.getExitDelivery(takeCargoNumber, select);
                }else {
                    orderDeliveryPresenter.getExitDischarge(takeCargoNumber, select);
                }
                break;
            case R.id.close_delivery:
                bottomView.dismissBottomView();
                break;
            case R.id.phone_image:
                // No call is placed when the phone number is empty.
                if (StringUtils.isEmpty(deliveryUserEntity.getPhone())) {
                    return;
                }
                AppUtils.call(this, deliveryUserEntity.getPhone());
                break;
            case R.id.config_delivery:
                // Confirming needs at least one ticked row. num is checked instead of a fresh
                // count, so every path that changes ticks must keep num up to date.
                if (num == 0) {
                    T.showShort("请至少选择一个提货单");
                    return;
                }
                if (mType==1) {
                    //提货
                    dialogShowMsg("提示", "确认您已勾选的" + num + "件货物提货成功？", "取消", "确定", 1);
                }else {
                    //卸货
                    dialogShowMsg("提示", "确认您已勾选的" + num + "件货物卸货成功？", "取消", "确定", 2);
                }
                break;
            case R.id.select_all:
                // Select all ticks every pending row and sets num to the list size; on an empty
                // list num becomes 0 and the plain label is shown.
                for (int i = 0; i < list_select.size(); i++) {
                    list_select.get(i).setSelect(true);
                }
                // keep the selected count in step with the list
                num = list_select.size();
                if (mType == 1) {
                    config_delivery.setText(num > 0 ? "确认提货（" + num + "）" : "确认提货");
                } else {
                    config_delivery.setText(num > 0 ? "确认卸货（" + num + "）" : "确认卸货");
                }
                if (deliverySelectAdapter != null) {
                    deliverySelectAdapter.setData(list_select);
                }
                break;
        }
    }
}
