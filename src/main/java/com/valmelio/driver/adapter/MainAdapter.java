/*
 * Fills one cargo listing row: click targets for the phone and call buttons, the shipper avatar,
 * route, vehicle and cargo fields. It then applies visibility and wording rules for driver
 * distance, shipper verification, route distance and freight. A row whose origin and destination
 * are both empty has its content area hidden and skips the remaining rules. Otherwise the content
 * area is shown again at the end, which matters when a holder is reused.
 */
package com.valmelio.driver.adapter;

import com.pelvolix.commonlibrary.image.ImageLoader;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.data.entity.MainEntity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.math.BigDecimal;

public class MainAdapter extends BaseQuickAdapter<MainEntity, BaseViewHolder> {


    /**
     * The caller supplies the layout resource, so the same binding can back any item layout that
     * contains these view IDs.
     */
    public MainAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainEntity item) {

        helper.addOnClickListener(R.id.img_phone);
        helper.addOnClickListener(R.id.call_order);

        QMUIRadiusImageView imgHead = helper.getView(R.id.img_head);

        // Passes the default head drawable along with the logo address for the avatar image.
        ImageLoader.load(mContext,item.getShipperLogo(),R.drawable.default_head,imgHead);

        helper.setText(R.id.txt_from, item.getFromCity());
        helper.setText(R.id.txt_to, item.getToCity());
        helper.setText(R.id.txt_height, item.getCarLength());
        helper.setText(R.id.txt_car_type, item.getCarType());
        helper.setText(R.id.txt_weight, item.getWeight());
        helper.setText(R.id.txt_msg_title, item.getCargoName());


        if (item == null || (StringUtils.isEmpty(item.getFromCity()) && StringUtils.isEmpty(item.getToCity()))) {
            helper.setGone(R.id.content_lay, false);
            return;
        }

        // The driver distance shows only when it is non-zero and not above 100. A value of 12.5
        // becomes "距您12.5KM", while 0 or 150 hides the view.
        if (item.getDriverDistance() > 100.0 || item.getDriverDistance() == 0) {
            //不显示
            helper.setGone(R.id.txt_distance, false);
        } else {
            helper.setGone(R.id.txt_distance, true);
            helper.setText(R.id.txt_distance, "距您" + item.getDriverDistance() + "KM");
        }

        // Shipper types 1 and 2 each have a verified and an unverified label, chosen by shipState
        // == 1. Any other type shows the shipper's name instead.
        if (item.getShipperType() == 1) {
            if (item.getShipState() == 1) {
                //已实名
                helper.setText(R.id.txt_user_name, "企业已实名");
            } else {
                //未实名
                helper.setText(R.id.txt_user_name, "企业未实名");
            }
        } else if (item.getShipperType() == 2) {
            if (item.getShipState() == 1) {
                //已实名
                helper.setText(R.id.txt_user_name, "已实名");
            } else {
                //未实名
                helper.setText(R.id.txt_user_name, "未实名");
            }
        } else {
            helper.setText(R.id.txt_user_name, item.getShipperName());
        }

        // A zero route distance hides the field; any other value is shown with a KM suffix.
        if (item.getDistance() == 0) {
            helper.setGone(R.id.up_distance, false);
        } else {
            helper.setGone(R.id.up_distance, true);
            helper.setText(R.id.up_distance, item.getDistance() + "KM");
        }

        // isHideFreight == 1 hides the freight block and every other value shows it; the amount
        // below is set either way.
        if (item.getIsHideFreight() == 1) {
            helper.setGone(R.id.freight_lay, false);
        } else {
            helper.setGone(R.id.freight_lay, true);
        }

        // The freight total is rounded half-up to two places, so 80 reads "80.00" and 3.5 reads
        // "3.50".
        helper.setText(R.id.txt_money, "" + new BigDecimal(item.getFreightTotal()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());

        helper.setText(R.id.txt_get_time, item.getFromDate());
        // Restores the content area that the early return above may have hidden during an earlier
        // use of this holder.
        helper.setGone(R.id.content_lay, true);

    }
}
