/*
 * Loads an image from a file or a URL string into an ImageView through Coil's shared image loader.
 * The image fades in, and the corners can be rounded or the pixel size fixed. Both extensions
 * build a request aimed at the view and pass the builder to applyOptions. They then build the
 * request and enqueue it, so the load never blocks the caller.
 */
package com.fenvezo.wrapper

import android.widget.ImageView
import androidx.annotation.Px
import coil.Coil
import coil.request.ImageRequest
import coil.size.Dimension
import coil.transform.RoundedCornersTransformation
import java.io.File

object CoilImageLoader {
    fun ImageView.loadFile(file: File, radius: Float? = null, @Px width: Int? = null, @Px height: Int? = null) {
        val imageLoader = Coil.imageLoader(context)
        val builder = ImageRequest.Builder(context).data(file).target(this)
        builder.crossfade(true)
        // Options have to be set on the builder before build(). Sharing this step keeps file and
        // URL requests configured alike.
        applyOptions(builder, radius, width, height)
        val imageRequest = builder.build()
        imageLoader.enqueue(imageRequest)
    }


    fun ImageView.loadUrl(url: String, radius: Float? = null, @Px width: Int? = null, @Px height: Int? = null) {
        val imageLoader = Coil.imageLoader(context)
        val builder = ImageRequest.Builder(context).data(url).target(this)
        builder.crossfade(true)
        applyOptions(builder, radius, width, height)
        val imageRequest = builder.build()
        imageLoader.enqueue(imageRequest)
    }

    /**
     * Rounds the corners by the radius, and sizes the request by the width and height given; a
     * dimension left null stays unbounded, and with neither the size comes from the view.
     */
    private fun applyOptions(builder: ImageRequest.Builder, radius: Float?, @Px width: Int?, @Px height: Int?) {
        // Only null skips rounding, so a radius of 0f still adds the transformation.
        radius?.let { builder.transformations(RoundedCornersTransformation(it)) }
        if (width != null || height != null) {
            builder.size(width.toDimension(), height.toDimension())
        }
    }

    /**
     * For width 300 and height null this yields Pixels(300) and Undefined, so only the width
     * bounds the request.
     */
    private fun Int?.toDimension(): Dimension = if (this == null) Dimension.Undefined else Dimension.Pixels(this)
}
