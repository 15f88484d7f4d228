/*
 * Reads identifiers out of a product's external id list and its linked products, and classifies
 * the product. A pack is any product with a pid entry. A book has a short bid entry or a linked
 * book, and is not a pack. getBids merges this product's own bid, split on ',' or '|', with the
 * bids of its linked books.
 */
package com.cyvenex.ces.scheme.response.data

data class ProductId(
    val productId: String,
    val productName: String,
    val productOrgUnit: String,
    val external: List<ExternalId>?,
    val linkedProductIds: List<ProductId?>?
) {

    fun getPid(): String? {
        external?.let {
            val exId = it.find { id ->
                id.isPid()
            }
            if (exId != null)
                return exId.id
            return null
        }
        return null
    }

    fun getBid(): String? {
        external?.let {
            val exId = it.find { id ->
                id.isBid()
            }
            if (exId != null)
                // '|' becomes ',' so that getBids can split a multi-id value on a single
                // separator.
                return exId.id?.replace("|", ",")
            return null
        }
        return null
    }

    fun getBids(): List<String> {
        val bids = mutableListOf<String>()
        getBid()?.let {
            bids += it.split(",")
        }
        // Each linked book adds its bid string without splitting it, so a linked value holding
        // several ids stays one entry.
        bids += (linkedProductIds?.filterNotNull()?.filter { p -> p.isBook() }?.mapNotNull { p -> p.getBid() }
            ?: listOf<String>())
        return bids
    }

    private fun hasBid(): Boolean {
        external?.let {
            val exId = it.find { id ->
                id.isBid() && id.id.length < 20
            }
            if (exId != null)
                return true
        }
        linkedProductIds?.let {
            val exId = it.find { id ->
                id?.isBook() == true
            }
            if (exId != null)
                return true
        }
        return false
    }

    fun isPack() = external?.any() { it.isPid() } ?: false

    fun isBook() = hasBid() && !isPack()

    fun isOLBProduct() = isBook() || isPack()
}
