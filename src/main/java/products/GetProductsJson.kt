/*
 * Holds the decoded body of a products response and turns it into the domain ProductsResponse
 * through parse. The top-level code and error fields are copied over, each ErrorJson is converted
 * with toError, and each ProductJson becomes a Product. Gaps are filled with defaults, image links
 * are parsed into Uri values, and subscription labels are passed through HtmlParser. The
 * ResponseMeta given to parse is attached unchanged.
 */
package products

import network.ResponseMeta
import results.ProductsResponse
import model.Product
import model.Subscription
import android.net.Uri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import response.ErrorJson
import serialization.Parser
import html.HtmlParser

@Serializable
internal data class GetProductsJson(
  @SerialName("code")
  public val code: Int? = null,
  @SerialName("message")
  public val errorMessage: String? = null,
  @SerialName("description")
  public val errorDescription: String? = null,
  @SerialName("errors")
  public val errors: List<ErrorJson>? = null,
  @SerialName("payload")
  public val products: List<ProductJson>? = null
) : Parser<ProductsResponse> {
  /**
   * A missing code becomes 0 and a missing product id becomes an empty string, while absent errors
   * or payload lists stay null rather than becoming empty lists.
   */
  override fun parse(meta: ResponseMeta): ProductsResponse =
    ProductsResponse(
      meta = meta,
      code = code ?: 0,
      errorMessage = errorMessage,
      errorDescription = errorDescription,
      errors = errors?.map { it.toError() },
      products = products?.map { product ->
        Product(
          productId = product.productId ?: "",
          productType = product.productType?.toCode() ?: 0,
          // A missing status is treated like the second one
          productStatus = when (product.productStatus ?: ProductStatus.Inactive) {
            // Active maps to 1 and Inactive to 2; the when has no else branch, so a new
            // ProductStatus value would leave it non-exhaustive and the code would no longer
            // compile.
            ProductStatus.Active -> 1
            ProductStatus.Inactive -> 2
          },
          priceLabel = product.priceLabel,
          price = product.price,
          currency = product.currency,
          language = product.language,
          title = product.title,
          description = product.description,
          imageUrl = product.imageUrl?.let { Uri.parse(it) },
          promoImageUrl = product.promoImageUrl?.let { Uri.parse(it) },
          subscription = product.subscription?.let {
            // The quantity and quantityLength numbers are copied as they are, while each text
            // label is run through HtmlParser only when it is present.
            Subscription(
              priceLabel = it.priceLabel?.let { HtmlParser.parse(it) },
              quantityLabel = it.quantityLabel?.let { HtmlParser.parse(it) },
              quantityAbbreviation = it.quantityAbbreviation?.let { HtmlParser.parse(it) },
              quantity = it.quantity,
              quantityLength = it.quantityLength,
              renewLabel = it.renewLabel?.let { HtmlParser.parse(it) },
            )
          },
        )
      },
    )
}
