/*
 * Shows a bottom sheet where the user picks one entry from each of three four-column grids, filled
 * from the color, type and length lists of a CarTypeEntity. Each choice is kept as a list position
 * in select1, select2 and select3, with -1 meaning nothing is picked. The code of the chosen color
 * limits the other two grids: codes "1" and "5" rule out one named type and lengths below 6.8,
 * while codes "0" and "4" rule out another named type and lengths of 6.8 or more. Ruled-out items
 * are drawn in the grey line color and ignore clicks. setData must run before the view is created,
 * and setselect after setData to preselect entries. Confirm hands the three positions to
 * SelectCarInfoBack only once all three are set.
 */
package com.valmelio.driver.core.loginv2auth;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.CarTypeEntity;
import com.valmelio.driver.data.entity.CarColorItem;
import com.valmelio.driver.data.entity.CarTypeLengthItem;
import com.valmelio.driver.utils.DrawableHelp;
import com.valmelio.driver.utils.ScreenUtils;

import java.util.Objects;

public class CarSelectDialog extends BottomSheetDialogFragment {

    /**
     * Source of all three grids and of every lookup by position. The adapters read it in
     * onViewCreated, so it must be set by then.
     */
    private CarTypeEntity data;
    private SelectCarInfoBack selectCarInfoBack;
    /**
     * Position in data's color list, or -1. The other grids check this to decide which of their
     * items are ruled out.
     */
    private int select1 = -1;
    /**
     * Position in data's type list, or -1. It is cleared back to -1 when a new color rules out the
     * type it points at.
     */
    private int select2 = -1;
    /**
     * Position in data's length list, or -1. It is cleared like select2 when a new color rules out
     * its length.
     */
    private int select3 = -1;

    /**
     * Makes the sheet's parent container transparent, so only the background drawn by the inflated
     * layout shows around the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        // onCreateView always returns a view, so this check only fails if onStart runs without
        // one.
        View view = Objects.requireNonNull(getView());
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.dialog_car_select, container, false);
    }

    /**
     * Receives the positions in the order color, type, length. They index into the lists of the
     * CarTypeEntity given to setData, not into copies.
     */
    interface SelectCarInfoBack {
        void select(int c1, int c2, int c3);
    }

