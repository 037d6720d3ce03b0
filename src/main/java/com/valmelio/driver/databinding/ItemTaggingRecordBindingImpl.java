/*
 * Implements the tagging-record binding with one dirty-flag word. setData sets bit 0x1 and
 * invalidateAll sets bit 0x2, and either one leads to a full refresh. executeBindings takes and
 * clears the flags under the lock, then reads state, snapshot text, reply user, reply content and
 * create time from the entity. It writes three text views and shows or hides the reply container
 * depending on whether state equals 2. The two shapeable image views are only exposed and are
 * never written here.
 */
package com.valmelio.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.TaggingRecordEntity;

public class ItemTaggingRecordBindingImpl extends ItemTaggingRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Gives the two image views, which have no expressions, slots 5 and 6 after the five numbered
    // slots 0 to 4. This makes seven slots in total.
    sViewsWithIds.put(R.id.iv_pic, 5);
    sViewsWithIds.put(R.id.iv_tou, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView3;
  /**
   * All bits are set at first so that hasPendingBindings is true from construction until the first
   * pass.
   */
  private long mDirtyFlags = -1L;

  public ItemTaggingRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root, slots 1, 2 and 4 are the text views, slot 3 is the reply LinearLayout
    // and slots 5 and 6 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemTaggingRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[5]
        , (ShapeableImageView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    // The reply container is only bound here and gets no public field, so its visibility is
    // controlled only through data.state.
    this.mboundView3.setTag(null);
    this.textView17.setTag(null);
    this.textView19.setTag(null);
    this.textView20.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding fully dirty so that a newly built row is filled even before setData is
        // called.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only id 1, the same id passed to notifyPropertyChanged in setData. Other ids return
    // false.
    if (1 == variableId) {
      setData((TaggingRecordEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable TaggingRecordEntity Data) {
    this.mData = Data;
    synchronized(this) {
      // Sets bit 0x1 while keeping any other pending bits. Together with the rebind request, this
      // refreshes every bound view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags together under the lock means a concurrent setData marks
      // new work for a later pass instead of being cleared unseen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TaggingRecordEntity data = mData;
    String dataSnapshotText = null;
    String dataReplyUserName = null;
    boolean dataStateInt2 = false;
    String stringDataReplyUserName = null;
    String dataReplyContent = null;
    String dataCreateTime = null;
    String stringDataReplyUserNameStr1 = null;
    // Defaults to 0. A null entity therefore compares unequal to 2 and leaves the reply container
    // hidden.
    int dataState = 0;
    int dataStateInt2ViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // With null data, every string stays null and dataState stays 0, so the text views receive
      // null or built-from-null strings and the container becomes GONE.
      if (data != null) {
        // read data.state
        dataState = data.getState();
        // read data.snapshotText
        dataSnapshotText = data.getSnapshotText();
        // read data.replyUserName
        dataReplyUserName = data.getReplyUserName();
        // read data.replyContent
        dataReplyContent = data.getReplyContent();
        // read data.createTime
        dataCreateTime = data.getCreateTime();
      }

      // read (data.state == 2)
      dataStateInt2 = (dataState == 2);
      if((dirtyFlags & 0x3L) != 0) {
        if(dataStateInt2) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

          // read data.replyUserName +" :"
          stringDataReplyUserName = dataReplyUserName +" :";
          // read (data.state == 2) ? View.VISIBLE : View.GONE
          dataStateInt2ViewVISIBLEViewGONE = ((dataStateInt2) ? (View.VISIBLE) : (View.GONE));
          // read data.replyUserName +" :" + data.replyContent
          stringDataReplyUserNameStr1 = stringDataReplyUserName + dataReplyContent;
    }
    // Example: state 2 with replyUserName "U" and replyContent "ok" makes the container VISIBLE
    // and textView20 show "U :ok". Any other state uses GONE, so the container takes no space.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView3.setVisibility(dataStateInt2ViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.textView17, dataSnapshotText);
      TextViewBindingAdapter.setText(this.textView19, dataCreateTime);
      TextViewBindingAdapter.setText(this.textView20, stringDataReplyUserNameStr1);
    }
  }

  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
