/*
 * Collects an invite code, converting any entry that contains a lowercase letter to uppercase
 * while the user types. Saving a non-blank code asks AuthUserNewVM to validate it. Only the
 * success callback returns the code to the caller under "inviteCODE" with RESULT_OK and closes the
 * screen. A blank entry closes the screen without setting a result.
 */
package com.valmelio.driver.core.loginv2auth

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.valmelio.driver.R
import com.valmelio.driver.base.gs.JBaseActivity
import com.valmelio.driver.base.gs.TosRemoteDataCall
import com.valmelio.driver.core.loginv2auth.vm.AuthUserNewVM
import com.valmelio.driver.utils.DrawableHelp
import com.valmelio.driver.utils.ScreenUtils
import com.valmelio.driver.widget.SmartButton
import java.util.Locale
import java.util.regex.Pattern

class InviteCodeActivity : JBaseActivity() {
    lateinit var mAuthUserNewVM: AuthUserNewVM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_code)
        mAuthUserNewVM = ViewModelProvider(this).get(AuthUserNewVM::class.java)
        setTitle("填写邀请码")

        findViewById<EditText>(R.id.editText).background = DrawableHelp.createDrawble(Color.WHITE, ScreenUtils.dip2px(this, 7f).toFloat())
        findViewById<EditText>(R.id.editText).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                var edittext01 = findViewById<EditText>(R.id.editText).text.toString().trim()

                // Matches a whole string containing at least one lowercase ASCII letter, for
                // example "ab1" but not "AB1".
                var p = Pattern.compile(".*?[a-z]+.*?")
                var m2 = p.matcher(edittext01)
                if (edittext01.length > 0 && null != m2 && m2.matches()) {
                    // Replacing the text runs this watcher again; the uppercased text has no
                    // lowercase letters, so the second pass changes nothing. Leading and trailing
                    // spaces are dropped only on this path.
                    findViewById<EditText>(R.id.editText).setText(Editable.Factory.getInstance().newEditable(edittext01.uppercase(Locale.getDefault())))
                    // Uses the trimmed length, which puts the cursor at the end of the new text.
                    findViewById<EditText>(R.id.editText).setSelection(edittext01.length)
                }
            }

        })

        findViewById<SmartButton>(R.id.btn_save).setOnClickListener{
            if (findViewById<EditText>(R.id.editText).text.toString().trim().length > 0) {
                val code = findViewById<EditText>(R.id.editText).text.toString().trim()

                // Each click observes a new validation call; only success is handled here, so a
                // rejected code leaves the screen open.
                mAuthUserNewVM.validInviteCode(code).observe(this) {
                    it.hand(object : TosRemoteDataCall<Any>() {
                        override fun successCall(data: Any?) {
                            val intent = Intent()
                            intent.putExtra("inviteCODE", code)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    })
                }
            } else {
                // No setResult call happens on this path, so the caller receives RESULT_CANCELED
                // with no data.
                finish()
            }
        }

    }
}
