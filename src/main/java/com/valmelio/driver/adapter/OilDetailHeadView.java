/*
 * Builds a standalone header view for a fuel station detail screen. The constructor stores the
 * context and station, then inflates the layout and fills in the name, distance and address at
 * once. getView hands the finished view to the caller.
 */
package com.valmelio.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.OilDetailEntity;

public class OilDetailHeadView {


    private Context mContext;
    private View mView;

    private OilDetailEntity.OilStationModelBean mStationEntity;

    public OilDetailHeadView(Context context,OilDetailEntity.OilStationModelBean entity) {
        this.mContext = context;
        this.mStationEntity=entity;
        initView();
    }


    private void initView() {
        // Inflated without a parent, so the root's XML layout params are not applied until the
        // caller adds the view somewhere.
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_oil_detil_head, null, false);

        TextView txtOilName = mView.findViewById(R.id.txt_oil_name);
        TextView txtOilDistance = mView.findViewById(R.id.txt_oil_distance);
        TextView txtOilAddress = mView.findViewById(R.id.txt_address);

        // With no station the view is still inflated and returned by getView, showing only the
        // layout's default texts.
        if (mStationEntity ==null){
            return;
        }

        String name=mStationEntity.getStationName();
        // A distance of 3.2 reads "距离3.2公里".
        String distance="距离"+mStationEntity.getDistance()+"公里";

        txtOilName.setText(name);
        txtOilDistance.setText(distance);
        txtOilAddress.setText(mStationEntity.getAddress());
    }


    public View getView(){
        return mView;
    }



}
