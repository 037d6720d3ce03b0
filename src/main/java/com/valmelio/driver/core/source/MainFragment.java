/*
 * Home tab of the driver app: a list fragment whose header holds a banner carousel, order-count
 * tiles, the driver's saved routes and a message-notice icon. User taps and lifecycle events call
 * into MainPresenter, and the presenter answers through the IMainListView callbacks, which refill
 * the header views and the fields they share (adCode, isFirstIn, entity, mEntity). The first
 * source-list load waits for a location fix, and later loads reuse the stored coordinates and city
 * code. Most actions first pass the cached user through AuthorityDialog.authorityUserCanUse and
 * stop when it refuses.
 */
package com.valmelio.driver.core.source;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.pelvolix.commonlibrary.image.ImageLoader;
import com.pelvolix.commonlibrary.utils.AppUtils;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.valmelio.driver.App;
import com.valmelio.driver.R;
import com.valmelio.driver.WebViewActivity;
import com.valmelio.driver.adapter.EmptySourceAdapter;
import com.valmelio.driver.adapter.MainAdapter;
import com.valmelio.driver.base.BaseListFragment;
import com.valmelio.driver.core.CameraActivity;
import com.valmelio.driver.core.bole.BOLEReceiveActivity;
import com.valmelio.driver.core.corevm.MainActivityVM;
import com.valmelio.driver.core.line.LineAddEditActivity;
import com.valmelio.driver.core.location.LocationListener;
import com.valmelio.driver.core.location.LocationListenerMsg;
import com.valmelio.driver.core.message.MessageListActivity;
import com.valmelio.driver.core.order.OrderDetailActivity;
import com.valmelio.driver.core.source.data.IMainDataContract;
import com.valmelio.driver.core.source.data.MainPresenter;
import com.valmelio.driver.data.entity.BannerListEntity;
import com.valmelio.driver.data.entity.CheckDriverOrderEntity;
import com.valmelio.driver.data.entity.LineEntity;
import com.valmelio.driver.data.entity.MainEntity;
import com.valmelio.driver.data.entity.MainRecomendEntity;
import com.valmelio.driver.data.entity.ResourceEntity;
import com.valmelio.driver.data.entity.SourceSumEntity;
import com.valmelio.driver.data.entity.UploadPhoneBean;
import com.valmelio.driver.data.entity.UserEntity;
import com.valmelio.driver.data.manager.AuthorityDialog;
import com.valmelio.driver.data.manager.TokenLocalManager;
import com.valmelio.driver.data.manager.UserCacheManger;
import com.valmelio.driver.event.OnMessageNumberChangeEvent;
import com.valmelio.driver.manager.UploadPhoneStateManager;
import com.valmelio.driver.utils.CuMaterialDialogBehavior;
import com.valmelio.driver.utils.LinkUtils;
import com.valmelio.driver.utils.UtilPlatform;
import com.valmelio.driver.widget.CallOwnerDialog;
import com.valmelio.driver.widget.CustomListView;
import com.valmelio.driver.widget.HomeOrderDialog;
import com.valmelio.driver.widget.NoticeView;
import com.skio.view.PxLinearLayout;
import com.skio.view.PxRelativeLayout;
import com.tandong.bottomview.view.BottomView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.functions.Action1;

/**
 * Paged list fragment over MainEntity rows; it is both the presenter's view and the row
 * child-click listener.
 */
