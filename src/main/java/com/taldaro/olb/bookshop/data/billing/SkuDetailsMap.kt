/*
 * Declares a named map type from String keys to purchase records, here aliased as
 * SkuPurchaseRecord.
 */
package com.taldaro.olb.bookshop.data.billing

import purchase.ProductPurchaseRecord as SkuPurchaseRecord

class SkuDetailsMap : HashMap<String, SkuPurchaseRecord>()
