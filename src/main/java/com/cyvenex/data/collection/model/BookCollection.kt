package com.cyvenex.data.collection.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A class that applications can use to provide metadata about books. This data includes:
 * <ul>
 * <li>Id of this entry</li>
 * <li>Name of the entry</li>
 * <li>Description</li>
 * <li>URL for image thumbnail</li>
 * <li>E-Commerce URL for bookstore</li>
 * <li>Product Id</li>
 *</ul>
 */
@Parcelize
data class BookCollection (
    val id : String,
    val title : String,
    val description : String,
    val thumbnailUrl : String,
    val ecommerceUrl: String?,
    val productId : String,
) : Parcelable
// End of class
