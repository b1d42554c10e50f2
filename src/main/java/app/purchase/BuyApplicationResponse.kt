/*
 * Holds the response to buying an application. As HasErrorDetails, it derives a PurchasePayload
 * from its appInfo.
 */
package app.purchase

import app.purchase.model.BaseResponse
import app.purchase.model.PurchaseAppInfo
import app.purchase.model.ResponseMeta
import payment.HasErrorDetails
import payment.PurchasePayload

data class BuyApplicationResponse(
	override val meta: ResponseMeta,
	override val code: Int,
	override val errorMessage: String?,
	override val errorDescription: String?,
	val errors: ArrayList<*>?,
	val appInfo: PurchaseAppInfo?
) : BaseResponse,
	HasErrorDetails {

	/**
	 * Returns null when appInfo is absent. Otherwise it copies purchaseId and invoiceId into a new
	 * PurchasePayload.
	 */
	override fun getPurchasePayload(): PurchasePayload? {
		val appInfo = appInfo ?: return null
		return PurchasePayload(
			purchaseId = appInfo.purchaseId,
			invoiceId = appInfo.invoiceId
		)
	}
}
