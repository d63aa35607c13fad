/*
 * Renders one of four pieces of the transcription screens, chosen by kind: a row of word,
 * character and line counts for one text, a row of totals over a list of transcriptions, a
 * one-line plan notice, and a full-width surface hosting a banner. Each call receives a layout
 * scope, the composer and a change-flags number. The scope is only cast and never used. data
 * carries the branch's single input and is cast to the type that branch needs. The two vector
 * icons, for lines and for the trend stat, are built on first use and stored in their holders'
 * cached fields, so later compositions reuse the same object.
 */
package app.transcribe.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

import animation.VisibilityScope

import banners.BannerContent

import billing.PlanDetails

import com.rl.transcribe.data.model.TranscriptionsListV2

import graphics.ColorBrushSpec
import graphics.ColorValue

import icons.LeadingIcons

import lambdas.ComposableLambdas

import layout.Arrangements
import layout.ColumnScope
import layout.RowPolicies
import layout.RowScope

import material.AppLocals
import material.AppTypographyKey
import material.ColorPalette
import material.SurfaceContainer
import material.TextComposable
import material.TypographySet

import node.NodeSetters

import nodes.KeyHashUpdater

import overview.OverviewStat

import app.core.PathBuilder

import runtime.ComposerImpl
import runtime.ComposerSlot
import runtime.MutableStateValue
import runtime.StateHolder

import stats.StatIcons
import stats.StatItem

import straighten.StraightenIcon

import text.ResolvedTextStyle

import textstyle.TextAlignment

import trending.TrendingUpIcon

import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot

import vector.VectorBuilder
import vector.VectorConstants

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * A three-argument composable body. kind is fixed for each instance, and data is its only captured
 * input.
 */
