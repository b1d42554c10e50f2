package welritec.selection

/** The payment way picked on the invoice's screen. */
enum class PaymentWay { NEW, SBOLPAY, BISTRO, TINKOFF, CARD, MOBILE }
