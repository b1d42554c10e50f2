/*
 * Holds the response to a purchase-info request: BaseResponse's meta, code and error texts, an
 * untyped errors list, and purchase details, which are null when absent.
 */
package app.purchase

import app.purchase.model.BaseResponse
import app.purchase.model.PurchaseDetails
import app.purchase.model.ResponseMeta

internal data class ApplicationPurchaseInfoResponse(
    override val meta: ResponseMeta,
    override val code: Int,
    override val errorMessage: String?,
    override val errorDescription: String?,
    val errors: ArrayList<*>?,
    val purchase: PurchaseDetails?
) : BaseResponse
