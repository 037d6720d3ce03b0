// Stand-in for the update library (UpdateAppUtils 2.x, not served), the members the app calls:
// update() shows the prompt in the app's own layout (UiConfig.customLayoutId), lets the app fill it
// (setOnInitUiListener), and on the layout's btn_update_sure downloads apkUrl into the app's
// cache; btn_update_cancel asks setCancelBtnClickListener and closes the prompt unless the update
// is forced.
package update

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import model.UiConfig
import model.UpdateConfig
import java.io.File
import java.net.URL

class UpdateAppUtils private constructor() {
    private var apkUrl = ""
    private var title = ""
    private var content = ""
    private var brandUpdate = false
    private var updateConfig = UpdateConfig()
    private var uiConfig = UiConfig()
    private var onInitUi: ((View?, UpdateConfig, UiConfig) -> Unit)? = null
    private var onCancel: (() -> Boolean)? = null

    fun apkUrl(url: String) = apply { apkUrl = url }
    fun updateTitle(title: String) = apply { this.title = title }
    fun updateContent(content: String) = apply { this.content = content }
    fun brandUpdate(brand: Boolean) = apply { brandUpdate = brand }
    fun updateConfig(config: UpdateConfig) = apply { updateConfig = config }
    fun uiConfig(config: UiConfig) = apply { uiConfig = config }
    fun setOnInitUiListener(listener: (View?, UpdateConfig, UiConfig) -> Unit) = apply { onInitUi = listener }
    fun setCancelBtnClickListener(listener: () -> Boolean) = apply { onCancel = listener }

    /** Shows the update prompt on the context given to init (an activity). */
    fun update() {
        val activity = context as? Activity ?: return
        val layout = uiConfig.customLayoutId ?: return
        val view = LayoutInflater.from(activity).inflate(layout, null)
        val dialog = Dialog(activity)
        dialog.setContentView(view)
        dialog.setCancelable(!updateConfig.force)
        onInitUi?.invoke(view, updateConfig, uiConfig)
        view.findViewById<View?>(id(activity, "btn_update_sure"))?.setOnClickListener {
            download(activity)
            if (!updateConfig.force) dialog.dismiss()
        }
        view.findViewById<View?>(id(activity, "btn_update_cancel"))?.setOnClickListener {
            val keep = onCancel?.invoke() ?: false
            if (!keep && !updateConfig.force) dialog.dismiss()
        }
        dialog.show()
    }

    private fun id(context: Context, name: String) =
        context.resources.getIdentifier(name, "id", context.packageName)

    private fun download(context: Context) {
        val url = apkUrl
        if (url.isEmpty()) return
        val name = updateConfig.apkSaveName.ifEmpty { "update.apk" }
        val target = File(context.cacheDir, name)
        Thread {
            try {
                URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
            } catch (e: Exception) {
                target.delete()
            }
        }.start()
    }

    companion object {
        private var context: Context? = null
        private var instance: UpdateAppUtils? = null

        @JvmStatic
        fun init(context: Context) {
            this.context = context
        }

        @JvmStatic
        fun getInstance(): UpdateAppUtils {
            if (instance == null) instance = UpdateAppUtils()
            return instance!!
        }
    }
}