    void setSelectCarInfoBack(SelectCarInfoBack selectCarInfoBack) {
        this.selectCarInfoBack = selectCarInfoBack;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerViewCarInfo1 = view.findViewById(R.id.recyclerView_car_info_1);
        final RecyclerView recyclerView_car_info_2 = view.findViewById(R.id.recyclerView_car_info_2);
        final RecyclerView recyclerView_car_info_3 = view.findViewById(R.id.recyclerView_car_info_3);
        View tv_cancel = view.findViewById(com.pangle.cn.pangrowth.sdk.R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any grid still at -1 blocks the confirm, shows a toast and keeps the sheet open.
                if (select1 == -1 || select2 == -1 || select3 == -1) {
                    ToastUtils.showLong("请选择车辆信息");
                    return;
                }
                // The sheet is dismissed before the callback runs, so the callback sees the dialog
                // already closing.
                dismiss();
                selectCarInfoBack.select(select1, select2, select3);
            }
        });

        recyclerViewCarInfo1.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        recyclerView_car_info_2.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        recyclerView_car_info_3.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        // The adapter is bound straight to data's color list, so select1 positions line up with
        // that list's indices.
        recyclerViewCarInfo1.setAdapter(new BaseQuickAdapter<CarColorItem, BaseViewHolder>(R.layout.item_car_info, data.getCarColorList()) {


            @Override
            protected void convert(BaseViewHolder helper, CarColorItem item) {
                TextView tv = helper.getView(R.id.tv);
                tv.setText(item.getColorDesc());
                // The row at the chosen position gets white text on a filled yellow shape with a
                // 5dp corner. Every other row gets black text and a 1dp outline in the empty-type
                // color.
                if (select1 == helper.getLayoutPosition()) {
                    tv.setTextColor(Color.WHITE);

                    tv.setBackground(DrawableHelp.createDrawble(ContextCompat.getColor(requireContext(), R.color.yellow_ff9b00),
                            (float) ScreenUtils.dip2px(requireContext(), 5)));
                } else {
                    tv.setTextColor(Color.BLACK);
                    tv.setBackground(DrawableHelp.createDrawble(null,
                            (float) ScreenUtils.dip2px(requireContext(), 5), null, ContextCompat.getColor(requireContext(), R.color.empty_type_color)
                            , ScreenUtils.dip2px(requireContext(), 1)));
                }
            }
        });
        recyclerView_car_info_2.setAdapter(new BaseQuickAdapter<CarTypeLengthItem, BaseViewHolder>(R.layout.item_car_info, data.getCarTypeList()) {
            @Override
            protected void convert(BaseViewHolder helper, CarTypeLengthItem item) {
                TextView tv = helper.getView(R.id.tv);
                tv.setText(item.getName());
                // isSelect stays true unless the chosen color rules this item out. A false value
                // keeps the grey styling set below and skips the normal highlight, so a ruled-out
                // row never looks selected.
                boolean isSelect = true;
                if (select1 != -1) {
                    // Only the four codes checked below change anything. With no color chosen, or
                    // any other code, every type is drawn normally.
                    String str = data.getCarColorList().get(select1).getCode();
                    if (str.equals("1") || str.equals("5")) {
                        if (item.getName().equals("面包车")) {
                            isSelect = false;
                            tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_txt_line));
                            tv.setBackground(DrawableHelp.createDrawble(null,
                                    (float) ScreenUtils.dip2px(requireContext(), 5), null,
                                    ContextCompat.getColor(requireContext(), R.color.main_txt_line),
                                    ScreenUtils.dip2px(requireContext(), 1)));
                        }
                    }

                    if (str.equals("0") || str.equals("4")) {
                        if (item.getName().equals("高低板")) {
                            isSelect = false;
                            tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_txt_line));
                            tv.setBackground(DrawableHelp.createDrawble(null,
                                    (float) ScreenUtils.dip2px(requireContext(), 5), null,
                                    ContextCompat.getColor(requireContext(), R.color.main_txt_line),
                                    ScreenUtils.dip2px(requireContext(), 1)));
                        }
                    }
                }

                // Rows are reused, so each branch resets both text color and background. Otherwise
                // a recycled row could keep a stale highlight or grey look.
                if (isSelect) {
                    if (select2 == helper.getLayoutPosition()) {
                        tv.setTextColor(Color.WHITE);
                        tv.setBackground(DrawableHelp.createDrawble(ContextCompat.getColor(requireContext(), R.color.yellow_ff9b00),
                                (float) ScreenUtils.dip2px(requireContext(), 5)));
                    } else {
                        tv.setTextColor(Color.BLACK);
                        tv.setBackground(DrawableHelp.createDrawble(null,
                                (float) ScreenUtils.dip2px(requireContext(), 5), null, ContextCompat.getColor(requireContext(), R.color.empty_type_color)
                                , ScreenUtils.dip2px(requireContext(), 1)));
                    }
                }

            }
        });

        recyclerView_car_info_3.setAdapter(new BaseQuickAdapter<CarTypeLengthItem, BaseViewHolder>(R.layout.item_car_info, data.getCarLengthList()) {

            @Override
            protected void convert(BaseViewHolder helper, CarTypeLengthItem item) {
                TextView tv = helper.getView(R.id.tv);
                tv.setText(item.getName());
                // The same rule as the type grid, but it tests the length value. A color with code
                // "1" or "5" greys out lengths below 6.8, and code "0" or "4" greys out 6.8 and
                // above.
                boolean isSelect = true;
                if (select1 != -1) {
                    String str = data.getCarColorList().get(select1).getCode();
                    if (str.equals("1") || str.equals("5")) {
                        // The item name must parse as a number, or parseFloat throws. Example:
                        // name "4.2" gives 4.2, which is below 6.8, so with code "1" the row is
                        // greyed. Name "6.8" parses to a float slightly above the double 6.8, so
                        // it falls in the 6.8-or-more group.
                        if (Float.parseFloat(item.getName()) < 6.8) {
                            isSelect = false;
                            tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_txt_line));
                            tv.setBackground(DrawableHelp.createDrawble(null, (float) ScreenUtils.dip2px(requireContext(), 5), null,
                                    ContextCompat.getColor(requireContext(), R.color.main_txt_line),
                                    ScreenUtils.dip2px(requireContext(), 1)));
                        }
                    }

                    if (str.equals("0") || str.equals("4")) {
                        if (Float.parseFloat(item.getName()) >= 6.8) {
                            isSelect = false;
                            tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_txt_line));
                            tv.setBackground(DrawableHelp.createDrawble(null, (float) ScreenUtils.dip2px(requireContext(), 5),
                                    null, ContextCompat.getColor(requireContext(), R.color.main_txt_line),
                                    ScreenUtils.dip2px(requireContext(), 1)));
                        }
                    }
                }

                if (isSelect) {
                    if (select3 == helper.getLayoutPosition()) {
                        tv.setTextColor(Color.WHITE);
                        tv.setBackground(DrawableHelp.createDrawble(ContextCompat.getColor(requireContext(), R.color.yellow_ff9b00),
                                (float) ScreenUtils.dip2px(requireContext(), 5)));
                    } else {
                        tv.setTextColor(Color.BLACK);
                        tv.setBackground(DrawableHelp.createDrawble(null,
                                (float) ScreenUtils.dip2px(requireContext(), 5), null, ContextCompat.getColor(requireContext(), R.color.empty_type_color)
                                , ScreenUtils.dip2px(requireContext(), 1)));
                    }
                }
            }
        });

        ((BaseQuickAdapter) recyclerViewCarInfo1.getAdapter()).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Redraws the old row first so it loses its highlight, then records and redraws
                // the new row.
                adapter.notifyItemChanged(select1);
                select1 = position;
                adapter.notifyItemChanged(position);
                // After a color change, any type or length already picked that the new color rules
                // out is reset to -1. Each dependent grid is then fully redrawn so its grey and
                // normal styling follows the new code.
                String str = data.getCarColorList().get(position).getCode();
                if (str.equals("1") || str.equals("5")) {
                    if (select2 != -1) {
                        String name = data.getCarTypeList().get(select2).getName();
                        if (name.equals("面包车")) {
                            select2 = -1;
                        }
                    }
                    // The whole range is refreshed, not just the old selection, because any row's
                    // ruled-out state may have changed with the new color.
                    Objects.requireNonNull(recyclerView_car_info_2.getAdapter()).notifyItemRangeChanged(0,
                            recyclerView_car_info_2.getAdapter().getItemCount());
                    if (select3 != -1) {
                        // This parses the same way as in the length adapter, so a length cleared
                        // here matches exactly what that grid draws as grey. Example: code "0"
                        // with length "7.6" gives 7.6, which is 6.8 or more, so select3 becomes
                        // -1.
                        float l = Float.parseFloat(data.getCarLengthList().get(select3).getName());
                        if (l < 6.8) {
                            select3 = -1;
                        }
                    }
                    Objects.requireNonNull(recyclerView_car_info_3.getAdapter()).notifyItemRangeChanged(0,
                            recyclerView_car_info_3.getAdapter().getItemCount());
                }

                if (str.equals("0") || str.equals("4")) {
                    if (select2 != -1) {
                        String name = data.getCarTypeList().get(select2).getName();
                        if (name.equals("高低板")) {
                            select2 = -1;
                        }
                    }
                    Objects.requireNonNull(recyclerView_car_info_2.getAdapter()).notifyItemRangeChanged(0,
                            recyclerView_car_info_2.getAdapter().getItemCount());
                    if (select3 != -1) {
                        float l = Float.parseFloat(data.getCarLengthList().get(select3).getName());
                        if (l >= 6.8) {
                            select3 = -1;
                        }
                    }
                    Objects.requireNonNull(recyclerView_car_info_3.getAdapter()).notifyItemRangeChanged(0,
                            recyclerView_car_info_3.getAdapter().getItemCount());
                }


            }
        });

        ((BaseQuickAdapter) recyclerView_car_info_2.getAdapter()).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on a type that the current color rules out returns early. select2 is
                // left as it was, matching the grey styling drawn for that row.
                if (select1 != -1) {
                    String str = data.getCarColorList().get(select1).getCode();
                    if (str.equals("1") || str.equals("5")) {
                        if (data.getCarTypeList().get(position).getName().equals("面包车")) {
                            return;
                        }
                    }

                    if (str.equals("0") || str.equals("4")) {
                        if (data.getCarTypeList().get(position).getName().equals("高低板")) {
                            return;
                        }
                    }
                }
                // Unhighlights the previous type row and highlights the clicked one. When select2
                // was -1, no real row is redrawn for the old position.
                adapter.notifyItemChanged(select2);
                select2 = position;
                adapter.notifyItemChanged(position);
            }
        });

        ((BaseQuickAdapter) recyclerView_car_info_3.getAdapter()).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Applies the length test from the length adapter to clicks. A ruled-out length is
                // ignored, so select3 can only point at a length allowed by the current color.
                if (select1 != -1) {
                    String str = data.getCarColorList().get(select1).getCode();
                    if (str.equals("1") || str.equals("5")) {
                        if (Float.parseFloat(data.getCarLengthList().get(position).getName()) < 6.8) {
                            return;
                        }
                    }

                    if (str.equals("0") || str.equals("4")) {
                        if (Float.parseFloat(data.getCarLengthList().get(position).getName()) >= 6.8) {
                            return;
                        }
                    }
                }
                // Unhighlights the previous length row, then records and highlights the clicked
                // one.
                adapter.notifyItemChanged(select3);
                select3 = position;
                adapter.notifyItemChanged(position);
            }
        });

    }

    /**
     * Must be called before the view is created, because onViewCreated builds all three adapters
     * from this entity's lists.
     */
    public void setData(CarTypeEntity data) {
        this.data = data;
    }

    /**
     * Turns the caller's items into positions: colors match by code, types by name, lengths by
     * numeric value. The first match in each list wins, and a null argument or no match leaves
     * that position as it was. No adapter is notified, so rows that are already drawn only show
     * the change when they are next rebound.
     */
    public void setselect(CarColorItem c1, CarTypeLengthItem c2, CarTypeLengthItem c3) {
        // Any exception, such as data not being set or a length name that is not numeric, is
        // printed and skips every remaining match. A failure in the color step therefore leaves
        // type and length unchanged.
        try {
            if (c1 != null) {
                for (int i = 0; i < data.getCarColorList().size(); i++) {
                    if (data.getCarColorList().get(i).getCode().equals(c1.getCode())) {
                        select1 = i;
                        break;
                    }
                }
            }

            if (c2 != null) {
                for (int i = 0; i < data.getCarTypeList().size(); i++) {
                    if (data.getCarTypeList().get(i).getName().equals(c2.getName())) {
                        select2 = i;
                        break;
                    }
                }
            }

            if (c3 != null) {
                for (int i = 0; i < data.getCarLengthList().size(); i++) {
                    // Lengths are compared as doubles, so different spellings of the same number
                    // match. Example: "4.20" in c3 matches "4.2" in the list, because both parse
                    // to 4.2.
                    if (Double.valueOf(data.getCarLengthList().get(i).getName()).doubleValue() == Double.valueOf(c3.getName()).doubleValue()) {
                        select3 = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
