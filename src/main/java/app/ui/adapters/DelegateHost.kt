package app.ui.adapters

import android.content.Context
import payment2.PaymentRepository

/** Holds the application context and the payment repository for the view models it is given to. */
class DelegateHost(val context: Context, val paymentRepository: PaymentRepository)
