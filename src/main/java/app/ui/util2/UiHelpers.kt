/*
 * Groups Compose screens and small layout helpers in the companion of an abstract class, so
 * callers reach them without an instance. PaywallScreen shows a spinner while loading, then a
 * scrolling page of quote cards, three PriceOption rows and FeatureCard rows. It keeps the chosen
 * plan index in saveable state and hands it to onSubscribe when Continue is pressed.
 * PermissionGate asks, inside a dialog, for the audio and notification permissions that the
 * running Android version has. The remaining members are standalone helpers for text constraints,
 * ellipsis offsets, currency formatting, lazily cached vector icons, reflective type names, saver
 * building and NavController lookup; the icon getters share mutable cache fields in the companion.
 */
package app.ui.util2

import com.rl.transcribe.R
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.view.View
import android.view.WindowManager
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import app.subscription.SubscriptionPlan as BillingPeriod
import app.paywall.state.SubscriptionUiState as PaywallViewState
import app.paywall.state.SubscriptionSuccess
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.lang.reflect.Modifier as JModifier
import java.lang.reflect.Type
import java.text.NumberFormat
import java.util.ArrayDeque
import java.util.Currency
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Subclasses supply the enabled getter and the two flag setters; every other member sits in the
 * companion and needs no instance of this class.
 */
abstract class UiHelpers {

    abstract fun getEnabled(): Boolean

    abstract fun setVisibleFlag(visible: Boolean)

    abstract fun setEnabledFlag(enabled: Boolean)

