/*
 * Fills one complaint row by copying the reason, the detail and a prefixed creation time from a
 * ComplaintItemEntity into three text views. setData and invalidateAll set bits in mDirtyFlags
 * under the object lock and request a rebind; executeBindings takes and clears those bits, and
 * when bit 0x1 or 0x2 is present it reads the three getters and pushes the results through
 * TextViewBindingAdapter. tvState is located by id only and is not written here.
 */
package com.valmelio.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmelio.driver.R;

public class ItemComplaintRecordBindingImpl extends ItemComplaintRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvState is the only view found by id and takes slot 4; slots 1 to 3 come from binding
        // tags and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_state, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemComplaintRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemComplaintRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 go to textView, textView26 and textView27, the views written in
        // executeBindings; slot 4 is tvState.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Their binding tags were needed only to locate these views and are cleared now that they
        // are held.
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView26.setTag(null);
        this.textView27.setTag(null);
        setRootTag(root);
        // Forces a first pass; with no entity the first two texts stay empty and the time view
        // gets the prefix followed by null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value; 0x2 alone satisfies the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first pass runs, and again after each setData or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted and any other id returns false; a value that is not a
        // ComplaintItemEntity makes the cast throw ClassCastException.
        if (1 == variableId) {
            setData((com.valmelio.driver.data.entity.ComplaintItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.valmelio.driver.data.entity.ComplaintItemEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit, so both requests survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear in one locked step: a setData during the rest of this pass sets new
            // bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmelio.driver.data.entity.ComplaintItemEntity data = mData;
        java.lang.String dataCreateTime = null;
        java.lang.String dataComplainReasonDesc = null;
        java.lang.String dataComplainDetail = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity all three strings stay null; the concatenation that follows
                // then gives the prefix plus the four characters null, because Java turns a null
                // operand into that text.
                if (data != null) {
                    // read data.complainReasonDesc
                    dataComplainReasonDesc = data.getComplainReasonDesc();
                    // read data.complainDetail
                    dataComplainDetail = data.getComplainDetail();
                    // read data.createTime
                    dataCreateTime = data.getCreateTime();
                }


                // read ("提交于 ") + (dataCreateTime)
                dataCreateTime = ("提交于 ") + (dataCreateTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText leaves a view alone when its text already matches, so a null value on an
            // empty view changes nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, dataComplainReasonDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView26, dataComplainDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView27, dataCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
