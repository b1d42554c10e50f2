/*
 * Puts thirty different zero-argument jobs into one callable object. The constructor's receiver is
 * cast to whatever type the chosen branch expects, and switchId picks the branch, so the two must
 * match or invoke throws ClassCastException. Branches read device data such as input devices and
 * sensors, build log strings, read or toggle state holders, open a database, group key infos into
 * a multimap and resume a frame awaiter. Branches that only cause side effects return Unit. The
 * else branch takes every switchId above 28 and any negative one.
 */
package system.info

import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.hardware.SensorManager
import android.hardware.input.InputManager
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import callbacks.ComposeCallback
import app.navigation3.WelritecRouter
import collectors.DiskCache
import ads.parse.Wrapper
import composeutil.ComposeHelper
import controls.ButtonHost
import controls.DeviceData
import database.AdditionalDataParser
import debugging.ObjectDescriber
import geometry.PackedSize
import holders.ValueHolder
import inject.InstanceProvider
import invoices.InvoiceDetailsResult
import layout.LayoutElement
import loading.AssetLoader
import loading.AssetLoaderTask
import localization.LocalizedContextWrapper
import localization.LocalizedResources
import maps.OpenHashMap
import nodes.NodeAction
import nodes.NodeUpdates
import payflow.PaymentFlowHost
import payments.HttpResponse
import persistence.ComponentHolder
import persistence.DatabaseComponent
import recompose.AdapterErrorCollector
import recompose.CompositeKey
import recompose.GroupKeyInfo
import recompose.Host
import recompose.HostState
import recompose.KeyInfoMultiMap
import app.ui.adapters.CodecWrapper
import sessions.SessionController
import sheets.BottomSheetHost
import sheets.SheetDefaults
import sheets.SheetValue
import sheets.SwipeableSheetState
import sheets.Token
import sqlite.DatabaseOpenHelper
import sqlite.DatabaseWrapper
import sqlite.ExternalDatabaseSource
import textinput.InputViewHolder
import textstyle.BrushSpan
import units.Indent
import widgets.IndexedElement
import kotlin.jvm.internal.Lambda

/**
 * Several zero-argument callbacks in one class; [switchId] picks the one that runs.
 */
