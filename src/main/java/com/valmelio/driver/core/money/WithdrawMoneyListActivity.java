/*
 * Shows a driver's withdrawal records or income records, chosen by the "moneyType" extra, as one
 * paged list that groups entries under sticky month headers. The first load, pull-to-refresh and
 * picking a month from the time picker reset the paging state and replace the list. Load-more
 * appends the next page for the same end time. Each response is flattened into one list: a "title"
 * row is added whenever the month changes, followed by that month's entries. endEffect then stops
 * the refresh or load-more indicator according to whether more pages are expected.
 */
package com.valmelio.driver.core.money;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.IncomeAdapter;
import com.valmelio.driver.adapter.MultiAdapter;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.money.bean.MoneyDrawBean;
import com.valmelio.driver.core.money.bean.NewAppDriverCashRequest;
import com.valmelio.driver.core.money.bean.NewMoneyDrawBean;
import com.valmelio.driver.core.money.bean.NewMoneyRecordBean;
import com.valmelio.driver.data.api.CallBack;
import com.valmelio.driver.data.service.ApiService;
import com.valmelio.driver.utils.DateTimeUtil;
import com.skio.view.PxRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.SpacesItemDecoration;
import me.jingbin.library.stickyview.StickyLinearLayoutManager;

/**
 * 提现/收入记录列表
 */
public class WithdrawMoneyListActivity extends BaseActivity {
    private ByRecyclerView recycler_view;
    private MultiAdapter mAdapter;
    private IncomeAdapter mIncomeAdapter;
    private PxRelativeLayout rl_no_data;
    private final int pageSize = 20;
    private int pageNum = 0;
    private boolean mIsFirst = true;
    private final List<MoneyDrawBean> mData = new ArrayList<>();
    private final List<NewMoneyRecordBean.IncomeListDTO> mIncomeData = new ArrayList<>();
    /**
     * Any value other than 1 from the launching intent selects the income list, both for the title
     * text and for which adapter and request are used.
     */
    private int mMoneyType = 1;//1:提现記錄類型 2:收入记录类型
    //是否有更多数据
    private boolean isNoMoreData = false;
    //显示的最新一个日期
    private String latestDate = "";
    //选择时间
    private String selectCurrentTime = "";
    /**
     * Prefix of every month header, for example "提现成功:¥ 120.00 " for the withdrawal list.
     */
    private String titleType = "";

