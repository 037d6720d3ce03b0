/*
 * Fills InfoAuthDetailActivity's shared detail layout with driver-licence and
 * qualification-certificate data, using the same view ids as CarDetailSuccessCall. The activity
 * passes an instance to hand for each emission of the qualification LiveData, and successCall
 * writes the entity in. A local map turns the numeric licence state into its label. An error hint
 * appears for failed or disabled states, two expiry badges reuse the driving and transport badge
 * views, and the images load with Glide. The group-photo row is always hidden. rightText is not
 * touched, so the label set in onCreate stays.
 */
package com.valmelio.driver.core.user

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.data.entity.QualificationDetailEntity
import com.valmelio.driver.utils.DrawableHelp
import com.valmelio.driver.utils.ScreenUtils

/**
 * Keeps only the activity reference, for view lookups, sizing and Glide.
 */
class QualificationSuccessCall constructor( private val activity: InfoAuthDetailActivity) : TosRemoteDataCall<QualificationDetailEntity>() {

    override fun successCall(data: QualificationDetailEntity) {

        // Any state outside 1 to 5, such as 0, gives null from the lookup, which TextView shows as
        // empty text.
        var qualificationLicenseStateHint = mapOf(
                    1 to "未认证",
                    2 to "待审核",
                    3 to "认证通过",
                    4 to "认证失败",
                    5 to "禁用")

        activity.findViewById<TextView>(R.id.tv_1).setText(qualificationLicenseStateHint[data.qualificationLicenseState])
        // The hint shows only for state 4 (failed) or 5 (disabled) with a non-empty message;
        // otherwise it is GONE.
        if ((data.qualificationLicenseState == 4 || data.qualificationLicenseState == 5)
            && data.qualificationLicenseErrorMsg.length > 0) {
            activity.findViewById<TextView>(R.id.tv_hint_err).setText(data.qualificationLicenseErrorMsg)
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

        // tv_2 to tv_7 follow the label order set in onCreate's qualification branch.
        activity.findViewById<TextView>(R.id.tv_2).setText(data.allowCarModel)
        activity.findViewById<TextView>(R.id.tv_3).setText(data.driveLicenseValidDateEnd)
        activity.findViewById<TextView>(R.id.tv_4).setText(data.qualificationLicenseNum)
        activity.findViewById<TextView>(R.id.tv_5).setText(data.qualificationCategory)
        activity.findViewById<TextView>(R.id.tv_6).setText(data.issueProvinceName)
        activity.findViewById<TextView>(R.id.tv_7).setText(data.qualificationLicenseValidDateEnd)

            // Status 2 shows the "about to expire" wording and 3 the "expired" wording; any other
            // value hides the badge.
            if (data.driveValidExpiredStatus == 2 ||
                data.driveValidExpiredStatus == 3
            ) {
                activity.findViewById<TextView>(R.id.driving_state).setVisibility(View.VISIBLE)
                activity.findViewById<TextView>(R.id.driving_state)
                    .setText(if (data.driveValidExpiredStatus == 2) "驾驶证即将过期" else "驾驶证已过期")
            } else {
                activity.findViewById<TextView>(R.id.driving_state).setVisibility(View.GONE)
            }
            if (data.qualificationLicenseValidDateStatus == 2 ||
                data.qualificationLicenseValidDateStatus == 3
            ) {
                // The transport badge view is reused for the qualification certificate.
                activity.findViewById<TextView>(R.id.transport_state).setVisibility(View.VISIBLE)
                activity.findViewById<TextView>(R.id.transport_state).setText(
                    if (data.qualificationLicenseValidDateStatus == 2) 
                        "从业资格证即将过期"
                    else
                        "从业资格证已过期"
                )
            } else {
                activity.findViewById<TextView>(R.id.transport_state).setVisibility(View.GONE)
            }

         // An empty URL skips the load and leaves the ImageView as it is.
         if (data.driveLicensePic.isNotEmpty()) Glide.with(activity)
            .load( data.driveLicensePic)
            .centerCrop()
            .into(activity.findViewById<ImageView>(R.id.image1))
        if (data.qualificationLicensePic.isNotEmpty()) Glide.with(activity)
            .load( data.qualificationLicensePic)
            .centerCrop()
            .into(activity.findViewById<ImageView>(R.id.image3))
        // INVISIBLE keeps the row's space when the side picture is missing.
        if (!data.driverLicenseSidePic.isNullOrEmpty()) {
            Glide.with(activity)
            .load( data.driverLicenseSidePic)
            .centerCrop()
            .into(activity.findViewById<ImageView>(R.id.image2))
            activity.findViewById<LinearLayout>(R.id.linear2Image).setVisibility(View.VISIBLE)
        } else {
            activity.findViewById<LinearLayout>(R.id.linear2Image).setVisibility(View.INVISIBLE)
        }
        if (!data.qualificationLicenseSidePic.isNullOrEmpty()) { Glide.with(activity)
            .load( data.qualificationLicenseSidePic)
            .centerCrop()
            .into(activity.findViewById<ImageView>(R.id.image4))
            activity.findViewById<LinearLayout>(R.id.linear4Image).setVisibility(View.VISIBLE)
        } else  {
            // An empty qualification side picture keeps the row's space but shows nothing.
            activity.findViewById<LinearLayout>(R.id.linear4Image).setVisibility(View.INVISIBLE)
        }
        // groupPhotoPic 无
        activity.findViewById<LinearLayout>(R.id.linearCarPerson).setVisibility(View.GONE)
    }
}
