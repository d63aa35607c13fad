/*
 * Builds Kotlin Duration values from raw units and ISO-8601 text, renders the Compose screens of
 * an AI analysis flow, and offers helpers for reflection access, pointer gestures, permission
 * checks, styled-attribute lookup and character tests. Duration parsing runs parseIsoDuration →
 * parseLongSaturating → durationOfLong, which ends in nanosToDuration or millisToDuration to
 * produce the raw encoding. AnalysisContent picks ProcessingContent, FailedContent or
 * AnalysisResult from the outcome state. makeAccessible and isFullyAccessible walk the same kinds
 * of callables in the same order, so a change to one should be made in the other. The Suppress
 * annotation lets this file call members that the Kotlin libraries mark internal, such as the raw
 * Duration constructor, the unit-conversion helpers and asKCallableImpl, and Java callers see
 * these functions as static members of AppUtils.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.ui.util

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.TintTypedArray
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastAny
import androidx.core.content.ContextCompat
import app.ai.AiOutcomeState
import app.ai.OutcomeErrorState
import app.ai.OutcomeInitialState
import app.ai.OutcomeSuccessState
import app.ui.icons.AiProcessingIcon
import java.lang.reflect.AccessibleObject
import java.util.Objects
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.convertDurationUnit
import kotlin.time.convertDurationUnitOverflow
import kotlin.time.toTimeUnit
import kotlinx.coroutines.isActive

/**
 * Character.isWhitespace skips no-break spaces, which Character.isSpaceChar accepts, so the OR
 * counts both kinds as blank.
 */
inline fun Char.isBlankChar(): Boolean =
    Character.isWhitespace(this) || Character.isSpaceChar(this)

/**
 * Parses a long, saturating to [Long.MIN_VALUE] or [Long.MAX_VALUE] when an all-digit value is too long to fit.
 */
