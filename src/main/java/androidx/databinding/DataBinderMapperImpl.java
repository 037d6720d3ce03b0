/*
 * Maps each bound layout of the app to its binding class for the data-binding runtime. The
 * constructor adds one AppMapper to the merged mapper. AppMapper answers three lookups: which
 * binding to build for a layout id and root view, which layout a root tag names, and what name a
 * BR id has. A binding is built in four steps: the layout id is turned into a local code through
 * LAYOUTS, the root's tag is checked against that layout's root tag, and only then is the binding
 * constructor called.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.valmelio.driver.BR;
import com.valmelio.driver.R;
import com.valmelio.driver.databinding.ActivityOrderCarChangeBindingImpl;
import com.valmelio.driver.databinding.ItemComplaintRecordBindingImpl;
import com.valmelio.driver.databinding.ItemPoiBindingImpl;
import com.valmelio.driver.databinding.ItemReceiveBindingImpl;
import com.valmelio.driver.databinding.ItemTaggingRecordBindingImpl;

/**
 * The mapper DataBindingUtil loads by this name (written by hand; the data-binding compiler
 * normally generates it). It maps each bound layout to its binding class. A bound layout's root
 * view carries the tag "layout/<name>_0", as the compiler would have written it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new AppMapper());
    }

    static class AppMapper extends DataBinderMapper {
        /**
         * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
         * mean "not one of these layouts".
         */
        private static final int LAYOUT_ACTIVITY_ORDER_CAR_CHANGE = 1;
        private static final int LAYOUT_ITEM_COMPLAINT_RECORD = 2;
        private static final int LAYOUT_ITEM_POI = 3;
        private static final int LAYOUT_ITEM_RECEIVE = 4;
        private static final int LAYOUT_ITEM_TAGGING_RECORD = 5;

        /**
         * Sized for the five entries below. Adding a layout takes a new code, a put here, a case
         * in getDataBinder and a tag in getLayoutId.
         */
        private static final SparseIntArray LAYOUTS = new SparseIntArray(5);

        static {
            LAYOUTS.put(R.layout.activity_order_car_change, LAYOUT_ACTIVITY_ORDER_CAR_CHANGE);
            LAYOUTS.put(R.layout.item_complaint_record, LAYOUT_ITEM_COMPLAINT_RECORD);
            LAYOUTS.put(R.layout.item_poi, LAYOUT_ITEM_POI);
            LAYOUTS.put(R.layout.item_receive, LAYOUT_ITEM_RECEIVE);
            LAYOUTS.put(R.layout.item_tagging_record, LAYOUT_ITEM_TAGGING_RECORD);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // A layout id not in LAYOUTS gives 0 and so null, which means this mapper does not
            // know the layout.
            int localized = LAYOUTS.get(layoutId);
            if (localized == 0) {
                return null;
            }
            Object tag = view.getTag();
            // A root with no tag can't be matched to a layout, so this throws instead of returning
            // null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own layout's root tag. For example, the item_poi id with
            // the tag "layout/item_receive_0" breaks out of the switch and reaches the
            // IllegalArgumentException below.
            switch (localized) {
                case LAYOUT_ACTIVITY_ORDER_CAR_CHANGE:
                    if ("layout/activity_order_car_change_0".equals(tag)) {
                        return new ActivityOrderCarChangeBindingImpl(component, view);
                    }
                    break;
                case LAYOUT_ITEM_COMPLAINT_RECORD:
                    if ("layout/item_complaint_record_0".equals(tag)) {
                        return new ItemComplaintRecordBindingImpl(component, view);
                    }
                    break;
                case LAYOUT_ITEM_POI:
                    if ("layout/item_poi_0".equals(tag)) {
                        return new ItemPoiBindingImpl(component, view);
                    }
                    break;
                case LAYOUT_ITEM_RECEIVE:
                    if ("layout/item_receive_0".equals(tag)) {
                        return new ItemReceiveBindingImpl(component, view);
                    }
                    break;
                case LAYOUT_ITEM_TAGGING_RECORD:
                    if ("layout/item_tagging_record_0".equals(tag)) {
                        return new ItemTaggingRecordBindingImpl(component, view);
                    }
                    break;
                default:
                    return null;
            }
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // Only the first view is used. A null or empty array gives null, and a non-empty array
            // behaves like the single-view overload on its first element.
            if (views == null || views.length == 0) {
                return null;
            }
            return getDataBinder(component, views[0], layoutId);
        }

        /**
         * This is the reverse of the tag check: a known root tag gives its layout resource id, and
         * a null or unknown tag gives 0.
         */
        @Override
        public int getLayoutId(String tag) {
            if (tag == null) {
                return 0;
            }
            switch (tag) {
                case "layout/activity_order_car_change_0":
                    return R.layout.activity_order_car_change;
                case "layout/item_complaint_record_0":
                    return R.layout.item_complaint_record;
                case "layout/item_poi_0":
                    return R.layout.item_poi;
                case "layout/item_receive_0":
                    return R.layout.item_receive;
                case "layout/item_tagging_record_0":
                    return R.layout.item_tagging_record;
                default:
                    return 0;
            }
        }

        /**
         * Gives names for the four BR ids these bindings use; any other id gives null.
         */
        @Override
        public String convertBrIdToString(int id) {
            switch (id) {
                case BR._all:
                    return "_all";
                case BR.data:
                    return "data";
                case BR.poi:
                    return "poi";
                case BR.row:
                    return "row";
                default:
                    return null;
            }
        }
    }
}
