package app.invoice

import com.bumptech.glide.RequestManager
import app.databinding.PurchaseDetailsBinding
import payment.Invoice

/** Shows an invoice on a payment screen's purchase details. */
object InvoiceUtils {
    fun bindInvoice(binding: PurchaseDetailsBinding, glide: RequestManager, invoice: Invoice, needToLoadBrandInfo: Boolean) {
        binding.title.text = invoice.title
        binding.amount.text = invoice.visibleAmount
        if (needToLoadBrandInfo && invoice.icon.isNotEmpty()) glide.load(invoice.icon).into(binding.image)
    }
}
