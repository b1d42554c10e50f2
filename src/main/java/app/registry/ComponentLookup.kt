/*
 * Acts as a zero-argument function that also implements ComposeCallback, returning one component
 * of a shared RegistryHolder. The index is fixed at construction, so each instance always reads
 * the same holder property, and many instances with different indices can share one holder. The
 * component comes from that property's value and is cast to its expected type. A value of another
 * type, or null, fails the cast and throws.
 */
package app.registry

import callbacks.ComposeCallback
import kotlin.jvm.internal.Lambda
import services.CancelHandler
import services.ClientConfig
import services.CommandBus
import services.ContentSource
import services.DeviceRegistry
import services.FormatterHub
import services.ListenerLogger
import services.LocaleProvider
import services.LogSink
import services.Logger
import services.NetworkClient
import services.ProviderConfig
import services.ReceiptStore
import services.RegistryHolder
import services.RouteTable
import services.ThreadPool
import services.TokenValidator
import services.UrlBuilder

// Returns the lazily created component of the holder selected by index.
class ComponentLookup(val holder : RegistryHolder, val index : Int) : Lambda<Any?>(0), ComposeCallback {
    /**
     * Takes no arguments, matching the arity 0 passed to Lambda, so the index alone picks the
     * component.
     */
    override fun invoke(): Any? {
        // Indices are not one-to-one: 2, 4 and 25 all give commandBus, 5, 13 and 26 give
        // routeTable, and 0/18, 1/19, 3/16, 6/20, 7/21, 8/22, 10/23, 11/24 and 27/28 are pairs.
        // For example, index 18 returns the same receiptStore value as index 0.
        when (index) {
            0 -> return holder.receiptStore.value as ReceiptStore
            1 -> return holder.deviceRegistry.value as DeviceRegistry
            2 -> return holder.commandBus.value as CommandBus
            3 -> return holder.cancelHandler.value as CancelHandler
            4 -> return holder.commandBus.value as CommandBus
            5 -> return holder.routeTable.value as RouteTable
            6 -> return holder.contentSource.value as ContentSource
            7 -> return holder.threadPool.value as ThreadPool
            8 -> return holder.logSink.value as LogSink
            9 -> return holder.tokenValidator.value as TokenValidator
            10 -> return holder.networkClient.value as NetworkClient
            11 -> return holder.clientConfig.value as ClientConfig
            12 -> return holder.logger.value as Logger
            13 -> return holder.routeTable.value as RouteTable
            14 -> return holder.providerConfig.value as ProviderConfig
            15 -> return holder.localeProvider.value as LocaleProvider
            16 -> return holder.cancelHandler.value as CancelHandler
            17 -> return holder.urlBuilder.value as UrlBuilder
            18 -> return holder.receiptStore.value as ReceiptStore
            19 -> return holder.deviceRegistry.value as DeviceRegistry
            20 -> return holder.contentSource.value as ContentSource
            21 -> return holder.threadPool.value as ThreadPool
            22 -> return holder.logSink.value as LogSink
            23 -> return holder.networkClient.value as NetworkClient
            24 -> return holder.clientConfig.value as ClientConfig
            25 -> return holder.commandBus.value as CommandBus
            26 -> return holder.routeTable.value as RouteTable
            27 -> return holder.formatterHub.value as FormatterHub
            // Any index outside 0 to 28, negatives included, falls to the else branch and returns
            // listenerLogger.
            28 -> return holder.formatterHub.value as FormatterHub
            else -> return holder.listenerLogger.value as ListenerLogger
        }
    }
}
