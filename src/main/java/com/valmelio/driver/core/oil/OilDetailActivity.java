/*
 * Shows one fuel station with its fuel grades and a small map, and lets the user pick a grade to
 * get a fuel code. The station id and coordinates come in as extras. initView builds the list and
 * adds the map fragment that OilLocationMessage owns. initData asks OilDataPresenter for the
 * detail. onGetOilDetail then fills the header, the grade list, the card balance and the map
 * marker. Item clicks keep one checked grade in mCheckItem. goCode needs that grade and a nonzero
 * balance before it opens OilCodeActivity. The two navigate buttons open a map dialog built from
 * the station address.
 */
package com.valmelio.driver.core.oil;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.commonlibrary.utils.T;
import com.pelvolix.commonlibrary.widget.DividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.OilDetailAdapter;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.oil.data.IOilDataContract;
import com.valmelio.driver.core.oil.data.OilDataPresenter;
import com.valmelio.driver.data.entity.OilDataEntity;
import com.valmelio.driver.data.entity.OilDetailEntity;
import com.valmelio.driver.utils.NavigationUtils;

import java.util.List;

public class OilDetailActivity extends BaseActivity implements IOilDataContract.IOilDataView, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.txt_oil_name)
    TextView txtOilName;

    @BindView(R.id.txt_oil_distance)
    TextView txtOilDistance;

    @BindView(R.id.txt_address)
    TextView txtAddress;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Extra keys shared by start and initBundle.
     */
    private static final String UUID = "UUID";
    private static final String LNG = "LNG";

    private static final String LAT = "LAT";

    private String mUuid;
    /**
     * The "0" defaults hold only when no extras bundle arrives; a bundle without these keys makes
     * getString return null.
     */
    private String mLng = "0";
    private String mLat = "0";
    /**
     * Card balance from the latest detail reply; at zero, goCode refuses to open the code screen.
     */
    private double oilCardAccount = 0;

    private OilDetailAdapter adapter;

    private OilLocationMessage locationMessage;

    private OilDetailEntity.OilStationModelBean mStationEntity;
    /**
     * Grade the user last tapped; null until the first item click.
     */
    private OilDetailEntity.OilStationModelBean.OilInfoModelListBean mCheckItem;


    public static void start(Context context, String uuid, String lng, String lat) {

        Intent intent = new Intent(context, OilDetailActivity.class);
        intent.putExtra(UUID, uuid);
        intent.putExtra(LNG, lng);
        intent.putExtra(LAT, lat);

        context.startActivity(intent);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_detail;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

        if (bundle == null) {
            return;
        }

        mUuid = bundle.getString(UUID);
        mLat = bundle.getString(LAT);
        mLng = bundle.getString(LNG);
    }

    @Override
    protected void initView() {
        super.initView();
        setTopTitle("加油站详情");
        getTopTitle().setTextColor(getResources().getColor(R.color.top_black));
        setLeftImage(R.drawable.black_back);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.app_line), 1, 0, 0));

        adapter = new OilDetailAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        // The map fragment comes from android.app, so it is added through the platform
        // getFragmentManager and not the support manager.
        locationMessage = new OilLocationMessage(this);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.fl_context, locationMessage.getLocalFragment()).commit();
    }

    @Override
    protected void initData() {
        super.initData();

        OilDataPresenter presenter = new OilDataPresenter(this, this);
        presenter.getOilDetail(mUuid, mLng, mLat);

    }

    @OnClick({R.id.ly_go, R.id.ly_go2, R.id.txt_oil_code})
    void onClickView(View view) {

        switch (view.getId()) {
            case R.id.ly_go:
            case R.id.ly_go2:
                if (mStationEntity != null){
                    // The area code, city code and address are joined with no separator to form
                    // the place text passed to the dialog.
                    NavigationUtils.showMapDialog(this, mStationEntity.getAreaCode()+mStationEntity.getCityCode()+mStationEntity.getAddress(), "");
                }

                break;
            case R.id.txt_oil_code:
                goCode();
                break;
        }
    }

    private void goCode() {

        // The grade is checked before the balance, so with neither set only the grade message
        // appears.
        if (mCheckItem == null){

            T.showShort("请先选择油品型号");
            return;
        }

        // The balance is compared with exactly zero.
        if (oilCardAccount == 0){
            T.showShort("油卡余额不足");
            return;
        }
        OilCodeActivity.start(this, mCheckItem.getOilId());
    }

    @Override
    public void onGetOilDataList(OilDataEntity entity) {


    }

    @Override
    public void onGetOilDetail(OilDetailEntity entity) {


        if (entity == null) {

            return;
        }
        // The balance is stored before the station null check, so it updates even when no station
        // comes back.
        oilCardAccount = entity.getOilCardAccount();

        mStationEntity = entity.getOilStationModel();

        if (mStationEntity == null) {

            return;
        }

        String name = mStationEntity.getStationName();
        // A distance of 3.2 gives "距离3.2公里".
        String distance = "距离" + mStationEntity.getDistance() + "公里";

        txtOilName.setText(name);
        txtOilDistance.setText(distance);
        txtAddress.setText(mStationEntity.getAddress());

        List<OilDetailEntity.OilStationModelBean.OilInfoModelListBean> oilInfoModelList = mStationEntity.getOilInfoModelList();
        adapter.setNewData(oilInfoModelList);
        // A null or non-numeric coordinate throws here and only the marker is skipped; the header
        // and list are already filled.
        try {

            double lng = Double.valueOf(mStationEntity.getLng());
            double lat = Double.valueOf(mStationEntity.getLat());

            // Longitude goes first, matching the parameter order of setLogLat.
            locationMessage.setLogLat(lng, lat);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Reads from the field adapter, which is also the only adapter this listener is registered
        // on.
        OilDetailEntity.OilStationModelBean.OilInfoModelListBean item = this.adapter.getItem(position);

        if (item == null) {
            return;
        }

        List<OilDetailEntity.OilStationModelBean.OilInfoModelListBean> data = this.adapter.getData();
        // Clears every row before checking the tapped one, so at most one grade is checked.
        for (OilDetailEntity.OilStationModelBean.OilInfoModelListBean bean : data) {
            bean.setCheck(false);
        }

        item.setCheck(true);


        // Redraws all rows, because both the old and the new checked rows change.
        adapter.notifyDataSetChanged();
        mCheckItem = item;
    }
}
