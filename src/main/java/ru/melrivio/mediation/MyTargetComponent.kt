/*
 * Adapts the MyTarget SDK to MediationComponent. Its repository is created on first access and
 * then reused. init sets the SDK config before initializing and reports completion at once.
 * Logging toggles the SDK logger's debug mode.
 */
package ru.melrivio.mediation

import android.content.Context

import java.util.concurrent.atomic.AtomicBoolean

import com.my.target.common.Logger2

import com.my.target.common.SdkInitializer

import com.my.target.common.AppsApiClient

import ru.melrivio.mediation.mytarget.MyTargetAdsRepository

/**
 * MyTarget partner wrapper.
 */
class MyTargetComponent(
    private val context: Context,
    override val mediationKey: String
) : MediationComponent {

    private var myTargetRepository: MyTargetAdsRepository? = null

    override val repository: MediationAdsRepository
        get() {
            // Caching means every caller shares one repository instance.
            return myTargetRepository ?: MyTargetAdsRepository(context, mediationKey).also {
                myTargetRepository = it
            }
        }

    override fun init(onDone: () -> Unit) {
        // The config has to be assigned before initialize so that initialization picks it up.
        SdkInitializer.config = AppsApiClient(false)
        SdkInitializer.initialize(context)
        // onDone runs as soon as initialize returns, with no completion callback awaited.
        onDone()
    }

    override fun enableLogging(shouldEnable: Boolean) {
        // Touches the SDK class so it is loaded first
        val initState: AtomicBoolean = SdkInitializer.initialized
        Logger2.debugMode = shouldEnable
        // The confirmation line is written only when logging is turned on.
        if (shouldEnable) {
            Logger2.log(null, "Debug mode enabled")
        }
    }
}