    companion object {
        var defaultCount: Int? = 0
        var cachedSaver: Saver<*, *>? = null
        fun intsEqual(i1: Int, i2: Int): Boolean {
            return i1 == i2
        }
        fun <T> singletonListOf(o: T): List<T> {
            return listOf(o)
        }
        // Builds the constraints to measure a text paragraph with. The width is capped by the
        // incoming maximum only when the text can wrap or ellipsize. Otherwise it is allowed to
        // grow to its full intrinsic width. The height keeps the incoming maximum and has no
        // minimum.
        fun computeConstraints(
            constraints: Constraints,
            softWrap: Boolean,
            overflow: TextOverflow,
            maxIntrinsicWidth: Float
        ): Constraints {
            // A bounded maximum is used only when soft wrap or ellipsis is on and the caller gave
            // a finite width. For example, softWrap false with TextOverflow.Clip yields
            // Constraints.Infinity, so a single long line is measured at its natural width rather
            // than cut at maxWidth.
            val maxWidth = if ((softWrap || overflow == TextOverflow.Ellipsis) && constraints.hasBoundedWidth) {
                constraints.maxWidth
            } else {
                Constraints.Infinity
            }
            // When the minimum and the chosen maximum match, the width is fixed and the intrinsic
            // width is ignored. Otherwise the intrinsic width is rounded up and clamped to that
            // range. With min 0, max 200 and intrinsic 150.3 the width is 151; with intrinsic 250
            // it is clamped to 200.
            val width = if (constraints.minWidth == maxWidth) {
                maxWidth
            } else {
                ceil(maxIntrinsicWidth).roundToInt().coerceIn(constraints.minWidth, maxWidth)
            }
            // fitPrioritizingWidth keeps the computed width exact and, if width and height
            // together cannot be packed into one Constraints value, gives up precision on the
            // height bound instead.
            return Constraints.fitPrioritizingWidth(
                minWidth = 0,
                maxWidth = width,
                minHeight = 0,
                maxHeight = constraints.maxHeight
            )
        }
        // Divides an amount held in millionths of a currency unit by f1 and formats the result
        // with exactly two decimals. For example, 51,990,000 with f1 52 gives about 0.9998, shown
        // as 1.00 in the formatter's currency style. An f1 of zero divides by zero.
        fun formatPrice(l1: Long, s: String, f1: Float): String {
            return try {
                // The currency instance follows the device's default locale for symbol placement
                // and separators; only the currency and the decimal count are overridden.
                val format = NumberFormat.getCurrencyInstance()

                // Currency.getInstance throws for a code it does not know, which sends control to
                // the catch branch. That branch prints the raw code, a space and the same quotient
                // with two decimals, using the default locale's decimal separator.
                format.currency = Currency.getInstance(s)
                format.maximumFractionDigits = 2
                format.minimumFractionDigits = 2

                format.format(l1 / 1_000_000f / f1)
            } catch (e: Exception) {
                "$s %.2f".format(l1 / 1_000_000f / f1)
            }
        }
        // Draws one benefit row: a tinted circular badge holding the icon, then a bold title over
        // a muted description. The title doubles as the icon's content description for
        // accessibility.
        @Composable()
        fun FeatureCard(icon: ImageVector, title: String, description: String) {

            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge uses the primary color at 10% alpha as its background, while the icon
                // itself is tinted full primary, so the icon stands out against a faint disc.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = title,
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                // The weight makes the text column take all width left after the badge and spacer,
                // so long descriptions wrap instead of pushing the row wider.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
                    )
                    Text(
                        text = description,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
        var iconCacheB: ImageVector? = null
        // Returns how far to shift a left-to-right ellipsized line whose left edge lies before
        // zero, so that the visible text and the ellipsis land inside the layout width. It returns
        // 0 for any line that is not ellipsized, not left-to-right, or does not start left of
        // zero.
        fun getEllipsisLeftOffset(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(line)
            // A paragraph direction of 1 is Layout.DIR_LEFT_TO_RIGHT. All three checks must hold;
            // for any other line the shift is zero.
            if ((layout.getEllipsisCount(line) > 0) && (layout.getParagraphDirection(line) == 1) && (lineLeft < 0.0f)) {
                // getEllipsisStart is relative to the line start, so the two are added to get the
                // absolute character offset where the ellipsis begins.
                val start1 = layout.getLineStart(line) + layout.getEllipsisStart(line)
                // The width covers everything from the line's left edge up to the ellipsis, plus
                // one ellipsis glyph. For example, lineLeft -20, ellipsis start at x 80 and a
                // glyph 10 wide give 80 + 20 + 10 = 110.
                val ellipsisWidth = layout.getPrimaryHorizontal(start1) - lineLeft + paint.measureText("…")
                // Centered lines split the leftover space in half. With layout width 100 and the
                // 110 above, the result is 20 + (100 - 110) / 2 = 15, against 20 + (100 - 110) =
                // 10 for other alignments.
                return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                    abs(lineLeft) + (layout.width - ellipsisWidth) / 2.0f
                } else {
                    abs(lineLeft) + (layout.width - ellipsisWidth)
                }
            }
            return 0.0f
        }
        // Mirror of getEllipsisLeftOffset for right-to-left lines that end past the layout width.
        // It returns a shift, usually negative, that pulls the visible text and ellipsis back
        // inside the layout, and 0 in every other case.
        fun getEllipsisRightOffset(layout: Layout, line: Int, paint: Paint): Float {
            if (layout.getEllipsisCount(line) > 0) {
                // A direction of -1 is Layout.DIR_RIGHT_TO_LEFT. Only lines whose right edge
                // overflows the layout width get a shift.
                if ((layout.getParagraphDirection(line) == -1) && (layout.width < layout.getLineRight(line))) {
                    val start1 = layout.getLineStart(line) + layout.getEllipsisStart(line)
                    // The width is measured from the ellipsis start to the line's right edge, plus
                    // one glyph. With width 100, lineRight 120, ellipsis start at x 40 and a glyph
                    // 10 wide this is 90. The result is then 100 - 120 - 10 = -30, or 100 - 120 -
                    // 5 = -25 when centered.
                    val ellipsisWidth = layout.getLineRight(line) - layout.getPrimaryHorizontal(start1) + paint.measureText("…")
                    return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                        layout.width - layout.getLineRight(line) - (layout.width - ellipsisWidth) / 2.0f
                    } else {
                        layout.width - layout.getLineRight(line) - (layout.width - ellipsisWidth)
                    }
                }
            }
            return 0.0f
        }
        // Reads the current value, so a composable calling it subscribes to later changes of that
        // state.
        fun getSelectedIndex(state: State<Int>): Int {
            return state.value
        }
        var lightbulbIcon: ImageVector? = null

