/*
 * Fills the vehicle authentication screen from a saved car record. On success it stores the plate
 * number. Then it either only seeds a default colour and stops, or copies the record into several
 * places: the OCR fallback, the text fields, the six upload LiveData slots, the audit-failure
 * banner and the colour, type and length selections. At the end, carTypeSelect1 is set before the
 * colour adapter is refreshed so the matching plate highlights. setCarColorSelected is called only
 * after all three selections are assigned.
 */
package com.valmelio.driver.core.loginv2auth

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.base.gs.obtainSccessData
import com.valmelio.driver.data.entity.CarDetailEntity
import com.valmelio.driver.data.entity.CarColorItem
import com.valmelio.driver.data.entity.CarTypeLengthItem
import com.valmelio.driver.data.entity.OCRdrivingLicense
import com.valmelio.driver.data.entity.UploadBean
import com.valmelio.driver.utils.DrawableHelp
import com.valmelio.driver.utils.ScreenUtils

class AuthCarNewCarDetailCall(private val activity: AuthCarNewActivity)  : TosRemoteDataCall<CarDetailEntity>(){
    override fun successCall(data: CarDetailEntity) {
        // The plate number is stored before the "show" check, so it is kept even when nothing is
        // displayed.
        activity.myCarNumber = data.carNumber
        // When the launching intent sets "show" to false (an absent extra counts as true), the
        // screen is not pre-filled. Only colour code "1" is selected, and isFirstRun is cleared,
        // so AuthCarNewPicUploadCall sends the next upload to licensePlate instead of picPathMix.
        if (!activity.intent.getBooleanExtra("show", true)) {//是否显示
            activity.mAuthCarVM.carTypeSelect1 = CarColorItem("黄色", "1")//默认选择
            activity.isFirstRun = false
            return
        }

        // An existing OCR result is never overwritten. The fallback takes the saved vin, register
        // date and issue date, turns nulls into empty strings and leaves the first field empty.
        if (activity.ocrDriverLicense == null) {
            activity.ocrDriverLicense = OCRdrivingLicense(
                "",
                data.vin ?: "",
                data.registerDate ?: "",
                data.issueDate ?: ""
            )
        }

        activity.findViewById<TextView>(R.id.tv_car_num).text = data.carNumber
        activity.findViewById<EditText>(R.id.tv_car_info3).setText(data.carLoad)
        activity.findViewById<TextView>(R.id.edit_car_info4).setText(data.transportCode)
        activity.findViewById<TextView>(R.id.tv_road_start_time).text = data.transportValidDateStartStr
        activity.findViewById<TextView>(R.id.tv_road_end_time).text = data.transportValidDateStr

        activity.mAuthCarVM.drivingLicensePicEdit = -1//行驶证
        // Front and reverse pictures go to separate slots (1/11 for one licence, 2/22 for the
        // other). Each UploadBean carries both the stored key and the display url, wrapped by
        // obtainSccessData.
        activity.mAuthCarVM.mUploadBean1LD.value = obtainSccessData(UploadBean().apply {
            key = data.drivingLicensePicKey
            url = data.drivingLicensePic
        })
        activity.mAuthCarVM.mUploadBean11LD.value = obtainSccessData(UploadBean().apply {
            url = data.drivingLicenseSidelineReversePic
            key = data.drivingLicenseSidelineReversePicKey
        })
        activity.mAuthCarVM.transportPicEdit = -1//道路运输证
        activity.mAuthCarVM.mUploadBean2LD.value = obtainSccessData(UploadBean().apply {
            key = data.transportPicKey
            url = data.transportPic
        })
        activity.mAuthCarVM.mUploadBean22LD.value = obtainSccessData(UploadBean().apply {
            url = data.transportSidelineReversePic
            key = data.transportSidelineReversePicKey
        })

        activity.mAuthCarVM.mUploadBeanLDMix.value = obtainSccessData(UploadBean().apply {
            url = data.groupPhotoPic
            key = data.groupPhotoPicKey
        })

        activity.mAuthCarVM.mUploadBeanAffiliationAgreementLD.value = obtainSccessData(UploadBean().apply {
            url = data.vehicleAttachmentAgreement
            key = data.vehicleAttachmentAgreementKey
        })

        val tvHintErr = activity.findViewById<TextView>(R.id.tv_hint_err)
        // The banner appears only for carState 3 or 4 with a non-empty reason. For example, state
        // 3 with an empty reason still hides it. Its background comes from DrawableHelp with two
        // colours and dip values 5 and 1 converted to pixels.
        if ((data.carState == 3 || data.carState == 4) &&
            data.auditFailReason.isNotEmpty()
        ) {
            tvHintErr.text = data.auditFailReason
            tvHintErr.visibility = View.VISIBLE
            tvHintErr.background = DrawableHelp.createDrawble(Color.parseColor("#FFFFE5E5"),
                ScreenUtils.dip2px(activity, 5f)
                    .toFloat(),
                null,
                Color.parseColor("#FFFF8F8F"),
                ScreenUtils.dip2px(activity, 1f))
        } else {
            tvHintErr.visibility = View.GONE
        }
        // The colour code is the numeric color field as text, so color 1 becomes "1", which is
        // what the adapter compares against item codes. If the colour list has not loaded yet,
        // baseQuickAdapter is null and the refresh is skipped.
        activity.mAuthCarVM.carTypeSelect1 = CarColorItem(data.colorStr, data.color.toString())
        activity.baseQuickAdapter?.notifyDataSetChanged()
        // Car type and length are wrapped as CarTypeLengthItem and passed together with the colour
        // to setCarColorSelected.
        activity.mAuthCarVM.carTypeSelect2 = CarTypeLengthItem(data.carType)
        activity.mAuthCarVM.carTypeSelect3 = CarTypeLengthItem(data.carLength)
        activity.setCarColorSelected(
            activity.mAuthCarVM.carTypeSelect1,
            activity.mAuthCarVM.carTypeSelect2,
            activity.mAuthCarVM.carTypeSelect3
        )

    }
}
