/*
 * A HashMap of string keys to purchase records under its own type name, adding no behaviour.
 */
package com.taldaro.olb.bookshop.data.billing

import purchase.ProductPurchaseRecord

class ProductDetailsMap: HashMap<String, ProductPurchaseRecord>()