    /**
     * The moneyType passed here is read back in initView with 1 as the default.
     */
    public static void start(Context mContext, int moneyType) {
        Intent intent = new Intent(mContext, WithdrawMoneyListActivity.class);
        intent.putExtra("moneyType", moneyType);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_money_list;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void initView() {
        super.initView();
        mMoneyType = getIntent().getIntExtra("moneyType", 1);
        if (mMoneyType == 1) {
            setTopTitle("提现记录");
            titleType = "提现成功";
        }else {
            setTopTitle("收入记录");
            titleType = "收入";
        }
        getTopTitle().setTextColor(getResources().getColor(R.color.top_black));
        setLeftImage(R.drawable.black_back);
        recycler_view = findViewById(R.id.recycler_view);
        rl_no_data = findViewById(R.id.rl_no_data);
        // Hiding the empty view and showing the refresh state restarts the first-page load through
        // the refresh listener set in initAdapter.
        rl_no_data.setOnClickListener(view -> {
            rl_no_data.setVisibility(View.GONE);
            recycler_view.setRefreshing(true);
        });
        initAdapter();
    }

    /**
     * Only one of the two adapters is created, so mAdapter is null on the income list and
     * mIncomeAdapter is null on the withdrawal list; later code picks the adapter by mMoneyType.
     */
    private void initAdapter() {
        StickyLinearLayoutManager layoutManager;
        if (mMoneyType == 1) {
            // The setTime callback lets the adapter's header open the month picker.
            mAdapter = new MultiAdapter(mData, WithdrawMoneyListActivity.this,this::setTime);
            layoutManager = new StickyLinearLayoutManager(this, mAdapter);
            recycler_view.setAdapter(mAdapter);
        } else {
            mIncomeAdapter = new IncomeAdapter(mIncomeData, WithdrawMoneyListActivity.this,this::setTime);
            layoutManager = new StickyLinearLayoutManager(this, mIncomeAdapter);
            recycler_view.setAdapter(mIncomeAdapter);
        }
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(getActivity(), SpacesItemDecoration.VERTICAL);
        decoration.setDrawable(R.drawable.shape_line);
        recycler_view.addItemDecoration(decoration);
        recycler_view.setOnRefreshListener(this::getInitData);
        // Load-more calls getMoreData, which moves pageNum forward before the request.
        recycler_view.setOnLoadMoreListener(this::getMoreData, 500);
        // Only withdrawal rows open a detail screen; the remark shown there is the fail reason
        // when one is present, otherwise the review remark.
        recycler_view.setOnItemClickListener((view, position) -> {
            if (mData.size() > position) {
                if (mMoneyType == 1) {
                    MoneyDrawBean moneyDrawBean = mData.get(position);
                    String reviewRemark = TextUtils.isEmpty(moneyDrawBean.getFailReason()) ? moneyDrawBean.getReviewRemark() : moneyDrawBean.getFailReason();
                    int state = moneyDrawBean.getState();
                    // For states 0, 2 and 3 no remark is passed to the detail screen.
                    if (state == 0 || state == 2 || state == 3) {
                        reviewRemark = "";
                    }
                    DrawMoneyDetailActivity.start(WithdrawMoneyListActivity.this, moneyDrawBean.getSerialNumber(), reviewRemark);
                }
            }
        });
        //加载数据
        recycler_view.setRefreshing(true);
    }

    /**
     * Clearing selectCurrentTime makes later load-more requests use the current date again instead
     * of a previously picked month.
     */
    private void getInitData() {
        selectCurrentTime = "";
        isNoMoreData = false;
        latestDate = "";
        if (mMoneyType == 1) {
            // Withdrawal pages start at 0 while income pages start at 1, so each list resets
            // pageNum to its own first page.
            pageNum = 0;
            getRecordMoneyList(pageNum, DateTimeUtil.getStringDateHaveDay(), 1);
        } else {
            pageNum = 1;
            getIncomeList(pageNum, DateTimeUtil.getStringDateNoDay(), 1);
        }
    }

    /**
     * pageNum is raised before the request and lowered again in onFailure or onError, so a failed
     * load-more asks for the same page next time.
     */
    private void getMoreData() {
        pageNum++;
        if (mMoneyType == 1) {
            if ("".equals(selectCurrentTime)) {
                getRecordMoneyList(pageNum, DateTimeUtil.getStringDateHaveDay(), 2);
            }else {
                getRecordMoneyList(pageNum, selectCurrentTime, 2);
            }
        } else {
            if ("".equals(selectCurrentTime)) {
                getIncomeList(pageNum, DateTimeUtil.getStringDateNoDay(), 2);
            }else {
                getIncomeList(pageNum, selectCurrentTime, 2);
            }
        }
    }

    /**
     * Runs when a month is confirmed in the picker; loadType 1 makes the response replace the list
     * rather than append to it.
     */
    private void getDataByTime(Date date) {
        latestDate = "";
        isNoMoreData = false;
        if (mMoneyType == 1) {
            pageNum = 0;
            // Withdrawal queries format the picked date with getStringDateYMD and income queries
            // with getStringDateYM, matching the with-day and no-day helpers used in getInitData.
            selectCurrentTime = DateTimeUtil.getStringDateYMD(date);
            getRecordMoneyList(pageNum, selectCurrentTime, 1);
        } else {
            pageNum = 1;
            selectCurrentTime = DateTimeUtil.getStringDateYM(date);
            getIncomeList(pageNum, selectCurrentTime, 1);
        }
    }


    /**
     * Builds a picker that shows only the year and month wheels, limited to a range ending at the
     * date from DateTimeUtil.getOldDate(0).
     */
    private void setTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        String oldDate = DateTimeUtil.getOldDate(0);

        Date currentDate = null;
        try {  //String转成date
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The string from getOldDate(0) is expected in yyyy-MM-dd form.
            currentDate = simpleDateFormat.parse(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);//用date设置
        //赋值给Calendar
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        endDate.set(currentYear, currentMonth, currentDay);
        // Calendar months are 0-based and overflow into the next year, so the range starts on the
        // first day of the month after the current one, one year back; for a current month of
        // December (11) it becomes January 1 of the current year.
        startDate.set(currentYear - 1, currentMonth+1, 1);
        TimePickerView pvTime = new TimePickerBuilder(WithdrawMoneyListActivity.this, (date, v) -> getDataByTime(date)).setType(new boolean[]{true, true, false, false, false, false})
                .setTitleSize(16).setTitleText("").setSubmitColor(0xFF888888).setCancelColor(0xFF888888)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "点", "分", "")
                .build();
        pvTime.show();
    }

