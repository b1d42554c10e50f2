package ru.melrivio.domain.interactor;

public final class GetApiBaseUrlImpl implements GetApiBaseUrl {

    @Override
    public String exec() {
        // The exchange's own address unless the setting "ads.exchange.url" points elsewhere (a local
        // stand-in in runs and tests).
        return System.getProperty("ads.exchange.url", "https://exchange.adnetwork.example/sdk/");
    }

}
