/*
 * Implements the item_receive binding. One dirty-flag word gets bit 0x1 from setRow and bit 0x2
 * from invalidateAll, and each of them asks for a rebind. executeBindings copies and clears the
 * flags under the lock. It then reads every needed Row field, builds the display strings with
 * their unit suffixes and prefixes, and writes eleven text views in one pass. The image, scroll
 * view, divider and textView11 have no expressions and are only exposed for direct use.
 */
package com.valmelio.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.Row;
import com.valmelio.driver.utils.UtilsBusinessKt;

import java.math.BigDecimal;

public class ItemReceiveBindingImpl extends ItemReceiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Gives views without expressions the slots that follow the numbered ones: 12 through 15. This
    // is why mapBindings is asked for 16 slots.
    sViewsWithIds.put(R.id.imageView2, 12);
    sViewsWithIds.put(R.id.scroll, 13);
    sViewsWithIds.put(R.id.view3, 14);
    sViewsWithIds.put(R.id.textView11, 15);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * These two text views carry expressions but have no id in the layout, so they are reachable
   * only through these private fields.
   */
  @NonNull
  private final TextView mboundView11;
  @NonNull
  private final TextView mboundView5;
  /**
   * Starts at all bits set so that the binding counts as pending before invalidateAll narrows the
   * value to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast pulls one slot into the parameter order of ItemReceiveBinding. For example, slot 9
    // becomes textView10 and slot 1 becomes tvReason, so changing the layout's view order means
    // changing these indices.
    super(bindingComponent, root, 0
        , (ImageView) bindings[12]
        , (HorizontalScrollView) bindings[13]
        , (TextView) bindings[9]
        , (TextView) bindings[15]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , (View) bindings[14]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.textView10.setTag(null);
    this.textView13.setTag(null);
    this.textView2.setTag(null);
    this.textView4.setTag(null);
    this.textView5.setTag(null);
    this.textView6.setTag(null);
    this.textView7.setTag(null);
    this.textView8.setTag(null);
    this.tvReason.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first pass fills all text views even if setRow is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 3, the id that setRow reports, is accepted. Anything else returns false so that
    // callers can try other bindings.
    if (3 == variableId) {
      setRow((Row) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRow(@Nullable Row Row) {
    this.mRow = Row;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 bit from invalidateAll. Either bit alone triggers the full
      // refresh.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
      // Taking a snapshot and then zeroing the flags under the lock lets a setRow from another
      // thread mark a fresh bit, so a row set during binding is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Row row = mRow;
    String rowSenderCity = null;
    BigDecimal rowReceivablesToScale = null;
    String rowReceiverCity = null;
    String orderNumberText = null;
    String rowOrderCreateTime = null;
    String receivablesText = null;
    String receivablesLabelText = null;
    String piecesText = null;
    String volumeText = null;
    String weightText = null;
    String receiverText = null;
    String rowWeight = null;
    String rowGoodsName = null;
    String rowVolume = null;
    String rowPhone = null;
    String rowOrderNumber = null;
    String rowCompanyName = null;
    String rowReceiverPerson = null;
    BigDecimal rowReceivables = null;
    // Starts at 0 because pieces is a primitive int. This default is what a null row leaves
    // behind.
    int rowPieces = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // When row is null, every string field stays null and rowPieces stays 0, so the pieces text
      // becomes "0件" while the other fields are built from nulls.
      if (row != null) {
        // read row.senderCity
        rowSenderCity = row.getSenderCity();
        // read row.receiverCity
        rowReceiverCity = row.getReceiverCity();
        // read row.orderNumber
        rowOrderNumber = row.getOrderNumber();
        // read row.orderCreateTime
        rowOrderCreateTime = row.getOrderCreateTime();
        // read row.weight
        rowWeight = row.getWeight();
        // read row.goodsName
        rowGoodsName = row.getGoodsName();
        // read row.volume
        rowVolume = row.getVolume();
        // read row.phone
        rowPhone = row.getPhone();
        // read row.companyName
        rowCompanyName = row.getCompanyName();
        // read row.receiverPerson
        rowReceiverPerson = row.getReceiverPerson();
        // read row.receivables
        rowReceivables = row.getReceivables();
        // read row.pieces
        rowPieces = row.getPieces();
      }

          // read row.pieces + "件"
          piecesText = rowPieces + "件";
          // read row.volume + "方"
          volumeText = rowVolume + "方";
          // read row.weight + "kg"
          weightText = rowWeight + "kg";
          // read "运单号："+row.orderNumber
          orderNumberText = "运单号：" + rowOrderNumber;
          // read UtilsBusinessKt.toScale(row.receivables, 2)
          rowReceivablesToScale = UtilsBusinessKt.toScale(rowReceivables, 2);
          // toScale runs even for a null row. If it returns null, receivablesText stays null and
          // toString is skipped, so no exception is thrown here.
          if (rowReceivablesToScale != null) {
            receivablesText = rowReceivablesToScale.toString();
          }
          // read row.receiverPerson + "/" + row.phone
          receiverText = rowReceiverPerson + "/" + rowPhone;
          // read "应收款:"+UtilsBusinessKt.toScale(row.receivables, 2).toString()
          receivablesLabelText = "应收款:" + receivablesText;
    }
    // For a row with pieces 3, volume "1.2", weight "50", receiverPerson "R" and phone "P",
    // textView7 shows "3件", textView4 "1.2方", textView8 "50kg" and textView6 "R/P". The waybill
    // label goes into tvReason and the receivables label into textView5.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView11, rowReceiverCity);
      TextViewBindingAdapter.setText(this.mboundView5, rowGoodsName);
      TextViewBindingAdapter.setText(this.textView10, rowOrderCreateTime);
      TextViewBindingAdapter.setText(this.textView13, rowSenderCity);
      TextViewBindingAdapter.setText(this.textView2, rowCompanyName);
      TextViewBindingAdapter.setText(this.textView4, volumeText);
      TextViewBindingAdapter.setText(this.textView5, receivablesLabelText);
      TextViewBindingAdapter.setText(this.textView6, receiverText);
      TextViewBindingAdapter.setText(this.textView7, piecesText);
      TextViewBindingAdapter.setText(this.textView8, weightText);
      TextViewBindingAdapter.setText(this.tvReason, orderNumberText);
    }
  }

  /* flag mapping
      flag 0 (0x1L): row
      flag 1 (0x2L): null
    flag mapping end*/
}
