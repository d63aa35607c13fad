/*
 * Encodes doubles, longs, an infinity marker and UTF-8 strings into a byte sink so that the bytes
 * sort in the same order as the values. Variant 0 writes ascending order, and any other variant
 * writes an inverted, descending form. Each writer casts holder.first to a ByteSink and advances
 * that sink's position. The companion holds standalone helpers: precondition checks whose index
 * messages come from badPositionIndex, rounding integer division and log2, storage URI
 * normalization, App Check token lookup, text style default resolution, edge-effect and
 * window-callback helpers, and pinned-index collection for lazy lists. The only shared state is
 * the cached delete icon and the locale cache used by resolveDefaults.
 */
package util
// Library parts moved out of util/AppUtils.kt (lines kept): the instance methods (Firestore ordered-code
// writer) and the companion members that are third-party internals. Out of the build; see the README.

import ai.onnxruntime.b_2
import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.ExtractedText
import android.widget.EdgeEffect
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.ImportExport
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import actions.StateAction
import appcheck.AppCheckClient
import appcheck.TokenContinuation
import appcheck.TokenResult
import auth.TokenProvider
import backnav.BackOwner
import buttons.HeaderButtons
import bytes.ByteChunk
import checks.Checks
import classdesc.ClassDescriptorRef
import com.rl.transcribe.data.transcription.RecordState
import common.CommonUtils
import containers.Vec
import controls.RecordControls
import controls.ToolbarButtons
import descnames.DescriptorNames
import drawing.FillDraw
import edge.EdgeEffectApi31
import edge.EdgeEffectLegacy
import errors.MissingBranchException
import fieldaccess.FieldReader
import fonts.FamilySpec
import fonts.ResourceFont
import fonts.SlantValue
import fonts.SynthesisValue
import fonts.VariationSettings
import fonts.Weight
import geometry.Bounds
import graphics.ShadowSpec
import handlers.ForwardingAction
import helpers.ListHelpers
import input.EditorValue
import intl.LocaleCache
import intl.LocaleEntry
import intl.Locales
import jvmnames.JvmNames
import lambdas.IndexedLambda
import lazy.BeyondBoundsInfo
import lazy.Interval
import lazy.ItemProvider
import lazy.PinnedItem
import lazy.PinnedItemList
import lazyutil.IndexLookup
import mapping.JavaClassMap
import mappingconfig.DefaultMappingConfig
import mathutil.MathHelpers
import nullability.NullableDescriptor
import offsets.IntPairs
import onboarding.DisplayOptions
import onboarding.OnboardingPages
import app.options.ui.OnboardingStep
import org.json.JSONException
import org.json.JSONObject
import ranges.IndexProgression
import ranges.IndexRange
import record.RecordContents
import recorder.RecorderViews
import refs.ClassHandle
import refs.PromptDialogs
import rendering.OptionsRenderer
import rendering.RendererOptions
import scopes.ChainedTypeScope
import scopes.EmptyTypeScope
import scopes.IntersectionTypeScope
import scopes.TypeScope
import serialdesc.ContextualDescriptor
import serialdesc.Descriptor
import steps.StepClick
import storage.PathUtils
import storage.SlotHolder
import storageconfig.StorageEndpoints
import style.AlignCode
import style.BaselineOffset
import style.Decoration
import style.DirectionCode
import style.GeometricTransform
import style.HyphensCode
import style.IndentSpec
import style.LineBreakCode
import style.MotionSpec
import style.UnspecifiedForeground
import support.SupportUtils
import switches.SwitchViews
import sync.Lock
import tasks.TaskAwait
import textstyle.DefaultForegroundProvider
import textstyle.ParagraphDefaults
import textstyle.ParagraphSpec
import textstyle.SpanSpec
import textstyle.StyleDefaults
import textstyle.StyleSpec
import textstyle.TextRanges
import typemapping.InternalNames
import types.TypeNode
import units.Direction
import windows.WrappingCallback
import java.lang.reflect.Field
import java.math.RoundingMode
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Every writer requires holder.first to be a ByteSink, or the cast throws ClassCastException. A
 * variant of 0 selects ascending encoding, and any other value selects descending encoding, so an
 * unexpected variant silently produces descending bytes.
 */
class AppUtils(@JvmField val holder: SlotHolder, @JvmField val variant: Int) {

