/*
 * Acts as a zero-argument function that also implements ComposeCallback, returning one object from
 * a shared RegistryHolder chosen by a fixed index.
 */
package app.registry

import callbacks.ComposeCallback
import kotlin.jvm.internal.Lambda
import services.AdResult
import services.AppInfo
import services.ErrorWrapper
import services.ProductJsonSerializer
import services.RegistryHolder
import services.ScreenState
import services.StorageLocator
import services.TextFormatter

// Returns the lazily created gateway object of the holder selected by index.
class GatewayLookup(val holder : RegistryHolder, val index : Int) : Lambda<Any?>(0), ComposeCallback {
    override fun invoke(): Any? {
        // Indices 0 to 5 each map to a distinct property; 6, any larger index or any negative
        // index returns screenState.
        when (index) {
            0 -> return holder.storageLocator.value as StorageLocator
            1 -> return holder.productJsonSerializer.value as ProductJsonSerializer
            2 -> return holder.errorWrapper.value as ErrorWrapper
            3 -> return holder.adResult.value as AdResult
            4 -> return holder.appInfo.value as AppInfo
            5 -> return holder.textFormatter.value as TextFormatter
            else -> return holder.screenState.value as ScreenState
        }
    }
}
