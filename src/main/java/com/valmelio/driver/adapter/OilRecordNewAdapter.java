/*
 * Shows fuel records in a ByRecyclerView as a mixed list of title rows and record rows.
 * getItemViewType marks entities whose type is "title" as view type 1 and all others as 2.
 * onCreateViewHolder turns that type into a TitleHolder or a record ViewHolder, and each holder
 * binds its own fields. Under a GridLayoutManager, a span lookup makes titles and ByRecyclerView's
 * extra views fill a whole line, while each record takes three spans. The status and context
 * passed to the four-argument constructor go to every record holder, and the title listener goes
 * to every title holder.
 */
package com.valmelio.driver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.OilRecordEntity;
import com.valmelio.driver.utils.UtilsBusinessKt;

import java.math.BigDecimal;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

public class OilRecordNewAdapter extends BaseByRecyclerViewAdapter<OilRecordEntity, BaseByViewHolder<OilRecordEntity>> {

    private int status;
    private Context mContext;
    /**
     * Called when a title row's tv_title is tapped; every TitleHolder this adapter creates shares
     * it.
     */
    private TitleClickLister titleClickLister;

    public OilRecordNewAdapter(List<OilRecordEntity> dadta, Context context, int status, TitleClickLister titleClickLister) {
        super(dadta);
        this.mContext = context;
        this.status = status;
        this.titleClickLister = titleClickLister;
    }

    public OilRecordNewAdapter() {

    }

    public interface TitleClickLister {
        void onClick();
    }

    @Override
    public int getItemViewType(int position) {
        OilRecordEntity data = getItemData(position);
        // The comparison starts from the "title" literal, so a null type counts as a record (type
        // 2) instead of throwing.
        return "title".equals(data.getType()) ? 1 : 2;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Only grid layouts get a span lookup; with any other layout manager this method does
        // nothing beyond the superclass call.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // The cast requires a ByRecyclerView; its helpers find the load-more, footer, state,
            // refresh-header and header positions, none of which are data items.
            final ByRecyclerView byRecyclerView = (ByRecyclerView) recyclerView;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (byRecyclerView.isLoadMoreView(position)
                            || byRecyclerView.isFootView(position)
                            || byRecyclerView.isStateView(position)
                            || byRecyclerView.isRefreshHeader(position)
                            || byRecyclerView.isHeaderView(position)) {
                        // These non-data views take the full width of the grid.
                        return gridManager.getSpanCount();
                    }

                    // Grid positions include the views ByRecyclerView places above the data, so
                    // their count is subtracted to get the data index. Example: with a span count
                    // of 6 and one top view, grid position 1 maps to item 0; a title there spans
                    // 6, and a record spans 3, putting two records on each line.
                    return getItemViewType(position - byRecyclerView.getCustomTopItemViewCount()) == 1
                            ? gridManager.getSpanCount()
                            : 3;
                }
            });

        }

    }

    @Override
    public BaseByViewHolder<OilRecordEntity> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Title rows use item_multi_title and receive the adapter's title listener.
            return new TitleHolder(parent, R.layout.item_multi_title, titleClickLister);
        }
        // Any view type other than 1 becomes a record row built from item_oil_recod and carrying
        // the adapter's status.
        return new OilRecordNewAdapter.ViewHolder(parent, R.layout.item_oil_recod, mContext, status);
    }


    private static class TitleHolder extends BaseByViewHolder<OilRecordEntity> {
        TitleClickLister titleClickLister;

        TitleHolder(ViewGroup viewGroup, int item_multi_title, TitleClickLister titleClickLister) {
            super(viewGroup, item_multi_title);
            this.titleClickLister = titleClickLister;
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<OilRecordEntity> holder, OilRecordEntity bean, int position) {
            // The title text comes from the entity's data field and the total from allMoney, so
            // title entities need those fields rather than the record fields.
            holder.setText(R.id.tv_title, bean.getData());
            holder.setText(R.id.allMoney, bean.getAllMoney());
            holder.getView(R.id.tv_title).setOnClickListener(view -> titleClickLister.onClick());

        }
    }

    private static class ViewHolder extends BaseByViewHolder<OilRecordEntity> {
        private Context mContext;
        /**
         * Follows the same rule as the adapter's status: 0 keeps the initiator name for records
         * without a harvest address.
         */
        private int status;

        ViewHolder(ViewGroup viewGroup, int item_oil_recod, Context mContext, int status) {
            super(viewGroup, item_oil_recod);
            this.mContext = mContext;
            this.status = status;
        }

        @Override
        protected void onBaseBindView(final BaseByViewHolder<OilRecordEntity> helper, final OilRecordEntity item, int position) {
            LinearLayout contentLay = (LinearLayout) helper.getView(R.id.content_lay);

            TextView address = (TextView) helper.getView(R.id.address);
            TextView incomeMoney = (TextView) helper.getView(R.id.incomeMoney);
            TextView initiatorName = (TextView) helper.getView(R.id.initiatorName);
            TextView remark = (TextView) helper.getView(R.id.remark);
            TextView arrivalTime = helper.getView(R.id.arrivalTime);

            arrivalTime.setText(item.getArrivalTime());
            remark.setText(item.getRemark());

            // Formatted as in OilRecordAdapter: toScale with 2, then toPlainString; an unparseable
            // value throws from the BigDecimal constructor.
            incomeMoney.setText(UtilsBusinessKt.toScale(new BigDecimal(item.getIncomeMoney()), 2).toPlainString());
            // Visibility is set in every branch so a recycled row never keeps the previous
            // record's setting; when a harvest address exists, the line reads "delivery--harvest".
            if (item.getOrderHarvestAdd() == null || item.getOrderHarvestAdd().equals("")) {
                if (status == 0) {
                    address.setText(item.getOrderDeliveryAdd());
                    initiatorName.setVisibility(View.VISIBLE);
                    initiatorName.setText(item.getInitiatorName());
                } else {
                    address.setText(item.getOrderDeliveryAdd());
                    initiatorName.setVisibility(View.GONE);
                }

            } else {
                address.setText(item.getOrderDeliveryAdd() + "--" + item.getOrderHarvestAdd());
                initiatorName.setVisibility(View.VISIBLE);
                initiatorName.setText(item.getInitiatorName());

            }
            contentLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }

    }
}
