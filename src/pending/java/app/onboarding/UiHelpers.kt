/*
 * Helpers for loading images, handling font files and building reflective property callers.
 * decodeSampledBitmap does a bounds-only pass, picks a power-of-two sample size, decodes, and then
 * scales to the exact size requested. copyRawResource, copyStreamToFile, createTempFontFile and
 * mapFontFile stream resource bytes into a fresh cache file or memory-map an existing one. Those
 * file paths use closeQuietly so cleanup never throws an IOException. createPropertyAccessor
 * branches on the kind of signature found for a property and hands field-based cases to
 * createFieldAccessor. Both pass getBoundReceiver's result whenever property.v() is true, and both
 * feed isReferenceType to the field callers. The rest are small View, Modifier and CornerRadius
 * extensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.components.DefaultActionButton
import app.components.PinInput
import app.components.SecondaryButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.rl.transcribe.R
import com.rl.transcribe.ui.appstyle.AppStyleViewModel
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier as ReflectModifier
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import q9.A0_2
import q9.C0
import q9.k0_2
import q9.u0_2


fun decodeSampledBitmap(imagePath: String, width: Int, height: Int): Bitmap {
    // First decode with inJustDecodeBounds=true to check dimensions
    val options = BitmapFactory.Options()
    // In this bounds-only pass, decodeFile allocates no pixels and only fills outWidth and
    // outHeight, which calculateInSampleSize then reads.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(imagePath, options)

    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(options, width, height)

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false
    // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888, so transparency in the
    // source is lost.
    options.inPreferredConfig = Bitmap.Config.RGB_565
    options.inDither = true
    // The declared non-null type makes Kotlin throw a NullPointerException here if the file cannot
    // be decoded.
    val decodedBitmap: Bitmap = BitmapFactory.decodeFile(imagePath, options)

    G3.c_2.d(64L, "BitmapLoader") {
        "requested ${width}x$height, decoded ${decodedBitmap.width}x${decodedBitmap.height}"
    }

    // If bitmap still doesn't match required dimensions, scale it
    return if (decodedBitmap.width != width || decodedBitmap.height != height) {
        // Sampling only divides by powers of two, so the decoded size usually exceeds the target
        // and is then stretched without keeping the aspect ratio. For example, 4000x3000 with
        // target 1000x1000 gets inSampleSize 2, decodes to about 2000x1500, and is scaled to
        // 1000x1000.
        val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(decodedBitmap, width, height, true)
        // Only the scaled copy is returned, so the intermediate bitmap's pixel memory is released
        // straight away.
        decodedBitmap.recycle()
        scaledBitmap
    } else {
        decodedBitmap
    }
}
// Picks the reflective caller used to read or write the property.
fun createPropertyAccessor(
    property: k0_2,
    readMethod: Boolean
): r9.g_2 {
    // When this check on property.x().i passes, a shared caller is returned at once. That skips
    // both signature resolution and the final wrapping at the end of this function.
    if (q9.H_2.a.a(property.x().i)) {
        return r9.B_2.a
    }
    val signature = A0_2.b(property.x().s())
    // Each branch yields a caller for the wrapping on the last line, except the q9.o_2 branch,
    // which returns its own caller without that wrapping.
    val caller: r9.g_2 = when (signature) {
        is q9.n_2 -> {
            val proto = signature.c
            // Bit 4 of proto.b gates the read signature and bit 8 gates the write one. With b = 12
            // both exist; with b = 4 a write finds no signature, method stays null, and control
            // falls through to the inline-class or field path below.
            val accessorSignature = if (readMethod) {
                if ((proto.b and 4) == 4) proto.e else null
            } else {
                if ((proto.b and 8) == 8) proto.f else null
            }
            var method: Method? = null
            if (accessorSignature != null) {
                val nameResolver = signature.d
                method = property.x().g.j(nameResolver.c(accessorSignature.c), nameResolver.c(accessorSignature.d))
            }
            if (method == null) {
                // With no accessor method, an inline-class property is read through its unboxing
                // method, and anything else must have a backing field. If neither exists, a u0_2
                // is thrown naming the property.
                if (X9.f_2.e(property.x().s()) && property.x().s().visibility == w9.o_2.d) {
                    val inlineClass = app.onboarding.F_2.I(property.x().s().p_4())
                    val unboxMethod = inlineClass?.let { app.onboarding.F_2.r(it, property.x().s()) }
                        ?: throw u0_2("Underlying property of inline class ${property.x()} should have a field")
                    // Here and in each branch below, property.v() decides whether the receiver
                    // from getBoundReceiver is fixed into the caller.
                    if (property.v()) {
                        r9.y_2(unboxMethod, getBoundReceiver(property))
                    } else {
                        r9.z_2(unboxMethod, listOf(unboxMethod.declaringClass))
                    }
                } else {
                    val field = (property.x().k as U8.i_2).value as Field?
                        ?: throw u0_2("No accessors or field is found for property ${property.x()}")
                    createFieldAccessor(property, readMethod, field)
                }
            } else if (!ReflectModifier.isStatic(method.modifiers)) {
                if (property.v()) r9.r_2(method, getBoundReceiver(property)) else r9.v_2(0, method)
            } else if (property.x().s().annotations.y(C0.a)) {
                if (property.v()) r9.s_2(method) else r9.v_2(1, method)
            } else {
                if (property.v()) r9.t_2(method, getBoundReceiver(property)) else r9.v_2(2, method)
            }
        }
        is q9.l_2 -> createFieldAccessor(property, readMethod, signature.a)
        is q9.m_2 -> {
            val method = if (readMethod) {
                signature.a
            } else {
                signature.b
                    ?: throw u0_2("No source found for setter of Java method property: ${signature.a}")
            }
            if (property.v()) r9.r_2(method, getBoundReceiver(property)) else r9.v_2(0, method)
        }
        is q9.o_2 -> {
            val methodSignature = if (readMethod) {
                signature.a
            } else {
                signature.b ?: throw u0_2("No setter found for property ${property.x()}")
            }
            val jvmSignature = methodSignature.d
            // The accessor is looked up by the JVM name and descriptor recorded in the signature.
            // A failed lookup throws instead of falling back to a field.
            val method = property.x().g.j(jvmSignature.f, jvmSignature.g)
                ?: throw u0_2("No accessor found for property ${property.x()}")
            ReflectModifier.isStatic(method.modifiers)
            return if (property.v()) r9.r_2(method, getBoundReceiver(property)) else r9.v_2(0, method)
        }
    }
    // The caller is wrapped together with property.w() before it is returned.
    return app.onboarding.F_2.k(caller, property.w(), false)
}
val View.foregroundAwareDrawable: Drawable?
    get() = foreground ?: (this as? FrameLayout)?.foreground
fun Modifier.border(width: Dp, color: Color, shape: Shape): Modifier {
    val brush = SolidColor(color)
    // The border node is appended with then, so its position in the modifier chain relative to
    // padding or background decides where the stroke is drawn.
    return then(BorderModifierNodeElement(width, brush, shape))
}
fun Closeable?.closeQuietly() {
    // A null receiver is a no-op, and only IOException from close is swallowed; any other
    // exception still propagates.
    if (this != null) {
        try {
            close()
        } catch (e: IOException) {
            // ignore exception
        }
    }
}
val k0_2.isReferenceType: Boolean
    get() = !la.V_2.e(x().s().type)
// Builds a caller that reads or writes the property through its backing field.
fun createFieldAccessor(property: k0_2,
                        includeInherited: Boolean,
                        field: Field): r9.x_2 {
    // The includeInherited parameter receives readMethod from createPropertyAccessor, so true here
    // selects the read-side callers.
    val descriptor = property.x().s()
    val containingDeclaration = descriptor.p_4()
    // The && binds tighter than ||, so the inner test is (outer is neither an interface nor an
    // annotation class) or (descriptor is a ja.r_2 whose U passes T9.h_2.d).
    val accessAsInstanceField = X9.d_2.l(containingDeclaration) && run {
        val outerDeclaration = containingDeclaration.p_4()
        !X9.d_2.n(outerDeclaration, w9.f_2.INTERFACE) && !X9.d_2.n(outerDeclaration, w9.f_2.ANNOTATION_CLASS) ||
            descriptor is ja.r_2 && T9.h_2.d(descriptor.U)
    }
    // The static-field callers are used only when the field is static and accessAsInstanceField is
    // false; when accessAsInstanceField is true, a static field still takes the instance path at
    // the bottom.
    if (!accessAsInstanceField && ReflectModifier.isStatic(field.modifiers)) {
        if (property.x().s().annotations.y(C0.a)) {
            if (includeInherited) {
                return if (property.v()) r9.k_2(field, false) else r9.l_2(field, true, 1)
            }
            if (property.v()) {
                return r9.o_2(field, property.isReferenceType, false)
            }
            return r9.p_2(field, property.isReferenceType, true, 1)
        }
        if (includeInherited) {
            return r9.l_2(field, false, 2)
        }
        return r9.p_2(field, property.isReferenceType, false, 2)
    }
    return if (includeInherited) {
        if (property.v()) r9.j(getBoundReceiver(property), field) else r9.l_2(field, true, 0)
    } else if (property.v()) {
        r9.n_2(field, property.isReferenceType, getBoundReceiver(property))
    } else {
        r9.p_2(field, property.isReferenceType, true, 0)
    }
}
/**
 * Resources.NotFoundException from an unknown id is not caught and propagates to the caller. The
 * finally block still closes the stream whenever one was opened.
 */
