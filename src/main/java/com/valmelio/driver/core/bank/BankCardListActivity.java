/*
 * Shows the user's bank cards and lets them pick, open, add or unbind one. Each onResume and each
 * pull-to-refresh asks the presenter for the list. onGetBankCardList fills the adapter, shows an
 * add-card footer only when the list is empty, and then asks AccountInfoVM for the account opening
 * status. The observer registered in onCreate applies that status to the first card only: it sets
 * whether the card's operation is shown and which statusType it carries. onItemClick later uses
 * that statusType to choose the next screen. Unbinding runs through a bottom menu, then BankVM,
 * then a delayed reload.
 */
package com.valmelio.driver.core.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.BankCardAdapter;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.base.gs.RemoteData;
import com.valmelio.driver.base.gs.RemoteDataCall;
import com.valmelio.driver.core.bank.data.BankCardListPresenter;
import com.valmelio.driver.core.bank.data.BankVM;
import com.valmelio.driver.core.bank.data.IBankCardListContract;
import com.valmelio.driver.core.dialog.BottomIOSItemDialog;
import com.valmelio.driver.core.user.ApplyAccountActivity;
import com.valmelio.driver.core.user.vm.AccountInfoVM;
import com.valmelio.driver.data.entity.BankCardEntity;
import com.valmelio.driver.data.entity.CardAndAccountStatus;
import com.valmelio.driver.event.OnBankCardCheckEvent;
import com.valmelio.driver.manager.BuriedStatisticsManager;
import com.valmelio.driver.utils.ScreenUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行卡列表界面
 */
