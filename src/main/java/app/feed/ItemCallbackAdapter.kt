/*
 * Does the same job as ActionCallback for BannerShowcase. Kinds 0 and 2 send a String and then the
 * item, and any other kind sends the item and then an AppWithStatus.
 */
package app.feed

import app.models.AppWithStatus
import app.models.BannerShowcase

class ItemCallbackAdapter(val callback: Function2<Any?, Any?, Unit>, val item: BannerShowcase, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
         when (kind) {
             2, 0 -> {
                 val t = value as String
                 callback(t, item)
             }
             else -> {
                 val t = value as AppWithStatus
                 callback(item, t)
             }
         }
    }
}
