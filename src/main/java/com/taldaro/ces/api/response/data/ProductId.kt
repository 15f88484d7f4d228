/*
 * Classifies a product as a pack (any pid among its external IDs) or a book (a qualifying bid and
 * no pid), and gathers bid strings from the product and its linked book products.
 */
package com.taldaro.ces.api.response.data

data class ProductId(
    val productId: String,
    val productName: String,
    val productOrgUnit: String,
    val external: List<ExternalId>?,
    val linkedProductIds: List<ProductId?>?
) {
    private fun hasBid(): Boolean {
        // Only external bids under 20 characters count; otherwise any linked product that is
        // itself a book qualifies.
        val bidInExternal = external?.any { it.isBid() && it.id.length < 20 } ?: false
        if (bidInExternal) {
            return true
        }
        return linkedProductIds?.any { it?.isBook() == true } ?: false
    }

    fun getBid(): String? {
        // Pipes become commas so getBids can split the value; only the first bid entry is read.
        return external?.find { it.isBid() }?.id?.replace("|", ",")
    }

    fun getBids(): List<String> {
        val externBids = getBid()?.split(",") ?: emptyList()
        val packageBids = linkedProductIds?.filter { it?.isBook() == true }
            ?.mapNotNull { it?.getBid() } ?: emptyList()
        return externBids + packageBids
    }

    fun getPid(): String? {
        return external?.find { it.isPid() }?.id
    }

    fun isBook(): Boolean {
        return hasBid() && !isPack()
    }

    fun isPack(): Boolean {
        return external?.any { it.isPid() } ?: false
    }

    fun isOLBProduct(): Boolean {
        return isBook() || isPack()
    }
}
