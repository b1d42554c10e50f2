/*
 * Opens a deeplink with an ACTION_VIEW intent, taking the Context straight from target for types 0
 * and 1 and from a PurchaseSession otherwise. It returns true once startActivity returns and false
 * on ActivityNotFoundException; any other exception, such as a failed cast, propagates.
 */
package app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.billing2.PurchaseSession
import com.sdkit.welritec.paylibnative.api.DeeplinkLauncher

class DeeplinkOpener(
    private val target: Any,
    private val type: Int,
) : DeeplinkLauncher {

    override fun storeUrl(): String = "https://shop.example/main"

    override fun open(deeplink: String, packageName: String?): Boolean {
        return try {
            val context: Context
            // Types 0 and 1 expect target to be a Context, any other type a PurchaseSession.
            when (type) {
                0 -> context = target as Context
                1 -> context = target as Context
                else -> context = (target as PurchaseSession).context
            }
            val intent = Intent(Intent.ACTION_VIEW)
            // Android requires a new task when the context starting the activity is not an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // A null packageName leaves the intent unrestricted, so any matching app may handle
            // it.
            intent.setPackage(packageName)
            intent.data = Uri.parse(deeplink)
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
