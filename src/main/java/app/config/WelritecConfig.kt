/*
 * Parses the SDK's settings JSON once and answers each setting from it; a missing object gives
 * null or an empty object.
 */
package app.config

import org.json.JSONObject

/** The payments SDK's settings, from the JSON the store gives it (the SDK's ConfigSource). */
class WelritecConfig(json: String) {
    /**
     * Malformed JSON throws JSONException here, at construction.
     */
    private val config = JSONObject(json)

    /** The card payment's settings (e.g. `device_auth_on_card_payment`). */
    fun paymentConfig(): JSONObject = config.optJSONObject("payment_config") ?: JSONObject()

    /**
     * False when the key is absent.
     */
    fun isTinkoffPayEnabled() = config.optBoolean("tinkoff_pay_enabled")

    /** SberPay's settings; null when the store offers no SberPay. */
    val sbolPayConfig: JSONObject? get() = config.optJSONObject("sbol_pay")

    /** The payment ways' settings: with them another card is chosen among the invoice's ways, without them only on the web form. */
    val paymentWayOption: JSONObject? get() = config.optJSONObject("payment_ways")
}
