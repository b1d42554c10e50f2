/*
 * Returns the network operator name from TelephonyManager, or null when that name is empty.
 */
package ru.melrivio.domain.interactor

import android.content.Context
import android.telephony.TelephonyManager

class GetOperatorImpl(private val context: Context) : GetOperator {

    override fun exec(): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.networkOperatorName.takeIf { it.isNotEmpty() }
    }
}
