package com.valmelio.driver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valmelio.driver.data.api.ApiConfig

/**
 * Server switch opened from the login page's update_http entry: shows the base URL the app talks
 * to and saves another one through ApiConfig.setBaseUrl.
 */
class UpdateHttpActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UpdateHttpActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_http)
        val editUrl = findViewById<EditText>(R.id.edit_url)
        editUrl.setText(ApiConfig.getBaseUrl())
        findViewById<TextView>(R.id.btn_save).setOnClickListener {
            ApiConfig.setBaseUrl(editUrl.text.toString())
            finish()
        }
    }
}
