/*
 * Shows a message through config.toastMaker when one is set, otherwise as a short Toast on the SDK
 * context.
 */
package util

import android.widget.Toast
import com.renrato.nova.sdk.NovaSdkPortal

object ToastUtil {
    fun show(message: String) {
        NovaSdkPortal.config.toastMaker?.invoke(message)
            ?: Toast.makeText(NovaSdkPortal.context, message, Toast.LENGTH_SHORT).show()
    }
}
