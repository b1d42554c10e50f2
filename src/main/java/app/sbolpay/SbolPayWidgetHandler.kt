/*
 * Exposes whether the widget shows as a StateFlow derived from isEnabled and the sbolInstalled
 * check, kept running in the handler's own scope.
 */
package app.sbolpay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The SberPay widget of a payment screen: shown while the screen enables it and SberPay can pay ([sbolInstalled]: its app is on the device). */
class SbolPayWidgetHandler(private val sbolInstalled: () -> Boolean) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val isEnabled = MutableStateFlow(true)
    /**
     * Starts as false; sbolInstalled runs only when isEnabled emits true, so its answer is read
     * again only when isEnabled changes.
     */
    val state: StateFlow<Boolean> = isEnabled.map { it && sbolInstalled() }.stateIn(scope, SharingStarted.Eagerly, false)
}