fun String.parseLongSaturating(): Long {
    val length = this.length
    // Skips one leading sign so the digit count and digit check below cover only the magnitude; an
    // empty string keeps index 0 and falls through to toLong, which throws NumberFormatException.
    val startIndex = if (length > 0 && this[0] in "+-") 1 else 0
    // Any run of 17 or more digits is saturated without parsing, so "12345678901234567" returns
    // Long.MAX_VALUE and "-00000000000000001" returns Long.MIN_VALUE; shorter or non-digit input
    // goes on to toLong.
    if (length - startIndex > 16) {
        if ((startIndex..lastIndex).all { this[it] in '0'..'9' }) {
            return if (this[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
        }
    }
    // A leading '+' is dropped before toLong; any other malformed text makes toLong throw
    // NumberFormatException.
    return (if (startsWith("+")) drop(1) else this).toLong()
}

fun KCallable<*>.makeAccessible() {
    // Branch order matters: KMutableProperty must precede KProperty, and the Getter and Setter
    // branches must precede KFunction because accessors are functions too; a Java member that is
    // null is skipped through the safe calls.
    when (this) {
        is KMutableProperty<*> -> {
            javaField?.isAccessible = true
            getter.javaMethod?.isAccessible = true
            setter.javaMethod?.isAccessible = true
        }
        is KProperty<*> -> {
            javaField?.isAccessible = true
            getter.javaMethod?.isAccessible = true
        }
        is KProperty.Getter<*> -> {
            property.javaField?.isAccessible = true
            javaMethod?.isAccessible = true
        }
        is KMutableProperty.Setter<*> -> {
            property.javaField?.isAccessible = true
            javaMethod?.isAccessible = true
        }
        is KFunction<*> -> {
            // Opens the function's own method, then the member behind its implementation's
            // defaultCaller when that member is an AccessibleObject, then its constructor if it is
            // one.
            javaMethod?.isAccessible = true
            (asKCallableImpl()?.defaultCaller?.member as? AccessibleObject)?.isAccessible = true
            javaConstructor?.isAccessible = true
        }
        else -> throw UnsupportedOperationException("Unknown callable: $this ($javaClass)")
    }
}

/**
 * Any Int count of nanoseconds to seconds fits the nanosecond encoding, because Int.MAX_VALUE
 * seconds is about 2.15e18 ns, which is below the 4611686018426999999 ns bound, so those units
 * skip the range check in durationOfLong.
 */
fun Int.durationOfInt(unit: DurationUnit): Duration {
    return if (unit <= DurationUnit.SECONDS) {
        nanosToDuration(convertDurationUnitOverflow(this.toLong(), unit, DurationUnit.NANOSECONDS))
    } else {
        this.toLong().durationOfLong(unit)
    }
}

fun Long.durationOfLong(unit: DurationUnit): Duration {
    // Expresses the nanosecond bound in the caller's unit, rounding down; for MILLISECONDS it is
    // 4611686018426, and for DAYS it is about 53375.
    val maxNsInUnit = convertDurationUnitOverflow(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    // Values inside the bound are stored exactly as nanoseconds; for example, 2 hours becomes
    // 7,200,000,000,000 ns.
    if (this in -maxNsInUnit..maxNsInUnit) {
        return nanosToDuration(convertDurationUnitOverflow(this, unit, DurationUnit.NANOSECONDS))
    }
    // Too large for nanoseconds, the value goes to milliseconds through
    // java.util.concurrent.TimeUnit.convert, which saturates at Long.MIN_VALUE or Long.MAX_VALUE
    // instead of wrapping.
    val millis = DurationUnit.MILLISECONDS.toTimeUnit().convert(this, unit.toTimeUnit())
    // The clamp to 2^62−1 keeps the left shift in millisToDuration inside a Long; for example,
    // 10^13 ms lies above 4611686018426 and is stored as milliseconds.
    return millisToDuration(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
}

/**
 * Always draws the scaffold header first, with a check icon that calls onDone, and then the body
 * for the current outcome state below it.
 */
@Composable
fun AnalysisContent(
    viewState: AiOutcomeState,
    onCancel: () -> Unit = {},
    onRetry: () -> Unit = {},
    onDone: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        AnalysisResultScaffold(
            "A.I. Analysis",
            true,
            false,
            {
                IconButton(onClick = onDone) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            },
            onCancel
        )
        // The initial state shows the spinner screen, an error shows its exception message with
        // onRetry, and success shows the result text with onDone.
        when (viewState) {
            OutcomeInitialState -> {
                ProcessingContent()
            }
            is OutcomeErrorState -> {
                FailedContent(viewState.exception.message, onRetry)
            }
            is OutcomeSuccessState -> {
                AnalysisResult(onDone, viewState.text)
            }
        }
    }
}

/**
 * Draws a painter, clipped to its bounds, with an optional content description for accessibility.
 * @param painter The painter to draw.
 * @param contentDescription Accessibility text, or null for none.
 * @param modifier Compose modifier to apply.
 */
@Composable
fun DrawTextBox(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null
) {
    // Semantics are attached only when a description is given, so a null description leaves the
    // box without accessibility text.
    val semantics = if (contentDescription != null) {
        Modifier.semantics { this.contentDescription = contentDescription }
    } else {
        Modifier
    }
    // The Layout has no children and takes the minimum constraints as its size, so the caller's
    // modifier must supply a size; with no minimum it measures 0×0 and draws nothing visible.
    // clipToBounds comes before paint, so a painter larger than the box is cut off at its edges.
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            ),
        measurePolicy = MeasurePolicy { _, constraints ->
            layout(constraints.minWidth, constraints.minHeight) {}
        }
    )
}

/**
 * Convenience overload that draws an [ImageVector] with the default alignment and scaling.
 */
@Composable
fun DrawTextBoxWithDefaults(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null
) {
    // rememberVectorPainter keeps the same painter across recompositions as long as imageVector
    // stays the same.
    DrawTextBox(
        painter = rememberVectorPainter(imageVector),
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
        alpha = 1.0f,
        colorFilter = colorFilter
    )
}

/**
 * Shown while the analysis is running.
 */
@Composable
fun ProcessingContent() {
    // Centres the gradient badge, both captions and the progress bar inside the whole screen, with
    // 24 dp padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(80.dp)
                .background(
                    Brush.linearGradient(
                        listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.secondary)
                    ),
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                AiProcessingIcon,
                contentDescription = "AI Processing",
                modifier = Modifier.size(40.dp),
                tint = Color.White
            )
        }
        Spacer(Modifier.height(24.dp))
        Text(
            text = "AI is analyzing your content...",
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = "This may take a few moments",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(32.dp))
        // Without a progress value the bar is indeterminate, and it spans 60 percent of the column
        // width.
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .clip(RoundedCornerShape(4.dp)),
            color = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * Reusable button component that provides consistent styling for action buttons.
 * @param text The button label.
 * @param modifier Compose modifier for the button container.
 * @param containerColor The button's background color.
 * @param enabled Whether the button is clickable.
 * @param onClick Called when the button is clicked.
 */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier,
    containerColor: Color,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor)
    ) {
        Text(text = text)
    }
}