    /**
     * Writes a length byte and then the big-endian significant bytes of an order-preserving
     * transform of the double's bits. Because of the length prefix, a longer encoding always sorts
     * after a shorter one, and encodings of the same length compare byte by byte.
     */
    fun writeDouble(value: Double) {
        when (variant) {
            0 -> {
                val sink = holder.first as ByteSink
                val bits = java.lang.Double.doubleToLongBits(value)
                // Negative doubles have all their bits flipped and non-negative ones only their
                // sign bit, so unsigned comparison of encoded matches numeric order. For example,
                // 1.0 (0x3FF0000000000000) becomes 0xBFF0000000000000, and -1.0 becomes
                // 0x400FFFFFFFFFFFFF, which is smaller.
                var encoded = bits xor (if (bits < 0L) -1L else Long.MIN_VALUE)
                // Counts the bytes needed for the significant bits, rounded up. For example,
                // negative infinity gives 0x000FFFFFFFFFFFFF, which has 52 significant bits and
                // needs 7 bytes. Any non-negative value keeps the top bit set and needs 8 bytes,
                // and an encoded value of 0 writes only the length byte.
                val byteCount = MathHelpers.divide(64 - java.lang.Long.numberOfLeadingZeros(encoded), 8, RoundingMode.UP)
                // Capacity is reserved for the length byte plus the payload before any index is
                // written, so the backward loop below can store directly into buffer.
                sink.ensureCapacity(byteCount + 1)
                val buffer = sink.buffer
                val start = sink.position
                sink.position = start + 1
                val next = sink.position
                buffer[start] = byteCount.toByte()
                // The loop fills bytes from the last slot back to sink.position, taking the low
                // byte each time, which yields big-endian order. The position moves past the
                // payload only after the loop ends.
                var index = next + byteCount - 1
                var position: Int
                while (true) {
                    position = sink.position
                    if (index < position) {
                        break
                    }
                    sink.buffer[index] = (0xffL and encoded).toInt().toByte()
                    encoded = encoded ushr 8
                    index--
                }
                sink.position = position + byteCount
                return
            }
            else -> {
                // Descending order: the length byte and every value byte are inverted
                val sink = holder.first as ByteSink
                val bits = java.lang.Double.doubleToLongBits(value)
                var encoded = bits xor (if (bits < 0L) -1L else Long.MIN_VALUE)
                val byteCount = MathHelpers.divide(64 - java.lang.Long.numberOfLeadingZeros(encoded), 8, RoundingMode.UP)
                sink.ensureCapacity(byteCount + 1)
                val buffer = sink.buffer
                val start = sink.position
                sink.position = start + 1
                val next = sink.position
                // Complementing the length byte makes a longer (larger) encoding sort first, which
                // matches the reversed order of the payload bytes.
                buffer[start] = byteCount.inv().toByte()
                var index = next + byteCount - 1
                var position: Int
                while (true) {
                    position = sink.position
                    if (index < position) {
                        break
                    }
                    // Each payload byte is complemented after masking, so a byte sequence that
                    // sorted higher in ascending mode sorts lower here.
                    sink.buffer[index] = (0xffL and encoded).inv().toInt().toByte()
                    encoded = encoded ushr 8
                    index--
                }
                sink.position = position + byteCount
                return
            }
        }
    }

    /**
     * Emits two -1 (0xFF) bytes through the marker writer that matches the variant, so the pair
     * takes the same ascending or descending treatment as the other markers.
     */
    fun writeInfinity() {
        when (variant) {
            0 -> {
                val sink = holder.first as ByteSink
                sink.putMarkerAscending((-1).toByte())
                sink.putMarkerAscending((-1).toByte())
                return
            }
            else -> {
                val sink = holder.first as ByteSink
                sink.putMarkerDescending((-1).toByte())
                sink.putMarkerDescending((-1).toByte())
                return
            }
        }
    }

    /**
     * The descending variant writes the bitwise complement, which reverses signed order because ~x
     * equals -x - 1. For example, 5 is written as -6 and 7 as -8, so larger inputs become smaller
     * encodings.
     */
    fun writeLong(value: Long) {
        when (variant) {
            0 -> {
                (holder.first as ByteSink).writeSignedLong(value)
                return
            }
            else -> {
                (holder.first as ByteSink).writeSignedLong(value.inv())
                return
            }
        }
    }

