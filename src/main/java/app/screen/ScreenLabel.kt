package app.screen

/** The title of the card list: it offers to pay another way than the card shown on the payment screen. */
enum class ScreenLabel { SELECT_ANOTHER_PAYMENT_WAY }
