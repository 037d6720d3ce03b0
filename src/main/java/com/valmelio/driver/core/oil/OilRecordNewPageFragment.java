/*
 * Shows one tab of paged records in a sticky-header list, loaded page by page through
 * pull-to-refresh and load-more. The state and type passed to newInstance pick one of two
 * services: a flat list for state 1, or a month-grouped list that takes a year-month filter and
 * gets title rows inserted whenever the month changes. Refresh, load-more and the month picker
 * share pageNum, latestDate, selectCurrentTime and isNoMoreData, so each first-page load resets
 * them before calling loadRecyclerViewData. endEffect closes the refresh or load-more indicator
 * once a request settles.
 */
package com.valmelio.driver.core.oil;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.OilRecordNewAdapter;
import com.valmelio.driver.base.BaseFragment;
import com.valmelio.driver.core.money.bean.AppDriverCashRequest;
import com.valmelio.driver.core.money.bean.NewOilRecordEntity;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.entity.OilRecordEntity;
import com.valmelio.driver.data.service.ApiService;
import com.valmelio.driver.utils.DateTimeUtil;
import com.skio.view.PxRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.SpacesItemDecoration;
import me.jingbin.library.stickyview.StickyLinearLayoutManager;

public class OilRecordNewPageFragment extends BaseFragment {


    private ByRecyclerView recycler_view;
    private OilRecordNewAdapter mAdapter;
    private PxRelativeLayout rl_no_data;

    private int mState = -1;   //1基础运费，其他入账
    private int mType = -1;    //1收入 2支出

    private static final String PARAM_STATE = "PARAM_STATE";
    private static final String PARAM_TYPE = "PARAM_TYPE";
    /**
     * Number of entries requested per call; a response shorter than this marks the last page.
     */
    private int pageSize = 20;
    /**
     * Page index starting at 1; it is advanced before a load-more request and set back if that
     * request fails.
     */
    private int pageNum = 1;

    /**
     * One list that is handed to the adapter and refilled in place; it holds both title rows and
     * record rows.
     */
    private List<OilRecordEntity> mData = new ArrayList<>();

    /**
     * Only the first refresh closes its indicator after a delay.
     */
    private boolean mIsFirst = true;
    private boolean isNoMoreData = false;
    private TimePickerView pvTime;
    /**
     * Year-month chosen in the picker; empty means no month was chosen, and requests then use the
     * current month.
     */
    private String selectCurrentTime = "";
    /**
     * Month of the last title row added; it is kept across pages so a month that continues on the
     * next page gets no second header.
     */
    private String latestDate = "";
    /**
     * Label prefix for title rows; it switches to the expense label when the grouped service is
     * asked for expenses.
     */
    private String titleType = "收入";

