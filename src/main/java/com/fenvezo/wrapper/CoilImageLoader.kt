package com.fenvezo.wrapper

import android.widget.ImageView
import androidx.annotation.v_2
import coil.Coil
import coil.request.ImageRequest
import java.io.File

object CoilImageLoader {
    fun ImageView.loadFile(file: File, radius: Float? = null, @v_2 width: Int? = null, @v_2 height: Int? = null) {
        // Each call builds a separate request and queues it on the shared loader, so the image
        // arrives asynchronously.
        val imageLoader = Coil.imageLoader(context)
        val builder = ImageRequest.Builder(context).data(file).target(this)
        builder.i(true)
        // A null option is skipped, so the builder's own default stays in effect.
        radius?.let { builder.r0(s0.b_2(it)) }
        width?.let { builder.L(it) }
        height?.let { builder.r(it) }
        val imageRequest = builder.build()
        imageLoader.enqueue(imageRequest)
    }


    fun ImageView.loadUrl(url: String, radius: Float? = null, @v_2 width: Int? = null, @v_2 height: Int? = null) {
        val imageLoader = Coil.imageLoader(context)
        val builder = ImageRequest.Builder(context).data(url).target(this)
        builder.i(true)
        radius?.let { builder.r0(s0.b_2(it)) }
        width?.let { builder.L(it) }
        height?.let { builder.r(it) }
        val imageRequest = builder.build()
        imageLoader.enqueue(imageRequest)
    }
}