    //获取提现记录
    public void getRecordMoneyList(int pageNum, String mSelectValue, int loadType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNum);
        map.put("pageSize", 20);
        map.put("endTime", mSelectValue);
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getDrawMoneyList(map)
                , WithdrawMoneyListActivity.this).subscribe(new CallBack<List<NewMoneyDrawBean>>() {
            @Override
            protected void onSuccess(List<NewMoneyDrawBean> response) {
                if (loadType == 1) {
                    mData.clear();
                }
                // Each response element is one month group, so a header row is added only when its
                // time differs from latestDate, then its records are appended under it.
                if (response != null && response.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    for (int i = 0; i < response.size(); i++) {
                        if (!latestDate.equals(response.get(i).getTime())) {
                            MoneyDrawBean moneyDrawBean = new MoneyDrawBean();
                            moneyDrawBean.setType("title");
                            moneyDrawBean.setMonthMoney(titleType+":"+ "¥ " + response.get(i).getWithdrawalMonthSumAmount() + " ");
                            moneyDrawBean.setMonth(response.get(i).getTime());
                            latestDate = response.get(i).getTime();
                            mData.add(moneyDrawBean);
                        }
                        List<MoneyDrawBean> crashRecordModelList = response.get(i).getCrashRecordModelList();
                        mData.addAll(crashRecordModelList);
                    }
                    mAdapter.setNewData(mData);
                    // The check counts month groups in the response, not individual records; a
                    // full count of 20 keeps load-more enabled.
                    if (response.size() >= pageSize) {
                        isNoMoreData = false;
                    } else {
                        isNoMoreData = true;
                    }
                } else {
                    // An empty reply still refreshes the adapter, so a cleared list on a fresh
                    // load is shown as cleared before the empty view appears.
                    mAdapter.setNewData(mData);
                    if (loadType == 1) {
                        //设置空界面显示
                        rl_no_data.setVisibility(View.VISIBLE);
                    } else {
                        isNoMoreData = true;
                    }
                }
            }

            @Override
            protected void onFailure(ApiException e) {
                super.onFailure(e);
                // Undoes the increment made in getMoreData so the failed page is not skipped.
                if (loadType == 2) WithdrawMoneyListActivity.this.pageNum--;
                endEffect(loadType);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                if (loadType == 2) WithdrawMoneyListActivity.this.pageNum--;
                endEffect(loadType);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // endEffect runs here as well as in the failure callbacks, so the indicator is
                // stopped whichever way the request ends.
                endEffect(loadType);
            }
        });
    }

    //获取收入记录
    private void getIncomeList(int pageNum, String endTime, int loadType) {
        NewAppDriverCashRequest param = new NewAppDriverCashRequest();
        param.setPage(pageNum);
        param.setPageSize(pageSize);
        NewAppDriverCashRequest.ModelDTO modelDTO = new NewAppDriverCashRequest.ModelDTO();
        modelDTO.setMonth(endTime);
        modelDTO.setType(1);
        param.setModel(modelDTO);
        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getRecordMoneyList(param)
                , WithdrawMoneyListActivity.this).subscribe(new CallBack<List<NewMoneyRecordBean>>() {
            @Override
            protected void onSuccess(List<NewMoneyRecordBean> response) {
                super.onSuccess(response);
                if (loadType == 1) {
                    mIncomeData.clear();
                }
                if (response != null && response.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    for (int i = 0; i < response.size(); i++) {
                        if (!latestDate.equals(response.get(i).getMonth())) {
                            NewMoneyRecordBean.IncomeListDTO moneyDrawBean = new NewMoneyRecordBean.IncomeListDTO();
                            moneyDrawBean.setType("title");
                            moneyDrawBean.setMonthMoney("收入:" + "¥ " + response.get(i).getMonthIncomeMoney() + " ");
                            // The header label is reformatted by setTimeType, while latestDate
                            // keeps the raw month string for the comparison above.
                            moneyDrawBean.setMonth(setTimeType(response.get(i).getMonth()));
                            latestDate = response.get(i).getMonth();
                            mIncomeData.add(moneyDrawBean);
                        }
                        List<NewMoneyRecordBean.IncomeListDTO> crashRecordModelList = response.get(i).getIncomeList();
                        mIncomeData.addAll(crashRecordModelList);
                    }
                    mIncomeAdapter.setNewData(mIncomeData);

                    // As in the withdrawal list, a page with at least pageSize month groups leaves
                    // more data expected.
                    if (response.size() >= pageSize) {
                        isNoMoreData = false;
                    } else {
                        isNoMoreData = true;
                    }
                } else {
                    mIncomeAdapter.setNewData(mIncomeData);
                    if (loadType == 1) {
                        //设置空界面显示
                        rl_no_data.setVisibility(View.VISIBLE);
                    } else {
                        isNoMoreData = true;
                    }
                }
            }

            @Override
            protected void onFailure(ApiException e) {
                super.onFailure(e);
                if (loadType == 2) WithdrawMoneyListActivity.this.pageNum--;
                endEffect(loadType);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                if (loadType == 2) WithdrawMoneyListActivity.this.pageNum--;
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
     * Parses a month in "yyyy-M" form and formats it as year followed by 年, month followed by 月; a
     * month value of 7 prints as 7 without a leading zero.
     */
    private String setTimeType(String time) {
        String dealTime = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M");
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy年M月");
        try {
            Date date = simpleDateFormat.parse(time);
            dealTime = formatter.format(date);
        } catch (Exception e) {
            // an unparseable month yields an empty label
            dealTime = "";
        }
        return dealTime;
    }

    /**
     * For a fresh load it ends the pull-to-refresh animation; for load-more it either marks the
     * end of the list or re-enables loading, based on isNoMoreData set in onSuccess.
     */
    private void endEffect(int loadType) {
        //结束刷新或上拉加载
        if (loadType == 1) {
            // The very first refresh is stopped after a 300 ms delay instead of immediately, and
            // mIsFirst is cleared so later refreshes stop at once.
            if (mIsFirst) {
                mIsFirst = false;
                new Handler().postDelayed(() -> recycler_view.setRefreshing(false), 300);
            } else {
                recycler_view.setRefreshing(false);
            }
        } else {
            // isNoMoreData is read here after onSuccess has set it for this page, or it keeps the
            // value from the previous request when the request failed.
            if (isNoMoreData)
                recycler_view.loadMoreEnd();
            else
                recycler_view.loadMoreComplete();
        }
    }

}
