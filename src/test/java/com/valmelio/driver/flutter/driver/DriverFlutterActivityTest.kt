/*
 * Builds the alternate Flutter host from an intent made by its cached-engine builder, with a
 * stored token and a delegate class. It then calls methods on the host's channel as Dart would and
 * checks the answers. The router map carries the page route and the token, and failed calls come
 * back as error codes. The token is stored before the activity is built, since the router answer
 * has to carry it.
 */
package com.valmelio.driver.flutter.driver

import com.valmelio.driver.data.entity.TokenEntity
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.flutter.BridgeChannelNames
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The alternate Flutter host: its own channel answers its five methods and the shared bridge registry's. */
@RunWith(RobolectricTestRunner::class)
class DriverFlutterActivityTest {
    @Test
    fun driverHostAnswersOnItsChannel() {
        TokenLocalManager.updata(TokenEntity("13800000007", "T7", "7", "4"))
        val intent = DriverFlutterActivity.DriverCachedEngineIntentBuilder("native/driver_page")
            .addActivityDelegate(BaseDriverFlutterDelegate::class.java).build(RuntimeEnvironment.getApplication())
        val page = Robolectric.buildActivity(DriverFlutterActivity::class.java, intent).setup().get()
        // Binds the channel name once into a small function, so each later call names only the
        // method and its arguments.
        val dart = page.getSingleMethodChannel()!!.let { channel ->
            { method: String, args: Any? -> page.getEngine().dartExecutor.callFromDart(channel.name, method, args) }
        }
        assertEquals(BridgeChannelNames.DRIVER, page.getSingleMethodChannel()!!.name)

        // The router entry repeats the route given to the intent builder, and user_token is the
        // token stored above.
        val router = dart("initialize_router_method", null).value as Map<*, *>
        assertEquals("native/driver_page", router["router"])
        assertEquals("T7", router["user_token"])
        assertEquals("", dart("get_phone_number", null).value) // the one-click login service is unavailable
        // An empty dirCode is answered with the INVALID_ARGUMENT error code.
        assertEquals("INVALID_ARGUMENT", dart("native_upload_images", mapOf("dirCode" to "")).errorCode)
        // A method the delegate does not know is answered with the delegate's NO_METHOD_HAND error
        // code.
        assertEquals(BaseDriverFlutterDelegate.NO_METHOD_HAND, dart("no_such_method", null).errorCode)
    }
}
