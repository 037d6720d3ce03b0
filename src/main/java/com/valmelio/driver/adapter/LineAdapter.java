/*
 * Binds each saved route entry into a row. It registers the edit and delete areas as child click
 * targets, picks the type and status labels and styling from two integer flags, and builds the
 * time range and vehicle text from the entry's strings.
 */
package com.valmelio.driver.adapter;

import com.pelvolix.commonlibrary.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.LineEntity;

public class LineAdapter extends BaseQuickAdapter<LineEntity, BaseViewHolder> {

    public LineAdapter() {
        super(R.layout.activity_mine_empty_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, LineEntity item) {

        // Child clicks are registered on each bind so the host's child-click listener receives
        // taps on the edit and delete areas together with this row's position.
        helper.addOnClickListener(R.id.ly_edit);
        helper.addOnClickListener(R.id.ly_del);

        String carLength=item.getCarLength();
        String carType =item.getCarType();

        // setGone here takes a "visible" flag. Type 1 therefore shows the destination address with
        // its connecting line and dot, and any other type hides all three.
        if (item.getEmptyCarType()==1){
            helper.setText(R.id.txt_type,"长途");
            helper.setGone(R.id.txt_to_address,true);
            helper.setGone(R.id.to_view_line,true);
            helper.setGone(R.id.to_view_circle,true);
        }else {
            helper.setText(R.id.txt_type,"同城");
            helper.setGone(R.id.txt_to_address,false);
            helper.setGone(R.id.to_view_line,false);
            helper.setGone(R.id.to_view_circle,false);
        }

        // Status 1 counts as active, and the delete button then offers the opposite action; every
        // other status is treated as stopped.
        if (item.getStatus()==1){
            helper.setText(R.id.txt_status,"使用中");
            helper.setText(R.id.ly_del,"停用");
            helper.setBackgroundRes(R.id.txt_status,R.drawable.makeing_ground);
        }else {
            helper.setText(R.id.txt_status,"已停用");
            helper.setText(R.id.ly_del,"启用");
            helper.setBackgroundRes(R.id.txt_status,R.drawable.stop_ground);
        }

        helper.setText(R.id.txt_time,item.getStartTime()+" - "+item.getEndTime());

        // The slash is added only when the type is present. Type "T" with length "4.2" gives
        // "T/4.2", a blank type gives just "4.2", and both blank give an empty string.
        helper.setText(R.id.txt_car_type,(StringUtils.isBlank(carType) ? "" : carType+"/")+(StringUtils.isBlank(carLength)?"":carLength));


        helper.setText(R.id.txt_from_address,item.getFromCityStr());
        helper.setText(R.id.txt_to_address,item.getToCityStr());
    }
}
