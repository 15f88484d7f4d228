/*
 * Shows one product in a row with its thumbnail, title and price, and, when built with showExtras,
 * its author and description as well. showExtras is fixed at construction. It decides both whether
 * the author and description views are looked up and whether bind fills them. Each bind sets the
 * texts, a thumbnail background that marks downloaded products, and a click listener that opens
 * the product's detail screen. It then starts loading the thumbnail.
 */
package com.taldaro.olb.bookshop.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView

import com.fenvezo.wrapper.ImageLoader
import com.cyvenex.data.bookshop.model.BookshopProduct
import com.taldaro.olb.Navigator

import oxford.learners.bookshelf.R

internal class ProductDetailHolder(
    itemView: View,
    private val showExtras: Boolean,
) : RecyclerView.ViewHolder(itemView) {

    val titleView: TextView = itemView.findViewById(R.id.productTitle)
    val thumbnailView: ImageView = itemView.findViewById(R.id.productThumbnail)

    private val priceView: TextView = itemView.findViewById(R.id.productPrice)

    // Author and description views exist only in the extended layout.
    private var authorView: TextView? = if (showExtras) itemView.findViewById(R.id.productAuthor) else null
    var descriptionView: TextView? = if (showExtras) itemView.findViewById(R.id.productDescription) else null

    fun bind(
        content: BookshopProduct,
        showPriceLabel: Boolean,
    ) {
        val background = if (content.isDownloaded) {
            R.drawable.thumbnailBackgroundDownloaded
        } else {
            R.drawable.thumbnailBackground
        }

        titleView.text = content.title
        priceView.text = content.getPriceLabel(showPriceLabel)
        thumbnailView.setBackgroundResource(background)
        // The whole row, not just the thumbnail, carries the title as its content description.
        itemView.contentDescription = content.title
        // A fresh listener is set on every bind and captures this call's content, so a recycled
        // row opens the product it now shows.
        itemView.setOnClickListener {
            Navigator.showBookshopProductDetail(itemView.findFragment<Fragment>(), content)
        }

        // When showExtras is false, both views are null and nothing is written.
        if (showExtras) {
            authorView?.text = content.author
            descriptionView?.text = content.description
        }

        with(ImageLoader) { thumbnailView.loadUrlWithOptions(
            url = content.thumbnailUrl,
            placeholder = R.drawable.thumbnailPlaceholder,
        ) }
    }
}
