// Stand-in for the payment server's web payment form (part of the backend stand-in): the page an invoice
// paid through the web form opens, showing what is paid. Paying in it is the payer's act: a test's own call
// (PaymentServerData.pay) stands for it.
package backend

fun StandInServer.installWebFormRoutes(data: PaymentServerData) {
    route("GET", "smartpay/v1/invoices/{invoiceId}/form") { r ->
        val inv = synchronized(data) { data.invoices[r.params["invoiceId"]] }?.takeIf { "new" in it.ways }
            ?: return@route StandInServer.Response(404, "no web form for this invoice".toByteArray(), "text/plain")
        StandInServer.Response(200, "<html><body><h1>${inv.appName}</h1><p>${inv.amount / 100} ₽</p><p>${inv.status}</p></body></html>".toByteArray(), "text/html; charset=utf-8")
    }
}
