package coil

import android.content.Context
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.ImageResult

/** A singleton holder for the default [ImageLoader]. */
object Coil {

  private var defaultImageLoader: ImageLoader? = null
  private var loaderFactory: ImageLoaderFactory? = null

  /** No longer supported; always throws. */
  @Deprecated(
    message = "Replace with 'context.imageLoader.enqueue(request)'.",
    replaceWith = ReplaceWith(
      expression = "request.context.imageLoader.enqueue(request)",
      imports = ["coil.imageLoader"],
    ),
    level = DeprecationLevel.ERROR,
  )
  @JvmStatic
  fun enqueue(request: ImageRequest): Disposable {
    error("Unsupported")
  }

  /** No longer supported; always throws. */
  @Deprecated(
    message = "Replace with 'context.imageLoader.execute(request)'.",
    replaceWith = ReplaceWith(
      expression = "request.context.imageLoader.execute(request)",
      imports = ["coil.imageLoader"],
    ),
    level = DeprecationLevel.ERROR,
  )
  @JvmStatic
  suspend fun execute(request: ImageRequest): ImageResult {
    error("Unsupported")
  }

  /** Return an [ImageLoader] instance. */
  @JvmStatic
  fun imageLoader(context: Context): ImageLoader {
    // The unsynchronized read is a fast path; the synchronized builder checks again so only one
    // loader is created.
    return defaultImageLoader ?: buildImageLoader(context)
  }

  @Synchronized
  private fun buildImageLoader(context: Context): ImageLoader {
    defaultImageLoader?.let { return it }

    // Priority order: an explicitly set factory, then an Application implementing
    // ImageLoaderFactory, then a default loader.
    val newImageLoader = loaderFactory?.newImageLoader()
      ?: (context.applicationContext as? ImageLoaderFactory)
        ?.newImageLoader()
      ?: ImageLoader(context)
    // The factory is used once; after that the cached loader is returned.
    loaderFactory = null
    return newImageLoader.also { defaultImageLoader = it }
  }

  /** Clear the current [ImageLoader] and factory, restoring the singleton to its initial state. */
  @JvmStatic
  @Synchronized
  fun reset() {
    // The next imageLoader call builds a new loader from the Application or the default.
    defaultImageLoader = null
    loaderFactory = null
  }

  /** Replace the current [ImageLoader] with [imageLoader]. */
  @JvmStatic
  @Synchronized
  fun setImageLoader(imageLoader: ImageLoader) {
    // Clearing the factory keeps a stale factory from overriding this loader after a later reset.
    loaderFactory = null
    defaultImageLoader = imageLoader
  }

  /** Clear the current [ImageLoader] and set a new [ImageLoaderFactory]. */
  @JvmStatic
  @Synchronized
  fun setImageLoaderFactory(factory: ImageLoaderFactory) {
    loaderFactory = factory
    // Clearing the loader makes the next imageLoader call use the new factory.
    defaultImageLoader = null
  }

}
