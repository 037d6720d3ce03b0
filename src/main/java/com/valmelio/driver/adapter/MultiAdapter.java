/*
 * Drives a grid of withdrawal records grouped under month headings. Each item is either a title
 * (type string "title") or a record, and getItemViewType maps these to 1 and 2. onCreateViewHolder
 * then picks the matching holder. The span lookup installed on attach makes titles, and the list's
 * own header, footer, state and load-more rows, fill a whole row, while records take three spans
 * each. Title rows forward taps on their heading to the listener given to the constructor, and
 * record rows use the stored context to look up status colours.
 */
package com.valmelio.driver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelio.driver.R;
import com.valmelio.driver.core.money.bean.MoneyDrawBean;
import com.valmelio.driver.utils.UtilsBusinessKt;

import java.math.BigDecimal;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

public class MultiAdapter extends BaseByRecyclerViewAdapter<MoneyDrawBean, BaseByViewHolder<MoneyDrawBean>> {

    /**
     * Callback handed to every title holder; a tap on a heading calls it with no arguments.
     */
    private TitleClickLister titleClickLister;
    /**
     * Context handed to record holders for colour lookups; only the three-argument constructor
     * sets it.
     */
    private Context mContext;

    public MultiAdapter() {
    }

    public MultiAdapter(List<MoneyDrawBean> data, Context context, TitleClickLister titleClickLister) {
        super(data);
        this.mContext=context;
        this.titleClickLister=titleClickLister;
    }

    /**
     * Notified when a month heading is tapped; it carries no item or position.
     */
    public interface TitleClickLister {
        void onClick();
    }

    @Override
    public int getItemViewType(int position) {
        // An item whose type is exactly "title" is view type 1; everything else, including a null
        // type, is 2.
        return "title".equals(getItemData(position).getType()) ? 1 : 2;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Span sizes are set only for a grid manager. Inside, the view is cast to ByRecyclerView,
        // so with a grid this adapter must be attached to one.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            final ByRecyclerView byRecyclerView = (ByRecyclerView) recyclerView;
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 当是上拉加载更多的View、footView或者headView时，将他占满一行
                    if (byRecyclerView.isLoadMoreView(position) || byRecyclerView.isFootView(position) ||
                            byRecyclerView.isStateView(position) || byRecyclerView.isRefreshHeader(position) ||
                            byRecyclerView.isHeaderView(position)) {
                        return gridManager.getSpanCount();
                    } else {
                        // 否则标题占满一行，其余占3份
                        return getItemViewType(position - byRecyclerView.getCustomTopItemViewCount()) == 1 ? gridManager.getSpanCount() : 3;
                    }
                }
            });
        }
    }

    @Override
    public BaseByViewHolder<MoneyDrawBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gets the title layout and listener; every other type gets a record row with
        // the context.
        if (1 == viewType) {
            return new TitleHolder(parent, R.layout.item_multi_title,titleClickLister);
        }
        return new ViewHolder(parent, R.layout.item_withdraw_money,mContext);
    }

    /**
     * Binds a month heading: the month text, that month's total, and a click on the heading that
     * calls the shared listener.
     */
    private static class TitleHolder extends BaseByViewHolder<MoneyDrawBean> {

        TitleClickLister titleClickLister;

        TitleHolder(ViewGroup parent, int layoutId,TitleClickLister titleClickLister) {
            super(parent, layoutId);
            this.titleClickLister=titleClickLister;
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<MoneyDrawBean> holder, MoneyDrawBean bean, int position) {
            holder.setText(com.pangle.cn.pangrowth.sdk.R.id.tv_title, bean.getMonth());
            holder.setText(R.id.tv_name, bean.getMonthMoney());
            // The listener is set again on each bind and replaces the previous one on a reused
            // view.
            holder.getView(com.pangle.cn.pangrowth.sdk.R.id.tv_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleClickLister.onClick();
                }
            });
        }
    }

    /**
     * Binds one withdrawal record: bank name with its code in parentheses, creation time, amount,
     * and a status label whose text and colour follow the state.
     */
    private static class ViewHolder extends BaseByViewHolder<MoneyDrawBean> {

        private Context mContext;

        ViewHolder(ViewGroup parent, int layoutId,Context context) {
            super(parent, layoutId);
            this.mContext=context;
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<MoneyDrawBean> helper, MoneyDrawBean item, int position) {
            helper.setText(R.id.bankName,"提现到银行卡 "+item.getBankName()+"("+item.getBankCode()+")");
            helper.setText(R.id.time,item.getCreateTime());
            // The amount is parsed into a BigDecimal and scaled to two places by the shared
            // helper. toPlainString keeps it out of exponent notation.
            helper.setText(R.id.money,UtilsBusinessKt.toScale(new BigDecimal(item.getMoney()),2).toPlainString());
            // States 0 and 2 use the in-progress colour and 3 uses the success colour. State 1 and
            // any unknown state get the failure text and colour.
            if (item.getState()==0){
                helper.setText(R.id.status,"待审核");
                helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.draw_ing));
            }else if (item.getState()==1){
                helper.setText(R.id.status,"失败，查看原因");
                helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.draw_failed));
            }else if (item.getState()==2){
                helper.setText(R.id.status,"银行处理中");
                helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.draw_ing));
            }else if (item.getState()==3){
                helper.setText(R.id.status,"提现成功");
                helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.draw_success));
            }else {
                helper.setText(R.id.status,"失败，查看原因");
                helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.draw_failed));
            }
        }
    }

}
