package loyalty

/** The loyalty block of the card payment: the offer's text on the chosen card, or the card-plus note. */
data class LoyaltyState(
    val showCardPlusInfo: Boolean = false,
    val cardPlusTextRes: Int? = null,
    val allowShowCardInfo: Boolean = false,
    val allowShowActionText: Boolean = false,
    val actionText: String = "",
    val balance: Boolean = false,
)
