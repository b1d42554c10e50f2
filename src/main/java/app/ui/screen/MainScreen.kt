/*
 * Builds the invoice screen in code as a vertical LinearLayout, reading the invoice once from the
 * parent fragment's model when the view is created. Every payment-way and saved-card button calls
 * openWay. openWay stores the chosen method in the model's resources and tells the activity's
 * selector which widget is active. It then swaps the next screen into the shared container through
 * the PaymentViewModel router, adding it to the back stack so Back returns here. The casts require
 * the expected parent fragment and activity types.
 */
package app.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.fragmenthandler.WelritecNativeFragment
import app.invoice.payment.PaymentModel
import payment.ByCard
import payment.CardWithLoyalty
import payment.PaymentWayType
import payment.screen.PaymentViewModel
import app.R
import androidx.lifecycle.ViewModelProvider
import payment.screen.PaymentScreen
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import welritec.paymentways.Widget
import paydeeplink.PayDeeplinkFactory
import payment.TinkoffPay
import payment.ViaSbolPayLink
import payment.deeplink2.DeeplinkPaymentType

/** The invoice's screen: what is paid, a button per way to pay, and a button per saved card that pays with it. */
class MainScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireParentFragment throws when this fragment is not nested, and the cast throws when
        // the parent is another type.
        val model = (requireParentFragment() as WelritecNativeFragment).model
        // The view reflects the state at creation only, so later emissions do not rebuild it; a
        // null state throws at the !!.
        val invoice = model.stateFlow.value!!
        return LinearLayout(requireContext()).apply lines@{
            orientation = LinearLayout.VERTICAL
            // Title first, then the amount, one TextView each.
            listOf(invoice.title, invoice.visibleAmount).forEach { addView(TextView(context).apply { text = it }) }
            // Each way is a button to its screen (a card way pays with the chosen card, else the first saved one; the buttons below pick another).
            // SberPay only when the bank's app is installed, Tinkoff Pay only when the SDK's settings turn it on (as WebPaymentSelection).
            val loading = ViewModelProvider(requireActivity())[app.invoice.InvoiceViewModel::class.java]
            // The card is looked up at tap time, not build time, so a card picked later on the
            // card list is the one used; with no saved cards it is null, and the CARD branch of
            // openWay does nothing.
            invoice.paymentWays.filter { (it.type != PaymentWayType.SBOLPAY || loading.sbolPayDeeplinkResolver.isSbolInstalled()) && (it.type != PaymentWayType.TINKOFFPAY || loading.config.isTinkoffPayEnabled()) }.forEach { way -> addView(Button(context).apply { text = way.type.toString(); setOnClickListener { openWay(model, way.type, model.cardsHolder.selectedCard.value ?: invoice.cards.firstOrNull()) } }) }
            // The card list picks the card the CARD way pays with.
            if (invoice.cards.size > 1) addView(Button(context).apply { text = "Выбрать карту"; setOnClickListener { ViewModelProvider(requireActivity())[PaymentViewModel::class.java].router.pushCardsScreen() } })
            // Each of these buttons pays with its own card directly, skipping the selected-card
            // lookup above.
            invoice.cards.forEach { card ->
                addView(Button(context).apply { text = "Оплатить картой ${card.info}"; setOnClickListener { openWay(model, PaymentWayType.CARD, card) } })
            }
        }
    }

    /** Opens the screen that pays with [type]: the card payment (its device check first), the bank list for SBP, the bank's app for SberPay and Tinkoff Pay, the phone number for a mobile payment, the web form for a new card. */
    private fun openWay(model: PaymentModel, type: PaymentWayType?, card: CardWithLoyalty?) {
        // Both casts throw for any other activity type. The router comes from the activity-scoped
        // PaymentViewModel, which is shared by every screen that pushes into the same container.
        val activity = requireActivity() as WelritecNativeActivity
        val router = ViewModelProvider(activity)[PaymentViewModel::class.java].router
        // A null type, and any way not listed, falls to else and does nothing.
        when (type) {
            PaymentWayType.CARD -> card?.let {
                // The card, the method and the widget are all set before the payment screen is
                // pushed; a null card skips the whole branch.
                model.cardsHolder.selectCard(it)
                model.resources.selectedPaymentMethod.set(ByCard(it))
                activity.selector.selectWay(Widget.CARD)
                router.childFragmentManager { it.replace(app.R.id.welritec_native_container, PaymentScreen()).addToBackStack(null).commit() }
            }
            // SBP only opens the bank list; no method is stored at this step.
            PaymentWayType.SBP -> router.childFragmentManager { it.replace(R.id.welritec_native_container, app.openbank.BanksFragment()).addToBackStack(null).commit() }
            // SberPay and Tinkoff Pay go on in the bank's app, which returns to the store on a deeplink saying what was paid.
            PaymentWayType.SBOLPAY, PaymentWayType.TINKOFFPAY -> activity.returnDeeplink?.let { back ->
                val state = ViewModelProvider(activity)[app.invoice.InvoiceViewModel::class.java].welritecStateManager.state
                // Both bank-app ways need the activity's return deeplink, and a null one skips the
                // branch. link builds one pay deeplink from that return link, the state read above
                // and the given way.
                fun link(way: DeeplinkPaymentType) = PayDeeplinkFactory().create(back, PayDeeplinkFactory.details(state, way))
                // SBOLPAY stores one link; TINKOFFPAY stores two, built with TinkoffPay(true) and
                // TinkoffPay(false).
                model.resources.selectedPaymentMethod.set(if (type == PaymentWayType.SBOLPAY) ViaSbolPayLink(link(DeeplinkPaymentType.SBERPAY))
                    else TinkoffPay(link(DeeplinkPaymentType.TinkoffPay(true)), link(DeeplinkPaymentType.TinkoffPay(false))))
                activity.selector.selectWay(if (type == PaymentWayType.SBOLPAY) Widget.SBOLPAY else Widget.TINKOFF)
                router.childFragmentManager { t -> t.replace(R.id.welritec_native_container, PaymentScreen()).addToBackStack(null).commit() }
            }
            // MOBILE only asks for the number here; the method is stored when that screen's button
            // is pressed.
            PaymentWayType.MOBILE -> router.childFragmentManager { it.replace(R.id.welritec_native_container, MobileBScreen()).addToBackStack(null).commit() }
            // A new card is paid on the invoice's web form.
            PaymentWayType.NEW -> router.showWebPayment(com.sdkit.welritec.paylibnative.ui.screens.webpayment.viewobjects.WebPaymentViewObject(isCompleted = false))
            else -> Unit
        }
    }
}
