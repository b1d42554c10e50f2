package app.invoice.model

/** The quantity of one item of an order's bundle, with its unit. */
data class ItemQuantity(val value: Int, val measure: String?)
