/*
 * Picks which purchases from the billing library should be sent and returns a new map that keeps
 * their original keys. Until the first in-app check has happened, in-app purchases are chosen only
 * by age. After that, an entry is chosen when nothing is stored for its sku or the stored purchase
 * token differs. A subscription whose token is unchanged is also chosen again once
 * sendFrequencySeconds have passed since its stored send time.
 */
package io.appmetrica.analytics.billingv4.impl

import io.appmetrica.analytics.billinginterface.internal.BillingInfo
import io.appmetrica.analytics.billinginterface.internal.ProductType
import io.appmetrica.analytics.billinginterface.internal.config.BillingConfig
import io.appmetrica.analytics.billinginterface.internal.storage.BillingInfoManager
import io.appmetrica.analytics.billinginterface.internal.update.UpdatePolicy
import io.appmetrica.analytics.coreutils.internal.time.SystemTimeProvider
import java.util.concurrent.TimeUnit

class ThrottledUpdatePolicy(private val timeProvider: SystemTimeProvider) : UpdatePolicy {

    constructor() : this(SystemTimeProvider())

    override fun getBillingInfoToUpdate(
        billingConfig: BillingConfig,
        billingInfoFromLibrary: Map<String, BillingInfo>,
        billingInfoManager: BillingInfoManager
    ): MutableMap<String, BillingInfo> {
        val result = mutableMapOf<String, BillingInfo>()
        billingInfoFromLibrary.entries.forEach { entry ->
            val value = entry.value
            // The clock is read once per entry, so entries may be measured against slightly
            // different times.
            val currentTime = timeProvider.currentTimeMillis()
            // Before the first in-app check only recent enough purchases are taken
            if (value.type == ProductType.INAPP && !billingInfoManager.isFirstInappCheckOccurred()) {
                // For example, a limit of 60 seconds accepts purchases up to 60000 ms old, and the
                // boundary is included.
                if (currentTime - value.purchaseTime <= TimeUnit.SECONDS.toMillis(billingConfig.firstCollectingInappMaxAgeSeconds)) {
                    result[entry.key] = entry.value
                }
            } else {
                // Stored info is looked up by sku, not by the map key.
                val previousBillingInfo = billingInfoManager[value.sku]
                if (previousBillingInfo == null || previousBillingInfo.purchaseToken != value.purchaseToken) {
                    result[entry.key] = entry.value
                } else if (value.type == ProductType.SUBS &&
                    currentTime - previousBillingInfo.sendTime >=
                    TimeUnit.SECONDS.toMillis(billingConfig.sendFrequencySeconds)
                ) {
                    // For example, a sendFrequencySeconds of 3600 resends once 3600000 ms have
                    // passed since sendTime, and the boundary is included.
                    result[entry.key] = entry.value
                }
            }
        }
        return result
    }
}
