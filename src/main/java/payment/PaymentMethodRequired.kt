/*
 * Payment action that carries an Invoice; data-class equality compares that invoice.
 */
package payment

data class PaymentMethodRequired(val invoice: Invoice) : PaymentAction()
