/*
 * Supplies PendingIntent mutability flags, or 0 on API levels that lack them; OR-ing in 0 adds no
 * flag.
 */
package intents

import android.app.PendingIntent
import android.os.Build

/** PendingIntent mutability flags that exist only from API 23 (immutable) and 31 (mutable). */
object PendingIntentFlags {
    val immutable: Int = if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0
    val mutable: Int = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0
}
