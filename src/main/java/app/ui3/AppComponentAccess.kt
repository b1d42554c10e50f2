package app.ui3

import android.content.Context
import app.di.providers.AppComponent2
import market.ruplay.store.HiltRuMarketApp

/** The app's graph, reached from any context (services and receivers that Hilt does not inject). */
fun Context.getAppComponent(): AppComponent2 = (applicationContext as HiltRuMarketApp).generatedComponent() as AppComponent2
