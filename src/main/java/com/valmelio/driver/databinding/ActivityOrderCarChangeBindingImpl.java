/*
 * Fills the order car-change screen: it finds its views once, then rewrites three text labels
 * whenever a new OrderVM is set or the whole binding is invalidated. setData and invalidateAll
 * raise bits in mDirtyFlags under the object lock and request a rebind; executeBindings later
 * takes and clears those bits in one locked step and, if bit 0x1 or 0x2 was set, reads the model's
 * type and picks one of two label sets. The flags are the only state shared between callers and
 * the rebind pass, so each read or write of them goes through synchronized(this).
 */
package com.valmelio.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmelio.driver.R;

public class ActivityOrderCarChangeBindingImpl extends ActivityOrderCarChangeBinding {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings; slots 4 to 24 come from this
        // table, while slots 0 to 3 are located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView5, 4);
        sViewsWithIds.put(R.id.imageView7, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.errorNotice, 8);
        sViewsWithIds.put(R.id.tv_position, 9);
        sViewsWithIds.put(R.id.tv_late, 10);
        sViewsWithIds.put(R.id.layout_time, 11);
        sViewsWithIds.put(R.id.tv_time_select, 12);
        sViewsWithIds.put(R.id.tv_serloacation, 13);
        sViewsWithIds.put(R.id.tv_red_tag, 14);
        sViewsWithIds.put(R.id.iv_img, 15);
        sViewsWithIds.put(R.id.iv_receipt_img, 16);
        sViewsWithIds.put(R.id.iv_delect, 17);
        sViewsWithIds.put(R.id.iv_receipt_delect, 18);
        sViewsWithIds.put(R.id.textView15, 19);
        sViewsWithIds.put(R.id.tv_image_hint, 20);
        sViewsWithIds.put(R.id.tv_receipt_image_hint, 21);
        sViewsWithIds.put(R.id.cl_check_show, 22);
        sViewsWithIds.put(R.id.tv_make_choice, 23);
        sViewsWithIds.put(R.id.btn_submit, 24);
    }
    /**
     * The NestedScrollView in slot 0, the root of the layout.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityOrderCarChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length, one slot for each index 0 to 24 read below; an index at or past
        // it would never be filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityOrderCarChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 hold textView12, textView43 and textView14, the three views whose text
        // executeBindings sets; every other argument comes from the id table.
        super(bindingComponent, root, 0
            , (com.valmelio.driver.widget.SmartButton) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // These binding tags have already served to find the views in mapBindings, so they are
        // cleared once the views are held.
        this.mboundView0.setTag(null);
        this.textView12.setTag(null);
        this.textView14.setTag(null);
        this.textView43.setTag(null);
        // setRootTag stores this binding on the root view, which lets DataBindingUtil find it
        // again from that view.
        setRootTag(root);
        // Forces a first pass so the labels are set even if setData is never called; with mData
        // null, type stays 0 and the second string of each pair is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs into, the initial all-ones value; 0x2 alone is enough,
                // since executeBindings tests only the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings, and again after each
            // setData or invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false and leaves the binding untouched. A
        // non-OrderVM value makes the cast throw ClassCastException.
        if (1 == variableId) {
            setData((com.valmelio.driver.core.order.vm.OrderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.valmelio.driver.core.order.vm.OrderVM Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so neither request is lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is zero), so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a setData that arrives during the rest of this pass
            // sets fresh bits and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = 0;
        com.valmelio.driver.core.order.vm.OrderVM data = mData;
        java.lang.String textTwoApp = null;
        java.lang.String bottomTwoApp = null;
        java.lang.String bottomOneApp = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, type stays 0.
                if (data != null) {
                    // read data.type
                    type = data.getType();
                }


                // read type == 1
                boolean isTypeOne = (type) == (1);
            // Records the chosen branch in the local copy: 0x8, 0x20 and 0x80 when type is 1,
            // otherwise 0x4, 0x10 and 0x40.
            if((dirtyFlags & 0x3L) != 0) {
                if(isTypeOne) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // Each label takes its first string only when type is exactly 1; a type of 2, 0 or
                // −1 all give the second string.
                textTwoApp = ((isTypeOne) ? ("装货发车打卡") : ("到达卸货打卡"));
                bottomTwoApp = ((isTypeOne) ? ("装货发车时间") : ("卸货到达时间"));
                bottomOneApp = ((isTypeOne) ? ("装货信息") : ("卸货信息"));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when the new text matches its
            // current text, so a repeated type changes nothing on screen.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, bottomOneApp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, textTwoApp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView43, bottomTwoApp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
