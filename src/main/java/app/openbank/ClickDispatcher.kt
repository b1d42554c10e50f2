/*
 * Routes View clicks to one of eight handlers chosen by kind. Owner and payload are cast to the
 * types each branch needs, so a mismatched pair throws ClassCastException only when the view is
 * clicked. Any kind outside 0 to 6 falls to the banner branch.
 */
package app.openbank

import ads.parse.ActionClickListener
import ads.parse.AdClickBinder
import ads.parse.BannerAd2
import ads.parse.LoadOwner
import androidx.lifecycle.Y_2
import app.cards.SavedCardView
import app.model.NameCodePair
import app.state.ActionDispatcher
import app.ui.adapters.DateParser
import com.sdkit.welritec.paylibnative.ui.common.view.c_2
import commands.RouterCommand
import kotlin.jvm.internal.y_2
import kotlinx.coroutines.launch
import logging.Logger2
import payment.screen.PaymentFragment
import payment.screen.PaymentViewModel
import android.view.View
import android.view.ViewGroup
import ru.melrivio.ads.nativeads.view.NativeAdView
import ru.melrivio.domain.model.ElsatorInstreamAd
import ru.melrivio.domain.model.ElsatorNativeAd
import ru.melrivio.util.extension.ViewExtensionsKt
import tasks.TaskRunner

// Each kind handles the click of a different view.
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            0 -> {
                owner as BanksFragment
                payload as InstalledBankApp
                val viewModel = owner.viewModel()
                // Disabled bank apps ignore the click. Enabled ones call openBankApp with the
                // launch target inside a coroutine launched on Y_2.j(viewModel).
                if (payload.isEnabled) {
                    Y_2.j(viewModel).launch {
                        viewModel.openBankApp(payload.launchTarget)
                    }
                }
            }

            1 -> {
                owner as SavedCardView
                payload as ActionDispatcher
                // Nothing happens while the card view has no card; otherwise the dispatcher is
                // invoked with that card.
                owner.card?.let { payload(it) }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val event = payload as (View) -> Unit
                ViewExtensionsKt.a(owner as y_2, event, view)
            }
            3 -> {
                owner as PaymentFragment
                val state = payload as c_2
                val value = (owner.viewModelLazy as Lazy<*>).value as PaymentViewModel
                // Reading the value forces owner.viewModelLazy on first use. States d_2, e_2, f_2
                // and g_2 all trigger the same action click, and a_2 does nothing.
                when (state) {
                    is c_2.d_2, is c_2.e_2, is c_2.f_2, is c_2.g_2 -> value.onActionClick(owner)
                    is c_2.c_3 -> DateParser.closeScreen(value.router)
                    is c_2.b_2 -> {
                        val router = value.router
                        // Router command kind 12 is handed to TaskRunner.runIn with the router's
                        // own scope.
                        TaskRunner.runIn(router.scope, RouterCommand(router, 12))
                    }
                    is c_2.a_2 -> {}
                }
            }

            4 -> {
                ElsatorInstreamAd.a(
                    owner as ElsatorInstreamAd,
                    payload as ViewGroup,
                    view
                )
            }

            5 -> {
                ElsatorNativeAd.b(
                    owner as ElsatorNativeAd,
                    payload as NativeAdView,
                    view
                )
            }

            6 -> {
                // Casting to a nullable ActionClickListener lets an absent listener fall through
                // to the log line instead of throwing.
                val listener = (owner as LoadOwner).listenerRef.get() as ActionClickListener?
                if (listener != null) {
                    payload as NameCodePair
                    listener.onActionClick(payload)
                } else {
                    Logger2.log(null, "AdChoicesOptionsView: listener is null, can't call on action click.")
                }
            }

            else -> {
                // This branch also serves every unmatched kind; it passes the clicked view's
                // context, with null as the middle argument.
                owner as AdClickBinder
                val context = view.getContext()
                payload as BannerAd2
                owner.clickHandler.handleClick(payload, null, context)
            }
        }
    }
}
