/*
 * Pays for app-7 through each way the payment screens offer and checks both the screens' texts and
 * the server's records: invoice status, card balance and the SMS codes sent. Each test starts from
 * open or start in PaymentScreensTest, picks a way by its shown label and types into the one field
 * in front. System activities the SDK starts, such as the device credential check or a bank link,
 * are answered or inspected through Robolectric shadows. A charge has to happen only on the right
 * input; otherwise the invoice stays new and the balance unchanged.
 */
package payment.screen

import android.app.Activity
import android.app.KeyguardManager
import android.os.Looper
import backend.PaymentServerData
import com.sdkit.welritec.paylibnative.api.FinishCode
import com.sdkit.welritec.paylibnative.api.WelritecNative
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A paid app bought on the payment screens by card (with the device check the SDK's settings ask) and by mobile phone with the SMS code; an invoice paid before its screen shows ends on success. */
class PaymentWaysTest : PaymentScreensTest() {
    private fun cardPaymentWithDeviceCheck(unlocked: Boolean): Pair<WelritecNative, WelritecNativeActivity> {
        // A card with balance 50000 against app-7's 9900, so a successful charge leaves 40100.
        data.cards += PaymentServerData.Card(7, "2200 **** 4242", 50000)
        // A secure device together with device_auth_on_card_payment is what makes the SDK ask for
        // the device check before paying.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        val (sdk, screen) = start("""{"payment_config":{"device_auth_on_card_payment":true}}""")
        screen.view("CARD").performClick()
        // The check is started for a result from the screens, so it appears on the screen's
        // shadow, not the application's.
        await { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val check = shadowOf(screen).nextStartedActivityForResult
        // The started intent must carry the system's confirm-device-credential action, read from
        // KeyguardManager's field at run time.
        assertEquals(KeyguardManager::class.java.getField("ACTION_CONFIRM_DEVICE_CREDENTIAL").get(null), check.intent.action)
        // Answers as the lock screen would: RESULT_OK when unlocked, RESULT_CANCELED otherwise,
        // with no data.
        shadowOf(screen).receiveResult(check.intent, if (unlocked) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
        return sdk to screen
    }

    @Test
    fun aCardPaysOnlyAfterTheDeviceIsUnlocked() {
        val (sdk, _) = cardPaymentWithDeviceCheck(unlocked = true)
        // The store's state stays null until the payment ends with a finish code.
        await { sdk.engine().store.state.value != null }
        assertEquals(FinishCode.SUCCESSFUL_PAYMENT, sdk.engine().store.state.value)
        // Exactly the price was taken: 50000 − 9900.
        assertEquals(50000 - 9900, data.cards.single().balance)
    }

    @Test
    fun aFailedDeviceCheckShowsTheErrorAndChargesNothing() {
        val (_, screen) = cardPaymentWithDeviceCheck(unlocked = false)
        await { "Оплата не подтверждена на устройстве" in screen.texts() }
        // The half second plus a looper run gives any late charge request time to reach the server
        // before the invoice and balance are checked.
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        assertEquals("new", data.invoices.values.single().status)
        assertEquals(50000, data.cards.single().balance)
    }

    /** Picks the mobile way and sends the SMS code to [phone]; answers the code screen. */
    private fun mobile(phone: String = "8 (900) 123-45-67"): Pair<WelritecNative, WelritecNativeActivity> {
        val (sdk, screen) = start()
        screen.view("MOBILE").performClick()
        await { "Продолжить" in screen.texts() }
        // The number is typed in local form; the SMS test checks it arrives as +79001234567.
        screen.edit().setText(phone)
        screen.view("Продолжить").performClick()
        await { "Подтвердить" in screen.texts() }
        return sdk to screen
    }

    @Test
    fun theRightSmsCodePaysByMobilePhone() {
        val (sdk, screen) = mobile()
        // Exactly one SMS was issued, to the number in +7 form; its code is read from the server's
        // record to be typed in.
        assertEquals("+79001234567", ways.sms.values.single().phone)
        screen.edit().setText(ways.sms.values.single().code)
        screen.view("Подтвердить").performClick()
        await { "Оплата принята, платёж обрабатывается" in screen.texts() }
        assertEquals("success", data.invoices.values.single().status)
        // The server already marks the invoice success while the screen shows the processing
        // message, and the SDK has set no finish code yet.
        assertEquals(null, sdk.engine().store.state.value)
    }

    @Test
    fun aWrongSmsCodeThenTheRightOnePaysAndScreensClosedMeanwhileLeaveNoTaskBehind() {
        val (_, screen) = mobile()
        val sms = ways.sms.values.single()
        // A code certain to differ from the real one: 222222 if the real one is 111111, else
        // 111111.
        screen.edit().setText(if (sms.code == "111111") "222222" else "111111")
        screen.view("Подтвердить").performClick()
        // After the refused code, the confirm button is enabled again and 01:00 is among the
        // texts.
        await { screen.view("Подтвердить").isEnabled && "01:00" in screen.texts() }
        screen.edit().setText(sms.code)
        screen.view("Подтвердить").performClick()
        // The payer leaves as soon as the code is taken, while the screens' check of the invoice sees it paid
        awaitServer { data.invoices.values.single().status == "success" }
        // A second of wall time passes before the screens are torn down.
        Thread.sleep(1000)
        controller.pause().stop().destroy()
        // Every queued and delayed main-thread task runs after the destroy, so any task the
        // screens left behind runs against the destroyed activity here.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        assertTrue(screen.isDestroyed)
    }

    @Test
    fun anInvoicePaidBeforeItsScreenShowsEndsOnTheSuccessScreen() {
        // The server holds the purchase's creation until the screens have started; the invoice is paid before they load it
        val (sdk, screen) = synchronized(data) { open() }
        awaitServer { data.invoices.isNotEmpty() }
        // Marks the only invoice paid on the server's side before the screens have loaded it.
        data.pay(data.invoices.keys.single())
        // Each round also asserts that Счёт уже оплачен never shows on the way to the success
        // text.
        await { screen.texts().also { assertFalse("Счёт уже оплачен" in it) }.contains("Оплата принята, платёж обрабатывается") }
        await { sdk.engine().store.state.value != null }
        assertEquals(FinishCode.SUCCESSFUL_PAYMENT, sdk.engine().store.state.value)
    }

    @Test
    fun aPhoneNumberOutsideThePlanCannotGoOn() {
        val (_, screen) = start()
        screen.view("MOBILE").performClick()
        await { "Продолжить" in screen.texts() }
        // A +1 number: the field keeps the continue button disabled, the format error shows and no
        // SMS is ever issued.
        screen.edit().setText("+1 555 0100")
        assertFalse(screen.view("Продолжить").isEnabled)
        assertTrue("Неверный формат номера" in screen.texts())
        assertTrue(ways.sms.isEmpty())
    }

    @Test
    fun aCodeOfTheWrongLengthIsNotSent() {
        val (_, screen) = mobile()
        // drop(1) removes the first digit, so the code is one short; the click must send nothing,
        // leaving the confirm screen and the invoice as they were.
        screen.edit().setText(ways.sms.values.single().code.drop(1))
        screen.view("Подтвердить").performClick()
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Подтвердить" in screen.texts())
        assertEquals("new", data.invoices.values.single().status)
    }

    @Test
    fun anExpiredCodeIsRefusedBeforeItIsSent() {
        // A lifetime of −5 s makes every code issued already expired, so it is refused before
        // being sent and the invoice stays new.
        ways.codeLifetimeSeconds = -5
        val (_, screen) = mobile()
        screen.edit().setText(ways.sms.values.single().code)
        screen.view("Подтвердить").performClick()
        await { "Код недействителен, запросите новый" in screen.texts() }
        assertEquals("new", data.invoices.values.single().status)
    }

    @Test
    fun sberPayOpensTheSberBankAppOnTheServersDeeplink() {
        // The server offers card and sbol_pay for the invoice.
        data.invoiceWays = listOf("card", "sbol_pay")
        val bank = android.content.ComponentName("ru.sberbankmobile", "ru.sberbankmobile.Pay")
        // The package manager learns a bank app with one activity taking ACTION_VIEW links with
        // the sberpay scheme, so the SDK finds a handler for its deeplink.
        shadowOf(app.packageManager).apply {
            installPackage(android.content.pm.PackageInfo().apply { packageName = bank.packageName })
            addActivityIfNotPresent(bank)
            addIntentFilterForActivity(bank, android.content.IntentFilter(android.content.Intent.ACTION_VIEW).apply { addCategory(android.content.Intent.CATEGORY_DEFAULT); addDataScheme("sberpay") })
        }
        val (_, screen) = start("""{"sbol_pay":{}}""")
        screen.view("SBOLPAY").performClick()
        // The deeplink is looked for among the application's started activities.
        await { shadowOf(app).peekNextStartedActivity() != null }
        val link = shadowOf(app).nextStartedActivity.data!!
        // The link's scheme and its bankInvoiceId must match the server's invoice; backUrl leads
        // back with a paylib_src parameter, and nothing is paid yet.
        assertEquals("sberpay" to data.invoices.values.single().invoiceId, link.scheme to link.getQueryParameter("bankInvoiceId"))
        assertTrue(link.getQueryParameter("backUrl")!!.startsWith("https://shop.example/main?paylib_src="))
        assertEquals("new", data.invoices.values.single().status)
    }

    @Test
    fun tinkoffPayOpensItsFormWithTheDeeplinksBack() {
        data.invoiceWays = listOf("card", "tinkoff_pay")
        // tinkoff_pay_enabled in the settings is what shows the TINKOFFPAY way.
        val (_, screen) = start("""{"tinkoff_pay_enabled":true}""")
        screen.view("TINKOFFPAY").performClick()
        await { shadowOf(app).peekNextStartedActivity() != null }
        val form = shadowOf(app).nextStartedActivity.data!!
        // The form's path carries the server's invoice id, and its success and fail return links
        // must differ so the two outcomes can be told apart.
        assertEquals("/pay/" + data.invoices.values.single().invoiceId, form.path)
        assertTrue(form.getQueryParameter("success") != form.getQueryParameter("fail"))
        assertEquals("new", data.invoices.values.single().status)
    }

    @Test
    fun bankAppWaysAreOfferedOnlyWhereTheDeviceAndSettingsAllow() {
        // All three ways are offered by the server. No bank app is installed here, and the
        // settings lack tinkoff_pay_enabled, so only MOBILE may show.
        data.invoiceWays = listOf("mobile", "sbol_pay", "tinkoff_pay")
        val (_, screen) = start("""{"sbol_pay":{}}""")
        assertEquals(listOf("MOBILE"), screen.texts().filter { it in listOf("MOBILE", "SBOLPAY", "TINKOFFPAY") })
    }
}
