/*
 * Fills the vehicle-detail screen of InfoAuthDetailActivity from a CarDetailEntity. The activity
 * passes a new instance to hand for each emission of its car-detail LiveData, and the overridden
 * successCall writes the entity into the activity's views. It looks each view up by id every time,
 * sets text, switches views between VISIBLE, INVISIBLE and GONE, and starts Glide loads scoped to
 * the activity. It also rewrites the activity's shared rightText toolbar action, so the action
 * label follows the car state.
 */
package com.valmelio.driver.core.user

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.data.entity.CarDetailEntity
import com.valmelio.driver.utils.DrawableHelp
import com.valmelio.driver.utils.ScreenUtils

/**
 * Keeps only the activity reference, which it uses to find views, size the hint background and
 * scope Glide; it holds no other state.
 */
class CarDetailSuccessCall constructor( private val activity: InfoAuthDetailActivity) : TosRemoteDataCall<CarDetailEntity>() {

    override fun successCall(data: CarDetailEntity) {

        activity.findViewById<TextView>(R.id.tv_1).setText(data.carStateStr)
        // The error hint is shown only for carState 3 or 4 with a non-empty auditFailReason. Every
        // other case sets it to GONE, so a reason left over from an earlier emission does not stay
        // on screen.
        if ((data.carState == 3 || data.carState == 4) && data.auditFailReason.isNotEmpty()) {
            activity.findViewById<TextView>(R.id.tv_hint_err).setText(data.auditFailReason)
            activity.findViewById<TextView>(R.id.tv_hint_err).setVisibility(View.VISIBLE)
            activity.findViewById<TextView>(R.id.tv_hint_err)
                .setBackground(
                    DrawableHelp.createDrawble(
                        Color.parseColor("#FFFFE5E5"),
                        ScreenUtils.dip2px(activity, 5f).toFloat(),
                        null,
                        Color.parseColor("#FFFF8F8F"),
                        ScreenUtils.dip2px(activity, 1f)
                    )
                )
        } else {
            activity.findViewById<TextView>(R.id.tv_hint_err).setVisibility(View.GONE)
        }
        // This overrides the "修改" label that onCreate gives rightText in car mode. States 1 and 2
        // get one label and 3, 5 and 6 another. Any other state, such as 4, clears the text, but
        // the click listener from onCreate stays attached.
        when (data.carState) {
            1, 2 -> { activity.rightText.setText("更新资料") }

            3, 5, 6 -> { activity.rightText.setText("完善资料") }

            else -> { activity.rightText.setText("") }
        }
        activity.findViewById<TextView>(R.id.tv_2).setText(data.carNumber)
        // Joins colour, type and length with single spaces; for example, the parts A, B and C give
        // "A B C".
        activity.findViewById<TextView>(R.id.tv_3)
            .setText(data.colorStr + " " + data.carType + " " + data.carLength)
        activity.findViewById<TextView>(R.id.tv_4).setText(data.carLoad)
        activity.findViewById<TextView>(R.id.tv_5).setText(data.transportValidDateStartStr)
        activity.findViewById<TextView>(R.id.tv_6).setText(data.transportValidDateStr)
        activity.findViewById<TextView>(R.id.tv_7).setText(data.drivingLicenseValidDateStr)

        // Status 2 and 3 both show the badge: 2 picks the "about to expire" wording and 3 the
        // "expired" wording. Any other value hides it.
        if (data.drivingLicenseValidExpiredStatus == 2 ||
            data.drivingLicenseValidExpiredStatus == 3) {
            activity.findViewById<TextView>(R.id.driving_state).setVisibility(View.VISIBLE)
            activity.findViewById<TextView>(R.id.driving_state)
                .setText(if (data.drivingLicenseValidExpiredStatus == 2) "行驶证即将过期" else "行驶证已过期")
        } else {
            activity.findViewById<TextView>(R.id.driving_state).setVisibility(View.GONE)
        }
        if (data.transportValidExpiredStatus == 2 ||
            data.transportValidExpiredStatus == 3) {
            activity.findViewById<TextView>(R.id.transport_state).setVisibility(View.VISIBLE)
            activity.findViewById<TextView>(R.id.transport_state)
                .setText(if (data.transportValidExpiredStatus == 2) "道运证即将过期" else "道运证已过期")
        } else {
            activity.findViewById<TextView>(R.id.transport_state).setVisibility(View.GONE)
        }

        // Front images load only for a non-empty URL. Otherwise the ImageView keeps whatever it
        // already shows, and no container visibility is changed.
        if (data.drivingLicensePic?.isNotEmpty() == true)
        {Glide.with(activity)
            .load(data.drivingLicensePic)
            .centerCrop()
            .into(activity.findViewById<ShapeableImageView>(R.id.image1))}
        if (data.transportPic?.isNotEmpty() == true)
        {Glide.with(activity)
            .load(data.transportPic)
            .centerCrop()
            .into(activity.findViewById<ShapeableImageView>(R.id.image3))}
        // Reverse-side rows use INVISIBLE rather than GONE, so an empty row still keeps its space
        // in the layout.
        if (!data.drivingLicenseSidelineReversePic.isNullOrEmpty())
        {
            Glide.with(activity)
            .load(data.drivingLicenseSidelineReversePic)
            .centerCrop()
            .into(activity.findViewById<ShapeableImageView>(R.id.image2))
            activity.findViewById<LinearLayout>(R.id.linear2Image).setVisibility(View.VISIBLE)
        } else {
            activity.findViewById<LinearLayout>(R.id.linear2Image).setVisibility(View.INVISIBLE)
        }
        if (!data.transportSidelineReversePic.isNullOrEmpty())
        {
            Glide.with(activity)
            .load(data.transportSidelineReversePic)
            .centerCrop()
            .into(activity.findViewById<ShapeableImageView>(R.id.image4))
            activity.findViewById<LinearLayout>(R.id.linear4Image).setVisibility(View.VISIBLE)
        }
        else {
            activity.findViewById<LinearLayout>(R.id.linear4Image).setVisibility(View.INVISIBLE)
        }
        // The group-photo row uses GONE, so it collapses entirely when there is no photo.
        if (!data.groupPhotoPic.isNullOrEmpty())
        {
            Glide.with(activity)
            .load(data.groupPhotoPic)
            .centerCrop()
            .into(activity.findViewById<ShapeableImageView>(R.id.image5))

            activity.findViewById<LinearLayout>(R.id.linearCarPerson).setVisibility(View.VISIBLE)
        } else {
            activity.findViewById<LinearLayout>(R.id.linearCarPerson).setVisibility(View.GONE)
        }

        // Colour 0 or 4 hides the road-certification section; any other value shows it.
        if (data.color == 0 || data.color == 4) {
            activity.findViewById<LinearLayout>(R.id.linearRoadCertification).setVisibility(View.GONE)
        } else {
            activity.findViewById<LinearLayout>(R.id.linearRoadCertification).setVisibility(View.VISIBLE)
        }

    }
}
