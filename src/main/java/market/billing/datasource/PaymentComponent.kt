/*
 * Builds a payments SDK client for one calling app at the configured base URL. Its lambda fetches
 * that app's token when the SDK invokes it, and a failed fetch becomes a PaylibException with code
 * 401.
 */
package market.billing.datasource

import android.content.Context
import app.billing.auth.AppBillingAuth
import com.sdkit.welritec.paylibpayment.api.PaylibException
import com.sdkit.welritec.paylibpayment.api.PaylibPayment
import market.ruplay.store.feature.payment.inappbilling.requestAuthToken
import serialization2.Index

/** The payments SDK's client for one calling app, authorised by that app's payment token. */
internal fun paymentComponent(context: Context, tokenDataSource: Index, auth: AppBillingAuth) =
    PaylibPayment(tokenDataSource.constants.baseUrl(), auth.id) {
        tokenDataSource.requestAuthToken(auth.id, auth.hash).getOrNull() ?: throw PaylibException(401, "no payment token")
    }
