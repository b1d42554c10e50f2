/*
 * Adapts the Yandex Mobile Ads SDK to MediationComponent, with a repository that is created on
 * first access and cached.
 */
package ru.melrivio.mediation

import android.content.Context

import com.yandex.mobile.ads.common.MobileAds

import ru.melrivio.mediation.yandex.YandexAdsRepository

/**
 * Yandex partner wrapper.
 */
class YandexComponent(
    private val context: Context,
    override val mediationKey: String
) : MediationComponent {

    private var yandexRepository: YandexAdsRepository? = null

    override val repository: MediationAdsRepository
        get() {
            // Built on first access and then reused, so every caller shares one repository.
            return yandexRepository ?: YandexAdsRepository(context, mediationKey).also {
                yandexRepository = it
            }
        }

    override fun init(onDone: () -> Unit) {
        // onDone runs from the SDK's initialization callback, so it can fire after init has
        // returned.
        MobileAds.initialize(context) {
            onDone()
        }
    }

    override fun enableLogging(shouldEnable: Boolean) {
        MobileAds.enableLogging(shouldEnable)
    }
}
