/*
 * Abstract base that adds no members of its own; it combines BaseListFragment with the two
 * scroll-delegate interfaces and leaves their methods to subclasses.
 */
package com.valmelio.driver.core.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gitonway.lee.niftymodaldialogeffects.lib.scrollable.CanScrollVerticallyDelegate;
import com.gitonway.lee.niftymodaldialogeffects.lib.scrollable.OnFlingOverListener;
import com.valmelio.driver.base.BaseListFragment;

public abstract class FragmentPagerFragment<ADAPTER extends BaseQuickAdapter<DATA, BaseViewHolder>, DATA>
        extends BaseListFragment<ADAPTER, DATA> implements CanScrollVerticallyDelegate, OnFlingOverListener {

}
