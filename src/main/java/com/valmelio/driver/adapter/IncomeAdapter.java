/*
 * Lists income records from NewMoneyRecordBean in a ByRecyclerView, with month title rows mixed
 * among income rows. Items whose type is "title" get view type 1 and all others get 2.
 * onCreateViewHolder picks TitleHolder or ViewHolder from that type, and the span lookup set in
 * onAttachedToRecyclerView makes titles fill the grid width. Title clicks go to the
 * TitleClickLister passed in, and each income row registers rl_content as a child click through
 * the library's holder.
 */
package com.valmelio.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelio.driver.R;
import com.valmelio.driver.core.money.bean.NewMoneyRecordBean;

import java.util.List;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

public class IncomeAdapter extends BaseByRecyclerViewAdapter<NewMoneyRecordBean.IncomeListDTO, BaseByViewHolder<NewMoneyRecordBean.IncomeListDTO>> {

    /**
     * The no-argument constructor leaves both fields null; income rows use the context to inflate
     * and color their child, and title rows call the listener on click.
     */
    private Context mContext;
    private TitleClickLister titleClickLister;

    public IncomeAdapter() {
    }

    public IncomeAdapter(List<NewMoneyRecordBean.IncomeListDTO> dataList, Context mContext, TitleClickLister titleClickLister) {
        super(dataList);
        this.mContext = mContext;
        this.titleClickLister = titleClickLister;
    }

    @Override
    public int getItemViewType(int position) {
        // The constant is compared first, so a null type becomes view type 2 instead of throwing.
        if ("title".equals(getItemData(position).getType())) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the lookup, and the cast requires the RecyclerView to be a
        // ByRecyclerView.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            final ByRecyclerView byRecyclerView = (ByRecyclerView) recyclerView;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Loading, footer, state, refresh-header and header views are library rows
                    // rather than data, so each takes the full width.
                    boolean isFullSpan = byRecyclerView.isLoadMoreView(position)
                            || byRecyclerView.isFootView(position)
                            || byRecyclerView.isStateView(position)
                            || byRecyclerView.isRefreshHeader(position)
                            || byRecyclerView.isHeaderView(position);
                    if (isFullSpan) {
                        return gridManager.getSpanCount();
                    }
                    int viewType;
                    // Custom top views come before the data, so the position is shifted back by
                    // their count; with one top view, position 3 maps to data item 2.
                    if (byRecyclerView.getCustomTopItemViewCount() > 0) {
                        viewType = getItemViewType(position - byRecyclerView.getCustomTopItemViewCount());
                    } else {
                        viewType = getItemViewType(position);
                    }
                    // Income rows take three spans each, so with a span count of 6 two of them
                    // share a line.
                    return viewType == 1 ? gridManager.getSpanCount() : 3;
                }
            });
        }
    }

    @Override
    public BaseByViewHolder<NewMoneyRecordBean.IncomeListDTO> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (1 == viewType) {
            return new TitleHolder(parent, R.layout.item_multi_title, titleClickLister);
        } else {
            return new ViewHolder(parent, R.layout.item_recod, mContext);
        }
    }

    private static class ViewHolder extends BaseByViewHolder<NewMoneyRecordBean.IncomeListDTO> {
        private Context mContext;

        ViewHolder(ViewGroup parent, int layoutResId, Context context) {
            super(parent, layoutResId);
            mContext = context;
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<NewMoneyRecordBean.IncomeListDTO> helper, NewMoneyRecordBean.IncomeListDTO item, int position) {
            helper.addOnClickListener(R.id.rl_content);
            helper.setText(R.id.txt_from, item.getOrderDeliveryAdd());
            helper.setText(R.id.txt_to, item.getOrderHarvestAdd());
            helper.setText(R.id.time, item.getOrderReciveTime());
            helper.setText(R.id.company, item.getInitiatorName());
            helper.getView(R.id.company).setVisibility(item.getInitiatorName() != null && !item.getInitiatorName().isEmpty() ? View.VISIBLE : View.GONE);
            helper.setText(R.id.orderMoney, item.getIncomeMoney() != null && !item.getIncomeMoney().isEmpty() ? item.getIncomeMoney() : "");
            LinearLayout contentLay = (LinearLayout) helper.getView(R.id.content_lay);
            // Clearing the box before adding one child stops a recycled holder from piling up
            // children from earlier binds.
            contentLay.removeAllViews();
            // A value of 1 shows the real driver's name and plate number as the one who took the
            // order; any other value shows the own-order label.
            if (item.getIsTakeDriver() == 1) {
                helper.setText(R.id.mine_status, item.getRealDriverName() + "/" + item.getRealDriverCarNumber() + " 接单");
            } else {
                helper.setText(R.id.mine_status, "我接单");
            }
            // Inflating with a null parent drops the root's layout attributes, and addView then
            // gives the child default LinearLayout params.
            View child = LayoutInflater.from(mContext).inflate(R.layout.item_record_lay, null);
            TextView typeMoney = child.findViewById(R.id.type_money);
            TextView typeTime = child.findViewById(R.id.type_time);
            TextView typeMoneyTotal = child.findViewById(R.id.type_money_total);
            TextView typeDraw = child.findViewById(R.id.type_draw);
            // Crash status 1 marks money not yet withdrawn: the label uses with_draw_record and
            // the other texts use with_draw_black. Any other value colors all four texts
            // draw_record_finish.
            if (item.getCrashStatus() == 1) {
                typeDraw.setText("未提现");
                typeDraw.setTextColor(mContext.getResources().getColor(R.color.with_draw_record));
                typeMoney.setTextColor(mContext.getResources().getColor(R.color.with_draw_black));
                typeTime.setTextColor(mContext.getResources().getColor(R.color.with_draw_black));
                typeMoneyTotal.setTextColor(mContext.getResources().getColor(R.color.with_draw_black));
            } else {
                typeDraw.setText("已提现");
                typeDraw.setTextColor(mContext.getResources().getColor(R.color.draw_record_finish));
                typeMoney.setTextColor(mContext.getResources().getColor(R.color.draw_record_finish));
                typeTime.setTextColor(mContext.getResources().getColor(R.color.draw_record_finish));
                typeMoneyTotal.setTextColor(mContext.getResources().getColor(R.color.draw_record_finish));
            }
            typeMoney.setText(item.getPayType());
            typeMoneyTotal.setText(item.getIncomeMoney());
            typeTime.setText(item.getArrivalTime());
            View view_line = child.findViewById(R.id.v_line);
            // INVISIBLE hides the divider but keeps the space it takes up.
            view_line.setVisibility(View.INVISIBLE);
            contentLay.addView(child);
        }
    }

    private static class TitleHolder extends BaseByViewHolder<NewMoneyRecordBean.IncomeListDTO> {

        TitleClickLister titleClickLister;

        TitleHolder(ViewGroup parent, int layoutResId, TitleClickLister titleClickLister) {
            super(parent, layoutResId);
            this.titleClickLister = titleClickLister;
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<NewMoneyRecordBean.IncomeListDTO> helper, NewMoneyRecordBean.IncomeListDTO item, int position) {
            helper.setText(R.id.tv_title, item.getMonth());
            helper.setText(R.id.tv_title_money, item.getMonthMoney());

            // The lambda calls the listener captured when the holder was made and passes no month
            // or position.
            helper.getView(R.id.tv_title).setOnClickListener(view -> titleClickLister.onClick());
        }
    }

    public interface TitleClickLister {
        void onClick();
    }

}
