package app.paymentmethod

/** Whether the way to pay shown on a payment screen is still the first one or was changed there. */
interface PaymentMethodState