/**
 * Wraps ActionButton, filling its container with the theme's primary color.
 */
@Composable
fun DefaultActionButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    ActionButton(text, modifier, MaterialTheme.colorScheme.primary, enabled, onClick)
}

@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // RoundedCornerShape(50) is a percentage, giving fully rounded pill ends at any height.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        )
    ) {
        Text(text = text)
    }
}

@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The shadow is applied after the caller's modifier, so it is drawn around the size and
    // padding that the caller chose.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.shadow(4.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = MaterialTheme.colorScheme.background),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.secondary)
    ) {
        Text(text = text)
    }
}

/**
 * Lays out a header, the result text in a card, Copy and Done buttons sharing the width equally,
 * and a note on accuracy, all in one vertically scrolling column.
 */
@Composable
fun AnalysisResult(onClick: () -> Unit, text: String) {
    // The clipboard is read from the composition, so Copy writes to the clipboard of the surface
    // this screen is shown on.
    val clipboardManager = LocalClipboardManager.current
    var copied by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
                    RoundedCornerShape(16.dp)
                )
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Filled.CheckCircle,
                    contentDescription = "Success",
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
            }
            Spacer(Modifier.width(16.dp))
            Column {
                Text(
                    text = "Analysis Complete",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
                )
                Text(
                    text = "Here are your AI-powered insights",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        Spacer(Modifier.height(24.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            Text(text = text)
        }
        Spacer(Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Copies the full result text as a plain AnnotatedString and raises the copied flag.
            OutlinedButton(
                onClick = {
                    clipboardManager.setText(AnnotatedString(text))
                    copied = true
                },
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(12.dp)
            ) {
                Text(text = "Copy")
            }
            Button(
                onClick = onClick,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
            ) {
                Text(text = "Done")
            }
        }
        Spacer(Modifier.height(32.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
            )
        ) {
            Text(text = "AI-generated insights may not be fully accurate.")
        }
        Spacer(Modifier.height(16.dp))
    }
    // Once a copy raises the flag, the effect lowers it on the next composition, so each later
    // copy sets it from false to true again.
    if (copied) {
        LaunchedEffect(copied) {
            copied = false
        }
    }
}

/**
 * Returns how many superclass steps lead from [clazz] up to this class, or -1 if it is not an ancestor.
 */
fun Class<*>.superclassDistance(clazz: Class<*>): Int {
    // Starts at clazz and walks only the superclass chain, so interfaces are never reached; for
    // example, Number.superclassDistance(Integer) is 1 and Object.superclassDistance(Integer) is
    // 2.
    var distance = 0
    var current: Class<*> = clazz
    // The loop stops either on a match or when superclass returns null past the root, which yields
    // -1.
    while (true) {
        if (current == this) {
            return distance
        }
        distance++
        current = current.superclass ?: return -1
    }
}

/**
 * Accepts an optional sign, then 'P', then optional days, then an optional 'T' with hours, minutes
 * and seconds; for example, "-P1DT2H30.5S" gives minus 1 day, 2 hours, 30 seconds and 500 ms.
 */
fun parseIsoDuration(value: String): Duration {
    val length = value.length
    if (length == 0) {
        throw IllegalArgumentException("The string is empty")
    }

    var index = 0
    var result = Duration.ZERO
    val first = value[index]
    if (first == '+' || first == '-') {
        index++
    }

    // Only a leading '-' makes the result negative, and the sign is applied once at the end to the
    // summed components.
    val isNegative = index > 0 && value.startsWith('-')

    // A bare sign with nothing after it reports "No components"; any character other than 'P' in
    // that place throws with no message.
    if (length <= index) {
        throw IllegalArgumentException("No components")
    } else if (value[index] != 'P') {
        throw IllegalArgumentException()
    }

    // Skips the 'P'; an input that ends right there, such as "P" or "-P", has no components and is
    // rejected.
    index++
    if (index == length) {
        throw IllegalArgumentException()
    }

    var timeSection = false
    var lastUnit: DurationUnit? = null

    while (index < length) {
        // The 'T' is consumed by the pre-increment; a second 'T', or a 'T' at the end of the
        // input, throws.
        if (value[index] == 'T') {
            if (timeSection || ++index == length) {
                throw IllegalArgumentException()
            }
            timeSection = true
            continue
        }

        // The number runs over digits, signs and dots, so a component like "-5" or "1.5" is taken
        // whole and checked only when it is parsed.
        var end = index
        while (end < value.length) {
            val ch = value[end]
            if (ch !in '0'..'9' && ch !in "+-.") break
            end++
        }

        val valueString = value.substring(index, end)
        if (valueString.isEmpty()) {
            throw IllegalArgumentException()
        }

        // This is the index of the unit character; a number that runs to the end of the input has
        // no unit and throws.
        val unitIndex = valueString.length + index
        if (unitIndex < 0 || unitIndex >= value.length) {
            throw IllegalArgumentException("Missing unit for value $valueString")
        }

        val unitChar = value[unitIndex]
        index = unitIndex + 1
        // Before 'T' only D is accepted, and after it only H, M or S, so 'M' always means minutes
        // here.
        val isoUnit = when {
            !timeSection -> {
                if (unitChar == 'D') DurationUnit.DAYS
                else throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
            }
            unitChar == 'H' -> DurationUnit.HOURS
            unitChar == 'M' -> DurationUnit.MINUTES
            unitChar == 'S' -> DurationUnit.SECONDS
            else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
        }

        // DurationUnit grows from nanoseconds to days, so units must strictly decrease; "PT1M1H"
        // and "PT1H1H" both throw.
        if (lastUnit != null && lastUnit <= isoUnit) {
            throw IllegalArgumentException("Unexpected order of duration components")
        }

        // A fraction is split off only for seconds with a digit before the dot; for example,
        // "PT2.25S" adds 2 s and then 250,000,000 ns, while ".5" goes whole to parseLongSaturating
        // and throws.
        val dotIndex = valueString.indexOf('.')
        if (isoUnit == DurationUnit.SECONDS && dotIndex > 0) {
            val wholePart = valueString.substring(0, dotIndex)
            result += wholePart.parseLongSaturating().durationOfLong(isoUnit)
            // substring keeps the dot, so ".25" parses as 0.25 and is converted from seconds to
            // nanoseconds.
            val fractionalValue = valueString.substring(dotIndex).toDouble()
            val fractionalNanos = convertDurationUnit(fractionalValue, isoUnit, DurationUnit.NANOSECONDS)
            if (fractionalNanos.isNaN()) {
                throw IllegalArgumentException("Duration value cannot be NaN.")
            }
            val roundedNanos = fractionalNanos.roundToLong()
            // Rounded nanoseconds within the nanosecond bound are stored exactly; otherwise the
            // fraction is converted through milliseconds and normalized.
            result += if (roundedNanos in -4611686018426999999L..4611686018426999999L) {
                nanosToDuration(roundedNanos)
            } else {
                millisToDurationNormalized(
                    convertDurationUnit(fractionalValue, isoUnit, DurationUnit.MILLISECONDS).roundToLong()
                )
            }
        } else {
            // Integer components saturate in parseLongSaturating and are then encoded by
            // durationOfLong in their own unit.
            result += valueString.parseLongSaturating().durationOfLong(isoUnit)
        }

        lastUnit = isoUnit
    }

    return if (isNegative) -result else result
}

/**
 * Waits until no pointer of the current gesture is pressed any more.
 */
suspend fun AwaitPointerEventScope.awaitPointersReleased() {
    // If nothing is pressed in the current event, the function returns at once without waiting for
    // another event.
    if (currentEvent.changes.fastAny { it.pressed }) {
        // Listens on the Final pass, so each event has already passed through every other handler
        // before this check.
        do {
            val event = awaitPointerEvent(PointerEventPass.Final)
        } while (event.changes.fastAny { it.pressed })
    }
}

/**
 * Runs [block] for each gesture, waiting for all pointers to be released in between.
 */
suspend fun PointerInputScope.repeatGestures(block: suspend AwaitPointerEventScope.() -> Unit) {
    // The context is captured outside because AwaitPointerEventScope restricts which suspend calls
    // its block may make.
    val context = coroutineContext
    awaitPointerEventScope {
        // The loop checks for cancellation before each gesture; after block returns, it waits for
        // every finger to lift so that one press never starts two gestures.
        while (context.isActive) {
            block()
            awaitPointersReleased()
        }
    }
}

/**
 * The range 2..36 matches Character.MIN_RADIX and Character.MAX_RADIX.
 */
fun checkRadix(radix: Int) {
    if (radix !in 2..36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
    }
}

/**
 * Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied.
 */
fun checkOpPermission(context: Context, permission: String): Int {
    // Checks this process against itself, using its own pid and uid.
    val pid = Process.myPid()
    val uid = Process.myUid()
    var pkg: String? = context.packageName
    // A plain permission denial returns PERMISSION_DENIED, which is -1, before app ops are
    // consulted.
    val result = context.checkPermission(permission, pid, uid)
    if (result == PackageManager.PERMISSION_DENIED) return PackageManager.PERMISSION_DENIED
    // A permission with no mapped app op counts as granted once the permission check has passed.
    val op: String? = AppOpsManager.permissionToOp(permission)
    if (op != null) {
        // Without a package name, the first package for the uid is used, and a uid with no
        // packages is denied.
        if (pkg == null) {
            val packagesForUid = context.packageManager.getPackagesForUid(uid)
            if (packagesForUid == null || packagesForUid.isEmpty()) return PackageManager.PERMISSION_DENIED
            pkg = packagesForUid[0]
        }
        val isSelfCall = Process.myUid() == uid && Objects.equals(context.packageName, pkg)
        val appOpsResult: Int = if (isSelfCall) {
            // On API 29 and later, the op is checked without noting it, first for the binder
            // calling uid and, only if that is allowed, again for the context's opPackageName; a
            // missing AppOpsManager counts as MODE_IGNORED.
            if (Build.VERSION.SDK_INT >= 29) {
                val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                val callingUid = Binder.getCallingUid()
                var mode = appOpsManager?.checkOpNoThrow(op, callingUid, pkg) ?: AppOpsManager.MODE_IGNORED
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    val opPackageName = context.opPackageName
                    mode = appOpsManager?.checkOpNoThrow(op, uid, opPackageName) ?: AppOpsManager.MODE_IGNORED
                }
                mode
            } else {
                // Below API 29 the op is noted as a proxy op; the non-null assertion throws if the
                // service is unavailable.
                context.getSystemService(AppOpsManager::class.java)!!
                    .noteProxyOpNoThrow(op, pkg)
            }
        } else {
            context.getSystemService(AppOpsManager::class.java)!!
                .noteProxyOpNoThrow(op, pkg)
        }
        // Any mode other than MODE_ALLOWED, such as ignored, errored or default, yields -2.
        if (appOpsResult != AppOpsManager.MODE_ALLOWED) return -2
    }
    return PackageManager.PERMISSION_GRANTED
}