        // A member extension declared inside the companion, so Icons.Outlined.Lightbulb resolves
        // only where the companion is in scope. The same holds for AutoAwesome below.
        val Icons.Outlined.Lightbulb: ImageVector
            get() {
                // The vector is built on the first read and cached in lightbulbIcon. Every later
                // read returns the same ImageVector instance.
                if (lightbulbIcon != null) {
                    return lightbulbIcon!!
                }
                // The path coordinates are in a 24 by 24 viewport that maps onto a 24 dp default
                // size. Any tint applied by Icon replaces the black fill.
                lightbulbIcon = ImageVector.Builder(
                    name = "Outlined.Lightbulb",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f
                ).apply {
                    path(fill = SolidColor(Color.Black)) {
                        moveTo(9.0f, 21.0f)
                        curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                        horizontalLineToRelative(4.0f)
                        curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        verticalLineToRelative(-1.0f)
                        lineTo(9.0f, 20.0f)
                        verticalLineToRelative(1.0f)
                        close()
                        moveTo(12.0f, 2.0f)
                        curveTo(8.14f, 2.0f, 5.0f, 5.14f, 5.0f, 9.0f)
                        curveToRelative(0.0f, 2.38f, 1.19f, 4.47f, 3.0f, 5.74f)
                        lineTo(8.0f, 17.0f)
                        curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                        horizontalLineToRelative(6.0f)
                        curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        verticalLineToRelative(-2.26f)
                        curveToRelative(1.81f, -1.27f, 3.0f, -3.36f, 3.0f, -5.74f)
                        curveToRelative(0.0f, -3.86f, -3.14f, -7.0f, -7.0f, -7.0f)
                        close()
                        moveTo(14.85f, 13.1f)
                        lineToRelative(-0.85f, 0.6f)
                        lineTo(14.0f, 16.0f)
                        horizontalLineToRelative(-4.0f)
                        verticalLineToRelative(-2.3f)
                        lineToRelative(-0.85f, -0.6f)
                        curveTo(7.8f, 12.16f, 7.0f, 10.63f, 7.0f, 9.0f)
                        curveToRelative(0.0f, -2.76f, 2.24f, -5.0f, 5.0f, -5.0f)
                        reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f)
                        curveToRelative(0.0f, 1.63f, -0.8f, 3.16f, -2.15f, 4.1f)
                        close()
                    }
                }.build()
                return lightbulbIcon!!
            }
        var iconCacheC: ImageVector? = null

        // The string "window" is the value of Context.WINDOW_SERVICE. The cast assumes the context
        // returns a WindowManager for it.
        fun getWindowManager(context: Context): WindowManager {
            return context.getSystemService("window") as WindowManager
        }
        // A fixed 280 by 140 dp card holding a quote over an author name and role, sized to sit
        // side by side in a horizontal scroll row.
        @Composable()
        fun ReviewCard(quote: String, author: String, role: String) {
            Card(
                modifier = Modifier.width(280.dp).height(140.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                // SpaceBetween pins the quote to the top and the author block to the bottom,
                // whatever the quote's length.
                Column(
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // The quote is capped at four lines with an ellipsis so that it cannot
                    // overflow the card's fixed height.
                    Text(
                        text = quote,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = 4,
                        overflow = TextOverflow.Ellipsis
                    )
                    Column {
                        Text(
                            text = author,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.labelLarge
                        )
                        Text(
                            text = role,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }

        // Chooses between a centered spinner for the Loading state and the full offer page for
        // SubscriptionSuccess. The selected plan index is held in rememberSaveable, so it survives
        // configuration changes, and starts at 1 (the yearly plan). Continue passes the current
        // index, boxed as Any, to onSubscribe.
        @Composable()
        fun PaywallScreen(
            viewState: PaywallViewState,
            onDismiss: () -> Unit = {},
            onSubscribe: (Any) -> Unit = {},
            showCloseButton: Boolean
        ) {
            // 0 = week, 1 = year, 2 = month
            val selectedPlan = rememberSaveable { mutableIntStateOf(1) }
            Box(
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
            ) {
                // Only the Loading object and SubscriptionSuccess draw anything. Any other state
                // leaves just the background box.
                when (viewState) {
                    PaywallViewState.Loading -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                    is SubscriptionSuccess -> {
                        Column(modifier = Modifier.fillMaxSize()) {
                            // The alpha starts at 0, so the close button is invisible at first and
                            // then fades in.
                            val closeButtonAlpha = remember { Animatable(0.0f) }
                            // Keyed on Unit, the fade runs once when this branch enters
                            // composition. It does not run again on recomposition.
                            LaunchedEffect(Unit) {
                                closeButtonAlpha.animateTo(1.0f)
                            }
                            Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                                // When showCloseButton is false the header box stays empty but
                                // keeps its padding, so the content below does not shift.
                                if (showCloseButton) {
                                    IconButton(
                                        onClick = onDismiss,
                                        modifier = Modifier
                                            .alpha(closeButtonAlpha.value)
                                            .align(Alignment.TopEnd)
                                    ) {
                                        Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
                                    }
                                }
                            }
                            // The weight gives this scrolling column all height between the header
                            // and the bottom bar. That keeps the Continue button pinned in view
                            // while the offer content scrolls.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1.0f)
                                    .verticalScroll(rememberScrollState())
                                    .padding(horizontal = 20.dp)
                            ) {
                                Column(
                                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .size(60.dp)
                                            .background(
                                                Brush.linearGradient(
                                                    listOf(
                                                        MaterialTheme.colorScheme.primary,
                                                        MaterialTheme.colorScheme.secondary
                                                    )
                                                ),
                                                RoundedCornerShape(16.dp)
                                            )
                                            .shadow(6.dp, RoundedCornerShape(16.dp)),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Image(
                                            painter = painterResource(R.drawable.ic_app_logo),
                                            contentDescription = "App icon",
                                            modifier = Modifier.size(48.dp).clip(RoundedCornerShape(12.dp))
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(12.dp))
                                    // The highlighted spans below are found with indexOf on this
                                    // text. If either phrase is removed, indexOf returns -1 and
                                    // the style range becomes invalid.
                                    val headline = "Unlock all features and have unlimited transcriptions"
                                    Text(
                                        text = buildAnnotatedString {
                                            append(headline)
                                            // The added 12 is the length of "all features", and
                                            // the 9 in the next style is the length of
                                            // "unlimited". Each range must match the length of the
                                            // phrase it styles.
                                            addStyle(
                                                SpanStyle(
                                                    color = MaterialTheme.colorScheme.primary,
                                                    fontWeight = FontWeight.Bold
                                                ),
                                                headline.indexOf("all features"),
                                                headline.indexOf("all features") + 12
                                            )
                                            addStyle(
                                                SpanStyle(
                                                    color = MaterialTheme.colorScheme.primary,
                                                    fontWeight = FontWeight.Bold
                                                ),
                                                headline.indexOf("unlimited"),
                                                headline.indexOf("unlimited") + 9
                                            )
                                        },
                                        color = MaterialTheme.colorScheme.onSurface,
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.titleMedium.copy(
                                            fontWeight = FontWeight.Bold,
                                            lineHeight = 22.sp
                                        )
                                    )
                                }
                                Spacer(modifier = Modifier.height(16.dp))
                                // The quote cards are wider together than the screen, so the row
                                // scrolls sideways with its own scroll state, separate from the
                                // page's vertical scroll.
                                Row(
                                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                                ) {
                                    // These spacers, together with the 12 dp spacing, add an inset
                                    // before the first card and after the last.
                                    Spacer(modifier = Modifier.width(4.dp))
                                    ReviewCard(
                                        "This app has completely transformed how I handle meeting notes. The AI analysis helps me identify action items I would have missed otherwise.",
                                        "Anna Berg",
                                        "Product Manager"
                                    )
                                    ReviewCard(
                                        "As a journalist, accuracy is everything. The transcription quality is exceptional and the email backup feature ensures I never lose important interviews.",
                                        "Tomas Lind",
                                        "Journalist"
                                    )
                                    ReviewCard(
                                        "The unlimited recording feature is a game-changer for my research. I can record hours of interviews without worrying about limits.",
                                        "Dr. Clara Holm",
                                        "Researcher"
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                }
                                Spacer(modifier = Modifier.height(24.dp))
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.spacedBy(20.dp)
                                ) {
                                    // All three options read prices, currency codes and discounts
                                    // from the same subscription info object. Each shows its trial
                                    // note only when showTrialInfo is set.
                                    val prices = viewState.subscriptionInfo
                                    // Index 1, the yearly plan, is drawn first and highlighted.
                                    // Its per-period line divides the yearly price by 52 to show a
                                    // weekly price, and its savings badge is always shown.
                                    PriceOption(
                                        selected = getSelectedIndex(selectedPlan) == 1,
                                        title = "1 Year",
                                        subtitle = "paid yearly",
                                        price = prices.premiumYearPriceFormatted,
                                        savings = "Save ${prices.premiumYearDiscountPercentage}%",
                                        perPeriod = formatPrice(prices.premiumYearPrice, prices.premiumYearCurrencyCode, 52.0f),
                                        note = if (viewState.showTrialInfo) prices.getTrialPeriod(BillingPeriod.YEAR) else null,
                                        onClick = { selectedPlan.intValue = 1 },
                                        highlighted = true
                                    )
                                    // Index 2. The badge appears only for a positive discount, and
                                    // the per-period line divides the monthly price by 4.33 to get
                                    // a weekly figure.
                                    PriceOption(
                                        selected = selectedPlan.intValue == 2,
                                        title = "1 Month",
                                        subtitle = "paid monthly",
                                        price = prices.premiumMonthPriceFormatted,
                                        savings = if (prices.premiumMonthDiscountPercentage > 0) "Save ${prices.premiumMonthDiscountPercentage}%" else null,
                                        perPeriod = formatPrice(prices.premiumMonthPrice, prices.premiumMonthCurrencyCode, 4.33f),
                                        note = if (viewState.showTrialInfo) prices.getTrialPeriod(BillingPeriod.MONTH) else null,
                                        onClick = { selectedPlan.intValue = 2 }
                                    )
                                    // Index 0, the weekly plan, never shows a savings badge or a
                                    // per-period line.
                                    PriceOption(
                                        selected = selectedPlan.intValue == 0,
                                        title = "1 Week",
                                        subtitle = "paid weekly",
                                        price = prices.premiumWeekPriceFormatted,
                                        savings = null,
                                        perPeriod = null,
                                        note = if (viewState.showTrialInfo) prices.getTrialPeriod(BillingPeriod.WEEK) else null,
                                        onClick = { selectedPlan.intValue = 0 }
                                    )
                                }
                                Spacer(modifier = Modifier.height(24.dp))
                                Text(
                                    text = "Benefits you get with the premium version:",
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                                )
                                Spacer(modifier = Modifier.height(12.dp))
                                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                    FeatureCard(
                                        Icons.Outlined.AccessTime,
                                        "Record Without Limits",
                                        "No time restrictions - record meetings, lectures, or conversations of any length"
                                    )
                                    FeatureCard(
                                        Icons.Outlined.Email,
                                        "Instant Email Backup",
                                        "Get transcripts delivered to your inbox automatically - never lose important content"
                                    )
                                    FeatureCard(
                                        Icons.Outlined.AutoAwesome,
                                        "Advanced AI Analysis",
                                        "Unlock powerful AI tools: summarization, sentiment analysis, translation, and custom insights"
                                    )
                                }
                                Spacer(modifier = Modifier.height(24.dp))
                            }
                            // Sits outside the scrolling column, so its shadow separates the fixed
                            // Continue button from the content scrolling behind it.
                            Surface(
                                modifier = Modifier.fillMaxWidth(),
                                color = MaterialTheme.colorScheme.surface,
                                shadowElevation = 8.dp
                            ) {
                                // The index is read at click time, so it reflects the latest
                                // selection: 0 for week, 1 for year, 2 for month.
                                Button(
                                    onClick = { onSubscribe(selectedPlan.intValue) },
                                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                                ) {
                                    Text(text = "Continue")
                                }
                            }
                        }
                    }
                }
            }
        }
        // A density of 1 with font scale 1 makes one dp and one sp each equal one pixel.
        fun defaultScale(): Density {
            return Density(1.0f, 1.0f)
        }
        // Same lazy build and cache pattern as Lightbulb, but stored in iconCacheE. Kotlin allows
        // that field to be declared further down in the companion.
        val Icons.Outlined.AutoAwesome: ImageVector
            get() {
                if (iconCacheE != null) {
                    return iconCacheE!!
                }
                iconCacheE = ImageVector.Builder(
                    name = "Outlined.AutoAwesome",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f
                ).apply {
                    // Three filled paths are drawn into one vector, each closed with close() so
                    // the fill stays inside that shape.
                    path(fill = SolidColor(Color.Black)) {
                        moveTo(19.0f, 9.0f)
                        lineToRelative(1.25f, -2.75f)
                        lineToRelative(2.75f, -1.25f)
                        lineToRelative(-2.75f, -1.25f)
                        lineToRelative(-1.25f, -2.75f)
                        lineToRelative(-1.25f, 2.75f)
                        lineToRelative(-2.75f, 1.25f)
                        lineToRelative(2.75f, 1.25f)
                        close()
                    }
                    path(fill = SolidColor(Color.Black)) {
                        moveTo(19.0f, 15.0f)
                        lineToRelative(-1.25f, 2.75f)
                        lineToRelative(-2.75f, 1.25f)
                        lineToRelative(2.75f, 1.25f)
                        lineToRelative(1.25f, 2.75f)
                        lineToRelative(1.25f, -2.75f)
                        lineToRelative(2.75f, -1.25f)
                        lineToRelative(-2.75f, -1.25f)
                        close()
                    }
                    path(fill = SolidColor(Color.Black)) {
                        moveTo(11.5f, 9.5f)
                        lineTo(9.0f, 4.0f)
                        lineTo(6.5f, 9.5f)
                        lineTo(1.0f, 12.0f)
                        lineToRelative(5.5f, 2.5f)
                        lineTo(9.0f, 20.0f)
                        lineToRelative(2.5f, -5.5f)
                        lineTo(17.0f, 12.0f)
                        lineTo(11.5f, 9.5f)
                        close()
                        moveTo(9.99f, 12.99f)
                        lineTo(9.0f, 15.17f)
                        lineToRelative(-0.99f, -2.18f)
                        lineTo(5.83f, 12.0f)
                        lineToRelative(2.18f, -0.99f)
                        lineTo(9.0f, 8.83f)
                        lineToRelative(0.99f, 2.18f)
                        lineTo(12.17f, 12.0f)
                        lineTo(9.99f, 12.99f)
                        close()
                    }
                }.build()
                return iconCacheE!!
            }
        // Draws one selectable plan card: a radio mark, title, subtitle and optional note on the
        // left, and the price with an optional per-period line on the right. An optional savings
        // badge overlaps the card's top-end corner. Selection state comes from the caller, and
        // onClick only reports the tap.
        @Composable()
        fun PriceOption(
            selected: Boolean,
            title: String,
            subtitle: String,
            price: String,
            savings: String?,
            perPeriod: String?,
            note: String?,
            onClick: () -> Unit,
            highlighted: Boolean = false
        ) {
            // The outer Box lets the savings badge be layered over the card and aligned to its
            // corner without changing the card's size.
            Box {
                // The whole card is the click target, so a tap anywhere on it selects the plan.
                Card(
                    modifier = Modifier.fillMaxWidth().clickable { onClick() },
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    elevation = CardDefaults.cardElevation(defaultElevation = if (selected) 4.dp else 1.dp),
                    border = if (selected) {
                        BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
                    } else {
                        BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.2f))
                    }
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With a null onClick the radio button only shows state and takes no
                        // clicks of its own, so taps fall through to the card.
                        RadioButton(selected = selected, onClick = null)
                        Spacer(modifier = Modifier.width(12.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = title,
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.titleMedium.copy(
                                    fontWeight = if (highlighted) FontWeight.Bold else FontWeight.SemiBold
                                )
                            )
                            Text(
                                text = subtitle,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                            // The note line is left out entirely when null, so cards without a
                            // trial note are shorter.
                            if (note != null) {
                                Text(
                                    text = note,
                                    color = MaterialTheme.colorScheme.primary,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }
                        Column(horizontalAlignment = Alignment.End) {
                            Text(
                                text = price,
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                            )
                            if (perPeriod != null) {
                                Text(
                                    text = perPeriod,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                }
                // The badge is drawn only when savings is non-null. The negative y offset lifts it
                // half above the card's top edge, and the x offset moves it in from the right
                // corner.
                if (savings != null) {
                    Box(modifier = Modifier.align(Alignment.TopEnd).offset(x = (-24).dp, y = (-12).dp)) {
                        // The badge is full primary when its card is selected and 90% alpha
                        // otherwise, so selection changes the badge only slightly.
                        Surface(
                            shape = RoundedCornerShape(8.dp),
                            color = if (selected) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.primary.copy(alpha = 0.9f)
                            },
                            shadowElevation = 2.dp
                        ) {
                            Text(
                                text = savings,
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                    }
                }
            }
        }
        var iconCacheE: ImageVector? = null
        // True when the byte is not a UTF-8 continuation byte
        fun isNotContinuationByte(b: Byte): Boolean {
            // Bytes are signed in Kotlin, so the continuation range 0x80 to 0xBF is -128 to -65.
            // Anything greater than -65 is either an ASCII byte or a lead byte; for example, 0x41
            // (65) returns true and 0x80 (-128) returns false.
            return b > -65
        }
        // Shows a dialog that either requests the needed permissions or, once they are held,
        // offers Continue. onRequest receives the outcome of a request, and onGranted and
        // onDismiss come from the buttons.
        @OptIn(ExperimentalPermissionsApi::class)
        @Composable()
        fun PermissionGate(
            granted: Boolean,
            onDismiss: () -> Unit,
            onRequest: (Boolean) -> Unit,
            onGranted: () -> Unit
        ) {
            // takeIf yields null below the required SDK level, and listOfNotNull drops those
            // entries. Android 13 adds notifications, Android 14 adds the microphone
            // foreground-service permission, and audio recording is always included. onRequest
            // gets true only when every requested permission in the result map was granted.
            val permissionsState = rememberMultiplePermissionsState(
                permissions = listOfNotNull(
                    "android.permission.POST_NOTIFICATIONS".takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU },
                    "android.permission.FOREGROUND_SERVICE_MICROPHONE".takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE },
                    "android.permission.RECORD_AUDIO"
                ),
                onPermissionsResult = { results -> onRequest(results.values.all { it }) }
            )
            // Tapping outside or pressing back calls onDismiss, just as Cancel does.
            Dialog(onDismissRequest = onDismiss) {
                Card(shape = RoundedCornerShape(16.dp)) {
                    Column(
                        modifier = Modifier.padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Continue is shown when the caller passes granted or when all the
                        // permissions that this Android version has are held.
                        if (granted || permissionsState.allPermissionsGranted) {
                            Button(onClick = onGranted, modifier = Modifier.fillMaxWidth()) {
                                Text(text = "Continue")
                            }
                        } else {
                            // This launches the system request for all listed permissions at once.
                            // The result reaches onRequest, and the state's allPermissionsGranted
                            // then switches this button to Continue.
                            Button(
                                onClick = { permissionsState.launchMultiplePermissionRequest() },
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Text(text = "Grant permissions")
                            }
                        }
                        // Cancel is shown in both states, so the user can always leave without
                        // granting.
                        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
                            Text(text = "Cancel")
                        }
                    }
                }
            }
        }
        var nextIdCounter = 0
        // Post-increment returns the current counter and then advances it. The first call returns
        // 0, the next 1, and so on for as long as the process lives.
        fun nextId(): Int {
            return nextIdCounter++
        }

        // Turns a reflective Type into a readable name. Array classes become the element class
        // name followed by one pair of brackets per dimension, while other classes use Class.name.
        fun getTypeName(type: Type): String {
            return if (type is Class<*>) {
                if (type.isArray) {
                    // The sequence steps through component types until getComponentType returns
                    // null. For int[][], the chain is the two-dimensional array, the
                    // one-dimensional array, then int, so the result is "int" plus "[]" twice.
                    val unwrap = generateSequence(type, Class<*>::getComponentType)
                    unwrap.last().name + "[]".repeat(unwrap.count() - 1)
                } else {
                    type.name
                }
            } else {
                // Parameterized, wildcard and other non-class types use their own toString.
                type.toString()
            }
        }
        // Wraps a save lambda that turns a value into a list, and a restore lambda, into a Compose
        // Saver. Each list item must itself be saveable by the registry for state restoration to
        // work.
        @Suppress("UNCHECKED_CAST")
        fun <Original, Item> listSaverOf(
            save: SaverScope.(value: Original) -> List<Item>,
            restore: (list: List<Item>) -> Original?
        ): Saver<Original, Any> {
            // The restore function is cast to accept Any, so the value handed back at restore time
            // is passed on as if it were the List<Item> that save produced.
            return Saver(
                save = { value -> save(value) },
                restore = restore as (Any) -> Original?
            )
        }
        // Finds the NavController that serves this fragment by walking up its parent chain. It
        // then falls back to the fragment's view, and then to a dialog fragment's window. If none
        // of these yields a controller, it throws IllegalStateException.
        fun getNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            while (current != null) {
                // The fragment itself, or any parent reached so far, may be the NavHostFragment.
                if (current is NavHostFragment) {
                    return current.navController
                }
                // parentFragmentManager throws if the fragment is not attached to a
                // FragmentManager. The primary navigation fragment of the manager that holds the
                // current fragment is checked as the host.
                val primaryNavigationFragment = current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is NavHostFragment) {
                    return primaryNavigationFragment.navController
                }
                // This stops at the top-level fragment, whose parentFragment is null.
                current = current.parentFragment
            }
            // Navigation.findNavController searches the view and its ancestors and throws if none
            // of them holds a controller.
            val view = fragment.view
            if (view != null) {
                return Navigation.findNavController(view)
            }
            // Only a DialogFragment with a created dialog and window reaches this branch. A
            // fragment that is neither hosted nor has a view or dialog throws here.
            val dialogDecorView = (fragment as? DialogFragment)?.dialog?.window?.decorView
                ?: throw IllegalStateException("Fragment $fragment does not have a NavController set")
            return Navigation.findNavController(dialogDecorView)
        }

        var iconCacheG: ImageVector? = null
    }
}
