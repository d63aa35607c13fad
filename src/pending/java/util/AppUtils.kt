/*
 * Builds the Compose screens for a six-step onboarding overlay and for the main record page.
 * Several hint pages share one three-slot navigation bar. Each hint shows only the slot it
 * describes, so the bar keeps the same geometry on every page. The overlay keeps the current step
 * in saveable state and fades in once. It passes that state, not just its value, down to the page
 * renderer, so the renderer can read or change the step. The record page derives its idle, result
 * and hint views from the transcription in RecordState. It keeps two local flags: one for
 * background taps and one for the prompt dialog.
 */
package util
// The library parts of this class (Firestore ordered-code writer, Guava checks, Firebase Storage,
// Compose/OkHttp/kotlin-reflect helpers, window-callback walking) moved to AppUtilsLibrary.kt beside it.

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

class AppUtils(@JvmField val holder: SlotHolder, @JvmField val variant: Int) {

    companion object {
        /**
         * Hidden slots are drawn at alpha 0 rather than removed. All three keep their size, so the
         * weighted spacers place them identically on every onboarding page.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        @Composable
        fun NavigationBar(
            historyVisible: Boolean = false,
            settingsVisible: Boolean = false,
            recordVisible: Boolean = false,
            recording: Boolean = false,
            onRecordClick: () -> Unit = remember { IndexedLambda(13) } as () -> Unit,
        ) {
            // The row spans the full width with 10 dp of vertical padding. When no handler is
            // passed, onRecordClick falls back to a remembered IndexedLambda default, cast
            // unchecked to () -> Unit.
            Row(
                modifier = Modifier.fillMaxWidth(1.0f).padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Four weight-1 spacers split the spare width into four equal gaps around the
                // three slots. The record slot lands in the exact centre only when the history and
                // settings images have equal widths.
                Spacer(Modifier.weight(1.0f))
                // Alpha only changes drawing, so a hidden slot keeps both its measured size and
                // any pointer handling inside it.
                Box(Modifier.alpha(if (historyVisible) 1.0f else 0.0f)) {
                    // The history image is tinted with the theme's secondary colour, the same tint
                    // used for the badge border and the settings image.
                    Image(
                        painter = painterResource(2131165722),
                        contentDescription = "History",
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary)
                    )
                    // The badge circle is centred on the history icon's top-end corner, and its
                    // text is always "1".
                    Box(
                        Modifier.size(20.dp)
                            .align(Alignment.TopEnd)
                            .offset(10.dp, (-10).dp)
                            .border(1.dp, MaterialTheme.colorScheme.secondary, CircleShape)
                            .background(MaterialTheme.colorScheme.background, CircleShape)
                    ) {
                        // The badge's 10 dp offset equals half its 20 dp size, so the badge centre
                        // sits exactly on the image corner. Offset does not change measured size,
                        // so the badge adds no width to the history slot.
                        Text(
                            text = "1",
                            modifier = Modifier.align(Alignment.Center),
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                // This spacer and the next one flank the record slot symmetrically.
                Spacer(Modifier.weight(1.0f))
                // The record slot passes the caller's recording flag and handler through to
                // RecordButton, along with a literal 0 second argument.
                Box(Modifier.alpha(if (recordVisible) 1.0f else 0.0f)) {
                    RecorderViews.RecordButton(recording, 0, onRecordClick)
                }
                // The third gap separates the record slot from the settings slot.
                Spacer(Modifier.weight(1.0f))
                // The settings slot has no badge or click handler of its own here; only its
                // visibility changes between pages.
                Box(Modifier.alpha(if (settingsVisible) 1.0f else 0.0f)) {
                    Image(
                        painter = painterResource(2131165725),
                        contentDescription = "Settings",
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary)
                    )
                }
                // The closing spacer mirrors the first, so the outer gaps match the inner ones.
                Spacer(Modifier.weight(1.0f))
            }
        }

        /**
         * Being a BoxScope extension, it can only be called inside a Box, which is what makes the
         * align modifier on its column available.
         */
        @JvmStatic
        @Composable
        fun BoxScope.HistoryHint() {
            // The column is pinned to the bottom centre of the enclosing Box, so the bar it ends
            // with sits at the bottom of that Box.
            Column(Modifier.align(Alignment.BottomCenter)) {
                // The title is start-aligned within the column, unlike the centred titles on the
                // other hint pages.
                Text(
                    text = "Your transcriptions are stored here",
                    modifier = Modifier.align(Alignment.Start).padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleMedium
                )
                // The 8 dp gap between title and body is the same one used on the intro, start and
                // finish pages.
                Spacer(Modifier.height(8.dp))
                // The body is centred horizontally while its text alignment stays Start, so
                // wrapped lines are left-ragged inside a centred block.
                Text(
                    text = "The \"1\" batch indicates that there is one new transcription for you to check",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Only the history slot is visible, so the hint points at that position of the
                // shared bar.
                NavigationBar(historyVisible = true)
            }
        }

        /**
         * Also a BoxScope extension; it centres one column in the enclosing Box and adds no
         * navigation bar.
         */
        @JvmStatic
        @Composable
        fun BoxScope.IntroPage() {
            // The content is three icon/text blocks under a title. Each block is laid out as a 20
            // dp icon, an 8 dp gap, centred text and then a divider.
            Column(Modifier.align(Alignment.Center)) {
                Text(
                    text = "With Transcribe you transform voice into text",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                // A 32 dp gap separates the title from the first feature block.
                Spacer(Modifier.height(32.dp))
                // Material's Flag icon is shown at 20 dp and tinted with onBackground, like the
                // other two icons on this page.
                Image(
                    imageVector = Icons.Filled.Flag,
                    contentDescription = "Language",
                    modifier = Modifier.size(20.dp).align(Alignment.CenterHorizontally),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                )
                // Each icon is followed by an 8 dp gap before its text.
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "Speak in one of nearly 100 supported languages",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // 96 dp of horizontal padding shortens each divider, and 24 dp of vertical padding
                // spaces the blocks apart. Its colour is onBackground at 40 % alpha.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 96.dp, vertical = 24.dp),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f)
                )
                // The mail icon comes from CommonUtils.mailIcon(); SettingsHint reuses the same
                // vector.
                Image(
                    imageVector = CommonUtils.mailIcon(),
                    contentDescription = "Mail",
                    modifier = Modifier.size(20.dp).align(Alignment.CenterHorizontally),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                )
                // This gap matches the 8 dp after the first icon.
                Spacer(Modifier.height(8.dp))
                // The text is centred both as a block and line by line.
                Text(
                    text = "Receive your transcription seconds after recording in your mail box",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // This divider is identical to the one above and separates the mail block from the
                // lightbulb block.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 96.dp, vertical = 24.dp),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f)
                )
                // Material's Lightbulb icon marks the third feature.
                Image(
                    imageVector = Icons.Filled.Lightbulb,
                    contentDescription = "Lightbulb",
                    modifier = Modifier.size(20.dp).align(Alignment.CenterHorizontally),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                )
                // This is the same 8 dp gap as in the other blocks.
                Spacer(Modifier.height(8.dp))
                // The third feature text follows the same centred style.
                Text(
                    text = "Voice-to-text directly from your lock screen - no need to open the app",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // A divider also follows the last block, so the column ends with a faded line
                // rather than with text.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 96.dp, vertical = 24.dp),
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f)
                )
            }
        }

        /**
         * This BoxScope extension mimics the top of the record page: the toolbar row comes first,
         * then the notification switch and its explanation.
         */
        @JvmStatic
        @Composable
        fun BoxScope.NotificationHint() {
            // Unlike the bottom-anchored hints, this column is pinned to the top centre of the
            // enclosing Box.
            Column(Modifier.align(Alignment.TopCenter)) {
                // The 24 dp padding matches the top row of RecordPage. With matching padding, the
                // switch below lands where it would sit under the real toolbar.
                Row(
                    modifier = Modifier.padding(24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight-1 spacer pushes the hidden button to the row's end, the same
                    // place the toggle button takes in RecordPage.
                    Spacer(Modifier.weight(1.0f))
                    // Invisible copy of the toolbar button keeps the layout aligned with the record page
                    Box(Modifier.alpha(0.0f)) {
                        // The button is called without arguments, so it uses whatever default
                        // handler ToggleButton declares.
                        ToolbarButtons.ToggleButton()
                    }
                }
                // The switch is rendered with a literal true argument.
                SwitchViews.NotificationSwitch(true)
                // A 16 dp gap separates the switch from the title.
                Spacer(Modifier.height(16.dp))
                // The title is centred and uses the titleMedium style, like the other hint titles.
                Text(
                    text = "Record from notification tray and lock screen",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                // This is the same 8 dp title-to-body gap as on the other pages.
                Spacer(Modifier.height(8.dp))
                // The embedded \n\n characters put a blank line between the question and the
                // instruction.
                Text(
                    text = "Need quick access to the recorder?\n\nEnable the notification switch and you can start recording directly from the notification tray and lock screen",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        /**
         * Only the layout choices are made here; every click is forwarded to a caller-supplied
         * callback or to a remembered action built on local state.
         */
        @JvmStatic
        @Composable
        fun RecordPage(
            viewState: RecordState,
            count: Int,
            maxCount: Int?,
            hasPremium: Boolean?,
            enabled: Boolean,
            displayOptions: DisplayOptions,
            hideTopBar: Boolean,
            onPromptSelect: (Any?) -> Unit,
            onNavigate: () -> Unit,
            onRecordToggle: () -> Unit,
            onResultPrimary: () -> Unit,
            onResultSecondary: () -> Unit,
            onToggleClick: () -> Unit,
            onControlsStart: () -> Unit,
            onControlsEnd: () -> Unit,
            onResultChange: (Any?) -> Unit,
            onExtra: () -> Unit,
            onResultDismiss: () -> Unit,
            onHeaderAction: () -> Unit,
            onPromptConfirm: () -> Unit,
        ) {
            // Both flags use remember, not rememberSaveable, so they reset after a configuration
            // change.
            val backgroundTapped = remember { mutableStateOf(false) }
            // Like backgroundTapped, this flag starts false on each fresh composition.
            val showPromptDialog = remember { mutableStateOf(false) }
            // The configuration height is in dp as an Int. It is converted to Float and then to
            // Dp, so the comparison below is Dp against Dp.
            val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat().dp
            // The height is logged on every recomposition, not only on the first one.
            Log.d("Test", "isCompactDevice: $screenHeight")
            // Screens shorter than 710 dp get the compact idle layout.
            val isCompact = screenHeight < 710.dp
            // The action is remembered with no keys, so the same instance wraps backgroundTapped
            // for as long as RecordPage stays composed.
            val onBackgroundClick = remember { StateAction(backgroundTapped, 5) }
            // The screen-filling clickable receives any tap that inner clickable elements do not
            // consume.
            Box(
                Modifier.fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .clickable(onClick = onBackgroundClick)
            ) {
                // The column stacks four parts: the top row, the weighted content area, the
                // animated hint and the control bar.
                Column(Modifier.fillMaxSize()) {
                    // The row's 24 dp padding is applied even when hideTopBar empties it, so some
                    // vertical space stays reserved.
                    Row(
                        modifier = Modifier.padding(24.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With hideTopBar true, nothing in the row is composed: no premium label,
                        // no header action and no toggle button.
                        if (!hideTopBar) {
                            // The premium flag is logged on each recomposition while the top bar
                            // is shown.
                            Log.d("Test", "Has premium: $hasPremium")
                            // The explicit comparison with true treats both null and false as not
                            // premium, so no badge shows in either case.
                            if (hasPremium == true) {
                                Text(
                                    text = "Premium",
                                    color = MaterialTheme.colorScheme.onBackground,
                                    style = MaterialTheme.typography.titleSmall
                                )
                                // The padding sits inside the 24 dp size, so the icon draws in a
                                // 16 dp wide area. The 8 dp start padding separates it from the
                                // label.
                                Image(
                                    painter = painterResource(2131165561),
                                    contentDescription = "Premium",
                                    modifier = Modifier.size(24.dp).padding(start = 8.dp),
                                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary)
                                )
                            }
                            // The spacer pushes the two buttons to the row's end.
                            Spacer(Modifier.weight(1.0f))
                            // The header button gets onHeaderAction; an 8 dp gap then separates it
                            // from the toggle button.
                            HeaderButtons.ActionButton(onHeaderAction)
                            Spacer(Modifier.width(8.dp))
                            // The toggle button is the row's last element and receives
                            // onToggleClick.
                            ToolbarButtons.ToggleButton(onToggleClick)
                        }
                    }
                    // The weight makes this column take whatever height is left after the top row,
                    // the hint and the control bar.
                    Column(
                        Modifier.weight(1.0f).fillMaxWidth(1.0f).padding(horizontal = 12.dp)
                    ) {
                        // The two values are read only for the debug log below; the visibility
                        // checks read viewState again.
                        val transcription = viewState.transcription
                        val recording = viewState.isRecording
                        // The log runs on every recomposition of this column.
                        Log.d("Test", "RecordPage: $transcription $recording")
                        // The idle view shows only without a transcription, and the result only
                        // once the transcription has an id. A transcription with a null id shows
                        // neither.
                        AnimatedVisibility(visible = viewState.transcription == null) {
                            // Idle receives the showPromptDialog state object itself, not its
                            // value, so it can read or change whether the dialog below is shown.
                            RecordContents.Idle(isCompact, showPromptDialog, enabled, onPromptSelect, onPromptConfirm)
                        }
                        // The result view uses a fade-plus-shrink exit, while the other
                        // AnimatedVisibility blocks keep their defaults. The result also receives
                        // hideTopBar.
                        AnimatedVisibility(
                            visible = viewState.transcription?.id != null,
                            exit = fadeOut() + shrinkVertically()
                        ) {
                            // The result view gets the whole viewState plus display options and
                            // four result callbacks.
                            RecordContents.Result(
                                viewState, displayOptions, onResultPrimary, onResultSecondary, onResultChange,
                                onResultDismiss, hideTopBar
                            )
                        }
                    }
                    // This uses the same condition as the idle view, so the hint and the idle view
                    // appear and disappear together.
                    AnimatedVisibility(
                        visible = viewState.transcription == null,
                        modifier = Modifier.fillMaxWidth(1.0f)
                    ) {
                        // The hint also receives hideTopBar.
                        RecordContents.Hint(hideTopBar)
                    }
                    // The control bar is composed in every state, idle, recording or showing a
                    // result, and gets counts, limits and the record toggle.
                    RecordControls.RecordControlBar(onControlsStart, maxCount, viewState, count, onRecordToggle, onControlsEnd)
                }
                // The dialog stays composed while showPromptDialog is true, and its dismiss action
                // is built on that same state.
                if (showPromptDialog.value) {
                    // This remember sits inside the if, so its value leaves composition when the
                    // dialog closes and is rebuilt when the dialog reopens.
                    val onDismiss = remember { StateAction(showPromptDialog, 6) }
                    // The dialog shares the enabled flag and the prompt callbacks with the idle
                    // view.
                    PromptDialogs.PromptDialog(enabled, onDismiss, onPromptSelect, onPromptConfirm)
                }
            }
        }

        /**
         * This is the bottom-anchored hint shown while recording; only the record slot of the bar
         * is visible.
         */
        @JvmStatic
        @Composable
        fun BoxScope.FinishHint(onRecordClick: () -> Unit) {
            // The column is bottom-anchored, as in StartHint, so the text sits directly above the
            // bar.
            Column(Modifier.align(Alignment.BottomCenter)) {
                // The title is centred horizontally.
                Text(
                    text = "Finished?",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                // This is the same 8 dp gap as on StartHint.
                Spacer(Modifier.height(8.dp))
                // The body is centred and uses the bodyMedium style.
                Text(
                    text = "Just press the record icon again. Your recording will automatically be transcribed",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // With recording true, the record button appears in its recording state. Clicks go
                // to the caller's handler, not to the default.
                NavigationBar(recordVisible = true, recording = true, onRecordClick = onRecordClick)
            }
        }

        /**
         * This hint mirrors FinishHint with recording false, showing the record button in its idle
         * state.
         */
        @JvmStatic
        @Composable
        fun BoxScope.StartHint(onRecordClick: () -> Unit) {
            // The column is bottom-anchored so the text sits directly above the bar.
            Column(Modifier.align(Alignment.BottomCenter)) {
                // The title is centred horizontally.
                Text(
                    text = "To start voice-to-text click the microphone icon",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                // This is the same 8 dp gap as on FinishHint.
                Spacer(Modifier.height(8.dp))
                // The body text is centred.
                Text(
                    text = "After click you can immediately start talking",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The only differences from FinishHint are the texts and recording = false.
                NavigationBar(recordVisible = true, recording = false, onRecordClick = onRecordClick)
            }
        }

        /**
         * This hint lists three settings features as end-aligned rows above a bar that shows only
         * the settings slot.
         */
        @JvmStatic
        @Composable
        fun BoxScope.SettingsHint() {
            // The column is bottom-anchored above the bar.
            Column(Modifier.align(Alignment.BottomCenter)) {
                // End alignment puts the title on the same side as the settings slot.
                Text(
                    text = "For additional options go to settings",
                    modifier = Modifier.align(Alignment.End).padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleMedium
                )
                // A 16 dp gap separates the title from the first row, and 12 dp separates the rows
                // from each other.
                Spacer(Modifier.height(16.dp))
                // Each row is end-aligned with its text before its icon, so all icons line up at
                // the right edge.
                Row(
                    modifier = Modifier.align(Alignment.End).padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The text uses the bodyMedium style.
                    Text(
                        text = "Set mail address to receive transcriptions",
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // An 8 dp gap separates each text from its icon.
                    Spacer(Modifier.width(8.dp))
                    // The content description is null, so screen readers rely on the adjacent
                    // text.
                    Image(
                        imageVector = CommonUtils.mailIcon(),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                    )
                }
                // A 12 dp gap precedes each following row.
                Spacer(Modifier.height(12.dp))
                // This row has the same layout as the mail row.
                Row(
                    modifier = Modifier.align(Alignment.End).padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The text uses the bodyMedium style.
                    Text(
                        text = "Secure your transcriptions with a PIN-code",
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // This is the same 8 dp gap.
                    Spacer(Modifier.width(8.dp))
                    // Material's Security icon is used, with no content description.
                    Image(
                        imageVector = Icons.Filled.Security,
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                    )
                }
                // This is the last 12 dp row gap.
                Spacer(Modifier.height(12.dp))
                // This row has the same layout again.
                Row(
                    modifier = Modifier.align(Alignment.End).padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The text uses the bodyMedium style.
                    Text(
                        text = "Export transcriptions",
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // This is the same 8 dp gap.
                    Spacer(Modifier.width(8.dp))
                    // Material's ImportExport icon is used, with no content description.
                    Image(
                        imageVector = Icons.Filled.ImportExport,
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                    )
                }
                // The record slot is hidden here and uses the default handler, since none is
                // passed.
                NavigationBar(settingsVisible = true)
            }
        }

        /**
         * The overlay is drawn over the whole screen and starts at the given step, Step0_intro by
         * default. The caller ends it through onClose.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        @Composable
        fun OnboardingOverlay(onClose: () -> Unit, step: OnboardingStep = OnboardingStep.Step0_intro) {
            // The step is kept with rememberSaveable, so it survives configuration changes.
            val currentStep = rememberSaveable(
                init = { mutableStateOf<OnboardingStep>(step) }
            )
            // Fades in from 0 to 1 once, on first composition. LaunchedEffect(Unit) does not
            // restart on recomposition.
            val fade = remember { Animatable(0.0f) }
            LaunchedEffect(Unit) {
                fade.animateTo(1.0f)
            }
            // Rebuilt when the step state or onClose changes, so the click handler never holds a
            // stale one.
            val onBackgroundClick = remember(currentStep, onClose) { StepClick(onClose, 6, currentStep) }
            // Alpha follows the fade animation. The background is the theme colour at 95 %
            // opacity, so a little of what lies beneath shows through. A tap anywhere not consumed
            // goes to the step-click action.
            Box(
                Modifier.fillMaxSize()
                    .alpha(fade.value)
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                    .clickable(onClick = onBackgroundClick)
            ) {
                // AnimatedContent passes the step being shown, which can differ from
                // currentStep.value during a transition. The page gets both, so it can render its
                // own step and still move the shared one.
                AnimatedContent(
                    targetState = currentStep.value,
                    modifier = Modifier.fillMaxSize()
                ) { shownStep ->
                    OnboardingPages.Page(shownStep, currentStep)
                }
                // The row carries no align modifier, so it sits at the Box's top-start with 32 dp
                // of padding and spans the full width.
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f).padding(32.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The counter is derived from the enum's declaration order.
                    val steps = OnboardingStep.values()
                    // The position is the zero-based index plus one, so Step0_intro at index 0
                    // shows "1/6". The total is the literal 6, not steps.size.
                    Text(
                        text = (steps.indexOf(currentStep.value) + 1).toString() + "/6",
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The spacer pushes the close icon to the row's end.
                    Spacer(Modifier.weight(1.0f))
                    // The close action is keyed on onClose, so a new callback from the caller
                    // produces a new action.
                    val onCloseClick = remember(onClose) { ForwardingAction(onClose, 14) }
                    // The 32 dp icon has its own clickable, so a tap on it runs the close action
                    // and does not reach the background's step-click handler.
                    Image(
                        imageVector = SwitchViews.closeIcon(),
                        contentDescription = "Close",
                        modifier = Modifier.size(32.dp).clickable(onClick = onCloseClick),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                    )
                }
            }
        }
    }
}
