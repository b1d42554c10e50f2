package ru.telvolin.analytics.sdk

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object IsoTimeFormatter {

    // SimpleDateFormat("XXX") needs API 24+, older versions get the colon in the offset inserted by hand
    fun formatIsoTimestamp(): String {
        // Below API 24 the "XXX" pattern is not available, so the colon is added by hand.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).format(Date())
        } else {
            val timeStr = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(Date())
            // Format "Z" gives an offset like +0300; the last two digits are the minutes, so the
            // result becomes +03:00.
            val timezone = timeStr.takeLast(2)
            timeStr.dropLast(2) + ":" + timezone
        }
    }
}
