package app.cards

import android.widget.RadioButton
import backend.PaymentServerData
import com.sdkit.welritec.paylibnative.api.FinishCode
import org.junit.Assert.assertEquals
import org.junit.Test
import payment.screen.PaymentScreensTest

/** The card list of the invoice's screen: the card picked there is the one the card way pays with. */
class CardsScreenTest : PaymentScreensTest() {
    init {
        data.cards += PaymentServerData.Card(9, "2200 **** 1111", 50000)
        data.cards += PaymentServerData.Card(3, "2200 **** 3333", 50000)
    }

    @Test
    fun theSecondCardPickedInTheListPaysTheInvoice() {
        val (sdk, screen) = start()
        await { screen.shown().any { it.text == "Выбрать карту" } }
        screen.view("Выбрать карту").performClick()
        await { screen.shown().filterIsInstance<RadioButton>().size == 2 }
        val (first, second) = screen.shown().filterIsInstance<RadioButton>()
        assertEquals(listOf(true, false), listOf(first.isChecked, second.isChecked))
        second.performClick()
        await { screen.shown().any { it.text == "CARD" } }
        screen.view("CARD").performClick()
        await { sdk.engine().store.state.value != null }
        assertEquals(FinishCode.SUCCESSFUL_PAYMENT, sdk.engine().store.state.value)
        assertEquals(listOf(50000, 50000 - 9900), data.cards.map { it.balance })
    }
}
