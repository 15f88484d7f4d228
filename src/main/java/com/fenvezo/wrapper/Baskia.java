package com.fenvezo.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;
import com.squareup.picasso.MemoryPolicy;

import java.io.File;

/**
 * Small wrapper around Picasso for common bitmap loading and transformation calls.
 * This class is deprecated.
 */
@Deprecated
public class Baskia {
	/**
	 * The int is handed on unchanged to setRoundedImage, and from there to setCornerRadius on the rounded
	 * drawable; callers pass fallbackResId here.
	 */
	static void roundCurrentImage(Context context, ImageView imageView, int radius) {
		setRoundedImage(context, imageView, radius);
	}

	/**
	 * Loads a bitmap from a Android resources by its resource id.
	 * @param context the current Android context
	 * @param imageView imageView the target image view
	 * @param resourceId the resource id (int)
	 */
	public static void loadResource(Context context, ImageView imageView, int resourceId) {
		Picasso.with(context).load(resourceId).into(imageView);
	}

	/**
	 * Loads a bitmap from a local file instance.
	 * @param context the current Android context
	 * @param imageView the target image view
	 * @param file the image file
	 */
	public static void loadFile(Context context, ImageView imageView, File file) {
		Picasso.with(context).load(file).into(imageView);
	}

	/**
	 * Loads a bitmap from a local file instance.
	 * @param context the current Android context
	 * @param imageView the target image view
	 * @param file the image file
	 * @param placeholderResId the placeholder resource id
	 */
	public static void loadFileWithPlaceholder(Context context, ImageView imageView, File file, int placeholderResId) {
		Picasso.with(context).load(file).placeholder(placeholderResId).into(imageView);
	}

	/**
	 * Loads a bitmap from a local file instance.
	 * @param context the current Android context
	 * @param imageView the target image view
	 * @param file the image file
	 * @param placeholderResId the placeholder resource id
	 * @param targetSize the desired size (for a quadratic bitmap)
	 */
	public static void loadFileResized(Context context, ImageView imageView, File file, int placeholderResId, int targetSize) {
		 // targetSize is used for both dimensions, so 200 becomes resize(200, 200) and the target is
		 // square.
		 Picasso.with(context).load(file).placeholder(placeholderResId).centerCrop().resize(targetSize, targetSize).into(imageView);
	}

	/**
	 * Loads a bitmap from a local file instance and invoke callback when loaded.
	 * @param context the current Android context
	 * @param imageView the target image view
	 * @param file the image file
	 * @param placeholderResId the placeholder resource id
	 * @param sizeReadyListener notified with the size of the loaded bitmap
	 */
	public static void loadFileWithCallback(Context context, final ImageView imageView, File file, final int placeholderResId, final OnSizeReadyListener sizeReadyListener) {
		// With a Target, Picasso does not set the view itself, so these callbacks must set the
		// loaded bitmap, the error image and the placeholder image.
		Target target = new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				// The listener runs before the bitmap is set, so it sees the new size while the
				// view still shows the old image; a null listener throws here.
				sizeReadyListener.onSizeReady(bitmap.getWidth(), bitmap.getHeight());
				imageView.setImageBitmap(bitmap);
			}