public class MainFragment extends BaseListFragment<MainAdapter, MainEntity> implements
        IMainDataContract.IMainListView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Activity-scoped view model, so the host activity and sibling tabs see the same current-tab
     * position that drives refreshes here.
     */
    private MainActivityVM mMainActivityVM;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class builds the view first; the view model is attached after it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mMainActivityVM = new ViewModelProvider(requireActivity()).get(MainActivityVM.class);
        // The observer is bound to the activity's lifecycle, not the fragment view's, so it keeps
        // firing while the activity lives.
        mMainActivityVM.getCurFragmentPostion().observe(requireActivity(), integer -> {
            // Position 0 is this home tab; switching back to it reruns onRefresh.
            if (integer == 0) {
                onRefresh();
            }
        });
        return view;
    }

    private MainPresenter mainPresenter;
    private TextView txt_source, txt_delivery, txt_transport, txt_receipt;
    private View txt_qianshou_bole;
    private LinearLayout right_lay;
    private CustomListView empty_car_list;
    private PxLinearLayout empty_list, txt_transport_lay, txt_receipt_lay, txt_delivery_lay, empty_list_add;
    private PxRelativeLayout empty_source_list, txt_source_lay;
    private ImageView left_scan;
    private TextView submit;
    private EmptySourceAdapter emptySourceAdapter;
    private NoticeView noticeView;
    /**
     * Route last tapped in the route list; dialogConfig and dialogShowMsg read it when their
     * buttons are pressed.
     */
    private LineEntity entity;
    /**
     * Stays false until a location request has started; loadRecyclerViewData uses it to choose
     * between starting location and reusing stored coordinates.
     */
    private boolean isFirstIn;
    /**
     * City code from the last non-null fix, empty until then; onResume skips the source reload
     * while it is empty.
     */
    private String adCode = "";
    /**
     * Last recommended-source response; onGetLineList may empty its list, and the phone button
     * only works once it is set.
     */
    private MainRecomendEntity mEntity;
    private int state;
    private BottomView bottomView;
    private View headerView;
    /**
     * Set by the host; the four count tiles pass codes 1 to 4 to it.
     */
    public OnClickSourceLinstener onClickSourceLinstener;
    private BGABanner mContentBanner;


    @Override
    protected void initData() {
        // Registration here pairs with the sticky subscriber below, which receives the latest
        // posted message count as soon as it is registered.
        super.initData();
        //注册eventbus
        EventBus.getDefault().register(this);
    }


    /**
     * Image URLs kept index-aligned with bannerBeanList, so a banner click at position i reads
     * entity i.
     */
    private List<String> list_binner = new ArrayList<>();
    private List<BannerListEntity> bannerBeanList = new ArrayList<>();
    /**
     * Shared by reference with EmptySourceAdapter; onGetLineList refills this same list and then
     * hands it back to the adapter.
     */
    private List<LineEntity> listLine = new ArrayList<>();

    @Override
    protected void initView(View view) {

        super.initView(view);
        setStatusColor(R.color.app_blue);
        setUnShowLoding(true);
        setNeedErrorMsg(true);

        // Inflated without a parent and attached through setHeaderView, so header widgets are
        // looked up on headerView while right_lay and left_scan come from the fragment root.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.main_source_header, null);
        // The presenter must exist before initLinstener, getBanner and checkDriverOrder, which all
        // reach it.
        mainPresenter = new MainPresenter(this, getBaseActivity());

        mContentBanner = (BGABanner) headerView.findViewById(R.id.banner_guide_content);

        right_lay = view.findViewById(R.id.right_lay);
        left_scan = view.findViewById(R.id.left_scan);

        empty_car_list = headerView.findViewById(R.id.empty_car_list);
        empty_list = headerView.findViewById(R.id.empty_list);

        txt_source = headerView.findViewById(R.id.txt_source);
        txt_delivery = headerView.findViewById(R.id.txt_delivery);
        txt_transport = headerView.findViewById(R.id.txt_transport);
        txt_receipt = headerView.findViewById(R.id.txt_receipt);
        txt_qianshou_bole = headerView.findViewById(R.id.txt_qianshou_bole);

        txt_transport_lay = headerView.findViewById(R.id.txt_transport_lay);
        txt_receipt_lay = headerView.findViewById(R.id.txt_receipt_lay);
        empty_source_list = headerView.findViewById(R.id.empty_source_list);
        txt_source_lay = headerView.findViewById(R.id.txt_source_lay);
        txt_delivery_lay = headerView.findViewById(R.id.txt_delivery_lay);
        submit = headerView.findViewById(R.id.submit);
        empty_list_add = headerView.findViewById(R.id.empty_list_add);

        // Created before initLinstener gives it a click handler and initDataView puts it in the
        // toolbar.
        noticeView = new NoticeView(getActivity());
        setHeaderView(headerView);

        initLinstener();
        initDataView();

        getBanner();

        checkDriverOrder();
    }

    /**
     * Sends the cached user's phone; the answer comes back through checkDriverSuccess.
     */
    private void checkDriverOrder() {
        mainPresenter.checkDriverOrderState(UserCacheManger.Companion.getInstance().getPhone());
    }

    /**
     * Joins the two notices with a newline only when both are present: has=true and
     * hasDeparture=true gives "msg\nmsgDeparture", hasDeparture alone gives just the departure
     * text. The dialog is shown even when the built text is empty.
     */
    @Override
    public void checkDriverSuccess(@NotNull CheckDriverOrderEntity entity) {
        HomeOrderDialog dialog = new HomeOrderDialog(getActivity());
        StringBuilder builder = new StringBuilder();
        if (entity.getHas()) {
            builder.append(entity.getMsg());
        }
        if (entity.getHasDeparture()) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(entity.getMsgDeparture());
        }
        dialog.setTextContent(builder.toString(), entity.getHasDeparture(), entity.getHas());
        // Skips showing when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            dialog.show();
        }
    }

    /**
     * The badge is hidden at zero, but its text is still set, so it reads correctly when shown
     * again.
     */
    @Override
    public void onReceivedCount(int count) {
        if (count > 0) {
            txt_delivery.setVisibility(View.VISIBLE);
        } else {
            txt_delivery.setVisibility(View.GONE);
        }
        txt_delivery.setText(String.valueOf(count));
    }

    /**
     * Codes sent by the header tiles: 1 source, 2 delivery, 3 transport, 4 receipt.
     */
    public interface OnClickSourceLinstener {
        void onClickSource(int type);
    }

    public void setOnClickSourceLinstener(OnClickSourceLinstener onClickSourceLinstener) {
        this.onClickSourceLinstener = onClickSourceLinstener;
    }

    /**
     * Pull-up refresh reloads the banners and routes; counts and sources are loaded by
     * loadRecyclerViewData.
     */
    @Override
    public void onRefreshUp() {
        mainPresenter.getBannerList();
        mainPresenter.getLineList();
    }


    @SuppressLint("CheckResult")
    private void checkPermission() {
        // requestEach emits one Permission per requested name, so when both are granted
        // startLocation runs twice, and each denied one shows the settings dialog.
        new RxPermissions(MainFragment.this).requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    startLocation();
                } else {
                    // 定位权限被拒绝，引导用户去设置中打开
                    MaterialDialog dialog =
                            new MaterialDialog(requireActivity(), CuMaterialDialogBehavior.INSTANCE)
                                    .title(null, "请打开定位开关")
                                    .message(null, "定位服务未开启，请进入系统【设置】，打开【蜂羽司机】的定位开关，允许蜂羽司机使用定位服务",
                                            null)
                                    .negativeButton(null, "知道了", null)
                                    .positiveButton(null, "去设置", new Function1<MaterialDialog, Unit>() {
                                        @Override
                                        public Unit invoke(MaterialDialog materialDialog) {
                                            // The positive button sends the user to the app's
                                            // system settings page; a null return satisfies the
                                            // Kotlin Unit signature.
                                            UtilPlatform.launchAppSettings(requireActivity());
                                            return null;
                                        }
                                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Gets the user through salfGet and, only if authorized, opens a bottom sheet that starts
     * route creation from the start-address side (mode 1) or the end-address side (mode 2).
     */
    private void getSelectEmptyType() {
        UserCacheManger.Companion.getInstance().salfGet(new Function1<UserEntity, Unit>() {
            @Override
            public Unit invoke(UserEntity userEntity) {
                if (AuthorityDialog.authorityUserCanUse(requireActivity(), userEntity)) {
                    bottomView = new BottomView(getActivity(), R.style.BottomViewTheme_Defalut, R.layout.item_car_select);
                    bottomView.setAnimation(R.style.myStyle);
                    bottomView.dismissBottomView();
                    bottomView.showBottomView(true);
                    PxLinearLayout start_address = bottomView.getView().findViewById(R.id.start_address);
                    PxLinearLayout end_address = bottomView.getView().findViewById(R.id.end_address);
                    start_address.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The sheet is dismissed after launching so it is gone when the user
                            // returns.
                            LineAddEditActivity.start(getActivity(), null, 1);
                            bottomView.dismissBottomView();
                        }
                    });
                    end_address.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LineAddEditActivity.start(getActivity(), null, 2);
                            bottomView.dismissBottomView();
                        }
                    });

                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * onLocationStart marks the first request as made; each reply stores the coordinates and city
     * code in App and in adCode, then loads the first page of sources.
     */
    private void startLocation() {
        LocationListenerMsg location = new LocationListenerMsg(requireActivity(), 1, new LocationListener() {
            @Override
            public void onLocationStart() {
                isFirstIn = true;
            }

            @Override
            public void onLocationReplay(@Nullable AMapLocation aMapLocation) {
                // On a null fix the request still goes out, using whatever coordinates App already
                // holds and the previous adCode, which may be empty.
                if (aMapLocation != null) {
                    App.Companion.getInstance().setLat(aMapLocation.getLatitude());
                    App.Companion.getInstance().setLng(aMapLocation.getLongitude());
                    adCode = aMapLocation.getCityCode();
                }
                mainPresenter.getSourceList(PAGE_NUM, PAGE_SIZE, String.valueOf(App.Companion.getInstance().getLat()), String.valueOf(App.Companion.getInstance().getLng()), adCode);

            }
        });
        location.startLocation();
    }

    private void initDataView() {
        // Places the notice icon in the toolbar's right container.
        right_lay.addView(noticeView.getView());

    }

    private void initLinstener() {
        // Row taps go to onItemClick, which checks authority before opening order details.
        getAdapter().setOnItemClickListener(this);
        left_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCacheManger.Companion.getInstance().salfGet(new Function1<UserEntity, Unit>() {
                    @Override
                    public Unit invoke(UserEntity userEntity) {
                        // Unauthorized users get only what authorityUserCanUse shows and no
                        // permission prompt.
                        if (!AuthorityDialog.authorityUserCanUse(requireActivity(), userEntity)) {
                            return Unit.INSTANCE;
                        }
                        // Uses the rxpermissions 1.x API, which emits a single Boolean for the
                        // camera request; granted opens the scanner in mode 1.
                        com.tbruyelle.rxpermissions.RxPermissions.getInstance(getActivity()).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    CameraActivity.start(getActivity(), 1);
                                } else {
                                    Toast.makeText(getActivity(), "相机权限被拒绝，请打开相应权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
            }
        });
        noticeView.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageListActivity.start(getActivity());
            }
        });

        // The adapter holds listLine itself, so clearing or refilling that list changes what the
        // adapter shows.
        emptySourceAdapter = new EmptySourceAdapter(getActivity(), listLine, false);
        empty_car_list.setAdapter(emptySourceAdapter);
        emptySourceAdapter.setOnItemViewClickLinstener(new EmptySourceAdapter.OnItemViewClickLinstener() {
            @Override
            public void onFindClick(int position) {
                // Bounds check against positions left over from a row the list no longer has.
                if (position < listLine.size()) {
                    entity = listLine.get(position);
                    // Status 1 goes to the reason dialog, whose buttons send flag "2" with a
                    // reason, and typeDialog=1 makes onEnableEmptySuccess show the stop toast; any
                    // other status asks for confirmation through the inherited dialog helper.
                    if (entity.getStatus() == 1) {
                        typeDialog = 1;
                        dialogShowMsg();
                    } else {
                        dialogShowMsg("提示", "确定要开始找货吗？", "取消", "确定", 2);
                    }
                }
            }

            @Override
            public void onItemClick(int position) {
                if (position < listLine.size()) {
                    // Mode 0 opens the tapped route for editing, unlike the 1/2 creation modes.
                    LineAddEditActivity.start(getActivity(), listLine.get(position), 0);
                }
            }
        });

        txt_source_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tiles do nothing until the host has set a listener.
                if (onClickSourceLinstener != null) {
                    onClickSourceLinstener.onClickSource(1);
                }
            }
        });
        txt_delivery_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickSourceLinstener != null) {
                    onClickSourceLinstener.onClickSource(2);
                }
            }
        });
        txt_transport_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickSourceLinstener != null) {
                    onClickSourceLinstener.onClickSource(3);
                }
            }
        });
        txt_receipt_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickSourceLinstener != null) {
                    onClickSourceLinstener.onClickSource(4);
                }
            }
        });
        txt_qianshou_bole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 签收电子面单
                startActivity(new Intent(requireContext(), BOLEReceiveActivity.class));
            }
        });
        // The header submit button and the empty-state add button both open the same route-type
        // sheet.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSelectEmptyType();
            }
        });
        empty_list_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSelectEmptyType();
            }
        });
        getAdapter().setOnItemChildClickListener(this);

    }

    /**
     * Base-class dialog callback: sends the chosen route back with flag "1" and an empty reason,
     * copying every other field from entity; nothing is sent while no route has been tapped.
     */
    @Override
    public void dialogConfig() {
        if (entity != null) {
            mainPresenter.enableEmptyCar(String.valueOf(entity.getId()), entity.getFromCityIds(), entity.getFromCitys(), entity.getToCityIds(), entity.getToCitys(), entity.getDriverCode(), String.valueOf(entity.getEmptyCarType()), "1", "");
        }
    }

    /**
     * Shows the reason picker for the route in entity; each of the two reason buttons sends flag
     * "2" with its fixed reason text and closes the dialog, and close only dismisses.
     */
    public void dialogShowMsg() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_reason, null);
        NiftyDialogBuilder dialogBuilder = dialogShow(1, dialogView, true);
        TextView close = dialogBuilder.findViewById(R.id.close);
        TextView config_two = dialogBuilder.findViewById(R.id.config_two);
        TextView config_one = dialogBuilder.findViewById(R.id.config_one);
        config_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // entity is read when the button is pressed, so the request uses the route tapped
                // most recently.
                mainPresenter.enableEmptyCar(String.valueOf(entity.getId()), entity.getFromCityIds(), entity.getFromCitys(), entity.getToCityIds(), entity.getToCitys(), entity.getDriverCode(), String.valueOf(entity.getEmptyCarType()), "2", "等烦了，放弃了");
                dialogBuilder.dismiss();
            }
        });
        config_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainPresenter.enableEmptyCar(String.valueOf(entity.getId()), entity.getFromCityIds(), entity.getFromCitys(), entity.getToCityIds(), entity.getToCitys(), entity.getDriverCode(), String.valueOf(entity.getEmptyCarType()), "2", "找到货了，暂时不找了");
                dialogBuilder.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
            }
        });

    }

    /**
     * After the base handling, fetches the user asynchronously and opens details by order number
     * only when authorized and the row exists.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        UserCacheManger.Companion.getInstance().salfGet(new Function1<UserEntity, Unit>() {
            @Override
            public Unit invoke(UserEntity userEntity) {
                if (AuthorityDialog.authorityUserCanUse(requireActivity(), userEntity)) {
                    MainEntity mainEntity = (MainEntity) adapter.getItem(position);
                    if (mainEntity != null) {
                        OrderDetailActivity.start(getActivity(), mainEntity.getNumber());
                    }
                }
                return Unit.INSTANCE;
            }
        });

    }

    @Override
    protected MainAdapter bindAdapter() {
        return new MainAdapter(R.layout.item_main);
    }

    /**
     * Counts reload every time. The first load starts location, and its callback loads sources;
     * later loads use the coordinates and adCode already stored, with the inherited PAGE_NUM and
     * PAGE_SIZE.
     */
    @Override
    protected void loadRecyclerViewData() {
        mainPresenter.getSumSOurce();
        if (!isFirstIn) {
            startLocation();
        } else {
            mainPresenter.getSourceList(PAGE_NUM, PAGE_SIZE, String.valueOf(App.Companion.getInstance().getLat()), String.valueOf(App.Companion.getInstance().getLng()), adCode);

        }

    }

    private void getBanner() {
        // Each banner URL loads with a white placeholder.
        mContentBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                ImageLoader.load(getActivity(), model, R.drawable.white_ground, itemView);
            }
        });
        mContentBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Reads the cached user synchronously; with no cached user the tap does nothing.
                UserEntity userEntity = UserCacheManger.Companion.getInstance().get();
                if (userEntity != null) {
                    if (!AuthorityDialog.authorityUserCanUse(requireActivity(), userEntity)) {
                        return;
                    }
                    // The carousel can hold more items than bannerBeanList after a failed reload;
                    // such a tap shows a toast and requests the list again.
                    if (position >= bannerBeanList.size()) {
                        T.showShort("获取活动失败，请退出重试");
                        mainPresenter.getBannerList();
                        return;
                    }
                    if (!StringUtils.isEmpty(bannerBeanList.get(position).getLinkUrl())) {
                        // Only links containing "http" open; the click is reported to the server
                        // before navigation.
                        if (bannerBeanList.get(position).getLinkUrl().contains("http")) {
                            mainPresenter.getBannerClick(bannerBeanList.get(position).getId());
                            if (bannerBeanList.get(position).getLinkUrl().contains("?")) {
                                WebViewActivity.start(getActivity(), bannerBeanList.get(position).getBannerTitle(), LinkUtils.isAppHost(bannerBeanList.get(position).getLinkUrl()) ? bannerBeanList.get(position).getLinkUrl() + "&token=" + TokenLocalManager.Companion.getToken() : bannerBeanList.get(position).getLinkUrl());
                            } else {
                                WebViewActivity.start(getActivity(), bannerBeanList.get(position).getBannerTitle(), LinkUtils.isAppHost(bannerBeanList.get(position).getLinkUrl()) ? bannerBeanList.get(position).getLinkUrl() + "?token=" + TokenLocalManager.Companion.getToken() : bannerBeanList.get(position).getLinkUrl());
                            }
                        }
                    }

                }


            }
        });
    }

    /**
     * Keeps only entries whose publish platform contains "1" ("1,2" is kept, "2" or an empty value
     * is dropped), adding each image and entity at the same index in both lists.
     */
    @Override
    public void onGetBannerList(@NotNull List<? extends BannerListEntity> datas) {
        list_binner.clear();
        bannerBeanList.clear();
        for (int i = 0; i < datas.size(); i++) {
            if (!StringUtils.isEmpty(datas.get(i).getPublishPlatform())) {
                if (datas.get(i).getPublishPlatform().contains("1")) {
                    list_binner.add(datas.get(i).getBannerPic());
                    bannerBeanList.add(datas.get(i));
                }
            }
        }

        // Sets the filtered images with four empty tip strings.
        mContentBanner.setData(list_binner, Arrays.asList("", "", "", ""));
    }

    @Override
    public void onBannerClickSuccess() {

    }

    /**
     * Runs its reloads only while this is the visible tab, so resuming the activity on another tab
     * skips them.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Objects.equals tolerates the LiveData having no value yet.
        if (Objects.equals(mMainActivityVM.getCurFragmentPostion().getValue(), 0)) {
            setStatusColor(R.color.app_blue);
            //首页
            mainPresenter.getLineList();
            if (!StringUtils.isEmpty(adCode)) {
                // Resets paging so the reload replaces the list from the first page.
                PAGE_NUM = 0;
                mainPresenter.getSourceList(PAGE_NUM, PAGE_SIZE, String.valueOf(App.Companion.getInstance().getLat()), String.valueOf(App.Companion.getInstance().getLng()), adCode);

            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void showLoading() {

    }

    /**
     * Checks the cached user synchronously, then handles the row buttons: the order button opens
     * details, and the phone button, once mEntity is set, opens a call dialog.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserEntity userEntity = UserCacheManger.Companion.getInstance().get();
        if (userEntity != null) {
            if (!AuthorityDialog.authorityUserCanUse(requireActivity(), userEntity)) {
                return;
            }
            MainEntity mainEntity = (MainEntity) adapter.getItem(position);
            Log.e("test", "---mainEntity--" + mainEntity.toString());
            if (mainEntity != null) {
                switch (view.getId()) {
                    //抢单
                    case R.id.call_order:
                        OrderDetailActivity.start(getActivity(), mainEntity.getNumber());
                        break;
                    //电话联系货主
                    case R.id.img_phone:
                        if (mEntity != null) {
                            String phone = mainEntity.getShipperPhone();
                            Log.e("test", "---phone--" + phone);
                            CallOwnerDialog callOwnerDialog = new CallOwnerDialog(requireActivity());
                            callOwnerDialog.setPhone(phone);
                            callOwnerDialog.setOnPhoneClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Confirming closes the dialog, queues a call record with the
                                    // driver's phone, the shipper's phone, -1, the order number
                                    // and the ASK_ORDER_RESOURCE tag, then dials.
                                    callOwnerDialog.dismiss();
                                    UploadPhoneStateManager.getInstance().addPhone(new UploadPhoneBean(
                                            userEntity.getPhone(),
                                            phone,
                                            -1,
                                            mainEntity.getNumber(),
                                            "ASK_ORDER_RESOURCE"
                                    ));
                                    AppUtils.call(getActivity(), phone);
                                }
                            });
                            callOwnerDialog.show();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Sticky and on the main thread, so the last count posted before registration still reaches
     * the notice view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageNumberChangeEvent(OnMessageNumberChangeEvent event) {
        noticeView.setNotice(event.getMessageNumber());
    }

    /**
     * With no routes the empty-route prompt is shown, and any recommended list is cut down to one
     * blank MainEntity with the source placeholder hidden. Otherwise the routes are copied into
     * listLine, and the adapter gets the list in both cases.
     */
    @Override
    public void onGetLineList(@NotNull List<? extends LineEntity> datas) {
        listLine.clear();
        if (datas == null || datas.size() == 0) {
            empty_list.setVisibility(View.VISIBLE);
            if (mEntity != null && mEntity.getList() != null) {//没有线路文推荐货源置空
                mEntity.getList().clear();
                mEntity.getList().add(new MainEntity());
                empty_source_list.setVisibility(View.GONE);
            }
        } else {
            empty_list.setVisibility(View.GONE);
            listLine.addAll(datas);
        }
        emptySourceAdapter.setData(listLine);
    }

    /**
     * Stores the response for other handlers; an empty but non-null list gets one blank MainEntity
     * appended, and the empty-source view ends hidden either way.
     */
    @Override
    public void onGetSourceList(@NotNull MainRecomendEntity datas) {
        mEntity = datas;

        if (datas.getList() == null || datas.getList().size() == 0) {
            empty_source_list.setVisibility(View.GONE);
            if (datas.getList() != null) {
                datas.getList().add(new MainEntity());
            }
        } else {
            empty_source_list.setVisibility(View.GONE);

        }
        // Driver state from the same response.
        state = datas.getDriverState();
    }

    @Override
    public void onGetSourceList(@NotNull ResourceEntity datas) {

    }

    /**
     * typeDialog==1 means the stop path was taken, and anything else reports a start; the route
     * list then reloads to show the new status.
     */
    @Override
    public void onEnableEmptySuccess() {

        if (typeDialog == 1) {
            T.showShort("已停止找货");
        } else {
            T.showShort("已开始找货");
        }
        mainPresenter.getLineList();
    }


    /**
     * Transport and receipt badges are hidden at zero, and the source count is always written with
     * no visibility change; e.g. transport 0, receipt 3 hides one badge and shows "3" on the
     * other.
     */
    @Override
    public void onSumSource(@NotNull SourceSumEntity datas) {
        if (datas != null) {
            if (datas.getTransportOrderCount() > 0) {
                txt_transport.setVisibility(View.VISIBLE);
            } else {
                txt_transport.setVisibility(View.GONE);
            }
            if (datas.getReceiptOrderCount() > 0) {
                txt_receipt.setVisibility(View.VISIBLE);
            } else {
                txt_receipt.setVisibility(View.GONE);
            }

            txt_source.setText(String.valueOf(datas.getSourceOrderCount()));
            txt_transport.setText(String.valueOf(datas.getTransportOrderCount()));
            txt_receipt.setText(String.valueOf(datas.getReceiptOrderCount()));
        }

    }

}