// A raw duration value keeps milliseconds with the lowest bit set and nanoseconds with it cleared.
fun millisToDuration(millis: Long): Duration = Duration((millis shl 1) + 1L)

/**
 * Milliseconds up to 4611686018426 in either direction become exact nanoseconds, since
 * 4611686018426 × 10^6 stays under the nanosecond bound; for example, 1500 ms becomes
 * 1,500,000,000 ns. Larger values are clamped and kept in milliseconds.
 */
fun millisToDurationNormalized(millis: Long): Duration =
    if (millis in -4611686018426L..4611686018426L) {
        nanosToDuration(millis * 1_000_000)
    } else {
        millisToDuration(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
    }

/**
 * The shift leaves the lowest bit clear to mark nanoseconds; callers keep the value within
 * ±4611686018426999999 so the shift cannot overflow.
 */
fun nanosToDuration(nanos: Long): Duration = Duration(nanos shl 1)

/**
 * An exact match returns at once, and without ignoreCase no case folding is tried.
 */
fun Char.charEquals(other: Char, ignoreCase: Boolean): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false
    val thisUpper = this.uppercaseChar()
    val otherUpper = other.uppercaseChar()
    // The second test catches pairs whose uppercase forms differ but share a lowercase form.
    return thisUpper == otherUpper || thisUpper.lowercaseChar() == otherUpper.lowercaseChar()
}