class TranscriptionScreenContent(
    val kind: Int,
    val data: Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val data = this.data
        when (kind) {
            0 -> {
                p1 as ColumnScope
                val stats = p2 as StateHolder
                val changed = (p3 as Number).toInt()
                // Nothing changed and the composer can skip: keep the previous output.
                if ((changed and 0x11) == 16) {
                    // Worked example of the flag test: flags 16 give 16 and 0x11 = 16, so the row
                    // is skipped if the composer allows it. Flags 17 or 0 give 17 or 0, and the
                    // row is composed.
                    val composer = stats as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The row spreads its three stats evenly across the full width, with 16.dp
                // padding.
                val rowModifier = ModifierRoot.fillMaxWidth(1.0f).padding(16.dp)
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceEvenly, Alignments.top, stats, 6)
                val composer = stats as ComposerImpl
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(stats, rowModifier)
                val factory = NodeSetters.constructor
                // The node opened here is closed by end(true) after the three StatItem calls,
                // which become its children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerSlot.set(stats, NodeSetters.setMeasurePolicy, rowPolicy)
                ComposerSlot.set(stats, NodeSetters.setLocalMap, localMap)
                val keyHashSetter = NodeSetters.setCompositeKeyHash
                // Store the key hash on a new node or when it changed.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.apply(keyHash, composer, keyHash, keyHashSetter)
                }
                ComposerSlot.set(stats, NodeSetters.setModifier, materialized)
                val wordsIcon = LeadingIcons.leadingStatIcon()
                val textState = data as MutableStateValue
                // Words are counted by splitting on single spaces. "a b" gives 2, "a  b" gives 3
                // because of the empty piece between the spaces, and "" gives 1. A null value
                // gives 0.
                val words = textState.value as String?
                StatItem.show(
                    wordsIcon,
                    "Words",
                    (if (words != null) words.split(" ").size else 0).toString(),
                    stats,
                    48,
                )
                val charactersIcon = StatIcons.countIcon()
                // The text state is read again here. The character count is the string length, so
                // spaces and line breaks count too, and null gives 0.
                val characters = textState.value as String?
                StatItem.show(
                    charactersIcon,
                    "Characters",
                    (if (characters != null) characters.length else 0).toString(),
                    stats,
                    48,
                )
                var icon = StraightenIcon.cached
                // Build the icon once and cache it.
                if (icon == null) {
                    // The path is filled with a solid black brush. The icon is assembled only when
                    // the cache is still null.
                    val imageVector = VectorBuilder("Outlined.Straighten", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val group = VectorConstants.defaultFillType
                    val builder = ColorBrushSpec(ColorValue.black)
                    val pathBuilder = PathBuilder(6)
                    pathBuilder.moveTo(21.0f, 6.0f)
                    pathBuilder.lineTo(3.0f, 6.0f)
                    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    pathBuilder.verticalLineToRelative(8.0f)
                    pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    pathBuilder.horizontalLineToRelative(18.0f)
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    pathBuilder.lineTo(23.0f, 8.0f)
                    pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(21.0f, 16.0f)
                    pathBuilder.lineTo(3.0f, 16.0f)
                    pathBuilder.lineTo(3.0f, 8.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.verticalLineToRelative(4.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.lineTo(7.0f, 8.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.verticalLineToRelative(4.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.lineTo(11.0f, 8.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.verticalLineToRelative(4.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.lineTo(15.0f, 8.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.verticalLineToRelative(4.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.lineTo(19.0f, 8.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.verticalLineToRelative(8.0f)
                    pathBuilder.close()
                    // The finished path nodes are added to the vector with the black brush, then
                    // the vector is built and stored, so later compositions skip this block.
                    VectorBuilder.addPath(imageVector, pathBuilder.nodes, builder)
                    icon = imageVector.build()
                    StraightenIcon.cached = icon
                }
                // Lines are counted with String.lines, which splits on \n, \r\n and \r. "a\nb"
                // gives 2, "" gives 1, and null gives 0.
                val lines = textState.value as String?
                StatItem.show(icon, "Lines", (if (lines != null) lines.lines().size else 0).toString(), stats, 48)
                composer.end(true)
                return Unit
            }
            1 -> {
                p1 as ColumnScope
                val stateHolder = p2 as StateHolder
                val changed = (p3 as Number).toInt()
                // Nothing changed and the composer can skip: keep the previous output.
                if ((changed and 0x11) == 16) {
                    val composer = stateHolder as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Same row layout and node setup as kind 0, but here data is a
                // TranscriptionsListV2.
                val rowModifier = ModifierRoot.fillMaxWidth(1.0f).padding(16.dp)
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceEvenly, Alignments.top, stateHolder, 6)
                val composer = stateHolder as ComposerImpl
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(stateHolder, rowModifier)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerSlot.set(stateHolder, NodeSetters.setMeasurePolicy, rowPolicy)
                ComposerSlot.set(stateHolder, NodeSetters.setLocalMap, localMap)
                val keyHashSetter = NodeSetters.setCompositeKeyHash
                // Store the key hash on a new node or when it changed.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.apply(keyHash, composer, keyHash, keyHashSetter)
                }
                ComposerSlot.set(stateHolder, NodeSetters.setModifier, materialized)
                val totalIcon = LeadingIcons.leadingStatIcon()
                val transcriptionsListV2 = data as TranscriptionsListV2
                OverviewStat.show(
                    totalIcon,
                    "Total",
                    transcriptionsListV2.transcriptions.size.toString(),
                    stateHolder,
                    48,
                )
                val thisWeekIcon = StatIcons.countIcon()
                // A transcription counts for this week when its creation time, converted from
                // epoch milliseconds to local time in the system zone, is strictly after now minus
                // one week. LocalDateTime.now() is evaluated again for every item, and a
                // transcription created exactly one week ago is not counted.
                val thisWeekCount = transcriptionsListV2.transcriptions.count { transcription ->
                    LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(transcription.createdTimestamp),
                        ZoneId.systemDefault(),
                    ).isAfter(LocalDateTime.now().minusWeeks(1L))
                }
                OverviewStat.show(thisWeekIcon, "This Week", thisWeekCount.toString(), stateHolder, 48)
                // The trending icon uses the same build-once cache as the lines icon, held in
                // TrendingUpIcon.cached.
                var icon = TrendingUpIcon.cached
                // Build the icon once and cache it.
                if (icon == null) {
                    val imageVector = VectorBuilder(
                        "Outlined.TrendingUp",
                        24.0f,
                        24.0f,
                        24.0f,
                        24.0f,
                        0L,
                        0,
                        false,
                        96,
                    )
                    val group = VectorConstants.defaultFillType
                    val builder = ColorBrushSpec(ColorValue.black)
                    val pathBuilder = PathBuilder(6)
                    pathBuilder.moveTo(16.0f, 6.0f)
                    pathBuilder.lineToRelative(2.29f, 2.29f)
                    pathBuilder.lineToRelative(-4.88f, 4.88f)
                    pathBuilder.lineToRelative(-4.0f, -4.0f)
                    pathBuilder.lineTo(2.0f, 16.59f)
                    pathBuilder.lineTo(3.41f, 18.0f)
                    pathBuilder.lineToRelative(6.0f, -6.0f)
                    pathBuilder.lineToRelative(4.0f, 4.0f)
                    pathBuilder.lineToRelative(6.3f, -6.29f)
                    pathBuilder.lineTo(22.0f, 12.0f)
                    pathBuilder.verticalLineTo(6.0f)
                    pathBuilder.horizontalLineToRelative(-6.0f)
                    pathBuilder.close()
                    VectorBuilder.addPath(imageVector, pathBuilder.nodes, builder)
                    icon = imageVector.build()
                    TrendingUpIcon.cached = icon
                }
                // Each transcription adds the space-split count of its text plus that of every
                // segment. For example, text "hello world" with segments "hello" and "world" adds
                // 2 + 1 + 1 = 4. A null text or a null segment text adds 0.
                var totalWords = 0
                for (transcription in transcriptionsListV2.transcriptions) {
                    val text = transcription.text
                    val rawTextWordCount = if (text != null) text.split(" ").size else 0
                    val segmentsWordCount = transcription.segments.sumOf { segment ->
                        val segmentText = segment.text
                        if (segmentText != null) segmentText.split(" ").size else 0
                    }
                    totalWords += rawTextWordCount + segmentsWordCount
                }
                OverviewStat.show(icon, "Words", totalWords.toString(), stateHolder, 48)
                // Closes the row opened by startReusableNode, after the three overview stats.
                composer.end(true)
                return Unit
            }
            2 -> {
                p1 as RowScope
                val stateHolder = p2 as StateHolder
                val changed = (p3 as Number).toInt()
                // Nothing changed and the composer can skip: keep the previous output.
                if ((changed and 0x11) == 16) {
                    val composer = stateHolder as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The notice depends only on hasFreeTrial of the PlanDetails in data; data of any
                // other type fails at the cast.
                val trialText = if ((data as PlanDetails).hasFreeTrial) {
                    "Free trial, then subscription continues. Cancel anytime."
                } else {
                    "Secured by Google Play. Cancel anytime."
                }
                val typographyKey = AppTypographyKey.key
                val composer = stateHolder as ComposerImpl
                // The text uses bodySmall and the onSurfaceVariant colour, both read from
                // composition locals, and is given an explicit TextAlignment(3).
                val textStyle: ResolvedTextStyle = (composer.consume(typographyKey) as TypographySet).bodySmall
                TextComposable.show(
                    trialText,
                    null,
                    (composer.consume(AppLocals.colorScheme) as ColorPalette).onSurfaceVariant,
                    0L,
                    null,
                    0L,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    stateHolder,
                    0,
                    0,
                    65018,
                )
                return Unit
            }
            else -> {
                // This branch has no skip check. The flags are read and discarded, so the banner
                // surface is composed on every call.
                p1 as VisibilityScope
                val stateHolder = p2 as StateHolder
                (p3 as Number).toInt()
                val surfaceModifier = ModifierRoot.fillMaxWidth(1.0f)
                val colorSchemeKey = AppLocals.colorScheme
                // The surface fills the width with the scheme's surface colour. Its content is a
                // BannerContent built around data, which must be a function with no parameters
                // returning Unit, and it is remembered under a fixed key through
                // ComposableLambdas.remember.
                SurfaceContainer.show(
                    surfaceModifier,
                    null,
                    ((stateHolder as ComposerImpl).consume(colorSchemeKey) as ColorPalette).surface,
                    0L,
                    0.dp,
                    8.dp,
                    null,
                    ComposableLambdas.remember(256168948, BannerContent(data as () -> Unit, 9), stateHolder),
                    stateHolder,
                    12779526,
                    90,
                )
                return Unit
            }
        }
    }
}
