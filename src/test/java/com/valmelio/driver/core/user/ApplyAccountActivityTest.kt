/*
 * Runs the collection-account application screen and the Mine tab against the stub server.
 * verifiedDriver signs in and seeds a real name, an ID number and a matching OCR read.
 * submitApplication opens ApplyAccountActivity, fills both ID sides through pickIdCard, enters a
 * card number, checks the agreement box and taps confirm. The tests then watch which fragment or
 * dialog appears and what server.mine.stages holds for the driver code. screenController is shared
 * so the rotation test can recreate the very screen submitApplication built, so submitApplication
 * must run first.
 */
package com.valmelio.driver.core.user

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.dialog.BottomRePhoneTipsDialog
import com.valmelio.driver.core.dialog.NewBottomIOSItemDialog
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.flutter.JMFlutterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Opening the collection account on its screen: both ID-card sides and a card number submitted, the account opens;
 * a card already verified under another phone offers moving the account, or going on with the old phone (logout),
 * and that offer, open during a rotation, shows once again;
 * an account the bank wants new ID photos for: the Mine tab's banner opens their form, and shows them in review.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyAccountActivityTest : ServerTestBase() {

    /**
     * The OCR read repeats the idCode and realname set just above, so the uploaded card reads as
     * the driver's own. pickIdCard later waits for this same name on the form.
     */
    private fun verifiedDriver(phone: String): stubserver.Store.User {
        val user = signIn(phone)
        user.state = 1
        user.info["realname"] = "孙七"
        user.info["idCode"] = "110101199003070011"
        server.mine.idCardReads[user.driverCode] = arrayOf("110101199003070011", "孙七")
        return user
    }

    /** Both ID-card sides picked from the album on the screen's form. */
    private fun pickIdCard(screen: ApplyAccountActivity): AccountStepFragment {
        // The step fragment is attached asynchronously, so the wait needs both its presence and a
        // created view. Only then can single() succeed, and single() also fails if two step
        // fragments are attached.
        waitUntil { screen.supportFragmentManager.fragments.any { it is AccountStepFragment && it.view != null } }
        val step = screen.supportFragmentManager.fragments.filterIsInstance<AccountStepFragment>().single()
        // The name appearing shows the driver's details have reached the form before any side is
        // tapped.
        waitUntil { step.requireView().findViewById<TextView>(R.id.tv_name).text.toString() == "孙七" }
        // The emblem side comes first, then the portrait. Each tap opens a chooser in the step's
        // child fragment manager, not the activity's.
        for (side in listOf(R.id.fl_select_emblem, R.id.fl_select_portrait)) {
            pickPhoto(screen) {
                step.requireView().findViewById<android.view.View>(side).performClick()
                waitUntil { step.childFragmentManager.fragments.any { it is NewBottomIOSItemDialog && it.view != null } }
                val chooser = step.childFragmentManager.fragments.filterIsInstance<NewBottomIOSItemDialog>().single()
                val items = chooser.requireView().findViewById<RecyclerView>(R.id.item_list).adapter as BaseQuickAdapter<*, *>
                items.onItemClickListener.onItemClick(items, null, 1) // 相册
            }
        }
        // Both message views going GONE is taken as the sign that each side's picture was
        // accepted. Until then the step is not returned.
        waitUntil { listOf(R.id.tv_portrait_message, R.id.tv_emblem_message).all { step.requireView().findViewById<android.view.View>(it).visibility == android.view.View.GONE } }
        return step
    }

    /**
     * Reading this before submitApplication has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screenController: ActivityController<ApplyAccountActivity>

    /** The verified driver fills in both ID-card sides and a card number on the screen and submits. */
    private fun submitApplication(phone: String): Pair<stubserver.Store.User, ApplyAccountActivity> {
        val user = verifiedDriver(phone)
        screenController = Robolectric.buildActivity(ApplyAccountActivity::class.java).setup()
        val screen = screenController.get()
        val step = pickIdCard(screen)
        step.requireView().findViewById<EditText>(R.id.et_bank_card).setText("6222020200112233445")
        // Confirm is tapped only after the agreement box is checked.
        screen.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        screen.findViewById<TextView>(R.id.tv_confirm).performClick()
        return user to screen
    }

    @Test
    fun verifiedDriversApplicationOpensTheAccount() {
        val (user, screen) = submitApplication("13912345687")
        waitUntil { screen.supportFragmentManager.fragments.any { it is AccountSuccessFragment } }
        // After the success fragment shows, the stub server's stage for this driver code must read
        // "3".
        assertEquals("3", server.mine.stages[user.driverCode])
    }

    @Test
    fun cardVerifiedUnderAnotherPhoneOffersTheMoveAndGoingOnWithTheOldPhoneLogsOut() {
        // A second user carries the same ID number, which makes the card count as verified under
        // another phone. That phone is 13912345000, and its last four digits, 5000, are the tail
        // the notice quotes.
        server.store.userOf("13912345000", true).info["idCode"] = "110101199003070011"
        val (user, screen) = submitApplication("13912345688")
        waitUntil { screen.supportFragmentManager.fragments.any { it is BottomRePhoneTipsDialog && it.view != null } }
        val tips = screen.supportFragmentManager.fragments.filterIsInstance<BottomRePhoneTipsDialog>().single().requireView()
        assertEquals("您此前已通过手机尾号 5000 注册", tips.findViewById<TextView>(R.id.tvNotice1).text.toString())

        tips.findViewById<android.view.View>(R.id.tvGoOn).performClick()
        // Going on with the old phone leaves the stored token empty and starts JMFlutterActivity.
        // No stage is recorded for the new driver.
        assertEquals("", TokenLocalManager.getToken())
        assertEquals(JMFlutterActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(null, server.mine.stages[user.driverCode])
    }

    @Test
    fun theMoveOfferShowsAgainWhenTheScreenIsRecreated() {
        server.store.userOf("13912345000", true).info["idCode"] = "110101199003070011"
        val (_, screen) = submitApplication("13912345690")
        waitUntil { screen.supportFragmentManager.fragments.any { it is BottomRePhoneTipsDialog && it.view != null } }
        screenController.recreate() // a rotation while the offer shows: the screen's answer shows it anew
        // Idling the main looper lets the recreated screen show the offer again before its
        // fragments are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is looked up through screenController.get(), the activity built by recreate,
        // not the earlier screen reference.
        val tips = screenController.get().supportFragmentManager.fragments.filterIsInstance<BottomRePhoneTipsDialog>().single().requireView()
        assertEquals("您此前已通过手机尾号 5000 注册", tips.findViewById<TextView>(R.id.tvNotice1).text.toString())
    }

    @Test
    fun mineBannerOfAnAccountWantingPhotosOpensTheirFormAndShowsTheReview() {
        val user = verifiedDriver("13912345689")
        server.mine.needsDocuments(user, "1") // the bank's review
        val mineTab = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", 4)).setup()
        val mine = mineTab.get().supportFragmentManager.fragments.filterIsInstance<MainMyFragment>().single()
        waitUntil { mine.llXSInfo.visibility == View.VISIBLE && mine.tvXSStatus.text.toString() == "去上传" }
        assertEquals("账户资料异常请重新上传", mine.requireView().findViewById<TextView>(R.id.tv_xs_title).text.toString())

        mine.llXSInfo.performClick()
        var open: Intent? = null
        // Each nextStartedActivity call pops one intent, so the sequence drains them until the
        // ApplyAccountActivity intent is found and kept in open. The sequence stops at the first
        // null, and the wait repeats until a match appears.
        waitUntil { generateSequence { shadowOf(mineTab.get()).nextStartedActivity }.firstOrNull {
            it.component?.className == ApplyAccountActivity::class.java.name }?.also { open = it } != null }
        // The Mine tab is paused and stopped here so that the later restart and resume bring it
        // back to show the new status.
        mineTab.pause().stop()
        val screen = Robolectric.buildActivity(ApplyAccountActivity::class.java, open).setup().get()
        // The title switching to its re-upload text shows the screen opened from the banner's
        // intent in its documents mode.
        waitUntil { screen.findViewById<TextView>(R.id.tv_title).text.toString() == "重新上传资料" }
        val step = pickIdCard(screen)
        // The URL held in mPicPathUrl2 after picking is kept so it can be compared with the Mine
        // tab's idCardFrontPath at the end.
        val front = screen.accountInfoVm.mPicPathUrl2.value!!.data!!.url
        screen.findViewById<TextView>(R.id.tv_confirm).performClick()
        // The status view of the same step fragment must show the in-review text after submitting.
        waitUntil { step.requireView().findViewById<TextView>(R.id.tv_status).text.toString() == "审核中\n资料已提交" }

        // back on the Mine tab: the photos kept, in review
        mineTab.restart().resume()
        waitUntil { mine.tvXSStatus.text.toString() == "审核中" }
        // The same URL must come back as idCardFrontPath, so the photo submitted on the form is
        // the one the account now holds.
        assertEquals(front, mine.infoUserVM.xsAccountInfo.value!!.data!!.idCardFrontPath)
    }
}