    /**
     * Encodes each UTF-16 char as UTF-8 bytes through the variant's per-byte writer, then appends
     * the marker pair 0, 1 to end the string.
     */
    fun writeUtf8(text: String) {
        when (variant) {
            0 -> {
                val sink = holder.first as ByteSink
                val length = text.length
                var i = 0
                while (i < length) {
                    val ch = text[i]
                    if (ch < '\u0080') {
                        sink.putAscending(ch.code.toByte())
                    } else if (ch < '\u0800') {
                        // Kotlin's toByte keeps only the low 8 bits, so OR-ing with 0x3c0 leaves
                        // 0xC0 plus the top five bits of a char below U+0800, which is the
                        // two-byte UTF-8 lead.
                        sink.putAscending((ch.code ushr 6 or 0x3c0).toByte())
                        sink.putAscending((ch.code and 0x3f or 0x80).toByte())
                    } else if (ch >= '\ud800' && '\udfff' >= ch) {
                        // A surrogate is combined with the following char into one code point and
                        // written as four bytes. The extra i++ together with the loop's i++
                        // consumes both chars.
                        val codePoint = Character.codePointAt(text, i)
                        i++
                        sink.putAscending((codePoint ushr 18 or 0xf0).toByte())
                        sink.putAscending((codePoint ushr 12 and 0x3f or 0x80).toByte())
                        sink.putAscending((codePoint ushr 6 and 0x3f or 0x80).toByte())
                        sink.putAscending((codePoint and 0x3f or 0x80).toByte())
                    } else {
                        // For the remaining BMP chars, the low byte of 0x1e0 is 0xE0, so this
                        // writes the three-byte UTF-8 lead followed by two continuation bytes.
                        sink.putAscending((ch.code ushr 12 or 0x1e0).toByte())
                        sink.putAscending((ch.code ushr 6 and 0x3f or 0x80).toByte())
                        sink.putAscending((ch.code and 0x3f or 0x80).toByte())
                    }
                    i++
                }
                sink.putMarkerAscending(0.toByte())
                sink.putMarkerAscending(1.toByte())
                return
            }
            else -> {
                // Uses the same byte layout as the ascending branch but passes every byte and the
                // terminating marker pair through the descending writers.
                val sink = holder.first as ByteSink
                val length = text.length
                var i = 0
                while (i < length) {
                    val ch = text[i]
                    if (ch < '\u0080') {
                        sink.putDescending(ch.code.toByte())
                    } else if (ch < '\u0800') {
                        sink.putDescending((ch.code ushr 6 or 0x3c0).toByte())
                        sink.putDescending((ch.code and 0x3f or 0x80).toByte())
                    } else if (ch >= '\ud800' && '\udfff' >= ch) {
                        val codePoint = Character.codePointAt(text, i)
                        i++
                        sink.putDescending((codePoint ushr 18 or 0xf0).toByte())
                        sink.putDescending((codePoint ushr 12 and 0x3f or 0x80).toByte())
                        sink.putDescending((codePoint ushr 6 and 0x3f or 0x80).toByte())
                        sink.putDescending((codePoint and 0x3f or 0x80).toByte())
                    } else {
                        sink.putDescending((ch.code ushr 12 or 0x1e0).toByte())
                        sink.putDescending((ch.code ushr 6 and 0x3f or 0x80).toByte())
                        sink.putDescending((ch.code and 0x3f or 0x80).toByte())
                    }
                    i++
                }
                sink.putMarkerDescending(0.toByte())
                sink.putMarkerDescending(1.toByte())
                return
            }
        }
    }

