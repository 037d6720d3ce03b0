/*
 * Shows a non-cancelable dialog listing drivers, where tapping a row dials that driver's phone.
 * The one-key button asks AccountInfoVM to send a message to the listed phones and then closes the
 * dialog. Callers fill it with setDriverList, which also hides the list section when there are no
 * drivers. The close icon dismisses it, and the window is made 80% of the screen width.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolix.commonlibrary.utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.R;
import com.valmelio.driver.core.user.vm.AccountInfoVM;
import com.valmelio.driver.data.entity.SimpleDriverInfo;

import java.util.List;

public class DriverNoLivingTipsDialog extends Dialog {

    private View view;
    private Context mContext;

    private LinearLayout llList;
    private RecyclerView driverList;
    private TextView tvOneKey ;

    private AccountInfoVM accountInfoVM;

    private DriverListAdapter driverListAdapter = new DriverListAdapter();

    public DriverNoLivingTipsDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
        // Builds a fresh AccountInfoVM from the activity's default factory rather than taking a
        // shared one from a ViewModelProvider; for any other context accountInfoVM stays null.
        if(context instanceof FragmentActivity){
            accountInfoVM = ((FragmentActivity) context).getDefaultViewModelProviderFactory().create(AccountInfoVM.class);
        }

        initView();
    }


    private void initView() {
        setCancelable(false);

        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_driver_no_living, null, false);

        llList = view.findViewById(R.id.ll_list);
        driverList = view.findViewById(R.id.driver_list);

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        driverListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleDriverInfo item = driverListAdapter.getItem(position);
                AppUtils.call(mContext, item.getPhone());
            }
        });
        driverList.setAdapter(driverListAdapter);

        tvOneKey = view.findViewById(R.id.tv_one_key);

        tvOneKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes whether or not a request was sent; with no view model, the
                // button only closes it.
                if(accountInfoVM !=null){
                    accountInfoVM.requestSendDriverMsg(driverListAdapter.getDriverPhoneList());
                }
              dismiss();
            }
        });

        setContentView(view);

        setDialogWidth();
    }

    public void setDriverList(List<SimpleDriverInfo> list){
        driverListAdapter.setNewData(list);
        // Null and empty lists both hide the list section.
        if(list == null || list.isEmpty()){
            llList.setVisibility(View.GONE);
        }else {
            llList.setVisibility(View.VISIBLE);
        }
    }

    private void setDialogWidth() {
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕信息
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        int width = d.widthPixels;
        // 80% of the screen width, truncated: a 720 px screen gives 576.
        layoutParams.width = (int) (width * 0.8);
        getWindow().setAttributes(layoutParams);
    }
}
