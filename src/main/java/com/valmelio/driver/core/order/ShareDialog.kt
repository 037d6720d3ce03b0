/*
 * Shows a bottom sheet with two WeChat targets and a cancel button. Each share tap first sends a
 * webpage share through ShareSDK, then reports a fixed tag to the optional listener and closes the
 * sheet. The shared content comes from whichever lateinit entity the caller set before the tap,
 * with shareEntity winning when both are set. fromTag picks how the title is written. If neither
 * entity is set, a tap still notifies and dismisses but shares nothing.
 */
package com.valmelio.driver.core.order

import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmelio.driver.R
import com.valmelio.driver.data.entity.ShareEntity
import com.valmelio.driver.data.entity.ShareSourceEntity

class ShareDialog(
    var fromTag: String = ""
) : BottomSheetDialogFragment() {

    interface OnShareItemClickListener {
        fun onItemClick(tag: String)
    }

    private var onShareItemClickListener: OnShareItemClickListener? = null

    fun getOnShareItemClickListener(): OnShareItemClickListener? {
        return onShareItemClickListener
    }

    fun setOnShareItemClickListener(onShareItemClickListener: OnShareItemClickListener?) {
        this.onShareItemClickListener = onShareItemClickListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_share, container, false)
    }

    override fun onStart() {
        super.onStart()
        val view = view
        // The sheet's container is made transparent so only the inflated layout's own background
        // is drawn.
        val parent = view?.parent as ViewGroup?
        parent?.setBackgroundResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener tags are fixed strings, separate from the SDK platform name passed to
        // share.
        view.findViewById<TextView>(R.id.tv_weixin).setOnClickListener {
            share(Wechat.NAME)
            onShareItemClickListener?.onItemClick("WeChat")
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_pengyouquan).setOnClickListener {
            share(WechatMoments.NAME)
            onShareItemClickListener?.onItemClick("FriendsCircle")
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            onShareItemClickListener?.onItemClick("Cancel")
            dismiss()
        }
    }

    /**
     * Both entities must be assigned before a share tap. share checks isInitialized, so an unset
     * entity is skipped rather than throwing.
     */
    lateinit var shareEntity: ShareEntity
    lateinit var shareSourceEntity: ShareSourceEntity

    fun share(platformName: String) {
        if (this::shareEntity.isInitialized) {
            val shareParams = Platform.ShareParams()
            // The icon is sent as a URL here, while the other branch sends a decoded bitmap.
            shareParams.imageUrl = shareEntity.iconPath

            if (fromTag == "share_line_details") {
                // Falls back to the literal text unless both month and day are non-empty; month
                // "6" and day "3" give "6月3日".
                var hasDepartureTime = "长期有效"
                if (!shareEntity.departureMonth.isNullOrEmpty() && !shareEntity.departureDay.isNullOrEmpty()) {
                    hasDepartureTime =
                        shareEntity.departureMonth + "月" + shareEntity.departureDay + "日"
                }

                // A carType containing "不限" leaves out the " 优先" suffix. For example, A, B, 6, 3,
                // 9.6米 and 平板 produce "A—B,6月3日,9.6米, 平板 优先".
                if (shareEntity.carType.contains("不限")) {
                    shareParams.title =
                        shareEntity.fromCityAbbr + "—" + shareEntity.toCityAbbr + "," + hasDepartureTime + "," + shareEntity.carLength + ", " + shareEntity.carType
                } else {
                    shareParams.title =
                        shareEntity.fromCityAbbr + "—" + shareEntity.toCityAbbr + "," + hasDepartureTime + "," + shareEntity.carLength + ", " + shareEntity.carType + " 优先"
                }
            } else {
                // Without the line-details tag, month and day are joined directly, with no
                // fallback text.
                if (shareEntity.carType.contains("不限")) {
                    shareParams.title =
                        shareEntity.fromCityAbbr + "—" + shareEntity.toCityAbbr + "," + shareEntity.departureMonth + "月" + shareEntity.departureDay + "日," + shareEntity.carLength + ", " + shareEntity.carType
                } else {
                    shareParams.title =
                        shareEntity.fromCityAbbr + "—" + shareEntity.toCityAbbr + "," + shareEntity.departureMonth + "月" + shareEntity.departureDay + "日," + shareEntity.carLength + ", " + shareEntity.carType + " 优先"

                }
            }
            shareParams.text = shareEntity.content
            shareParams.url = shareEntity.h5PageUrl
            shareParams.shareType = Platform.SHARE_WEBPAGE
            ShareSDK.getPlatform(platformName).share(shareParams)

        } else if (this::shareSourceEntity.isInitialized) {
            val shareParams = Platform.ShareParams()
            shareParams.title = shareSourceEntity.title
            shareParams.text = shareSourceEntity.content
            shareParams.url = shareSourceEntity.h5PageUrl
            shareParams.shareType = Platform.SHARE_WEBPAGE
            // The app logo is decoded only while a context is attached; otherwise no image data is
            // set.
            context?.resources?.let {
                shareParams.imageData = BitmapFactory.decodeResource(
                    it,
                    R.drawable.app_logo
                )
            }
            ShareSDK.getPlatform(platformName).share(shareParams)
        }

    }

}
