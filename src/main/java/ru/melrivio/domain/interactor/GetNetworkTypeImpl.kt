/*
 * Classifies the active connection as wi-fi or mobile, using network capabilities on API 23 and
 * above and the deprecated network info below it.
 */
package ru.melrivio.domain.interactor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class GetNetworkTypeImpl(private val context: Context) : GetNetworkType {

    private companion object {
        private const val WIFI = "wi-fi"
        private const val MOBILE = "mobile"
    }

    override fun exec(): String? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val isWifi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // With no active network this comparison is false, so the result is mobile; only
                // an exception gives null.
                cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            } catch (e: Exception) {
                null
            }
        } else {
            @Suppress("DEPRECATION")
            cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
        }

        return isWifi?.let { if (it) WIFI else MOBILE }
    }
}
