/*
 * Shows districts by short name and highlights the chosen ones, drawing on two sources: a list of
 * picked districts and one separately displayed district. Callers change either source through the
 * add, remove and clear methods, each of which triggers a full redraw when something changed.
 * convert reads both sources when drawing a row. convert matches districts by id, while removal
 * and clearing compare whole entities with equals.
 */
package com.valmelio.driver.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.DistrictEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectCityAdapter extends BaseQuickAdapter<DistrictEntity, BaseViewHolder> {

    /**
     * Picked districts in pick order; as an ArrayList, it accepts the same district twice.
     */
    List<DistrictEntity> selectCodes;
    /**
     * A single district highlighted apart from the picked list; null when there is none.
     */
    private DistrictEntity displaySelectedEntity;

    public SelectCityAdapter() {
        super(R.layout.item_select_city);
        selectCodes = new ArrayList<>();
    }

    public void setDisplaySelectedDistrictEntity(DistrictEntity entity) {
        displaySelectedEntity = entity;
        notifyDataSetChanged();
    }

    public void clearDisplaySelectedDistrictEntity() {
        if (displaySelectedEntity != null) {
            displaySelectedEntity = null;
            notifyDataSetChanged();
        }
    }

    public void clearDisplaySelectedDistrictEntity(DistrictEntity entity) {
        if (displaySelectedEntity != null && displaySelectedEntity.equals(entity)) {
            clearDisplaySelectedDistrictEntity();
        }
    }

    public boolean addSelectDistrictEntity(DistrictEntity entity) {
        // ArrayList.add always returns true, so each call redraws and reports true.
        boolean mark = selectCodes.add(entity);
        if (mark) {
            notifyDataSetChanged();
        }
        return mark;
    }

    public List<DistrictEntity> getSelectCodes() {
        // Returns the live list, so changes made through it skip the redraw.
        return selectCodes;
    }

    public int getSelectSize() {
        return selectCodes.size();
    }

    public void removeSelectDistrictEntity(DistrictEntity entity) {
        boolean mark = selectCodes.remove(entity);
        if (mark) {
            notifyDataSetChanged();
        }
    }

    public void clearSelectDistrictEntity() {
        selectCodes.clear();
        notifyDataSetChanged();
    }

    public void addSelectDistrictEntityAll(List<DistrictEntity> list) {
        selectCodes.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DistrictEntity entity) {
        TextView tv = helper.getView(R.id.txt_item);
        tv.setText(entity.getShortName());
        // Level-1 rows are never highlighted; other rows match the displayed district by a
        // non-null id.
        boolean double_tick = (entity.getLevel() != 1 && displaySelectedEntity != null && displaySelectedEntity.getId() != null && displaySelectedEntity.getId().equals(entity.getId()));
        boolean single_tick = false;
        if (entity.getLevel() != 1 && !double_tick) {
            for (DistrictEntity selectEntity : selectCodes) {
                if (selectEntity.getId() != null && selectEntity.getId().equals(entity.getId())) {
                    single_tick = true;
                    break;
                }
            }
        }
        // Either kind of match gives the same highlight; unmatched rows are reset to plain, which
        // clears styles left on recycled views.
        if (single_tick | double_tick) {
            tv.setBackgroundResource(R.drawable.config_sh_select);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.main_negotiable_type));
        } else {
            tv.setBackgroundResource(R.drawable.config_white);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.detail_black));
        }
    }

}
