/*
 * One test of the QR collection screen. It creates an order, opens PayCameraMoneyActivity with the
 * order number and an amount, and decodes the rendered QR bitmap with ZXing to compare it with the
 * payment link. It then feeds a JPush notification broadcast to PushReceiver, with the screen as
 * its context, and reads the dialog that appears.
 */
package com.valmelio.driver.core.order

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.valmelio.driver.ServerTestBase
import com.valmelio.driver.R
import com.valmelio.driver.push.PushReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** Collecting freight by QR code: the screen shows the server's payment link for the order as a QR code, and tells when the freight is paid. */
@RunWith(RobolectricTestRunner::class)
class PayCameraMoneyActivityTest : ServerTestBase() {
    @Test
    fun qrCodeCarriesTheOrdersPaymentLink() {
        val user = signIn("13800000027")
        val source = server.source.source(server.source.addSource("310100", "330100", "钢材", 30.0, "平板", "13", 3000.0, 0))
        val number = server.order.create(user, source, 3000.0)

        val intent = Intent().putExtra("orderNumber", number).putExtra("money", BigDecimal("3000.00"))
        val screen = Robolectric.buildActivity(PayCameraMoneyActivity::class.java, intent).setup().get()
        val image = screen.findViewById<ImageView>(R.id.image_code)
        // The code is drawn asynchronously; the wait ends once the image holds a bitmap.
        waitUntil { image.drawable is BitmapDrawable }

        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Copies the ARGB pixels row by row, with the width as the stride, into one array for the
        // luminance source.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The binarizer turns the luminance into black and white bits for QRCodeReader; if no code
        // is found, decode throws and the test fails.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals(server.baseUrl() + "h5/pay-qr?orderNumber=" + number, text)

        // the freight-paid push (editOrderFreight, payState 1) tells the driver
        val push = Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
            .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"editOrderFreight\",\"data\":\"{\\\"payState\\\":1}\"}")
        // The receiver is called directly; the extra's data field is itself a JSON string inside
        // the JSON, hence the double escaping.
        PushReceiver().onReceive(screen, push)
        // Idling lets the receiver's posted work show its dialog.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("恭喜您，收款成功！", ShadowDialog.getLatestDialog().findViewById<TextView>(com.apm.applog.R.id.content).text.toString())
    }
}