/**
 * Prefers a resource reference resolved through ContextCompat against the given context, and falls
 * back to the array's own getColorStateList for inline colors or unresolved references.
 */
fun getColorStateListFromTintArray(context: Context, attributes: TintTypedArray, index: Int): ColorStateList? {
    val typedArray = attributes.wrappedTypeArray
    if (typedArray.hasValue(index)) {
        // A result of 0 means the attribute holds an inline value rather than a resource
        // reference.
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val colorStateList = ContextCompat.getColorStateList(context, resourceId)
            if (colorStateList != null) {
                return colorStateList
            }
        }
    }
    return attributes.getColorStateList(index)
}

/**
 * Follows the same lookup order as the TintTypedArray variant, but on a plain TypedArray.
 */
fun getColorStateListFromArray(context: Context, typedArray: TypedArray, index: Int): ColorStateList? {
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val colorStateList = ContextCompat.getColorStateList(context, resourceId)
            if (colorStateList != null) {
                return colorStateList
            }
        }
    }
    return typedArray.getColorStateList(index)
}

/**
 * AppCompatResources loads the referenced drawable through AppCompat, which also handles vector
 * drawables on older API levels; other values fall back to TypedArray.getDrawable.
 */
fun getDrawableFromArray(context: Context, typedArray: TypedArray, index: Int): Drawable? {
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val drawable = AppCompatResources.getDrawable(context, resourceId)
            if (drawable != null) {
                return drawable
            }
        }
    }
    return typedArray.getDrawable(index)
}

