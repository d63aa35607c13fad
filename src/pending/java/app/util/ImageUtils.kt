/*
 * Collects small image-loading helpers: size resolution, accepted bitmap configs, quiet closing,
 * an empty header set, and URL and URI checks.
 */
package app.util

import F2.w_2
import Ra.o_2
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import d3.a_2
import java.io.Closeable
import java.util.ArrayList

object ImageUtils {
    /**
     * A size of type a_2 yields its f; any other size maps to Int.MIN_VALUE for FILL and
     * Int.MAX_VALUE for FIT.
     */
    fun resolveDimension(
        size: w_2,
        scale: Scale,
    ): Int =
        when (size) {
            is a_2 -> size.f
            else ->
                when (scale) {
                    Scale.FILL -> Int.MIN_VALUE
                    Scale.FIT -> Int.MAX_VALUE
                }
        }

    val allowedBitmapConfigs: Array<Bitmap.Config> =
        arrayOf(
            Bitmap.Config.ARGB_8888,
            Bitmap.Config.RGBA_F16,
        )

    /**
     * RuntimeExceptions from close still propagate; only checked exceptions such as IOException
     * are swallowed.
     */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (_: Exception) {
        }
    }

    val hardwareConfig: Bitmap.Config = Bitmap.Config.HARDWARE

    // Built from an empty name/value list.
    val emptyHeaders = o_2(ArrayList<String>(20).toTypedArray())

    fun getMimeTypeFromUrl(
        mimeTypeMap: MimeTypeMap,
        url: String?,
    ): String? {
        if (url.isNullOrBlank()) return null
        return mimeTypeMap.getMimeTypeFromExtension(url.substringBefore('#').substringBefore('?').substringAfterLast('/').substringAfterLast('.', ""))
    }

    fun isAndroidAssetUri(uri: Uri): Boolean = uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
}
