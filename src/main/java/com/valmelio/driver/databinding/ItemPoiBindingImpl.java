/*
 * Implements the item_poi binding with one word of dirty flags. setPoi sets bit 0x1 and
 * invalidateAll sets bit 0x2, and both ask for a rebind. When executeBindings later runs, it takes
 * and clears the flags under the object's lock. If either bit was set, it writes the item's title
 * into textView70. That text view is the only view driven by the variable; the subtitle and
 * selection views are only looked up.
 */
package com.valmelio.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.amap.api.services.core.PoiItem;
import com.valmelio.driver.R;

public class ItemPoiBindingImpl extends ItemPoiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Gives views that have an id but no binding expression fixed slots in the bindings array:
    // tv_subtitel goes to slot 2 and iv_select to slot 3. These match the casts in the private
    // constructor.
    sViewsWithIds.put(R.id.tv_subtitel, 2);
    sViewsWithIds.put(R.id.iv_select, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemPoiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills four slots. Slot 0 is the root layout, slot 1 is the title view, and slots
    // 2 and 3 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tags on the views that carry expressions, then setRootTag records this binding on
    // the root so that a later bind call can find it.
    this.mboundView0.setTag(null);
    this.textView70.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops a pending 0x1 bit. The 0x2 bit alone still passes the
        // 0x3 mask in executeBindings, so the title is written again anyway.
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
    // Accepts only id 2, the same id that setPoi passes to notifyPropertyChanged. Any other id
    // returns false and leaves the binding unchanged.
    if (2 == variableId) {
      setPoi((PoiItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPoi(@Nullable PoiItem Poi) {
    this.mPoi = Poi;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
      dirtyFlags = mDirtyFlags;
      // Because the flags are cleared inside the lock, a setPoi arriving while binding is under
      // way sets a fresh bit and causes another pass instead of being lost.
      mDirtyFlags = 0;
    }
    PoiItem poi = mPoi;
    String poiTitle = null;

    // Mask 0x3 matches both the setPoi bit and the invalidateAll bit. A null poi leaves poiTitle
    // null, and that null is what the text view receives.
    if ((dirtyFlags & 0x3L) != 0) {
          // read Poi.title
          poiTitle = (poi != null) ? poi.getTitle() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView70, poiTitle);
    }
  }

  /* flag mapping
      flag 0 (0x1L): poi
      flag 1 (0x2L): null
    flag mapping end*/
}