fun copyRawResource(file: File,
                    resources: Resources,
                    resourceId: Int): Boolean {
    var stream: InputStream? = null
    try {
        stream = resources.openRawResource(resourceId)
        return file.copyStreamToFile(stream)
    } finally {
        stream.closeQuietly()
    }
}
fun File.copyStreamToFile(inputStream: InputStream): Boolean {
    // Disk writes are allowed temporarily on this thread, and the previous policy is restored in
    // the finally block even if copying fails.
    val policy = StrictMode.allowThreadDiskWrites()
    var outputStream: FileOutputStream? = null
    try {
        // With append set to false, any existing contents of the file are overwritten.
        outputStream = FileOutputStream(this, false)
        val buffer = ByteArray(1024)
        var bytesRead: Int
        // Copies in 1024-byte chunks until read returns -1. The input stream is left open, because
        // the caller owns it.
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
        return true
    } catch (exception: IOException) {
        // On IOException the error is logged and false is returned, so the target file may be left
        // partly written.
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: ${exception.message}")
        return false
    } finally {
        outputStream.closeQuietly()
        StrictMode.setThreadPolicy(policy)
    }
}
fun createStrategy(value: Int): app.onboarding.M_2 {
    // Only 1 selects w5.d_2; 0 and every other value, such as -1 or 7, produce w5.i_2.
    return when (value) {
        0 -> w5.i_2()
        1 -> w5.d_2()
        else -> w5.i_2()
    }
}
fun getBoundReceiver(property: k0_2): Any? {
    val owner = property.x()
    val descriptor = owner.s()
    return app.onboarding.F_2.h(owner.j_2, descriptor)
}
fun createTempFontFile(context: Context): File? {
    val baseDir = context.cacheDir ?: return null
    // The name combines the process and thread ids, for example ".font1234-1240-0", which keeps
    // concurrent threads from colliding on the same name.
    val namePrefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    for (i in 0..99) {
        val file = File(baseDir, namePrefix + i)
        try {
            // createNewFile returns false when the name already exists, so the loop tries suffixes
            // 0 to 99 and returns the first new file. It returns null if all 100 are taken or
            // every attempt throws; the caller must delete the file it gets back.
            if (file.createNewFile()) {
                return file
            }
        } catch (ignored: IOException) {
        }
    }
    return null
}
fun ra.e_2.describeIfVisible(descriptor: H9.f_2): String? =
    if (!b(descriptor)) description else null
