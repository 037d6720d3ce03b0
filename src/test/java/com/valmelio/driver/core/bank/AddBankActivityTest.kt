/*
 * Drives the add-card screen end to end. A signed-in user is also put into the app's user cache,
 * then the screen and its AccountInfoVM are set up. A card number is typed and submitted only once
 * the VM's card-and-account status carries data. The screen finishing marks the submit as done,
 * and the server's cards for that user must then be exactly the typed number.
 */
package com.valmelio.driver.core.bank

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.core.user.vm.AccountInfoVM
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.data.manager.UserCacheManger
import com.valmelio.driver.widget.BankCardEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Adding a bank card by typing its number (the card reader recognises nothing here): the server binds it and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class AddBankActivityTest : ServerTestBase() {
    @Test
    fun typedCardIsBound() {
        val user = signIn("13800000046")
        // The cache gets this user's phone before the screen is built, so it is already there when
        // the screen first runs its lifecycle calls.
        UserCacheManger.instance.set(UserEntity().apply { phone = user.phone })
        val screen = Robolectric.buildActivity(AddBankActivity::class.java).setup().get()
        // Asked with the activity as owner, the provider returns that activity's AccountInfoVM, so
        // the status watched below is the screen's own.
        val vm = ViewModelProvider(screen).get(AccountInfoVM::class.java)
        waitUntil { vm.cardAndAccountStatus.value?.data != null } // the bind route is decided

        screen.findViewById<BankCardEditText>(R.id.edit_bank_number).setText("6222020200112233445")
        screen.findViewById<View>(R.id.btn_submit).performClick()
        // The screen closing is the only sign that the bind finished.
        waitUntil { screen.isFinishing }
        // Exactly one card is bound, stored under its 19 digits as typed.
        assertEquals(listOf("6222020200112233445"), server.money.cardsOf(user).map { it["code"] })
    }
}
