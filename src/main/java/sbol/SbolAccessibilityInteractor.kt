package sbol

import android.content.Context

/** Gives the SberPay check the context to look the bank's app up with. */
class SbolAccessibilityInteractor(val appContext: Context)