    companion object {
        /**
         * Holds the icon built by getDeleteIcon after its first call. While it is null, the icon
         * is rebuilt.
         */
        @JvmField
        var iconCache: ImageVector? = null

        @JvmField
        var deleteIcon: ImageVector? = null

        @JvmField
        var iconCacheExtra: ImageVector? = null

        @JvmField
        var iconCacheSpare: ImageVector? = null

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex("index", index, size))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size)
                        if (end >= 0 && end <= size)
                            CommonUtils.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                        else badPositionIndex("end index", end, size)
                    else badPositionIndex("start index", start, size)
                )
            }
        }

        @JvmStatic
        fun checkStateFormatted(arg: Any?, template: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(CommonUtils.lenientFormat(template, arg))
            }
        }

        @JvmStatic
        fun checkState(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(message.toString())
            }
        }

        @JvmStatic
        fun boundsContain(bounds: Bounds, x: Float, y: Float): Boolean {
            val left = bounds.left
            return x <= bounds.right && left <= x && y <= bounds.bottom && bounds.top <= y
        }

        @JvmStatic
        fun intersectionScopeOf(message: String, types: Collection<TypeNode>): TypeScope {
            val memberScopes = types.map { it.memberScope() }
            val compact = ListHelpers.toCompactList(memberScopes)
            val count = compact.count
            val scope: TypeScope = if (count != 0) {
                if (count != 1) {
                    ChainedTypeScope(message, compact.toTypedArray())
                } else {
                    compact[0]
                }
            } else {
                EmptyTypeScope.INSTANCE
            }
            if (compact.count <= 1) {
                return scope
            }
            return IntersectionTypeScope(scope)
        }

        @JvmStatic
        fun divideRounded(p: Int, q: Int, mode: RoundingMode): Int {
            if (q == 0) {
                throw ArithmeticException("/ by zero")
            }
            var div = p / q
            val rem = p - q * div
            if (rem == 0) {
                return div
            }
            val one = 1
            // -1 when the exact quotient is negative, 1 otherwise
            val signum = (p xor q) shr 31 or 1
            when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (rem != 0) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    return div
                }
                RoundingMode.DOWN -> return div
                // FLOOR and CEILING keep the truncated quotient only on the side where truncation
                // already went in their direction. For example, p -7 and q 2 give div -3 and
                // signum -1, so FLOOR falls through and returns -4.
                RoundingMode.FLOOR -> {
                    if (signum >= 0) {
                        return div
                    }
                }
                RoundingMode.UP -> {}
                RoundingMode.CEILING -> {
                    if (signum <= 0) {
                        return div
                    }
                }
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = Math.abs(rem)
                    // Compares the remainder with the rest of the divisor, which is the same as
                    // comparing it with half the divisor without dividing. For p 7 and q 2, absRem
                    // is 1 and the result is 0, a tie: HALF_UP and HALF_EVEN (div 3 is odd) return
                    // 4, and HALF_DOWN returns 3.
                    val cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem)
                    val roundAway = if (cmpRemToHalfDivisor == 0)
                        mode == RoundingMode.HALF_UP ||
                            (((if (mode == RoundingMode.HALF_EVEN) 1 else 0) and (if ((div and 1) == 0) 0 else one)) != 0)
                    else cmpRemToHalfDivisor > 0
                    if (!roundAway) {
                        return div
                    }
                }
                else -> throw AssertionError()
            }
            div += signum
            return div
        }

        @JvmStatic
        fun capturedClass(descriptor: Descriptor): ClassHandle? {
            return if (descriptor is ContextualDescriptor) descriptor.kClass
            else if (descriptor is NullableDescriptor) capturedClass(descriptor.original)
            else null
        }

        @JvmStatic
        fun getAppCheckToken(provider: TokenProvider?): String? {
            if (provider == null) {
                return null
            }
            val error: Exception = try {
                val client = provider as AppCheckClient
                val continuation = TokenContinuation(client, false)
                val executor = client.executor
                val result = TaskAwait.await(
                    client.tokenTask.continueWithTask(executor, continuation),
                    30000L,
                    TimeUnit.MILLISECONDS
                ) as TokenResult
                // A result carrying an error is logged, but its token is still returned.
                if (result.error != null) {
                    Log.w("StorageUtil", "Error getting App Check token; using placeholder token instead. Error: " + result.error)
                }
                return result.token
            } catch (e: ExecutionException) {
                e
            } catch (e: InterruptedException) {
                e
            } catch (e: TimeoutException) {
                e
            }
            // Only the await failures caught above reach here. They are logged and turn into a
            // null token, so callers must handle null.
            Log.e("StorageUtil", "Unexpected error getting App Check token: $error")
            return null
        }

        @JvmStatic
        fun logAuthToken() {
            try {
                if (!TextUtils.isEmpty(null)) {
                    return
                }
                Log.w("StorageUtil", "no auth token for request")
            } catch (e: ExecutionException) {
                Log.e("StorageUtil", "error getting token $e")
            } catch (e: InterruptedException) {
                Log.e("StorageUtil", "error getting token $e")
            } catch (e: TimeoutException) {
                Log.e("StorageUtil", "error getting token $e")
            }
        }

        @JvmStatic
        fun getDeleteIcon(): ImageVector {
            val cached = deleteIcon
            if (cached != null) {
                return cached
            }
            val builder = ImageVector.Builder("Outlined.Delete", 24.dp, 24.dp, 24.0f, 24.0f, autoMirror = false)
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            // The first closed subpath traces the inner box from x 8 to 16 and y 9 to 19, then the
            // top bar from y 4 to 6 with its one-unit slanted corners.
            path.moveTo(16.0f, 9.0f)
            path.verticalLineToRelative(10.0f)
            path.horizontalLineTo(8.0f)
            path.verticalLineTo(9.0f)
            path.horizontalLineToRelative(8.0f)
            path.moveToRelative(-1.5f, -6.0f)
            path.horizontalLineToRelative(-5.0f)
            path.lineToRelative(-1.0f, 1.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(14.0f)
            path.verticalLineTo(4.0f)
            path.horizontalLineToRelative(-3.5f)
            path.lineToRelative(-1.0f, -1.0f)
            path.close()
            // The second closed subpath traces the outer body from x 6 to 18 and y 7 to 21, with
            // its bottom corners curved over 2 units.
            path.moveTo(18.0f, 7.0f)
            path.horizontalLineTo(6.0f)
            path.verticalLineToRelative(12.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(8.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.verticalLineTo(7.0f)
            path.close()
            builder.addPath(path.nodes, fill = fill)
            val icon = builder.build()
            deleteIcon = icon
            return icon
        }

        @JvmStatic
        fun edgeDistance(effect: EdgeEffect): Float {
            // The distance query on EdgeEffect exists only from API 31, so older devices report 0.
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.distanceOf(effect)
            }
            return 0.0f
        }

        @JvmStatic
        fun log2(x: Int, mode: RoundingMode): Int {
            if (x <= 0) {
                throw IllegalArgumentException(SupportUtils.surround(x, "x (", ") must be > 0"))
            }
            val one = 1
            when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (((if (x > 0) 1 else 0) and (if (((x - 1) and x) != 0) 0 else one)) == 0) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                }
                RoundingMode.DOWN, RoundingMode.FLOOR -> {}
                RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(x - 1)
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    // Compares x with the square root of two scaled to the same bit length
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    return 31 - leadingZeros + (((-1257966797 ushr leadingZeros) - x).inv().inv() ushr 31)
                }
                else -> throw AssertionError()
            }
            return 31 - Integer.numberOfLeadingZeros(x)
        }

        @JvmStatic
        fun normalizeStorageUri(s: String?): Uri? {
            if (TextUtils.isEmpty(s)) {
                return null
            }
            val defaultUri = StorageEndpoints.defaultUri
            val startsWith = s!!.lowercase(Locale.getDefault()).startsWith("gs://")
            var path = ""
            if (startsWith) {
                // Drops the five-character scheme prefix. The rest is percent-encoded, and encoded
                // slashes are then restored so the path separators survive.
                val normalized = PathUtils.normalizeSlashes(s.substring(5))
                if (!TextUtils.isEmpty(normalized)) {
                    val encoded = Uri.encode(normalized)
                    Checks.requireValue(encoded)
                    path = encoded.replace("%2F", "/")
                }
                return Uri.parse("gs://$path")
            }
            val uri = Uri.parse(s)
            val scheme = uri.scheme
            // A missing scheme or anything other than http or https, compared case-insensitively,
            // is logged and rejected with IllegalArgumentException.
            if (scheme == null ||
                !Checks.same(scheme.lowercase(Locale.getDefault()), "http") &&
                !Checks.same(scheme.lowercase(Locale.getDefault()), "https")
            ) {
                Log.w("StorageUtil", "FirebaseStorage is unable to support the scheme:$scheme")
                throw IllegalArgumentException("Uri scheme")
            }
            // The position of the default authority inside the lowercased URL authority decides
            // the form: 0 means path-style and a later index means a bucket subdomain. Lowercasing
            // makes a match like My-Bucket.<host> still succeed.
            val indexOf = uri.authority!!.lowercase(Locale.getDefault()).indexOf(defaultUri.authority!!)
            val encodedPath = uri.encodedPath
            Checks.requireValue(encodedPath)
            // Encoded slashes are decoded first so that object names containing %2F can be split
            // on real slashes.
            var objectPath = encodedPath!!.replace("%2F", "/")
            val bucket: String
            // In path-style form, the bucket is the segment after /b/, and the object is
            // everything after /o/, or empty when /o/ is absent. For example,
            // /v0/b/pics/o/a%2Fb.png gives bucket pics and object a/b.png.
            if (indexOf == 0 && objectPath.startsWith("/")) {
                val bucketMarker = objectPath.indexOf("/b/", 0)
                val bucketStart = bucketMarker + 3
                val bucketEnd = objectPath.indexOf("/", bucketStart)
                var objectMarker = objectPath.indexOf("/o/", 0)
                if (bucketMarker == -1 || bucketEnd == -1) {
                    Log.w(
                        "StorageUtil",
                        "Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl()."
                    )
                    throw IllegalArgumentException("Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl().")
                }
                bucket = objectPath.substring(bucketStart, bucketEnd)
                if (objectMarker != -1) {
                    objectMarker += 3
                    path = objectPath.substring(objectMarker)
                }
                objectPath = path
            } else {
                // A result of -1 means the default host is missing. An index of 0 or 1 leaves no
                // room for a bucket name and the dot before the host, so both are rejected.
                if (indexOf <= 1) {
                    Log.w(
                        "StorageUtil",
                        "Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl()."
                    )
                    throw IllegalArgumentException("Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl().")
                }
                // The bucket is the original-case authority before the dot that precedes the
                // default host. For example, pics.<host> finds the host at index 5 and takes pics.
                bucket = uri.authority!!.substring(0, indexOf - 1)
            }
            Checks.requireNonEmpty(bucket, "No bucket specified")
            return Uri.Builder().scheme("gs").authority(bucket).encodedPath(objectPath).build()
        }

        @JvmStatic
        fun pullEdge(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.pullDistance(effect, deltaDistance, displacement)
            }
            EdgeEffectLegacy.pull(effect, deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun optStringOrNull(json: JSONObject, key: String): String? {
            // An absent key gives null, while a present key goes through getString, which can
            // throw the declared JSONException.
            return if (json.has(key)) json.getString(key) else null
        }

        @JvmStatic
        fun sha256Pin(certificate: X509Certificate): String {
            val encoded = certificate.publicKey.encoded
            val length = encoded.size
            RecordControls.checkOffsetAndCount(encoded.size, 0, length)
            return "sha256/" + ByteChunk(encoded.copyOfRange(0, length)).digest("SHA-256").base64()
        }

        @JvmStatic
        fun resolveDefaults(style: StyleSpec, direction: Direction): StyleSpec {
            val span = style.span
            val foreground = span.foreground
            val resolvedForeground = if (foreground == UnspecifiedForeground.INSTANCE) {
                DefaultForegroundProvider.INSTANCE.invoke()
            } else {
                foreground
            }
            val fontSize = if (CommonUtils.isUnspecified(span.fontSize)) StyleDefaults.defaultFontSize else span.fontSize
            val fontWeight = span.fontWeight ?: Weight.NORMAL
            val fontStyle = SlantValue(span.fontStyle?.value ?: 0)
            val fontSynthesis = SynthesisValue(span.fontSynthesis?.value ?: 1)
            val fontFamily = span.fontFamily ?: FamilySpec.DEFAULT
            val featureSettings = span.featureSettings ?: ""
            var letterSpacing = span.letterSpacing
            if (CommonUtils.isUnspecified(letterSpacing)) {
                letterSpacing = StyleDefaults.defaultLetterSpacing
            }
            val baselineShift = BaselineOffset(span.baselineShift?.fraction ?: 0.0f)
            val geometricTransform = span.geometricTransform ?: GeometricTransform.NONE
            var locales = span.locales
            // When the span sets no locales, the platform default list is converted and cached.
            // The cache is rebuilt only when LocaleList.getDefault returns a different instance,
            // because it is compared by identity, and the lock keeps the three cache slots
            // consistent.
            if (locales == null) {
                val cache = LocaleCache.holder
                val current = LocaleList.getDefault()
                synchronized(cache.third as Lock) {
                    locales = cache.second as Locales?
                    if (locales == null || current !== cache.first as LocaleList?) {
                        val size = current.size()
                        val entries = ArrayList<LocaleEntry>(size)
                        for (index in 0 until size) {
                            val locale = current.get(index)
                            entries.add(LocaleEntry(locale))
                        }
                        locales = Locales(entries)
                        cache.first = current
                        cache.second = locales
                    }
                }
            }
            // The value 16L is treated as an unset background and replaced by the default.
            val background = if (span.background == 16L) StyleDefaults.defaultBackground else span.background
            val decoration = span.decoration ?: Decoration.NONE
            val shadow = span.shadow ?: ShadowSpec.NONE
            val drawStyle = span.drawStyle ?: FillDraw.INSTANCE
            val platformSpan = span.platformStyle
            val resolvedSpan = SpanSpec(
                resolvedForeground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings,
                letterSpacing, baselineShift, geometricTransform, locales, background, decoration, shadow,
                platformSpan, drawStyle
            )
            val paragraph = style.paragraph
            // An alignment of Int.MIN_VALUE counts as unset and becomes 5.
            val alignUnset = AlignCode.same(paragraph.textAlign, Int.MIN_VALUE)
            var fallbackDirection = 5
            val textAlign = if (alignUnset) 5 else paragraph.textAlign
            var textDirection = paragraph.textDirection
            // Direction code 3 becomes 4 for direction ordinal 0 and 5 for ordinal 1. Code
            // Int.MIN_VALUE becomes 1 or 2 for those ordinals. Any other ordinal throws
            // MissingBranchException, and all other codes are kept.
            if (DirectionCode.same(textDirection, 3)) {
                val ordinal = direction.ordinal
                if (ordinal == 0) {
                    textDirection = 4
                } else {
                    if (ordinal != 1) {
                        throw MissingBranchException()
                    }
                    textDirection = fallbackDirection
                }
            } else if (DirectionCode.same(textDirection, Int.MIN_VALUE)) {
                val ordinal = direction.ordinal
                if (ordinal == 0) {
                    textDirection = 1
                } else {
                    if (ordinal != 1) {
                        throw MissingBranchException()
                    }
                    fallbackDirection = 2
                    textDirection = fallbackDirection
                }
            }
            val lineHeight = if (CommonUtils.isUnspecified(paragraph.lineHeight)) ParagraphDefaults.defaultLineHeight else paragraph.lineHeight
            val indent = paragraph.indent ?: IndentSpec.NONE
            // A line break of 0 and hyphens of Int.MIN_VALUE count as unset and are replaced by
            // their defaults.
            val lineBreak = if (paragraph.lineBreak == 0) LineBreakCode.SIMPLE else paragraph.lineBreak
            val hyphens = if (HyphensCode.same(paragraph.hyphens, Int.MIN_VALUE)) 1 else paragraph.hyphens
            val motion = paragraph.motion ?: MotionSpec.STATIC
            val platformParagraph = paragraph.platformStyle
            val lineHeightStyle = paragraph.lineHeightStyle
            val resolvedParagraph = ParagraphSpec(
                textAlign, textDirection, lineHeight, indent, platformParagraph, lineHeightStyle, lineBreak,
                hyphens, motion
            )
            val platformStyle = style.platformStyle
            return StyleSpec(resolvedSpan, resolvedParagraph, platformStyle)
        }

        @JvmStatic
        fun setBackOwner(view: View, owner: BackOwner?) {
            view.setTag(2131296904, owner)
        }

        @JvmStatic
        fun memberSignature(classDescriptor: ClassDescriptorRef, name: String): String {
            val unsafeName = DescriptorNames.fqNameOf(classDescriptor).toUnsafe()
            val classId = JavaClassMap.mapKotlinToJava(unsafeName)
            val internalName = if (classId != null) {
                JvmNames.internalNameOf(classId)
            } else {
                InternalNames.computeInternalName(classDescriptor, DefaultMappingConfig.INSTANCE)
            }
            return "$internalName.$name"
        }

        @JvmStatic
        fun compactList(list: List<Any?>): List<Any?> {
            val size = list.size
            return if (size != 0)
                if (size != 1) Collections.unmodifiableList(ArrayList(list))
                else Collections.singletonList(list.first())
            else emptyList()
        }

        @JvmStatic
        fun compactMap(map: Map<Any?, Any?>): Map<Any?, Any?> {
            val size = map.size
            val result: Map<Any?, Any?>
            if (size != 0) {
                if (size != 1) {
                    result = Collections.unmodifiableMap(LinkedHashMap(map))
                } else {
                    val entry = map.entries.first()
                    result = Collections.singletonMap(entry.key, entry.value)
                }
            } else {
                result = emptyMap()
            }
            return result
        }

        @JvmStatic
        fun repackLong(value: Long): Long {
            return IntPairs.pack((value shr 32).toInt(), (value and 0xffffffffL).toInt())
        }

        @JvmStatic
        fun tryLoadClass(loader: ClassLoader?, fqName: String): Class<*>? {
            var loaded: Class<*>? = null
            try {
                loaded = Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
            }
            return loaded
        }

        @JvmStatic
        fun rendererWithOptions(changeOptions: (RendererOptions) -> Unit): OptionsRenderer {
            val options = RendererOptions()
            changeOptions(options)
            options.locked = true
            return OptionsRenderer(options)
        }

        @JvmStatic
        fun font(resId: Int, weight: Weight = Weight.NORMAL, style: Int = 0): ResourceFont {
            return ResourceFont(resId, weight, style, VariationSettings())
        }

        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        @JvmStatic
        fun firstMatching(list: LinkedList<Any?>, predicate: (Any?) -> Boolean): Any? {
            val iterator = list.iterator()
            return CommonUtils.findFirst(iterator, predicate)
        }

        @JvmStatic
        fun findWrappedCallbackField(callback: Window.Callback): Field? {
            var callbackClass: Class<*>? = callback.javaClass
            while (callbackClass != null && callbackClass != Any::class.java) {
                val declaredFields = callbackClass.declaredFields
                for (field in declaredFields) {
                    if (field.type == Window.Callback::class.java) {
                        return field
                    }
                }
                callbackClass = callbackClass.superclass
            }
            return null
        }

        @JvmStatic
        fun collectWindowCallbacks(callback: Window.Callback, result: ArrayList<Any?>) {
            var current: Window.Callback? = callback
            while (current != null) {
                MathHelpers.appendTo(result, current)
                if (current is Activity || current is AlertDialog) {
                    break
                }
                if (current is WrappingCallback) {
                    current = current.delegate
                    continue
                }
                val field = findWrappedCallbackField(current) ?: break
                current = FieldReader.read(current, field) as Window.Callback?
            }
        }

        @JvmStatic
        fun toExtractedText(value: EditorValue): ExtractedText {
            val extracted = ExtractedText()
            extracted.text = value.text.plainText()
            extracted.startOffset = 0
            val text = value.text
            extracted.partialEndOffset = text.plainText().length
            extracted.partialStartOffset = -1
            val selection = value.selection
            // Selection offsets are taken relative to the whole text, because startOffset is 0.
            extracted.selectionStart = TextRanges.start(selection)
            extracted.selectionEnd = TextRanges.end(selection)
            // Flag 1 is ExtractedText.FLAG_SINGLE_LINE and is set only when the text contains no
            // newline.
            extracted.flags = if (!text.plainText().contains('\n')) 1 else 0
            return extracted
        }

        @JvmStatic
        fun lastMatching(list: LinkedList<Any?>, predicate: (Any?) -> Boolean): Any? {
            val iterator = list.descendingIterator()
            return CommonUtils.findFirst(iterator, predicate)
        }

        @JvmStatic
        fun badPositionIndex(desc: String, index: Int, size: Int): String {
            if (index < 0) {
                return CommonUtils.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(b_2.n(size, "negative size: "))
            }
            return CommonUtils.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        fun collectPinnedIndices(
            provider: ItemProvider,
            pinnedItems: PinnedItemList,
            beyondBounds: BeyondBoundsInfo
        ): List<Int> {
            // Returns early with an empty list when there is nothing to keep.
            if (!beyondBounds.intervals.isNotEmpty() && pinnedItems.items.isEmpty()) {
                return emptyList()
            }
            val list = ArrayList<Int>()
            val intervals: Vec = beyondBounds.intervals
            val hasIntervals = intervals.isNotEmpty()
            var index = 0
            val range: IndexProgression
            if (hasIntervals) {
                if (intervals.isEmpty()) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val startContent = intervals.content
                // The range runs from the smallest interval start to the largest end, so gaps
                // between intervals are included, and it is clamped to the last item index.
                var minIndex = (startContent[0] as Interval).start
                val startCount = intervals.size
                if (startCount > 0) {
                    var i = 0
                    do {
                        val start = (startContent[i] as Interval).start
                        if (start < minIndex) {
                            minIndex = start
                        }
                        i++
                    } while (i < startCount)
                }
                if (minIndex < 0) {
                    throw IllegalArgumentException("negative minIndex")
                }
                if (intervals.isEmpty()) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val endContent = intervals.content
                var maxIndex = (endContent[0] as Interval).end
                val endCount = intervals.size
                if (endCount > 0) {
                    var i = 0
                    do {
                        val end = (endContent[i] as Interval).end
                        if (end > maxIndex) {
                            maxIndex = end
                        }
                        i++
                    } while (i < endCount)
                }
                val min = Math.min(maxIndex, provider.itemCount() - 1)
                range = IndexRange(minIndex, min, 1)
            } else {
                range = IndexRange.EMPTY
            }
            val size = pinnedItems.items.size
            while (index < size) {
                val item = pinnedItems.get(index) as PinnedItem
                val key = item.key
                // Each pinned item's index is looked up again by key from its tracker's current
                // index, since items may have moved.
                val itemIndex = IndexLookup.findIndexByKey(item.tracker.currentIndex(), provider, key)
                val first = range.first
                // A pinned index is added only when it lies outside the range, which avoids
                // duplicates, and within the item count. Indices of -1 or beyond the count are
                // skipped.
                if ((itemIndex > range.last || first > itemIndex) && itemIndex >= 0 && itemIndex < provider.itemCount()) {
                    list.add(itemIndex)
                }
                index++
            }
            var current = range.first
            val last = range.last
            // The range is added only when first is not greater than last, so an empty range
            // contributes nothing.
            if (current <= last) {
                while (true) {
                    list.add(current)
                    if (current == last) {
                        return list
                    }
                    current++
                }
            }
            return list
        }

        @JvmStatic
        fun checkArgumentLong(value: Long, template: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(CommonUtils.lenientFormat(template, value))
            }
        }

        @JvmStatic
        fun checkArgumentFormatted(arg: Any?, template: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(CommonUtils.lenientFormat(template, arg))
            }
        }

        @JvmStatic
        fun checkArgumentInt(template: String?, value: Int, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(CommonUtils.lenientFormat(template, value))
            }
        }

        @JvmStatic
        fun checkArgumentMessage(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    val sizeMessage = b_2.n(size, "negative size: ")
                    throw IllegalArgumentException(sizeMessage)
                }
                message = CommonUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = CommonUtils.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkNonNegative(value: Int, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String?) {
            if (reference == null) {
                throw NullPointerException(message.toString())
            }
        }
    }
}
