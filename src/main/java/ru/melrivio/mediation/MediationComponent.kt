/*
 * Describes one mediation network: a logging switch, a callback-based init and the repository that
 * loads its ads.
 */
package ru.melrivio.mediation

import androidx.annotation.Keep

/**
 * Kept out of shrinking, since mediation adapters are looked up by this type.
 */
@Keep
interface MediationComponent {
    /**
     * Key that identifies this mediation network.
     */
    val mediationKey: String

    fun enableLogging(shouldEnable: Boolean)

    fun init(onDone: () -> Unit)

    val repository: MediationAdsRepository
}
