/*
 * Acts as a zero-argument function that also implements ComposeCallback, returning one service
 * from a shared RegistryHolder. The index passed at construction never changes, so repeated calls
 * read the same holder property. Each call casts that property's value to its expected type. A
 * mismatched type or a null value makes the cast throw instead of returning.
 */
package app.registry

import callbacks.ComposeCallback
import kotlin.jvm.internal.Lambda
import services.AppSerializer
import services.AuthTokenStore
import services.CacheStore
import services.ClientConfig
import services.ConnectionInfo
import services.ContentParser
import services.ContentSource
import services.DeviceInfo
import services.ErrorLogger
import services.EventBus
import services.ExceptionWrapper
import services.ItemQuantity
import services.LoadOwner
import services.LocaleProvider
import services.LogSink
import services.NetworkClient
import services.PinnedTrustManager
import services.Preferences
import services.ProcessInfo
import services.ProfileStore
import services.ProviderConfig
import services.RegistryHolder
import services.ResourceLoader
import services.ScreenshotSerializer
import services.ServiceConfig
import services.SessionStore
import services.ThreadPool
import services.Timestamp
import services.UrlBuilder
import services.ViewFactory

// Returns the lazily created service of the holder selected by index.
class ServiceLookup(val holder : RegistryHolder, val index : Int) : Lambda<Any?>(0), ComposeCallback {
    /**
     * No arguments are taken, matching Lambda arity 0; the result depends only on the holder's
     * current property value for this index.
     */
    override fun invoke(): Any? {
        // Indices 0 to 28 are listed, and every index outside that range, negatives included, goes
        // to the else branch and returns urlBuilder.
        when (index) {
            // Index 20 maps to this same property too, so 0 and 20 return the same object.
            0 -> return holder.screenshotSerializer.value as ScreenshotSerializer
            1 -> return holder.pinnedTrustManager.value as PinnedTrustManager
            2 -> return holder.cacheStore.value as CacheStore
            3 -> return holder.itemQuantity.value as ItemQuantity
            4 -> return holder.preferences.value as Preferences
            5 -> return holder.connectionInfo.value as ConnectionInfo
            6 -> return holder.authTokenStore.value as AuthTokenStore
            7 -> return holder.resourceLoader.value as ResourceLoader
            8 -> return holder.deviceInfo.value as DeviceInfo
            9 -> return holder.contentParser.value as ContentParser
            10 -> return holder.sessionStore.value as SessionStore
            11 -> return holder.serviceConfig.value as ServiceConfig
            12 -> return holder.appSerializer.value as AppSerializer
            13 -> return holder.profileStore.value as ProfileStore
            14 -> return holder.errorLogger.value as ErrorLogger
            15 -> return holder.eventBus.value as EventBus
            16 -> return holder.exceptionWrapper.value as ExceptionWrapper
            17 -> return holder.loadOwner.value as LoadOwner
            18 -> return holder.processInfo.value as ProcessInfo
            19 -> return holder.timestamp.value as Timestamp
            // Same property as index 0.
            20 -> return holder.screenshotSerializer.value as ScreenshotSerializer
            21 -> return holder.viewFactory.value as ViewFactory
            22 -> return holder.contentSource.value as ContentSource
            23 -> return holder.threadPool.value as ThreadPool
            24 -> return holder.logSink.value as LogSink
            25 -> return holder.networkClient.value as NetworkClient
            26 -> return holder.clientConfig.value as ClientConfig
            27 -> return holder.localeProvider.value as LocaleProvider
            // Index 28 is the last listed case; index 29 or -1 would return urlBuilder.
            28 -> return holder.providerConfig.value as ProviderConfig
            else -> return holder.urlBuilder.value as UrlBuilder
        }
    }
}
