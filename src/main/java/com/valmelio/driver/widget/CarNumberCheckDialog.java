/*
 * A bottom-sheet picker that lists the strings of the car array resource in a five-column grid and
 * reports the tapped one through IItemClickListener. It wraps a plain Dialog instead of extending
 * one. The constructor loads the data and the display, and init builds the view and the dialog.
 * show must come after init, since show does nothing while the dialog is null. Choosing an item
 * reports it and then closes the sheet, while the layout's button closes it without a choice.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.CarCheckAdapter;

import java.util.Arrays;
import java.util.List;

public class CarNumberCheckDialog implements BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private Dialog dialog;
    private Display display;
    private List<String> mData; //车牌号
    private IItemClickListener mListener;

    public CarNumberCheckDialog(Context context) {
        this.mContext = context;
        // Arrays.asList gives a fixed-size list backed by the resource array.
        mData = Arrays.asList(context.getResources().getStringArray(R.array.car));
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Kept so show can read the screen width.
        display = mWindowManager.getDefaultDisplay();//获取默认显示屏
    }

    /**
     * Each call builds a new view, adapter and Dialog, replacing any earlier one, and returns this
     * so it can be chained with setOnItemClickListener and show.
     */
    public CarNumberCheckDialog init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_car_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        LinearLayout llBody = view.findViewById(R.id.ll_body);//重置布局
        view.findViewById(R.id.btn_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Five items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow(); //获取window对象
        // Anchors the sheet to the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);  //设置dialog对齐屏幕方位
        //重置Dialog布局参数，否则dialog不能填满宽度
        llBody.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CarCheckAdapter adapter = new CarCheckAdapter(mData);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        return this;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            // The width is applied after show, and getWidth gives the full display width in
            // pixels, so the sheet spans the screen.
            dialog.show();
            //设置dialog宽度填充整个屏幕
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); //获取当前dialog的参数
            lp.width = display.getWidth(); //获取屏幕宽度
            dialog.getWindow().setAttributes(lp);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items come from mData, so each one is a String.
        String item = (String) adapter.getItem(position);
        if (mListener != null) {
            mListener.onItemClick(item);
        }
        // The listener runs while the sheet is still open, and the sheet closes afterwards even
        // when no listener is set.
        dismiss();
    }

    public interface IItemClickListener {
        void onItemClick(String item);
    }

    public CarNumberCheckDialog setOnItemClickListener(IItemClickListener listener) {
        // Can be called before or after init, because the listener is read only when an item is
        // clicked.
        this.mListener = listener;
        return this;
    }

}
