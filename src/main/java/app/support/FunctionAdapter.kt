/*
 * Packs many small zero-argument callbacks into one Lambda: id picks the branch of invoke, and
 * value is cast to the type that branch expects, so a mismatched id and value fail with
 * ClassCastException when invoked. Branches build log strings, cancel jobs and scopes, save state
 * or lazily create objects, and several return Unit only to fill the Any? result. Any id other
 * than 0 to 28 falls to the layer-holder branch.
 */
package app.support

import android.net.Uri
import androidx.compose.foundation.lazy.layout.G_2
import androidx.compose.foundation.lazy.layout.g0_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.j0_2
import androidx.room.J_2
import app.R
import app.auth.AuthToken
import app.billing.BillingModule
import app.config.RawConfigLoader
import app.config.dto.PartialConfigDto
import app.coroutines.CancellableJob
import app.div.expression.Expression
import app.div.runtime.DivRuntime
import app.div.state.StateKey
import app.navigation.NavigationController
import app.navigation.NavigationInflater
import app.navigation.NavigationStack
import app.network.HttpRequest
import app.network.log.RequestTags
import app.welritec.InvoiceStatus
import app.welritec.PaymentState
import app.welritec.di.PaymentsModule
import app.welritec.screen.ScreenController
import app.welritec.ui.PaymentViewModel
import app.session.SessionHolder
import app.snapshot.StateObserver
import app.templates.TemplateStorage
import app.tracing.TraceContext
import app.ui.graphics.LayerHolder
import app.ui.graphics.LayerNode
import app.ui.node.NodeHelpers
import app.ui.platform.ComposeOwner
import app.ui.popup.PopupLayout
import app.ui.saveable.SaveableHolder
import app.ui.saveable.SaveableStateRegistry
import app.util.Functions
import app.util.coroutines.ScopeHelpers
import java.io.BufferedReader
import java.io.InputStreamReader
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.internal.Lambda
import kotlin.reflect.typeOf