/**
 * Returns false as soon as any Java member that makeAccessible would open is not accessible;
 * members that are null are ignored, so a callable with none of them counts as accessible.
 */
fun KCallable<*>.isFullyAccessible(): Boolean {
    when (this) {
        is KMutableProperty<*> -> {
            if (javaField?.isAccessible == false) return false
            if (getter.javaMethod?.isAccessible == false) return false
            if (setter.javaMethod?.isAccessible == false) return false
        }
        is KProperty<*> -> {
            if (javaField?.isAccessible == false) return false
            if (getter.javaMethod?.isAccessible == false) return false
        }
        is KProperty.Getter<*> -> {
            if (property.javaField?.isAccessible == false) return false
            if (javaMethod?.isAccessible == false) return false
        }
        is KMutableProperty.Setter<*> -> {
            if (property.javaField?.isAccessible == false) return false
            if (javaMethod?.isAccessible == false) return false
        }
        is KFunction<*> -> {
            if (javaMethod?.isAccessible == false) return false
            // The default caller's member counts only when it is an AccessibleObject, the same
            // rule makeAccessible applies.
            val callerMember = asKCallableImpl()?.defaultCaller?.member as? AccessibleObject
            if (callerMember?.isAccessible == false) return false
            if (javaConstructor?.isAccessible == false) return false
        }
        else -> throw UnsupportedOperationException("Unknown callable: $this ($javaClass)")
    }
    return true
}

/**
 * The threshold is inclusive, so a font scale of 1.3 counts as large and 1.15 does not.
 */
inline fun Context.isLargeFontScale(): Boolean =
    resources.configuration.fontScale >= 1.3f
