/*
 * Builds the ad feature's objects on demand. Each getter constructs a new instance, wired from
 * other getters here and from the Context, Json and ElsatorAdsApi fetched through Extensions.get.
 * Only two objects live as long as the module: the internal ads repository, created with the
 * module and shared by callers and every LoadAds, and the activity engine holder, created on first
 * request. LoadAds pairs a freshly built remote repository and response mapper with that shared
 * internal repository. When the module is given to Graph, its getters are found by their declared
 * return types.
 */
package ru.melrivio.di

import android.content.Context
import kotlinx.serialization.json.Json
import ru.melrivio.data.api.ElsatorAdsApi
import ru.melrivio.data.cache.AdvertisingIdCache
import ru.melrivio.data.cache.AdvertisingIdCacheImpl
import ru.melrivio.data.interactor.MapResponse
import ru.melrivio.data.interactor.MapResponseImpl
import ru.melrivio.data.repository.ElsatorAdsRepository
import ru.melrivio.data.repository.ElsatorAdsRepositoryImpl
import ru.melrivio.data.repository.InternalAdsRepository
import ru.melrivio.data.repository.InternalAdsRepositoryImpl
import ru.melrivio.domain.interactor.GetDeviceModel
import ru.melrivio.domain.interactor.GetDeviceModelImpl
import ru.melrivio.domain.interactor.GetNetworkType
import ru.melrivio.domain.interactor.GetNetworkTypeImpl
import ru.melrivio.domain.interactor.GetOperator
import ru.melrivio.domain.interactor.GetOperatorImpl
import ru.melrivio.domain.interactor.GetPackageName
import ru.melrivio.domain.interactor.GetPackageNameImpl
import ru.melrivio.domain.interactor.LoadAds
import ru.melrivio.domain.interactor.LoadAdsImpl
import ru.melrivio.domain.interactor.SendError
import ru.melrivio.domain.interactor.SendErrorImpl
import ru.melrivio.domain.interactor.SendEvent
import ru.melrivio.domain.interactor.SendEventImpl
import ru.melrivio.domain.interactor.id.GetSafeAdvertisingId
import ru.melrivio.domain.interactor.id.GetSafeAdvertisingIdImpl
import ru.melrivio.domain.interactor.id.IdCipher
import ru.melrivio.presentation.activity.AdActivityEngineHolder
import ru.melrivio.util.extension.Extensions

fun AdsModule(): AdsModule = object : AdsModule {

    // Created eagerly and kept, so state stored in it is seen by every LoadAds this module builds.
    private val internalAdsRepository: InternalAdsRepository = InternalAdsRepositoryImpl()
    override fun getInternalAdsRepository() = internalAdsRepository

    // lazy delays construction until the first getActivityEngineHolder call and returns the same
    // holder afterwards; the default lazy mode synchronizes that first call.
    private val activityEngineHolder = lazy {
        AdActivityEngineHolder()
    }
    override fun getActivityEngineHolder() = activityEngineHolder.value

    // Nothing is cached here: each call wraps a new AdvertisingIdCacheImpl around the Context.
    override fun getAdvertisingIdCache(): AdvertisingIdCache =
        AdvertisingIdCacheImpl(Extensions.get<Context>(Context::class))

    // Each read builds a full repository with fresh interactors and looks up ElsatorAdsApi from
    // the graph, which rebuilds it in NetworkModule.
    override fun getElsatorAdsRepository(): ElsatorAdsRepository =
        ElsatorAdsRepositoryImpl(
            getOperator = getGetOperator(),
            getNetworkType = getGetNetworkType(),
            getPackageName = getGetPackageName(),
            getDeviceModel = getGetDeviceModel(),
            elsatorAdsApi = Extensions.get<ElsatorAdsApi>(ElsatorAdsApi::class),
            getSafeAdvertisingId = getGetSafeAdvertisingId()
        )

    override fun getGetDeviceModel(): GetDeviceModel =
        GetDeviceModelImpl()

    override fun getGetNetworkType(): GetNetworkType =
        GetNetworkTypeImpl(Extensions.get<Context>(Context::class))

    override fun getGetOperator(): GetOperator =
        GetOperatorImpl(Extensions.get<Context>(Context::class))

    override fun getGetPackageName(): GetPackageName =
        GetPackageNameImpl(Extensions.get<Context>(Context::class))

    // Builds its own cache and cipher on each call, so two advertising id instances share neither
    // object.
    override fun getGetSafeAdvertisingId(): GetSafeAdvertisingId =
        GetSafeAdvertisingIdImpl(
            context = Extensions.get<Context>(Context::class),
            advertisingIdCache = getAdvertisingIdCache(),
            idCipher = getIdCipher()
        )

    override fun getIdCipher(): IdCipher =
        IdCipher()

    // Uses the field directly rather than the getter; both refer to the same repository.
    override fun getLoadAds(): LoadAds =
        LoadAdsImpl(
            elsatorAdsRepository = getElsatorAdsRepository(),
            internalAdsRepository = internalAdsRepository,
            mapResponse = getMapResponse(),
        )

    override fun getMapResponse(): MapResponse =
        MapResponseImpl(Extensions.get<Json>(Json::class))

    override fun getSendError(): SendError =
        SendErrorImpl(elsatorAdsApi = Extensions.get<ElsatorAdsApi>(ElsatorAdsApi::class))

    override fun getSendEvent(): SendEvent =
        SendEventImpl(elsatorAdsApi = Extensions.get<ElsatorAdsApi>(ElsatorAdsApi::class))
}
