package welritec.paymentways

/** A payment way's widget on the invoice's screen. */
enum class Widget { BISTRO, TINKOFF, CARD, MOBILE, SBOLPAY, NEW }
