package auth2

import android.content.Context
import app.di.providers.AppComponent2
import app.holder.TaggedHolder
import app.repository.AppRepository2
import app.repository.SyncRepository
import app.ui.adapters.AppComponents
import io.ktor.utils.io.v_2
import result.Failure
import result.Success
import serialization2.Index
import store.ComponentHolder
import tokens.RefreshRequest
import tokens.RefreshResult
import updates.SettingsSyncCoroutine
import util.UrlBuilder

class TokenFetcher(private val context: Context) {
    suspend operator fun invoke(request: RefreshRequest): RefreshResult? {
        // Dependencies are pulled from the application's entry point.
        val appComponent = v_2.o(context, ProductJsonSerializer::class.java) as AppComponent2
        val syncRepository = appComponent.syncRepositoryProvider.get() as SyncRepository
        val componentHolder = appComponent.componentHolderProvider.get() as ComponentHolder
        val index = appComponent.networkFactory.get() as Index
        val appRepository = appComponent.appRepositoryProvider.get() as AppRepository2
        val appComponents = AppComponents(componentHolder, index, appRepository)
        val adPlacementParser = TaggedHolder(syncRepository, appComponents)

        val tokenResult = UrlBuilder.execute(SettingsSyncCoroutine(
            adPlacementParser
        ))

        // A Failure is reported as null rather than thrown, so the caller can treat a failed
        // refresh as "no new tokens" and decide what to do next.
        return when (tokenResult) {
            is Success -> {
                val newTokens = tokenResult.value
                // Only the access token and refresh token are carried over into the returned pair.
                RefreshResult(newTokens.token, newTokens.refreshToken)
            }
            is Failure -> {
                null
            }
        }
    }
}
