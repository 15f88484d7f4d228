/*
 * Wraps Glide to load images from URLs, URIs and files into an ImageView. A load can add a
 * placeholder, rounded corners or a circle crop, a fixed pixel size, or a reduced thumbnail shown
 * first. The option helpers return the request unchanged for their default value, so the loaders
 * chain them freely. Loaders that take callbacks go through into, which delivers the drawable via
 * a CustomTarget and records that target per view so clear can cancel it. The other loaders hand
 * the view straight to Glide, and fetchBitmap loads synchronously.
 */
package com.fenvezo.wrapper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.util.WeakHashMap

/**
 * Glideによる画像読み込みを担当するクラス
 */
object ImageLoader {

    /**
     * Holds the custom target of each view's latest callback-style load, with weakly held keys.
     * The target is not the view itself, so clear has to look it up here to cancel it.
     */
    private val targets = WeakHashMap<ImageView, CustomTarget<Drawable>>()

    /**
     * The identity check stops a late callback from an older load removing the entry of a newer
     * load on the same view.
     */
    private fun forget(view: ImageView, target: CustomTarget<Drawable>) {
        if (targets[view] === target) targets.remove(view)
    }

    /**
     * RequestBuilder を ImageView に into し、コールバックを登録する
     */
    private fun into(
        request: RequestBuilder<Drawable>,
        view: ImageView,
        callback: ImageLoadCallback?,
        onSize: ((Int, Int) -> Unit)?
    ) {
        // The also block runs while the argument is built, before Glide starts the request. The
        // target is therefore registered even if a cached result arrives at once and its callback
        // calls forget.
        request.into(
            object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    forget(view, this)
                    view.setImageDrawable(resource)
                    // Reports the delivered drawable's intrinsic pixels, after any transform or
                    // override, before onSuccess. A drawable with no intrinsic size reports -1.
                    onSize?.invoke(resource.intrinsicWidth, resource.intrinsicHeight)
                    callback?.onSuccess()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    forget(view, this)
                    callback?.onError()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // With no placeholder, the view keeps its current drawable after the request
                    // is cleared.
                    forget(view, this)
                    if (placeholder != null) {
                        view.setImageDrawable(placeholder)
                    }
                }
            }.also { targets[view] = it }
        )
    }

    /**
     * RequestBuilder にtransform（変換処理）を適用する
     * @param request リクエストオブジェクト
     * @param radius 角の半径
     */
    private fun applyTransform(
        request: RequestBuilder<Drawable>,
        radius: Int,
    ): RequestBuilder<Drawable> {
        var req = request
        // Radius is in pixels, so 16 adds RoundedCorners(16), while 0 leaves the request
        // untouched.
        if(radius != 0) req = req.transform(RoundedCorners(radius))
        return req
    }

    /**
     * RequestBuilder にプレースホルダーを適用する
     * @param request リクエストオブジェクト
     * @param placeholder プレースホルダーリソースID
     */
    private fun applyPlaceholder(
        request: RequestBuilder<Drawable>,
        placeholder: Int,
    ): RequestBuilder<Drawable> {
        var req = request
        if(placeholder != 0) req = req.placeholder(placeholder)
        return req
    }

    /**
     * RequestBuilder に指定サイズを適用する
     * @param request リクエストオブジェクト
     * @param size サイズ
     */
    private fun applySize(
        request: RequestBuilder<Drawable>,
        size: Size?
    ): RequestBuilder<Drawable> {
        var req = request
        size?.let {
            // override fixes the decode size to width by height in pixels, in place of the size
            // the target reports.
            req = req.override(it.width, it.height)
        }
        return req
    }

    /**
     * JvmStatic lets Java call ImageLoader.loadUrl directly. No callback runs and nothing is
     * recorded in targets.
     */
    @JvmStatic
    fun loadUrl(
        target: ImageView,
        url: String
    ) {
        Glide.with(target.context)
            .load(url)
            .into(target)
    }

    /**
     * ImageViewにURLの画像を読み込む
     * 
     * @param url 画像URL
     * @param placeholder プレースホルダー画像のリソースID (0の場合は適用されない)
     * @param radius 角の半径 (0の場合は適用されない)
     * @param size 画像サイズ (nullの場合はImageViewのサイズ)
     * @param callback 読み込みコールバック
     * @param onSize 画像サイズを取得した際のコールバック
     */
    fun ImageView.loadUrlWithOptions(
        url: String,
        placeholder: Int = 0,
        radius: Int = 0,
        size: Size? = null,
        callback: ImageLoadCallback? = null,
        onSize: ((Int, Int) -> Unit)? = null,
    ) {
        var req = Glide.with(context)
            .load(url)

        // Placeholder, rounding and size are applied in this order, each skipped for its default
        // argument.
        req = applyPlaceholder(req, placeholder)
        req = applyTransform(req, radius)
        req = applySize(req, size)

        into(req, this, callback, onSize)
    }

    /**
     * ImageViewにURIの画像を読み込む
     * 
     * @param uri 画像URI
     * @param placeholder プレースホルダー画像のリソースID (0の場合は適用されない)
     * @param radius 角の半径 (0の場合は適用されない)
     * @param size 画像サイズ (nullの場合はImageViewのサイズ)
     * @param callback 読み込みコールバック
     * @param onSize 画像サイズを取得した際のコールバック
     */
    fun ImageView.loadUri(
        uri: Uri,
        placeholder: Int = 0,
        radius: Int = 0,
        size: Size? = null,
        callback: ImageLoadCallback? = null,
        onSize: ((Int, Int) -> Unit)? = null,
    ) {
        var req = Glide.with(context)
            .load(uri)

        req = applyPlaceholder(req, placeholder)
        req = applyTransform(req, radius)
        req = applySize(req, size)

        into(req, this, callback, onSize)
    }

    /**
     * ImageViewにファイルの画像を読み込む
     * 
     * @param file 画像ファイル
     * @param placeholder プレースホルダー画像のリソースID (0の場合は適用されない)
     * @param radius 角の半径 (0の場合は適用されない)
     * @param size 画像サイズ (nullの場合はImageViewのサイズ)
     * @param callback 読み込みコールバック
     * @param onSize 画像サイズを取得した際のコールバック
     */
    fun ImageView.loadFile(
        file: File,
        placeholder: Int = 0,
        radius: Int = 0,
        size: Size? = null,
        callback: ImageLoadCallback? = null,
        onSize: ((Int, Int) -> Unit)? = null,
    ) {
        var req = Glide.with(context)
            .load(file)

        req = applyPlaceholder(req, placeholder)
        req = applyTransform(req, radius)
        req = applySize(req, size)

        into(req, this, callback, onSize)
    }

    /**
     * ImageViewの画像読み込みをクリアする
     */
    fun ImageView.clear() {
       // The entry is removed before Glide clears the target, so the onLoadCleared that follows
       // finds nothing to forget. Clearing the view as well covers loads that passed the view
       // straight to Glide.
       targets.remove(this)?.let { Glide.with(context).clear(it) }
       Glide.with(context).clear(this)
    }

    /**
     * URLの画像をBitmapとして取得する
     */
    fun fetchBitmap(context: Context, url: String): Bitmap? {
        // submit().get() blocks the calling thread until the bitmap is decoded. Any Throwable
        // becomes null, so a null result does not show why the load failed.
        return try {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .submit()
                .get()
        } catch (e: Throwable) { null }
    }

    /**
     * ImageViewに円形で画像を読み込む
     */
    fun ImageView.loadCircle(
        url: String,
        placeholder: Int = 0,
        size: Size? = null,
        callback: ImageLoadCallback? = null,
        onSize: ((Int, Int) -> Unit)? = null
    ) {
        // circleCrop takes the place of rounded corners, so there is no radius option here.
        val req = Glide.with(context)
            .load(url)
            .let { applyPlaceholder(it, placeholder) }
            .circleCrop()
            .let { applySize(it, size) }

        into(req, this, callback, onSize)
    }

    /**
     * ImageViewにURIサムネイルを読み込む
     */
    fun ImageView.loadUriThumbnail(
        uri: Uri,
        placeholder: Int = 0,
        radius: Int = 0,
        thumbnail: Float = 0.1f,
    ) {
        // thumbnail(0.1f) first shows a copy at a tenth of the target size, for example 100x80 for
        // a 1000x800 target, until the full image arrives.
        Glide.with(context)
            .load(uri)
            .let { applyPlaceholder(it, placeholder) }
            .let { applyTransform(it, radius) }
            .thumbnail(thumbnail)
            .into(this)
    }

    /**
     * ImageViewにファイルサムネイルを読み込む
     */
    fun ImageView.loadFileThumbnail(
        file: File,
        placeholder: Int = 0,
        radius: Int = 0,
        size: Size? = null,
        callback: ImageLoadCallback? = null,
        onSize: ((Int, Int) -> Unit)? = null,
        thumbnail: Float = 0.1f,
    ) {
        // Unlike the other thumbnail loaders, this one goes through into. The target can receive
        // the thumbnail and then the full image, so onSize and the callback may run twice.
        Glide.with(context)
            .load(file)
            .let { applyPlaceholder(it, placeholder) }
            .let { applyTransform(it, radius) }
            .thumbnail(thumbnail)
            .let { applySize(it, size) }
            .let { into(it, this, callback, onSize) }
    }

    /**
     * ImageViewにURLサムネイルを読み込む
     */
    fun ImageView.loadUrlThumbnail(
        url: String,
        placeholder: Int = 0,
        radius: Int = 0,
        thumbnail: Float = 0.1f
    ) {
        Glide.with(context)
            .load(url)
            .let { applyPlaceholder(it, placeholder) }
            .let { applyTransform(it, radius) }
            .thumbnail(thumbnail)
            .into(this)
    }
}
