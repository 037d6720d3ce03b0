/*
 * Shows the driver's call history as one row per cargo record, with route, order state, vehicle
 * details, a pin toggle and a nested list of the shippers that were called. BaseAdapter obtains
 * the layout through getLayoutId and the holder through getHolder, and convert fills each
 * ViewHolder. Every user action on a row, including taps inside the nested shipper list, goes to
 * the single OnItemClickListener. Each call carries the record, the bound position, an action code
 * and, where relevant, the shipper: 1 add remark, 2 details, 3 call, 4 pin toggle.
 */
package com.valmelio.driver.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseAdapter;
import com.valmelio.driver.callback.OnItemClickListener;
import com.valmelio.driver.data.entity.CallRecordEntity;
import com.valmelio.driver.manager.BuriedStatisticsManager;

import java.util.HashMap;
import java.util.Map;

public class PhoneRecordAdapter extends BaseAdapter<CallRecordEntity, PhoneRecordAdapter.ViewHolder> {

    /**
     * May be null; every callback checks it first, so rows still bind and accept taps without a
     * listener.
     */
    private OnItemClickListener mListener;

    public PhoneRecordAdapter(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_phone_record;
    }

    @Override
    public ViewHolder getHolder(View v, ViewGroup parent, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    protected void convert(ViewHolder holder, CallRecordEntity data, int position) {
        // A null record returns before any view is set.
        if (data==null)
            return;
        holder.fromAddressTv.setText(data.getFromCity());
        holder.toAddressTv.setText(data.getToCity());
        holder.stateTv.setText(data.getOrderState());

        // Zero stands for a missing value and suppresses that part of the label; parseDouble
        // throws NumberFormatException on non-numeric text, which propagates out of convert.
        double maxWeight = 0;
        double maxVolume = 0;
        if (!TextUtils.isEmpty(data.getMaxWeight())){
            maxWeight = Double.parseDouble(data.getMaxWeight());
        }
        if (!TextUtils.isEmpty(data.getMaxVolume())){
            maxVolume = Double.parseDouble(data.getMaxVolume());
        }
        // Weight and volume are appended only when positive, using the original strings rather
        // than the parsed doubles. Example: car type "van", weight "10" and volume "" give "van
        // 10吨 ".
        holder.volumeTv.setText(data.getCarType()+"  "+(maxWeight>0?data.getMaxWeight()+"吨 ":"")+(maxVolume>0?data.getMaxVolume()+"方":""));

        // The view named weight_tv shows the car length in metres, not a weight.
        holder.weightTv.setText(data.getCarLength()+"米");
        //是否置顶 1置顶，0取消置顶
        if (data.getIsTop()==1){
            // A pinned record shows the unpin label with the selected colour and icon; any isTop
            // value other than 1 falls to the pin branch below.
            holder.tv2Top.setText("取消置顶");
            holder.tv2Top.setTextColor(mContext.getResources().getColor(R.color.to_top_select_color));
            holder.image2Top.setBackgroundResource(R.drawable.icon_2_top_true);
        }else {
            holder.tv2Top.setText("置顶");
            holder.tv2Top.setTextColor(mContext.getResources().getColor(R.color.text_black_aaa));
            holder.image2Top.setBackgroundResource(R.drawable.icon_2_top_false);
        }

        // The nested shipper list gets a fresh layout manager and adapter on every bind with shippers, and is cleared otherwise.
        if (data.getShipperRecord()!=null&&data.getShipperRecord().size()>0){
            LinearLayoutManager mLayoutManager
                    = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.usersRecycler.setLayoutManager(mLayoutManager);
            // The inner adapter's callback tells the two buttons apart by view id; taps on any
            // other id are ignored.
            CallRecordUsersAdapter recordUsersAdapter = new CallRecordUsersAdapter(new RecordUserAdapterClickListener() {
                @Override
                public void click(View view, CallRecordEntity.ShipperRecord shipperRecord) {
                    if (view.getId() == R.id.addRemarkTv){
                        if (mListener != null) {
                            mListener.onItemClick(data, position,1,shipperRecord);
                        }
                    }else  if (view.getId() == R.id.callPhoneTv){
                        // The analytics event is sent before the listener is called and even when
                        // there is no listener, tagging the source page and using the order number
                        // as the cargo id.
                        Map<String, Object> map=new HashMap<>();
                        map.put("source", "货源详情页");
                        map.put("source_cargo_id", data.getOrderNumber());
                        //点一键拨号按钮
                        BuriedStatisticsManager.Companion.getInstance().sendEventObj(mContext,"Driver_calllog_callbutton_click", map);

                        if (mListener != null) {
                            mListener.onItemClick(data, position,3,shipperRecord);
                        }
                    }
                }
            });
            holder.usersRecycler.setAdapter(recordUsersAdapter);
            recordUsersAdapter.setNewData(data.getShipperRecord());
        } else {
            // Detaching the adapter stops a recycled row from showing the previous record's
            // shippers.
            holder.usersRecycler.setAdapter(null);
        }

        holder.linear2Top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // position is the value from this bind, so the callback carries it even if
                    // items have moved since.
                    mListener.onItemClick(data, position,4,null);
                }
            }
        });

        holder.linearDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(data, position,2,null);
                }
            }
        });
    }

    /**
     * Looks up the row's views once in the constructor so that each bind reuses them instead of
     * calling findViewById again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private AppCompatTextView fromAddressTv;
        private AppCompatTextView toAddressTv;
        private TextView stateTv;
        private TextView weightTv;
        private TextView volumeTv;
        private RecyclerView usersRecycler;
        private LinearLayout linearDetails,linear2Top;
        private ImageView image2Top;
        private TextView tv2Top;

        public ViewHolder(View itemView) {
            super(itemView);
            fromAddressTv = itemView.findViewById(R.id.from_address_tv);
            toAddressTv = itemView.findViewById(R.id.to_address_tv);
            stateTv = itemView.findViewById(R.id.state_tv);
            weightTv = itemView.findViewById(R.id.weight_tv);
            volumeTv = itemView.findViewById(R.id.volume_tv);
            usersRecycler = itemView.findViewById(R.id.usersRecycler);
            linearDetails = itemView.findViewById(R.id.linearDetails);

            linear2Top = itemView.findViewById(R.id.linear2Top);
            image2Top = itemView.findViewById(R.id.image2Top);
            tv2Top = itemView.findViewById(R.id.tv2Top);
        }
    }
}
