/*
 * Data holder for one product entry in the response payload; every field is nullable with a null
 * default, so entries that lack any key still decode, and GetProductsJson.parse supplies the
 * fallbacks.
 */
package products

import kotlinx.serialization.Serializable

@Serializable
internal data class ProductJson(
  public val productId: String? = null,
  public val productType: ProductType? = null,
  public val productStatus: ProductStatus? = null,
  public val priceLabel: String? = null,
  public val price: Int? = null,
  public val currency: String? = null,
  public val language: String? = null,
  public val title: String? = null,
  public val description: String? = null,
  public val imageUrl: String? = null,
  public val promoImageUrl: String? = null,
  public val subscription: SubscriptionJson? = null
)
