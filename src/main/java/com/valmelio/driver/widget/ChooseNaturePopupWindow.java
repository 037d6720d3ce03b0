/*
 * Shows a full-screen popup with a transparent background, listing entities in a two-column grid,
 * and reports one chosen entity through a callback on confirm. The constructor flags the first
 * entry as selected before handing the list to the adapter. Confirm passes on the first entity
 * whose selection flag equals 1. Cancel, or confirm on a null or empty list, only dismisses the
 * window.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelio.driver.R;
import com.valmelio.driver.adapter.ChooseNatureAdapter;
import com.valmelio.driver.data.entity.ListByCodeEntity;

import java.util.List;

public class ChooseNaturePopupWindow extends PopupWindow {
    private RecyclerView mRecyclerView;
    private ChooseNatureAdapter mAdapter;
    private List<ListByCodeEntity> mDatas;
    private OnChooseNatureDataCallback onChooseNatureDataCallback;

    public interface OnChooseNatureDataCallback{
        void onChooseDataCallback(ListByCodeEntity entity);
    }

    /**
     * The caller's list is kept as passed in, so setting the first entry's flag below changes the
     * caller's entity.
     */
    public ChooseNaturePopupWindow(Context context, List<ListByCodeEntity> pdatas, OnChooseNatureDataCallback callback) {
        this.onChooseNatureDataCallback = callback;
        this.mDatas = pdatas;
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.popup_choose_nature_layout, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        // With a background drawable set, focusable plus outside-touchable lets a touch outside
        // the content or the back key dismiss the window.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setTouchable(true);

        mRecyclerView = view.findViewById(R.id.popup_choose_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        mAdapter = new ChooseNatureAdapter();

        // Preselecting index 0 means confirm has a result even if the user taps nothing, unless
        // the flag is cleared elsewhere.
        if(this.mDatas != null && this.mDatas.size() > 0) {
            this.mDatas.get(0).setSelet(1);
        }

        mAdapter.setNewList(this.mDatas);
        mRecyclerView.setAdapter(mAdapter);

        view.findViewById(R.id.popup_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseNaturePopupWindow.this.dismiss();
            }
        });

        view.findViewById(R.id.popup_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDatas == null || mDatas.size() == 0) {
                    ChooseNaturePopupWindow.this.dismiss();
                } else {
                    ListByCodeEntity mEntity = null;
                    // Takes the first entity flagged 1; if none is flagged, the callback receives
                    // null and the window still closes.
                    for (ListByCodeEntity item: mDatas) {
                        if(item.getSelet() == 1) {
                            mEntity = item;
                            break;
                        }
                    }

                    if(onChooseNatureDataCallback != null) {
                        onChooseNatureDataCallback.onChooseDataCallback(mEntity);
                    }

                    ChooseNaturePopupWindow.this.dismiss();
                }

            }
        });
    }




}
