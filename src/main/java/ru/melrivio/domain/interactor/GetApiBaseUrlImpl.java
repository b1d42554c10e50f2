package ru.melrivio.domain.interactor;

public final class GetApiBaseUrlImpl implements GetApiBaseUrl {

    @Override
    public String exec() {
        // A fixed value, the same on every call.
        return "https://exchange.adnetwork.example/sdk/";
    }

}