class LambdaHost(val receiver: Any?, val switchId: Int) :
    Lambda<Any?>(0),
    ComposeCallback {

    /**
     * Uses the external database source when one is set, else opens the
     * writable database through the helper under the provider's lock.
     */
    private fun openDatabase(): Any {
        // The receiver must be a DatabaseComponent whose provider is an AdditionalDataParser; any
        // other type throws ClassCastException here.
        val provider = (receiver as DatabaseComponent).provider as AdditionalDataParser
        val database: DatabaseWrapper
        if (provider.useExternalSource) {
            database = provider.wrap((provider.externalSource as ExternalDatabaseSource).getDatabase())
        } else {
            // Only the helper path takes provider.lock, covering both writableDatabase and wrap;
            // the value of the block becomes database.
            database = synchronized(provider.lock) {
                val writableDatabase: SQLiteDatabase = (provider.openHelper as DatabaseOpenHelper).writableDatabase
                provider.wrap(writableDatabase)
            }
        }
        return database
    }

    override fun invoke(): Any? {
        when (switchId) {
            0 -> {
                // Maps each id from inputDeviceIds to the device's name and vendor id;
                // inputManager is cast again inside the lambda for every id.
                val collector = receiver as DiskCache
                return ((collector.inputManager as InputManager)
                    .inputDeviceIds
                    .map { deviceId ->
                        (collector.inputManager as InputManager)
                            .getInputDevice(deviceId)
                            .let {
                                // The numeric vendor id is stored as its decimal string.
                                val vendorId = it.vendorId.toString()
                                val name: String = it.name
                                InputDeviceInfo(name, vendorId)
                            }
                    })
            }

            1 -> {
                val collector = receiver as Wrapper
                // -1 is Sensor.TYPE_ALL, so the list covers sensors of every type, each reduced to
                // its name and vendor.
                return (((collector.sensorManager as SensorManager)
                    .getSensorList(-1))
                    .map { sensor ->
                        val name: String = sensor.name
                        val vendor: String = sensor.vendor
                        SensorInfo(name, vendor)
                    })
            }

            2 -> {
                // Only builds a log message from the response's string form; nothing is sent or
                // changed.
                return "notifyPaymentComplete() " + (receiver as HttpResponse)
            }

            3 -> {
                // The provider's result must be a ComponentHolder; its instance field is returned
                // as is.
                return ((receiver as InstanceProvider<*>).get() as ComponentHolder).instance
            }

            4 -> {
                // Converts the default velocity threshold to pixels with the density that the
                // sheet state requires to be present.
                return SwipeableSheetState.requireDensity(receiver as SwipeableSheetState)
                    .toPixels(SheetDefaults.velocityThreshold)
            }

            5 -> {
                val density = receiver as Indent
                return density
                    .toPixels(androidx.compose.material.a_2.b)
            }

            6 -> {
                val component = receiver as Token
                // Returns the current anchors map read from the token's state value.
                return component.anchors.value as Map<*, *>
            }

            7 -> {
                val exception = receiver as IllegalStateException
                // A null exception message is concatenated as the text "null".
                return "closeFragment: " + exception
                    .message
            }

            8 -> {
                return "create: got " + ObjectDescriber.describe(receiver as androidx.lifecycle.d0_2)
            }

            9 -> {
                val wrapper = receiver as DeviceData
                // Reads the expanded flag, negates it and writes it back, so each call toggles it
                // exactly once.
                wrapper.expanded.value
                    .not()
                    .let { wrapper.expanded.value = it }
                return Unit
            }

            10 -> {
                NodeUpdates.requestUpdate(receiver as ButtonHost)
                return Unit
            }

            11 -> {
                return "pushPaymentSuccessScreen " +
                    (receiver as com.sdkit.welritec.paylibnative.ui.screens.paymentsuccess.b_2)
            }

            12 -> {
                // The receiver is only cast, so a wrong type still throws, while the message
                // always shows null in the via part.
                receiver as WelritecRouter
                return "addCard (via " + null + ")"
            }

            13 -> {
                return "pushInvoiceDetailsScreen actionButtonStyle(" +
                    (receiver as com.sdkit.welritec.paylibnative.ui.common.view.c_2) + ")"
            }

            14 -> {
                return "pushPaymentErrorScreen " +
                    (receiver as com.sdkit.welritec.paylibnative.ui.screens.paymenterror.d_2)
            }

            15 -> {
                val collector = receiver as AdapterErrorCollector
                // The map is presized to the number of key infos, which is the most distinct keys
                // it can receive.
                val map = OpenHashMap(collector.keyInfos.size)
                val keyInfos = collector.keyInfos
                for (index in 0 until keyInfos.size) {
                    val keyInfo = keyInfos[index] as GroupKeyInfo
                    var value: Any = keyInfo
                    // An entry with an object key is stored under the key joined with it
                    val key: Any = if (keyInfo.objectKey != null) {
                        CompositeKey(keyInfo.key, keyInfo.objectKey)
                    } else {
                        keyInfo.key
                    }
                    // findInsertIndex gives the slot of a present key or the bitwise inverse of a
                    // free slot, so a negative result means the key is new.
                    val slot = map.findInsertIndex(key)
                    val isNew = slot < 0
                    // An existing value is either one GroupKeyInfo or a list built by earlier
                    // entries under the same key.
                    val existing = if (isNew) null else map.values[slot]
                    if (existing != null) {
                        // Several entries under one key are kept in a list
                        if (existing is MutableList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val list = existing as MutableList<Any>
                            list.add(value)
                            value = list
                        } else {
                            // For example, keys K, K give K -> [first, second], and a third K
                            // appends to that same list in place.
                            value = mutableListOf(existing, value)
                        }
                    }
                    if (isNew) {
                        // inv undoes the encoding, for example slot -5 gives free slot 4.
                        val freeSlot = slot.inv()
                        map.keys[freeSlot] = key
                        map.values[freeSlot] = value
                    } else {
                        map.values[slot] = value
                    }
                }
                // Entries keep input order inside each key's list.
                return KeyInfoMultiMap(map)
            }

            16 -> {
                val host = receiver as Host
                // The continuation is derived and the state is checked under stateLock, but it is
                // resumed only after the lock is released.
                val awaiter = synchronized(host.stateLock) {
                    val continuation = host.deriveStateLocked()
                    // At or below ShuttingDown no frame will ever come
                    if (host.stateFlow.value <= HostState.ShuttingDown) {
                        // Throwing inside synchronized still releases stateLock before the
                        // exception leaves invoke.
                        throw Bc.I_2.a(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            host.closeCause
                        )
                    }
                    continuation
                }
                // A null continuation means nothing is waiting for a frame, so nothing is resumed.
                if (awaiter != null) {
                    awaiter.resumeWith(Result.success(Unit))
                }
                return Unit
            }

            17 -> {
                return AssetLoaderTask(receiver as AssetLoader, 0)
            }

            18 -> {
                // "input_method" is Context.INPUT_METHOD_SERVICE, which matches the cast to
                // InputMethodManager.
                return ((receiver as CodecWrapper).view as View)
                    .context
                    .getSystemService("input_method") as InputMethodManager
            }

            19 -> {
                // false is BaseInputConnection's fullEditor flag, so the connection is not treated
                // as a full text editor.
                return BaseInputConnection((receiver as InputViewHolder).view, false)
            }

            20 -> {
                // True for every sheet value except Hidden, including any partial or expanded
                // state.
                return (receiver as BottomSheetHost).sheetState.valueState.value != SheetValue.Hidden
            }

            21 -> {
                // The receiver must satisfy openDatabase's casts.
                return openDatabase()
            }

            22 -> {
                val element = receiver as LayoutElement
                // Elements that are not IndexedElement yield null instead of throwing.
                val indexed = if (element is IndexedElement) element else null
                return if (indexed != null) indexed.indexState.value else null
            }

            23 -> {
                val resources: Resources =
                    LocalizedContextWrapper.superResources(receiver as LocalizedContextWrapper)
                // Wraps the resources returned by superResources for this wrapper in a new
                // LocalizedResources on each call.
                return LocalizedResources(resources)
            }

            // Resets the state of the controller's current value, then returns Unit.
            24 -> {
                (receiver as PaymentFlowHost).controller.value.state.reset()
                return Unit
            }

            25 -> {
                return (receiver as ValueHolder).value
            }

            26 -> {
                (receiver as SessionController).stop()
                return Unit
            }

            27 -> {
                (receiver as NodeAction).invoke()
                return Unit
            }

            28 -> {
                val span = receiver as BrushSpan
                // The shader stays null unless the size is both specified and not empty.
                var shader: Any? = null
                // 9205357640488583168L packs NaN in both halves: the size is unspecified
                if (span.sizeState.value.packedValue != 9205357640488583168L) {
                    val sizeState = span.sizeState
                    // An empty size also skips createShader, so callers must handle a null result.
                    if (!PackedSize.isEmpty(sizeState.value.packedValue)) {
                        val packedValue = sizeState.value.packedValue
                        shader = span.shaderBrush.createShader(packedValue)
                    }
                }
                return shader
            }

            else -> {
                // Reached for every switchId that no branch above matches, so the receiver must
                // then be an InvoiceDetailsResult.
                val result = receiver as InvoiceDetailsResult
                return "getInvoiceDetails completed: invoice(" + result.invoice +
                    ") loyaltyInfoState(" + ComposeHelper.toLogString(result.loyaltyInfoState) + ")"
            }
        }
    }
}
