/*
 * Builds a one-placement ad request from an InternalAdRequest plus app, device and network
 * details, sends it through ElsatorAdsApi and returns the first ad in the response. load is the
 * public entry point. It calls getAds, which uses toRequestAdType to turn the request subtype into
 * placement fields, assembles the ElsatorAdRequest and runs the API call on the IO dispatcher.
 * Errors come back as a failed Result instead of being thrown, and I/O or response errors are also
 * sent to Analytics along with the serialized request.
 */
package ru.melrivio.data.repository

import android.os.Build
import java.io.IOException
import ru.melrivio.analytics.Analytics
import ru.melrivio.data.ResponseException
import ru.melrivio.data.api.ElsatorAdsApi
import ru.melrivio.data.api.model.request.ElsatorAdRequest
import ru.melrivio.data.api.model.request.Placement
import ru.melrivio.data.entity.ElsatorAd
import ru.melrivio.data.entity.ElsatorAds
import ru.melrivio.data.model.BannerAdRequest
import ru.melrivio.data.model.InstreamAdRequest
import ru.melrivio.data.model.InternalAdRequest
import ru.melrivio.data.model.InterstitialAdRequest
import ru.melrivio.data.model.NativeAdRequest
import ru.melrivio.data.model.RewardedAdRequest
import ru.melrivio.domain.interactor.GetDeviceModel
import ru.melrivio.domain.interactor.GetNetworkType
import ru.melrivio.domain.interactor.GetOperator
import ru.melrivio.domain.interactor.GetPackageName
import ru.melrivio.domain.interactor.id.GetSafeAdvertisingId
import ru.melrivio.util.extension.getBodyResult
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ElsatorAdsRepositoryImpl(
    private val getOperator: GetOperator,
    private val getNetworkType: GetNetworkType,
    private val getPackageName: GetPackageName,
    private val getDeviceModel: GetDeviceModel,
    private val elsatorAdsApi: ElsatorAdsApi,
    private val getSafeAdvertisingId: GetSafeAdvertisingId
) : ElsatorAdsRepository {

    private companion object {
        private const val OS = "android"
    }

    private suspend fun getAds(
        request: InternalAdRequest
    ): Result<ElsatorAds> {
        // Without a location, latitude and longitude are both sent as empty strings rather than
        // null.
        val location = request.adParams.location
        val placementId = request.placementId
        // Only banner requests carry a size; for any other subtype this cast yields null, so width
        // and height are null.
        val bannerAdRequest = request as? BannerAdRequest
        // A rewarded request sets both flags. For example, RewardedAdRequest gives adType native,
        // isRewarded true and isInterstitial true, while InterstitialAdRequest gives adType native
        // and only isInterstitial true.
        val placementRequest = Placement(
            placementId = placementId,
            width = bannerAdRequest?.width,
            height = bannerAdRequest?.height,
            adType = request.toRequestAdType(),
            isRewarded = request is RewardedAdRequest,
            isInterstitial = request is InterstitialAdRequest || request is RewardedAdRequest
        )

        val dataRequest = ElsatorAdRequest(
            placements = listOf(placementRequest),
            bundle = getPackageName.exec(),
            latitude = location?.latitude?.toString().orEmpty(),
            longitude = location?.longitude?.toString().orEmpty(),
            operatorName = getOperator.exec(),
            networkType = getNetworkType.exec(),
            ifa = getSafeAdvertisingId.exec(),
            deviceManufacture = Build.MANUFACTURER?.lowercase(Locale.ROOT),
            deviceModel = getDeviceModel.exec(),
            osName = OS,
            osVersion = Build.VERSION.RELEASE,
            sdkVersion = "3.1.0"
        )

        return withContext(Dispatchers.IO) {
            // runCatching turns any exception thrown by the API call into a failed Result before
            // getBodyResult handles it.
            kotlin.runCatching(block = {
                elsatorAdsApi.getAds(
                    dataRequest
                )
            }
            )
                .getBodyResult()
                .onFailure {
                    // Report failed ad requests together with the serialized request
                    if (it is IOException || it is ResponseException) {
                        // Failures of any other exception type are returned the same way but are
                        // not reported.
                        Analytics.reportErrorEvent(
                            it,
                            "apiAdsRequest",
                            Json.encodeToString(dataRequest)
                        )
                    }
                }
        }
    }


    private fun InternalAdRequest.toRequestAdType(): String {
        // This when has no else branch, so a new InternalAdRequest subtype will not compile until
        // it is mapped here.
        return when (this) {
            is BannerAdRequest -> "banner"
            is InterstitialAdRequest, is NativeAdRequest, is RewardedAdRequest -> "native"
            is InstreamAdRequest -> "video"
        }
    }

    override suspend fun load(
        request: InternalAdRequest
    ): Result<ElsatorAd> {

        val ads = getAds(request)

        // If the response holds no ads, first throws NoSuchElementException, and mapCatching turns
        // it into a failed Result instead of letting it escape.
        return ads.mapCatching { elsatorAds ->
            val elsatorAd: ElsatorAd = elsatorAds.ads.first()
            elsatorAd
        }
    }
}
