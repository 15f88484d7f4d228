/*
 * Immutable value pairing a product's price text with its purchase state and token.
 */
package purchase

/**
 * Data-class equality and copy cover all three fields, including the token.
 */
data class ProductPurchaseRecord(
    val price: String,
    val purchased: Boolean,
    val purchaseToken: String)
