/*
 * Shows a confirmation screen from the fragment_account_success layout. Its confirm button posts a
 * WebViewReloadEvent on the default EventBus and then closes the host activity.
 */
package com.valmelio.driver.core.user

import android.os.Bundle
import android.view.View
import com.pelvolix.commonlibrary.base.BaseFragment
import com.valmelio.driver.R
import com.valmelio.driver.event.WebViewReloadEvent
import com.valmelio.driver.widget.SmartButton
import org.greenrobot.eventbus.EventBus

class AccountSuccessFragment : BaseFragment() {

    companion object {

        /**
         * The argument bundle stays empty, because this screen reads no arguments.
         */
        fun newInstance(): AccountSuccessFragment {
            val args = Bundle()
            val fragment = AccountSuccessFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_success
    }

    override fun initBundle(arguments: Bundle?) {
        super.initBundle(arguments)

    }

    override fun initView(rootView: View) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView()!!.findViewById<SmartButton>(R.id.tv_confirm).setOnClickListener {

            // Subscribers to WebViewReloadEvent on the default bus are told before the activity
            // closes.
            EventBus.getDefault().post(WebViewReloadEvent())

            requireActivity().finish()
        }
    }
}
