/*
 * Names how an order is paid (on delivery, online, or by installments online or in an office),
 * each as a fixed string; Nullable sends null and Custom sends any other string.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

sealed class PaymentType private constructor(val value: String?) {
    class Nullable : PaymentType(null)
    class OnDelivery : PaymentType("pri_poluchenii")
    class Online : PaymentType("seichas_onlain")
    class InstallmentPaymentOnline : PaymentType("rassrochka_onlain")
    class InstallmentPaymentOffice : PaymentType("rassrochka_v_salone_mts")

    class Custom(value: String) : PaymentType(value)

    companion object {
        val empty = Custom("")
    }
}
