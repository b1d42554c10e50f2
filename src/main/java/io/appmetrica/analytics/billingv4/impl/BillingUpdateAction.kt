/*
 * Passes the old and new billing info maps to BillingUpdater, together with the component's config
 * and its stored billing info manager. Both are fetched when invoke runs, not when the action is
 * constructed.
 */
package io.appmetrica.analytics.billingv4.impl

import io.appmetrica.analytics.billinginterface.internal.BillingInfo

internal class BillingUpdateAction(
    private val billingComponent: BillingComponent,
    private val oldInfos: Map<String, BillingInfo>,
    private val newInfos: Map<String, BillingInfo>
) {
    operator fun invoke() {
        BillingUpdater.update(
            oldInfos,
            newInfos,
            billingComponent.config(),
            billingComponent.storage().billingInfoManager
        )
    }
}