fun View.isTagFlagSet(): Boolean =
    getTag(2131296791) == true
fun mapFontFile(context: Context, uri: Uri): MappedByteBuffer? = try {
    context.contentResolver.openFileDescriptor(uri, "r", null)
        ?.use { parcelFileDescriptor ->
            FileInputStream(parcelFileDescriptor.fileDescriptor).use { fileInputStream ->
                fileInputStream.channel.run {
                    // The whole file is mapped read-only. Per java.nio, a mapping stays valid
                    // after its channel is closed, so the use blocks can close the descriptor and
                    // stream safely.
                    map(FileChannel.MapMode.READ_ONLY, 0, size())
                }
            }
        }
} catch (ioe: IOException) {
    // A null descriptor from the resolver and any IOException both give null. Other exception
    // types are not caught here.
    null
}
fun View.accumulateParentOffsets(scrollView: w5.g_2) {
    val overlayProvider = scrollView.a.b
    // Nothing happens unless an overlay provider exists and its flag a is set.
    if (overlayProvider == null || !overlayProvider.a) return

    // Sum the elevation of every ancestor view.
    var totalOffsetY = 0f
    var ancestor: ViewParent? = parent
    // The walk stops at the first parent that is not a View, which is the window root.
    while (ancestor is View) {
        totalOffsetY += B1.O_2.e(ancestor)
        ancestor = ancestor.parent
    }
    with(scrollView.a) {
        // The stored offset is updated, and scrollView.m() is called, only when the exact float
        // total has changed, which avoids redundant calls on repeated passes.
        if (l != totalOffsetY) {
            l = totalOffsetY
            scrollView.m()
        }
    }
}
private fun calculateInSampleSize(
    options: BitmapFactory.Options,
    width: Int,
    height: Int
): Int {
    val (imageHeight, imageWidth) = options.run { outHeight to outWidth }
    var inSampleSize = 1

    if (imageHeight > height || imageWidth > width) {
        val halfHeight = imageHeight / 2
        val halfWidth = imageWidth / 2

        // The loop keeps doubling while both halves divided by the sample still exceed the target.
        // The result is the largest power of two that leaves both decoded sides at least the
        // target size, and 1 when the image is already within the target.
        while (halfHeight / inSampleSize > height && halfWidth / inSampleSize > width) {
            inSampleSize *= 2
        }
    }

    return inSampleSize
}
fun CornerRadius.rectFromOffsetAndSizeShrinkSize(padding: Float): CornerRadius =
    CornerRadius(
        x = (x - padding).coerceAtLeast(0f),
        y = (y - padding).coerceAtLeast(0f)
    )