			@Override
			public void onBitmapFailed(Drawable errorDrawable) {
				// On error the placeholder resource is shown and errorDrawable is ignored.
				imageView.setImageResource(placeholderResId);
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {
				imageView.setImageDrawable(placeHolderDrawable);
			}
		};
		imageView.setTag(target);
		Picasso.with(context).load(file).placeholder(placeholderResId).into(target);
	}

	/**
	 * Loads a bitmap from a URL.
	 * @param context the current Android context
	 * @param imageView the target image view
	 * @param url the URL string address
	 */
	public static void loadUrl(Context context, ImageView imageView, String url) {
		Picasso.with(context).load(url).into(imageView);
	}

	/**
	 * Loads a bitmap from a URL.
	 * @param context the current Android context
	 * @param imageView the target image view
	 * @param url the URL string address
	 * @param placeholderResId the placeholder resource id
	 */
	public static void loadUrlWithPlaceholder(Context context, ImageView imageView, String url, int placeholderResId) {
		// A null or empty url skips Picasso and shows the placeholder resource directly.
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(placeholderResId);
		} else {
			Picasso.with(context).load(url).placeholder(placeholderResId).into(imageView);
		}
	}

	/**
	 * Loads a bitmap from a URL.
	 * @param context the current Android context
	 * @param imageView the target image view
	 * @param url the URL string address
	 * @param placeholderResId the placeholder resource id
	 * @param sizeReadyListener notified with the size of the loaded bitmap
	 */
	public static void loadUrlWithCallback(Context context, final ImageView imageView, String url, final int placeholderResId, final OnSizeReadyListener sizeReadyListener) {
		Target target = new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				sizeReadyListener.onSizeReady(bitmap.getWidth(), bitmap.getHeight());
				imageView.setImageBitmap(bitmap);
			}

			@Override
			public void onBitmapFailed(Drawable errorDrawable) {
				imageView.setImageResource(placeholderResId);
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {
				imageView.setImageDrawable(placeHolderDrawable);
			}
		};
		imageView.setTag(target);
		Picasso.with(context).load(url).placeholder(placeholderResId).into(target);
	}

	/**
	 * Loads and manipulates a bitmap from a URL.
	 * @param context the current Android context
	 * @param imageView the target image view
	 * @param url the URL string address
	 * @param baskiaTransformation the transform
	 * @param placeholderResId the placeholder resource id
	 */
	public static void loadUrlTransformed(Context context, ImageView imageView, String url, BaskiaTransformation baskiaTransformation, int placeholderResId) {
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(placeholderResId);
		} else {
			// An empty url shows the placeholder without applying baskiaTransformation.
			Picasso.with(context).load(url).transform(baskiaTransformation).placeholder(placeholderResId).into(imageView);
		}
	}

	/**
	 * Loads an optionally uncached image resource from a URL. In case the image can not be loaded the image file is used as alternative.
	 * @param context the current Android context
	 * @param imageView the target image view
	 * @param url the URL string address
	 * @param imageFile the alternative image file
	 * @param placeholderResId the placeholder resource id
	 */
	public static void loadUrlNoCacheWithFallback(final Context context,
												  final ImageView imageView,
												  final String url,
												  final File imageFile,
												  final int placeholderResId) {
		try {
			Picasso.with(context).load(url).placeholder(placeholderResId).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // On success the same url is requested again through loadUrlWithPlaceholder,
                    // this time without the q(...) call.
                    loadUrlWithPlaceholder(context, imageView, url, placeholderResId);
                }

                @Override
                public void onError() {
                    loadFileWithPlaceholder(context, imageView, imageFile, placeholderResId);
                }
            });
		} catch (IllegalArgumentException ignored) {
			loadFileWithPlaceholder(context, imageView, imageFile, placeholderResId);
		}
	}

	/**
	 * Loads a bitmap from a URL.
	 * @param context the current Android context
	 * @param imageView the target image view
	 * @param url the URL string address
	 */
	public static void loadUrlCropped(Context context, ImageView imageView, String url) {
		Picasso.with(context).load(url).fit().centerCrop().into(imageView);
	}

	/**
	 * Loads a bitmap from a file into the image view and rounds the shown image afterwards, on success as on error.
	 * @param context the current Android context
	 * @param imageView the target image view
	 * @param imageFile the file resource
	 * @param placeholderResId the placeholder resource id
	 * @param fallbackResId the value passed on when rounding the shown image
	 */
	public static void loadFileOrFallback(final Context context,
										  final ImageView imageView,
										  File imageFile,
										  final int placeholderResId,
										  final int fallbackResId) {
		// Rounding runs on both outcomes and reads whatever the view shows at that moment, so that
		// drawable must be a BitmapDrawable.
		Picasso.with(context).load(imageFile).placeholder(placeholderResId).into(imageView, new Callback() {
            @Override
            public void onError() {
                roundCurrentImage(context, imageView, fallbackResId);
            }

            @Override
            public void onSuccess() {
                roundCurrentImage(context, imageView, fallbackResId);
            }
        });
	}

	/**
	 * Loads a bitmap from a URL into the image view and rounds the shown image afterwards, on success as on error.
	 * @param context the current Android context
	 * @param imageView the target image view
	 * @param url the URL string address
	 * @param placeholderResId the placeholder resource id
	 * @param fallbackResId the value passed on when rounding the shown image
	 */
	public static void loadUrlOrFallback(final Context context,
										 final ImageView imageView,
										 final String url,
										 final int placeholderResId,
										 final int fallbackResId) {
		// The empty-url branch shows the placeholder without rounding; only Picasso results get
		// rounded.
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(placeholderResId);
		} else {
			Picasso.with(context).load(url).placeholder(placeholderResId).into(imageView, new Callback() {
                @Override
                public void onError() {
                    roundCurrentImage(context, imageView, fallbackResId);
                }

                @Override
                public void onSuccess() {
                    roundCurrentImage(context, imageView, fallbackResId);
                }
            });
		}
	}

	/**
	 * Loads a bitmap from a URL, reports its size and rounds the shown image once it is loaded.
	 * @param context the current Android context
	 * @param imageView the target image view
	 * @param url the URL string address
	 * @param fallbackResId the value passed on when rounding the shown image
	 */
	public static void loadUrlWithCallbackAndFallback(final Context context,
													  final ImageView imageView,
													  String url,
													  final int placeholderResId,
													  final int fallbackResId,
													  final OnSizeReadyListener sizeReadyListener) {
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(placeholderResId);
		} else {
			 // Rounding runs only after a successful load; on error or with an empty url the
			 // placeholder resource stays unrounded.
			 Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    sizeReadyListener.onSizeReady(bitmap.getWidth(), bitmap.getHeight());
                    imageView.setImageBitmap(bitmap);
                    // Must come after setImageBitmap, because rounding reads the view's current
                    // drawable.
                    roundCurrentImage(context, imageView, fallbackResId);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    imageView.setImageResource(placeholderResId);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    imageView.setImageDrawable(placeHolderDrawable);
                }
            };
			 imageView.setTag(target);
			 Picasso.with(context).load(url).placeholder(placeholderResId).into(target);
		}
	}

	/**
	 * Loads an optionally uncached image resource from a URL. In case the image can not be loaded the image file is used as alternative.
	 * @param context the current Android context
	 * @param imageView the target image view
	 * @param url the URL string address
	 * @param imageFile the alternative image file
	 * @param fallbackResId the value passed on when rounding the shown image
	 */
	public static void loadUrlNoCacheOrFallback(final Context context,
												final ImageView imageView,
												final String url,
												final File imageFile,
												final int placeholderResId,
												final int fallbackResId) {
		try {
			Picasso.with(context).load(url).placeholder(placeholderResId).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    roundCurrentImage(context, imageView, fallbackResId);
                }

                @Override
                public void onError() {
                    // A failed url load falls through to the file, which then rounds on either
                    // outcome.
                    loadFileOrFallback(context, imageView, imageFile, placeholderResId, fallbackResId);
                }
            });
		} catch (IllegalArgumentException ignored) {
			loadFileOrFallback(context, imageView, imageFile, placeholderResId, fallbackResId);
		}
	}

	private static void setRoundedImage(Context context, ImageView imageView, int placeholderImageId) {
		// Throws ClassCastException if the view shows a drawable that is not a BitmapDrawable, and
		// NullPointerException if it shows none.
		Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
		RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
		drawable.setAntiAlias(true);
		drawable.setCornerRadius(placeholderImageId);
		imageView.setImageDrawable(drawable);
	}

	/**
	 * Callback when target bitmap is loaded.
	 */
	public interface OnSizeReadyListener {

		/**
		 * When called the bitmap size was determined.
		 * @param width the bitmap width
		 * @param height the bitmap height
		 */
		void onSizeReady(int width, int height);
	}

	/**
	 * Round rectangle transformation
	 */
	public static class RoundRectTransform extends BaskiaTransformation {
		private final float radius;

		/**
		 * Initializes the transform with corner radius.
		 * @param radius the corner radius
		 */
		public RoundRectTransform(final float radius) {
			this.radius = radius;
		}

		@Override
		public String key() {
			return "RoundRectTransform";
		}

		@Override
		public Bitmap transform(Bitmap source) {
			final int width = source.getWidth();
			final int height = source.getHeight();
			// The output has the same width, height and config as the source.
			final Bitmap output = Bitmap.createBitmap(width, height, source.getConfig());
			final Canvas canvas = new Canvas(output);
			final Paint paint = new Paint();
			// CLAMP is enough because the rect below covers the bitmap exactly, so no tiling is
			// ever visible.
			paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
			paint.setAntiAlias(true);
			final RectF rect = new RectF(0, 0, width, height);
			// The same radius is used for x and y, so the corners are circular arcs; radius 8 on a
			// 100x50 bitmap rounds each corner by 8 px.
			canvas.drawRoundRect(rect, radius, radius, paint);
			// Recycled only after drawRoundRect, since the shader reads the source while drawing;
			// callers must not use source after transform returns.
			source.recycle();
			return output;
		}
	}

	/**
	 * Base type for transformations passed to this wrapper.
	 */
	public abstract static class BaskiaTransformation implements Transformation {
	}
}