internal class FunctionAdapter(private val value: Any?, private val id: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            // Returns null instead of throwing when MD5 is unavailable, after reporting the
            // failure wrapped in an IllegalStateException to the storage's error collector.
            0 -> {
                val instance: MessageDigest? = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    (value as TemplateStorage).errorCollector.report(IllegalStateException("Storage cannot work with templates!", e))
                    return null
                }
                return instance
            }
            // Cancels the current session's job, then drops its listeners; the result is always
            // Unit.
            1 -> {
                return (value as SessionHolder).session
                    .let { it.value }
                    .let { it }.apply {
                        run {
                            job.cancel(null)
                            listeners.clear()
                        }
                    }.let { Unit }
            }
            2 -> {
                return "getCurrentPaymentState() state(" + (value as PaymentState) + ")"
            }
            // With value 5L this yields "getPaymentStatusForExecutedInvoice(waitSec: 5)
            // starting...".
            3 -> {
                return "getPaymentStatusForExecutedInvoice(waitSec: " + (value as Long) + ") starting..."
            }
            4 -> {
                return (value as InvoiceStatus).let {
                    "getInvoiceStatus() completed ${it}"
                }
            }
            5 -> {
                ScopeHelpers.cancel((value as PaymentsModule).coroutineScopes().ui)
                return Unit
            }
            6 -> {
                (value as G_2).j?.let {
                    NodeHelpers.invalidateMeasurement(it)
                }
                return Unit
            }
            7 -> {
                return g0_2((value as SaveableStateRegistry), emptyMap())
            }
            8 -> {
                return Y_2.i(value as j0_2)
            }
            9 -> {
                return J_2.`_access$createNewStatement`(value as J_2)
            }
            // Throws IllegalArgumentException while the holder's value is null, so this must only
            // run once the value is set; otherwise the saver receives the holder and its value.
            10 -> {
                return (value as SaveableHolder)
                    .let {
                        val state = it.saver
                        state.save(it, it.value ?: throw IllegalArgumentException("Value should be initialized"))
                    }
            }
            // Same teardown as id 1, applied to the billing module's session.
            11 -> {
                return (value as BillingModule).session()
                    .apply {
                        run {
                            job.cancel(null)
                            listeners.clear()
                        }
                    }.let { Unit }
            }
            // Joins scope, id and tag with '#', e.g. scope main, id 3 and tag x give main#3#x.
            12 -> {
                return (value as StateKey).let {
                    "${it.scope}#${it.id}#${it.tag}"
                }
            }
            // Delivers pending invalidations, then repeats while StateObserver.drainChanges
            // reports more, so changes recorded during delivery are not left waiting.
            13 -> {
                do {
                    val observer = value as StateObserver
                    synchronized(observer.scopeMaps) {
                        // The flag blocks nested delivery: the lock is re-entrant, so an onChanged
                        // callback reaching this code on the same thread would otherwise start a
                        // second pass over the same maps.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                observer.scopeMaps.forEach { scopeMap ->
                                    val invalidated = scopeMap.invalidated
                                    invalidated.forEach { scope ->
                                        scopeMap.onChanged(scope)
                                    }
                                    // Cleared after the loop rather than during it, so each
                                    // invalidated scope is notified once per pass without
                                    // modifying the set being iterated.
                                    invalidated.clear()
                                }
                            } finally {
                                // Reset in finally so a throwing onChanged doesn't leave delivery
                                // disabled for good.
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (StateObserver.drainChanges(value as StateObserver))
                return Unit
            }
            // Prefixes the trace header with "b3, ", e.g. header h gives "b3, h".
            14 -> {
                return (value as TraceContext).header().let {
                    "b3, $it"
                }
            }
            // Masks the token for logging: only tokens over 16 characters show their first and
            // last 8 around a '*', e.g. ABCDEFGHIJKLMNOPQRST becomes ABCDEFGH*MNOPQRST; null,
            // empty or shorter tokens log an empty value.
            15 -> {
                return (value as AuthToken?)
                    .let { token ->
                        (if (token?.rawToken?.isNotEmpty() == true && token.rawToken?.length ?: 0 > 16)
                            token.rawToken?.substring(0, 8) + "*" + token.rawToken?.substring((token.rawToken?.length ?: 0) - 8, token.rawToken?.length ?: 0)
                        else "")
                            .let {
                                "Validate token = $it"
                            }
                    }
            }
            // True only when the parent layout coordinates exist and are attached and the popup
            // content size is known.
            16 -> {
                val popup = value as PopupLayout
                val coordinates = PopupLayout.parentLayoutCoordinates(popup)
                return coordinates?.takeIf { it.isAttached() } != null && popup.popupContentSize != null
            }
            17 -> {
                return (value as NavigationController).let { NavigationInflater() }
            }
            18 -> {
                return (value as ScreenController).screen.let { Unit }
            }
            // Formats a request log line such as --> [id] GET url, with the id taken from
            // RequestTags.
            19 -> {
                return (value as HttpRequest).let {
                    "--> [${RequestTags.idOf(it)}] ${it.method} ${it.url}"
                }
            }
            20 -> {
                return (value as NavigationStack).refresh().let { Unit }
            }
            21 -> {
                return (value as PaymentViewModel).router()
                    .back()
                    .let { Unit }
            }
            22 -> {
                return (value as DivRuntime).state
            }
            23 -> {
                return Functions.describe(value as Expression)
            }
            24 -> {
                return (value as CancellableJob).cancel(null)
                    .let { Unit }
            }
            25 -> {
                return (value as androidx.paging.compose.c_2).j.tryEmit(Unit).let { Unit }
            }
            // Decodes the bundled main_config raw resource, read as UTF-8, into PartialConfigDto
            // and returns its companions as a set, collapsing duplicates; any failure in opening,
            // reading or decoding yields an empty set.
            26 -> {
                val loader = value as RawConfigLoader
                return runCatching {
                    val inputStream = loader.context.resources.openRawResource(R.raw.main_config)
                    val reader = BufferedReader(InputStreamReader(inputStream, "UTF8"))
                    val json = loader.json
                    val payloadJson = reader.readText()
                    (json.decode(Functions.serializerFor(json.module, typeOf<PartialConfigDto>()), payloadJson) as PartialConfigDto)
                        .companions
                        .toSet()
                }.getOrDefault(emptySet())
            }
            // A null Uri or null path is appended as the text null.
            27 -> {
                return StringBuilder("checkUrlLoading() uri.path(\"").run {
                    append((value as Uri?)?.path)
                    append(")\"")
                    toString()
                }
            }
            28 -> {
                return (value as com.sdkit.welritec.paylibnative.ui.screens.webpayment.viewobjects.a_2).let {
                    "initWebPaymentViewModel: $it"
                }
            }
            else -> {
                // Creates the node's LayerHolder on first use and stores it on the node, so later
                // calls return the same holder.
                val attrs = value as LayerNode
                var holder = attrs.layerHolder
                if (holder == null) {
                    holder = LayerHolder()
                    attrs.layerHolder = holder
                }
                // A holder without a graphics context is reset and bound to the context of the
                // node's owner, which must exist here and be a ComposeOwner.
                if (holder.graphicsContext == null) {
                    val graphicsContext = (NodeHelpers.requireOwner(attrs) as ComposeOwner).graphicsContext
                    holder.reset()
                    holder.graphicsContext = graphicsContext
                }
                return holder
            }
        }
    }
}