public class BankCardListActivity extends BaseActivity implements IBankCardListContract.IBankCardListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
  /**
   * Extra key. When true, the screen acts as a picker that returns the tapped card instead of
   * opening it.
   */
  private static final String PARAM_IS_CHECK_LISTENER = "PARAM_IS_CHECK_LISTENER";
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.swREfresh)
  SwipeRefreshLayout swREfresh;
  private View footView;
  private BankCardAdapter adapter;
  private IBankCardListContract.IBankCardListPresenter bankListPresenter;

  BankVM mBankvm;
  /**
   * Runs the delayed reload after an unbind. Its pending callbacks are removed in onDestroy.
   */
  Handler handler = new Handler();
  private boolean isCheckListener;
  private AccountInfoVM accountInfoVM;
  /**
   * Latest status delivered by AccountInfoVM, or null until the first successful query.
   */
  private CardAndAccountStatus cardAndAccountStatus;

  public static void start(Context mContext, boolean isCheckListener) {
    Intent intent = new Intent(mContext, BankCardListActivity.class);
    intent.putExtra(PARAM_IS_CHECK_LISTENER, isCheckListener);
    mContext.startActivity(intent);
  }

  @Override
  protected int getStatusBarColor() {
    return getResources().getColor(R.color.white);
  }

  @Override
  protected void initBundle(Bundle bundle) {
    super.initBundle(bundle);
    if (bundle == null) return;
    isCheckListener = bundle.getBoolean(PARAM_IS_CHECK_LISTENER, false);
  }

  @Override
 protected void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   // create() on the default factory builds a new BankVM directly rather than fetching one kept by
   // the activity's ViewModelStore. accountInfoVM, by contrast, comes from a ViewModelProvider
   // scoped to this activity.
   mBankvm = getDefaultViewModelProviderFactory().create(BankVM.class);
   accountInfoVM = new ViewModelProvider(this).get(AccountInfoVM.class);
   // Observation is registered here, before onResume first loads the list, so the status query
   // sent after each load has a listener.
   addObserver();

  }

    @Override
    public void back_lay() {
        sendUMEvent("mybankCard_return");
        super.back_lay();
    }

    private void    addObserver (){
     // Failure and loading states are ignored, and only a successful status changes the display.
     accountInfoVM.getCardAndAccountStatus().observe(this, data -> data.hand(new RemoteDataCall<CardAndAccountStatus>() {
       @Override
       public void failCall(Throwable e) {

       }

       @Override
       public void loadingCall() {

       }

       @Override
       public void successCall(CardAndAccountStatus cardAndStatus) {
         cardAndAccountStatus = cardAndStatus;
         // An empty list is left alone, since only item 0 is ever updated.
         if(!getAdapter().getData().isEmpty()) {
         /*根据开户阶段和状态设置第一张卡的操作显示和状态类型*/
           boolean bool = cardAndAccountStatus ==null|| TextUtils.isEmpty(cardAndAccountStatus.getOpenStage())||"1".equals(cardAndAccountStatus.getOpenStage()) || "3".equals(cardAndAccountStatus.getOpenStage());
           // The operation is shown when the status is null, its open stage is empty, or the stage
           // is "1" or "3". Any other stage, such as "2", hides it.
           getAdapter().getData().get(0).setShowOperate(bool);
           // Stage "2" sets statusType 1 and stage "4" sets 2. For other stages, status "1" sets
           // 3, "2" sets 4, and any other non-empty status sets -1. A null status object or an
           // empty stage also sets -1. With another stage and an empty status, statusType keeps
           // its earlier value. Example: stage "3" with status "2" shows the operation and sets 4.
           if (cardAndAccountStatus != null) {
             if (!TextUtils.isEmpty(cardAndAccountStatus.getOpenStage())) {
               if ("2".equals(cardAndAccountStatus.getOpenStage())) {
                 getAdapter().getData().get(0).setStatusType(1);
               } else if ("4".equals(cardAndAccountStatus.getOpenStage())) {
                 getAdapter().getData().get(0).setStatusType(2);
               } else if(!TextUtils.isEmpty(cardAndAccountStatus.getStatus())){
                 if ("1".equals(cardAndAccountStatus.getStatus())) {
                   getAdapter().getData().get(0).setStatusType(3);
                 } else if ("2".equals(cardAndAccountStatus.getStatus())) {
                   getAdapter().getData().get(0).setStatusType(4);
                 } else {
                   getAdapter().getData().get(0).setStatusType(-1);
                 }
               }
             } else {
               getAdapter().getData().get(0).setStatusType(-1);
             }
           } else {
             getAdapter().getData().get(0).setStatusType(-1);
           }
           // A full refresh is needed because both the operation flag and the statusType of item 0
           // may have changed.
           getAdapter().notifyDataSetChanged();
         }
       }
     }));
    }

   @Override
  protected void initView() {
    super.initView();
    setTopTitle("我的银行卡");
    getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
    setLeftImage(R.drawable.black_back);
    swREfresh.setOnRefreshListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The first getAdapter call creates the adapter along with its unbind-menu listener, and this
    // line attaches it to the RecyclerView.
    getAdapter().bindToRecyclerView(recyclerView);
    getAdapter().setOnItemClickListener(this);
    sendUMEvent("mybankCard");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads on every resume, so the list is fetched again each time the screen comes back to the
    // foreground.
    getData();
  }

    private void sendUMEvent(String eventId) {
        Map<String, Object> paramsMap = new HashMap<>();
        BuriedStatisticsManager.getInstance().sendEventObj(this, eventId, paramsMap);
    }

  @Override
  public void closeLoading() {
    super.closeLoading();
    // Posting to the view's queue stops the refresh spinner on the UI thread.
    swREfresh.post(new Runnable() {
      @Override
      public void run() {
        swREfresh.setRefreshing(false);
      }
    });
  }

  @Override
  public void onRefresh() {
    getData();
  }

  @Override
  public void onGetBankCardList(List<BankCardEntity> bankEntities) {
    getAdapter().setNewData(bankEntities);
    // Old footers are removed in both branches so repeated loads never stack the add-card footer.
    // The footer appears only for a null or empty list.
    if (bankEntities == null || bankEntities.size() == 0) {
      getAdapter().removeAllFooterView();
      addFootView();
    } else {
      getAdapter().removeAllFooterView();
    }
    // The status query follows each list load because its result is applied to the newly set item
    // 0.
    accountInfoVM.queryCardAndAccountStatus();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    BankCardEntity bankCardEntity = getAdapter().getItem(position);
    // getItem returns null for positions outside the data, such as the footer.
    if (bankCardEntity == null) return;
      // Picker mode sends the chosen card back through EventBus and closes the screen.
      if (isCheckListener) {
          EventBus.getDefault().post(new OnBankCardCheckEvent(bankCardEntity));
          finish();
      } else {
          // statusType 1 or 2, set for stage "2" or "4", opens ApplyAccountActivity. Any other
          // value opens AddBankActivity with this card.
          if(bankCardEntity.getStatusType()==1||bankCardEntity.getStatusType()==2) {
              ApplyAccountActivity.Companion.start(this);
          } else{
              AddBankActivity.start(this, bankCardEntity);
          }
      }
  }

  private void addFootView() {
    // A new footer is inflated on each call. Tapping it opens AddBankActivity with no card.
    footView = LayoutInflater.from(this).inflate(R.layout.view_foot_bank, null, false);
    footView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sendUMEvent("mybankCard_add");
        AddBankActivity.start(BankCardListActivity.this);
      }
    });
    getAdapter().addFooterView(footView);
  }

  /**
   * The presenter is created on the first load and reused for later loads and for the reload after
   * an unbind.
   */
  private void getData() {
    if (bankListPresenter == null) {
      bankListPresenter = new BankCardListPresenter(this, this);
    }
    bankListPresenter.getBankCardList();
  }


  protected BankCardAdapter getAdapter() {
    if (adapter == null) {
      adapter = new BankCardAdapter();
      // A child click on a card opens a two-row bottom menu, unbind or cancel, for that card.
      // cardPosition is captured for the delete request.
      adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int cardPosition) {
          final BottomIOSItemDialog bottomIOSItemDialog = new BottomIOSItemDialog();
          final List<String> list = Arrays.asList("解绑银行卡","取消");
          BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(list) {
            @Override
            public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
              TextView textView = new TextView(parent.getContext());
              ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
              int padding = ScreenUtils.dip2px(parent.getContext(), 15);
              textView.setPadding(padding, padding, padding, padding);
              textView.setLayoutParams(layoutParams);
              textView.setGravity(Gravity.CENTER);
              textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.shape_radius_ffffff));
              textView.setTextSize(16);
              return new BaseViewHolder(textView);
            }

            @Override
            protected void convert(BaseViewHolder helper, String item) {
              TextView textView = (TextView) helper.itemView;
              // Every row except the last, the cancel entry, is drawn in red.
              if (helper.getAdapterPosition() != list.size() - 1) {
                textView.setTextColor(0xffff0000);
              }
              textView.setText(item);
            }
          };
          baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // Only the first row, unbind, sends a request. A tap on either row dismisses the
              // menu afterwards.
              if (position == 0) {
                // The card's id string is parsed to an int for the request, so a non-numeric id
                // throws NumberFormatException here. The LiveData is observed with this activity
                // as owner, so its updates stop once the activity is destroyed.
                mBankvm.delectBank(Integer.parseInt(getAdapter().getData().get(cardPosition).getId())).observe(BankCardListActivity.this, new Observer<RemoteData<Object>>() {
                  @Override
                  public void onChanged(RemoteData<Object> objectRemoteData) {
                    objectRemoteData.hand(new RemoteDataCall<Object>() {
                      @Override
                      public void failCall(Throwable e) {
                        dismissLoading();
                        showToast(e.getMessage());
                      }

                      @Override
                      public void loadingCall() {
                          showLoading();
                      }

                      @Override
                      public void successCall(Object object) {
                        dismissLoading();
                        MaterialDialog materialDialog = new MaterialDialog(BankCardListActivity.this, ModalDialog.INSTANCE);
                        materialDialog.setContentView(LayoutInflater.from(BankCardListActivity.this).inflate(R.layout.view_bank_delect_hit, null, false));
                        materialDialog.show();

                        // After 1000 ms the list is reloaded and the confirmation dialog is
                        // closed, unless onDestroy has already removed this callback.
                        handler.postDelayed(new Runnable() {
                          @Override
                          public void run() {
                                bankListPresenter.getBankCardList();
                                materialDialog.dismiss();
                          }
                        }, 1000);
                      }
                    });
                  }
                });

              }
              bottomIOSItemDialog.dismiss();
            }
          });
          bottomIOSItemDialog.setAdapter(baseQuickAdapter);
          bottomIOSItemDialog.show(getSupportFragmentManager(),"");


        }
      });
    }
    return adapter;
  }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
  protected int getLayoutId() {
    return R.layout.activity_bank_my_list;
  }

}