    /**
     * The arguments travel in the fragment's bundle, and initBundle reads them back.
     */
    public static OilRecordNewPageFragment newInstance(int state, int type) {
        Bundle bundle = new Bundle();
        OilRecordNewPageFragment fragment = new OilRecordNewPageFragment();
        bundle.putInt(PARAM_STATE, state);
        bundle.putInt(PARAM_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oil_record_new;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Without a bundle, mState and mType stay -1, and loadRecyclerViewData then sends no
        // request because mType matches neither branch.
        if (bundle != null) {
            mState = bundle.getInt(PARAM_STATE);
            mType = bundle.getInt(PARAM_TYPE);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        recycler_view = view.findViewById(R.id.recycler_view);
        rl_no_data = view.findViewById(R.id.rl_no_data);
        // Tapping the empty placeholder hides it and puts the list back into the refreshing state.
        rl_no_data.setOnClickListener(view1 -> {
            rl_no_data.setVisibility(View.GONE);
            recycler_view.setRefreshing(true);
        });
        initAdapter();
    }

    private void initAdapter() {
        // The adapter receives the shared list, the state, and a callback that opens the month
        // picker.
        mAdapter = new OilRecordNewAdapter(mData, getActivity(), mState, () -> setTime());
        StickyLinearLayoutManager manager = new StickyLinearLayoutManager(getActivity(), mAdapter);
        manager.setOrientation(StickyLinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);

        SpacesItemDecoration decoration = new SpacesItemDecoration(getActivity(), 1);
        decoration.setDrawable(R.drawable.shape_line);
        recycler_view.addItemDecoration(decoration);
        recycler_view.setAdapter(mAdapter);
        //下拉刷新
        recycler_view.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging at page 1, drops the month filter and header tracking,
                // and loads the current month; loadType 1 means the old rows are replaced.
                pageNum = 1;
                isNoMoreData = false;
                selectCurrentTime = "";
                latestDate = "";
                loadRecyclerViewData(1, DateTimeUtil.getStringDateNoDay());
            }
        });
        //加载更多
        recycler_view.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and the failure callbacks set it back.
                // Load-more keeps the chosen month and falls back to the current month when none
                // is picked.
                pageNum++;
                if ("".equals(selectCurrentTime)) {
                    loadRecyclerViewData(2, DateTimeUtil.getStringDateNoDay());
                } else {
                    loadRecyclerViewData(2, selectCurrentTime);
                }
            }
        }, 500);
        // Enters the refreshing state once both listeners are attached.
        recycler_view.setRefreshing(true);
    }

    private void setTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker range ends on the day returned by getOldDate(0), parsed as yyyy-MM-dd, and
        // starts on the same day one year earlier; the picker opens on the current time.
        String old = DateTimeUtil.getOldDate(0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(old);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar result = Calendar.getInstance();
        result.setTime(date);
        int year = result.get(Calendar.YEAR);
        int month = result.get(Calendar.MONTH);
        int day = result.get(Calendar.DAY_OF_MONTH);
        endDate.set(year, month, day);
        startDate.set(year - 1, month, day);

        // Only the year and month columns are shown, so the chosen Date is used for its year and
        // month in getDataByTime.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                getDataByTime(date);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false,})
                .setTitleSize(16)
                .setTitleText("")
                .setSubmitColor(Color.GRAY)
                .setCancelColor(Color.GRAY)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "点", "分", "")
                .build();
        pvTime.show();
    }

    private void getDataByTime(Date date) {
        // Picking a month resets paging and header tracking the way a refresh does, then reloads
        // page 1 for that month formatted as year-month.
        pageNum = 1;
        isNoMoreData = false;
        latestDate = "";
        selectCurrentTime = DateTimeUtil.getStringDateYM(date);
        loadRecyclerViewData(1, selectCurrentTime);
    }


    /**
     * loadType 1 replaces the list and loadType 2 appends to it. With state 1, income asks the
     * flat service for type 3 and expense asks for type 4, and the month is not sent. Any other
     * state uses the grouped service with incomeType 1 or 2 and the month in time.
     */
    private void loadRecyclerViewData(int loadType, String time) {
        if (mType == 1) {//收入
            if (mState == 1) {//基础运费
                getOilRecordListNew(3, pageNum, loadType);
            } else {//入账
                getOilRecordList(1, pageNum, time, loadType);
            }
        } else if (mType == 2) {//支出
            if (mState == 1) {//基础运费
                getOilRecordListNew(4, pageNum, loadType);
            } else {//入账
                getOilRecordList(2, pageNum, time, loadType);
            }
        }
    }

    /**
     * Builds a paged request with incomeType taken from state, type fixed at 1 and the month
     * filter, then flattens the returned month groups into mData.
     */
    private void getOilRecordList(int state, int pageNum, String time, int loadType) {
        if (state == 2) {
            titleType = "支出";
        }

        AppDriverCashRequest request = new AppDriverCashRequest();
        request.setPage(pageNum);
        request.setPageSize(pageSize);
        AppDriverCashRequest.ModelDTO dto = new AppDriverCashRequest.ModelDTO();
        dto.setIncomeType(state);//1收入  2 支出
        dto.setMonth(time);
        dto.setType(1); //1入账,2基础运费
        request.setModel(dto);
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().getOilList(request), this).subscribe(new CallBack<List<NewOilRecordEntity>>() {
            @Override
            protected void onSuccess(List<NewOilRecordEntity> entity) {
                // A first-page load drops every earlier row before adding the new ones.
                if (loadType == 1) {
                    mData.clear();
                }

                if (entity != null && entity.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    for (int i = 0; i < entity.size(); i++) {
                        // A title row is added only when a group's month differs from the last
                        // header. For example, groups for months A, A, B produce headers for A and
                        // B only. Because latestDate survives between pages, a month that
                        // continues onto the next page keeps one header.
                        if (!latestDate.equals(entity.get(i).getMonth())) {
                            OilRecordEntity entity2 = new OilRecordEntity();
                            entity2.setType("title");
                            // The title text joins the label, a currency sign and the month total
                            // reported by the group.
                            entity2.setAllMoney(titleType + ":¥ " + entity.get(i).getMonthIncomeMoney() + " ");
                            entity2.setData(entity.get(i).getMonth());
                            mData.add(entity2);
                            latestDate = entity.get(i).getMonth();
                        }
                        mData.addAll(entity.get(i).getIncomeList());

                    }
                    mAdapter.setNewData(mData);
                    // This counts month groups, not record rows: fewer than 20 groups ends paging.
                    if (entity.size() < pageSize) {
                        isNoMoreData = true;
                    } else {
                        isNoMoreData = false;
                    }
                } else {
                    //不存在
                    mAdapter.setNewData(mData);
                    // An empty first page shows the placeholder; an empty later page only ends
                    // paging.
                    if (loadType == 1) {
                        rl_no_data.setVisibility(View.VISIBLE);
                    } else {
                        isNoMoreData = true;
                    }
                }
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                if (loadType == 2) {
                    // pageNum here is the parameter, so the field goes back to one less than the
                    // page that failed, and the next load-more requests that page again.
                    OilRecordNewPageFragment.this.pageNum = pageNum - 1;
                }
                endEffect(loadType);
            }

            @Override
            protected void onFailure(ApiException e) {
                super.onFailure(e);
                if (loadType == 2) {
                    OilRecordNewPageFragment.this.pageNum = pageNum - 1;
                }
                endEffect(loadType);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                endEffect(loadType);
            }
        });
    }

    /**
     * Follows the same paging flow as getOilRecordList, but the service returns record rows
     * directly, so they are appended with no title rows and latestDate is left untouched.
     */
    private void getOilRecordListNew(int type, int pageNum, int loadType) {
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getOrderService().getOilListNew(type, pageNum, pageSize), this).subscribe(new CallBack<List<OilRecordEntity>>() {
            @Override
            protected void onSuccess(List<OilRecordEntity> entity) {
                if (loadType == 1) {
                    mData.clear();
                }

                if (entity != null && entity.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    mData.addAll(entity);
                    mAdapter.setNewData(mData);
                    if (entity.size() < pageSize) {
                        isNoMoreData = true;
                    } else {
                        isNoMoreData = false;
                    }
                } else {
                    //不存在
                    mAdapter.setNewData(mData);
                    if (loadType == 1) {
                        rl_no_data.setVisibility(View.VISIBLE);
                    } else {
                        isNoMoreData = true;
                    }
                }
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                if (loadType == 2) {
                    OilRecordNewPageFragment.this.pageNum = pageNum - 1;
                }
                endEffect(loadType);
            }

            @Override
            protected void onFailure(ApiException e) {
                super.onFailure(e);
                if (loadType == 2) {
                    OilRecordNewPageFragment.this.pageNum = pageNum - 1;
                }
                endEffect(loadType);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                endEffect(loadType);
            }
        });
    }

    /**
     * Closes the indicator the load used: the refresh state for loadType 1, or for loadType 2
     * either end-of-list or ready-for-more, depending on isNoMoreData.
     */
    private void endEffect(int loadType) {
        //首次刷新时延迟300毫秒结束刷新状态
        if (loadType == 1) {
            if (mIsFirst) {
                mIsFirst = false;
                new Handler().postDelayed(() -> recycler_view.setRefreshing(false), 300);
            } else {
                recycler_view.setRefreshing(false);
            }
        } else {
            if (isNoMoreData) {
                recycler_view.loadMoreEnd();
            } else {
                recycler_view.loadMoreComplete();
            }
        }
    }
}
