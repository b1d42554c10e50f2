/*
 * Drives the payment screen through the card list of an invoice that has two saved cards, and
 * checks which source of money pays. Each test calls start() from PaymentScreensTest, waits with
 * await for a view text to appear, and clicks that view. It then reads the SDK engine's store
 * state for the finish code and the shared data's cards for the balances. The card picked among
 * the radio buttons pays on the card way, while "another card" hands the invoice to a WebView form
 * and leaves the saved cards untouched.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioButton
import app.fragmenthandler.WelritecNativeFragment
import backend.PaymentServerData
import com.sdkit.welritec.paylibnative.api.FinishCode
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import payment.Loyalty
import payment.screen.PaymentScreensTest

/** The card list of the invoice's screen: the card picked there is the one the card way pays with; another card is paid on the web form. */
class CardsScreenTest : PaymentScreensTest() {
    init {
        // The cards are added in init, so each test instance starts with both cards at 50000.
        // Order matters: the list shows this card first and checked, and the balance assertions
        // read the cards in this same order.
        data.cards += PaymentServerData.Card(9, "2200 **** 1111", 50000)
        data.cards += PaymentServerData.Card(3, "2200 **** 3333", 50000)
    }

    @Test
    fun theSecondCardPickedInTheListPaysTheInvoice() {
        val (sdk, screen) = start()
        await { screen.shown().any { it.text == "Выбрать карту" } }
        screen.view("Выбрать карту").performClick()
        await { screen.shown().filterIsInstance<RadioButton>().size == 2 }
        // Both radio buttons must be rendered before they are destructured into two, or the
        // destructuring throws.
        val (first, second) = screen.shown().filterIsInstance<RadioButton>()
        assertEquals(listOf(true, false), listOf(first.isChecked, second.isChecked))
        // Picking the second card moves the check mark, so the later CARD payment charges that
        // card and not the first.
        second.performClick()
        await { screen.shown().any { it.text == "CARD" } }
        screen.view("CARD").performClick()
        // A null state means the flow has not finished yet, so the wait ends at any finish code
        // and the next line checks which one.
        await { sdk.engine().store.state.value != null }
        assertEquals(FinishCode.SUCCESSFUL_PAYMENT, sdk.engine().store.state.value)
        // Only the picked card is charged: its 50000 becomes 40100 after 9900 is taken, and the
        // first card stays at 50000.
        assertEquals(listOf(50000, 50000 - 9900), data.cards.map { it.balance })
    }

    private fun WelritecNativeActivity.form(): WebView? {
        // Walks the view tree depth-first, each group before its children, because the form's
        // WebView can sit at any depth under the decor view; null means no WebView is attached
        // yet.
        fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
        return all(window.decorView).filterIsInstance<WebView>().firstOrNull()
    }

    /** Presses "Pay with another card" in the card list of the invoice opened with the SDK's settings [config]. */
    private fun payWithAnotherCard(config: String = "{}") = start(config).also { (_, screen) ->
        screen.view("Выбрать карту").performClick()
        await { screen.shown().any { it.text == "Оплатить другой картой" } }
        screen.view("Оплатить другой картой").performClick()
    }

    @Test
    fun anotherCardIsPaidOnTheInvoicesWebFormAndTheSavedCardsAreNotCharged() {
        val (sdk, screen) = payWithAnotherCard()
        // The form counts as open only after its WebView has loaded a URL, not as soon as the
        // WebView exists.
        await { screen.form() != null && shadowOf(screen.form()).lastLoadedUrl != null }
        val invoice = data.invoices.values.single()
        assertTrue(shadowOf(screen.form()).lastLoadedUrl.endsWith("/smartpay/v1/invoices/${invoice.invoiceId}/form"))
        data.pay(invoice.invoiceId) // the payer's act in the form
        await { sdk.engine().store.state.value != null }
        assertEquals(FinishCode.SUCCESSFUL_PAYMENT, sdk.engine().store.state.value)
        // Both balances stay at 50000 because the form paid the invoice, not a saved card.
        assertEquals(listOf(50000, 50000), data.cards.map { it.balance })
    }

    @Test
    fun withThePaymentWaysSettingAnotherCardIsChosenAmongTheInvoicesWays() {
        val (_, screen) = payWithAnotherCard("""{"payment_ways":{}}""")
        // With the payment_ways setting, no card radio buttons are listed and the NEW way is
        // picked among the invoice's ways instead.
        await { screen.shown().none { it is RadioButton } && "NEW" in screen.texts() }
        screen.view("NEW").performClick()
        await { screen.form() != null }
    }

    @Test
    fun aCardsLoyaltyOfferAndBankReachTheInvoicesScreen() {
        val offer = buildJsonObject { put("service_code", "spasibo"); put("service_name", "Спасибо"); put("balance", 3000); put("max_amount", 2000)
            put("visual_amount", "20 ₽"); put("action", "Списать баллы"); put("visual_label", "Баллы Спасибо") }
        // Replaces the first card so that its bank name and loyalty offer travel through the
        // server data into the screen's model.
        data.cards[0] = PaymentServerData.Card(9, "2200 **** 1111", 50000, bankName = "Сбербанк", loyalty = offer)
        val (_, screen) = start()
        val card = (screen.supportFragmentManager.fragments.single() as WelritecNativeFragment).model.stateFlow.value!!.cards.first()
        // The expected loyalty takes 2000 from the offer's max_amount and 0 as its first value,
        // not the offer's balance of 3000.
        assertEquals("Сбербанк" to Loyalty(0, 2000, "spasibo", "20 ₽", "Списать баллы", "Баллы Спасибо"), card.bankName to card.loyalty)
    }
}
