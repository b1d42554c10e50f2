package payment

/** The way the user chose to pay an invoice with (a saved card, loyalty points, SBP, a bank app...). */
sealed class PaymentMethod
