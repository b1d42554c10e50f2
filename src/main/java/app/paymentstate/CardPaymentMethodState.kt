package app.paymentstate

import app.paymentmethod.PaymentMethodState

/** The card to pay with: still the invoice's first card (INITIAL) or another one chosen in the list (CHANGED). */
enum class CardPaymentMethodState : PaymentMethodState { INITIAL, CHANGED }
