package app.invoice

/**
 * Log message emitted when fetchInvoice is called.
 */
object FetchInvoiceStartLog : () -> Any {
    /**
     * Built lazily, so the string is only produced when the logger evaluates it.
     */
    override fun invoke(): Any = "fetchInvoice() started..."
}
