/*
 * Shows one product as a card with a thumbnail, title and price, and opens that product's detail
 * screen when the card is tapped. bind stores the product and fills the views. The click listener,
 * set up once in init, finds the hosting fragment and passes it to Navigator together with the
 * stored product.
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

internal class ProductCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Assigned only by bind. A click before the first bind would read it uninitialised and throw.
     */
    private lateinit var content: BookshopProduct

    private val thumbnailView: ImageView = itemView.findViewById(R.id.productThumbnail)
    private val titleView: TextView = itemView.findViewById(R.id.productTitle)
    private val priceView: TextView = itemView.findViewById(R.id.productPrice)

    init {
        // The listener is attached once and reads content at click time, so a recycled holder
        // opens whichever product it last bound.
        itemView.setOnClickListener {
            val fragment = itemView.findFragment<Fragment>()
            Navigator.showBookshopProductDetail(fragment, content)
        }
    }

    fun bind(
        content: BookshopProduct,
        showPriceLabel: Boolean,
    ) {
        this.content = content
        titleView.text = content.title
        priceView.text = content.getPriceLabel(showPriceLabel)
        thumbnailView.contentDescription = content.title

        // Downloaded products get a different thumbnail background, which marks them in the list.
        val bgColor = if (content.isDownloaded) {
            R.drawable.thumbnailBackgroundDownloaded
        } else {
            R.drawable.thumbnailBackground
        }
        thumbnailView.setBackgroundResource(bgColor)

        with(ImageLoader) { thumbnailView.loadUrlWithOptions(
            url = content.thumbnailUrl,
            placeholder = R.drawable.thumbnailPlaceholder,
        ) }
    }
}
