/*
 * Declares the accessors through which ad code reaches its shared dependencies: response mapping,
 * ad loading, the InternalAdsRepository and ElsatorAdsRepository, device model, operator, network
 * type and package name lookups, advertising-id retrieval with its cache and IdCipher, error and
 * event sending, and the engine holder. The interface fixes no creation or lifetime rules for
 * these objects.
 */
package ru.melrivio.di;

import ru.melrivio.data.cache.AdvertisingIdCache;
import ru.melrivio.data.interactor.MapResponse;
import ru.melrivio.data.repository.ElsatorAdsRepository;
import ru.melrivio.data.repository.InternalAdsRepository;
import ru.melrivio.domain.interactor.GetDeviceModel;
import ru.melrivio.domain.interactor.GetNetworkType;
import ru.melrivio.domain.interactor.GetOperator;
import ru.melrivio.domain.interactor.GetPackageName;
import ru.melrivio.domain.interactor.LoadAds;
import ru.melrivio.domain.interactor.SendError;
import ru.melrivio.domain.interactor.SendEvent;
import ru.melrivio.domain.interactor.id.GetSafeAdvertisingId;
import ru.melrivio.domain.interactor.id.IdCipher;
import ru.melrivio.presentation.activity.AdActivityEngineHolder;

public interface AdsModule extends Module {

    MapResponse getMapResponse();

    LoadAds getLoadAds();

    InternalAdsRepository getInternalAdsRepository();

    GetDeviceModel getGetDeviceModel();

    GetOperator getGetOperator();

    GetNetworkType getGetNetworkType();

    GetPackageName getGetPackageName();

    GetSafeAdvertisingId getGetSafeAdvertisingId();

    AdvertisingIdCache getAdvertisingIdCache();

    IdCipher getIdCipher();

    SendError getSendError();

    ElsatorAdsRepository getElsatorAdsRepository();

    SendEvent getSendEvent();

    /**
     * Gives the mutable holder through which code that shares this module reaches the current
     * AdActivityEngine.
     */
    AdActivityEngineHolder getActivityEngineHolder();

}
