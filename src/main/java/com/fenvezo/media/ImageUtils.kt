/*
 * Reads an image file's EXIF orientation as degrees and rotates a bitmap by such an angle, so
 * getExifRotation's result can be passed straight to rotateBitmap.
 */
package com.fenvezo.media

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.IOException

object ImageUtils {
    @JvmStatic
    fun getExifRotation(path: String): Int {
        var degree = 0
        try {
            val exif = ExifInterface(path)
            // A missing orientation tag yields the -1 default, which falls through the when and
            // leaves 0.
            val orientation: Int = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION
                , -1
            )
            // Orientation codes 6, 3 and 8 map to 90, 180 and 270 degrees; every other code,
            // mirrored ones included, gives 0.
            when (orientation) {
                6 -> degree = 90

                3 -> degree = 180

                8 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, rotationAngleDegree: Int): Bitmap {
        var bitmap = bitmap
        val matrix = Matrix()
        if (rotationAngleDegree != 0) {
            // Rotation is about the centre; createBitmap sizes the result to the rotated bounds,
            // so 90 degrees on a 400x300 bitmap gives 300x400.
            matrix.setRotate(
                rotationAngleDegree.toFloat(),
                bitmap.width.toFloat() / 2,
                bitmap.height.toFloat() / 2
            )
            try {
                val rotatedBitmap =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                try {
                    // The input is recycled only after the copy exists, so callers must use the
                    // returned bitmap instead of the one they passed in.
                    bitmap.recycle()
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
                bitmap = rotatedBitmap
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
        }
        return bitmap
    }
}
