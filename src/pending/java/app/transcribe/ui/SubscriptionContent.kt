/*
 * Renders one of several small UI pieces, chosen by the constructor's kind: a column of two
 * full-width action buttons, a clickable toggle icon, a text label, two option selectors over enum
 * constants, and a centred success panel with an animated message. Kind 2 is the exception and
 * compares two type descriptors instead. The composing branches take the composer as the first
 * argument and a change-flags number as the second, and each may skip itself before doing any
 * work. The first and second fields carry each branch's inputs and are cast to whatever that
 * branch expects, so a kind paired with inputs of other types fails at the cast. The column
 * branches build layout nodes in a fixed order: start the node, create or reuse it, set the
 * measure policy, local map, key hash and modifier, emit the children, then end the node.
 */
package app.transcribe.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

import animation.EnterSpec
import animation.SlideSpec
import animation.TransitionSpec
import animation.Transitions

import animspec.AnimationSpecs

import border.BorderStrokes

import callbacks.IndexedCallback

import components.CommonComposables

import draw.DrawEffects

import enhance.EnhancementTab

import graphics.ColorTokens
import graphics.ColorValue
import graphics.GradientBrush

import iconviews.IconViews

import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.Spacers

import material.AppLocals
import material.AppTypographyKey
import material.ButtonComposables
import material.ButtonStyles
import material.ColorPalette
import material.MaterialIcon
import material.OffsetLambda
import material.TextComposable
import material.TypographySet

import node.NodeSetters

import nodes.KeyHashUpdater

import runtime.ComposerImpl
import runtime.ComposerSlot
import runtime.EmptyMarker
import runtime.MutableStateValue
import runtime.StateHolder
import runtime.StateHolderValue

import settings.SettingsOption

import shapes.Shapes

import success.SuccessContents

import text.ResolvedTextStyle

import toggles.StateToggle

import toolbar.ToolbarIcons

import types.ClassInfo
import types.TypeInfo

import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot

/**
 * Implements a two-argument function, so an instance can be passed wherever a lambda taking the
 * composer and the flags is expected. kind is fixed for the life of the instance and picks the
 * branch in invoke.
 */
class SubscriptionContent(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Returns Unit for every kind except 2, which returns a Boolean. Any kind outside 0 to 5 falls
     * to the else branch, so an unknown kind renders the success panel rather than failing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The composer returns this sentinel for a slot that has never been written, so the
        // remembered callbacks below are created only while their slot still holds it.
        val emptyMarker = EmptyMarker.empty
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                val stateHolder = p1 as StateHolder
                // Nothing changed and the composer can skip: keep the previous output.
                if (((p2 as Number).toInt() and 3) == 2) {
                    // Worked example of the flag test: flags 2 give 2 and 3 = 2, so the buttons
                    // are skipped if the composer allows it. Flags 0 or 3 give 0 or 3, and the
                    // buttons are composed again.
                    val composer = stateHolder as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The column fills the width with 20.dp padding. Its measure policy stacks the
                // children from the top and aligns them to the start edge.
                val columnModifier = ModifierRoot.fillMaxWidth(1.0f).padding(20.dp)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, stateHolder, 0)
                val composer = stateHolder as ComposerImpl
                // The key hash, local map and materialized modifier are read before the node is
                // started, then written into it by the setters below.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(stateHolder, columnModifier)
                val factory = NodeSetters.constructor
                // Opens a node that end(true) closes after both buttons. While inserting, a fresh
                // node is built from the factory; otherwise the node already at this position is
                // reused, and only its properties are written again.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // These setters run on every composition and write into the node created or reused
                // just above, so they must come after that step.
                ComposerSlot.set(stateHolder, NodeSetters.setMeasurePolicy, columnPolicy)
                ComposerSlot.set(stateHolder, NodeSetters.setLocalMap, localMap)
                val keyHashSetter = NodeSetters.setCompositeKeyHash
                // Store the key hash on a new node or when it changed.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.apply(keyHash, composer, keyHash, keyHashSetter)
                }
                ComposerSlot.set(stateHolder, NodeSetters.setModifier, materialized)
                // Both buttons share the full width, the 52.dp height and the 12.dp corner radius.
                // Changing buttonHeight or cornerRadius therefore changes both buttons together.
                val buttonWidthModifier = ModifierRoot.fillMaxWidth(1.0f)
                val buttonHeight = 52.dp
                val primaryModifier = buttonWidthModifier.height(buttonHeight)
                val cornerRadius = 12.dp
                val primaryShape = Shapes.rounded(cornerRadius)
                val contentPadding = ButtonStyles.contentPadding
                val colorSchemeKey = AppLocals.colorScheme
                // The container colour is the primary entry of the current colour scheme, read
                // through composer.consume at this point in composition.
                val primaryColors = ButtonStyles.colors(
                    (composer.consume(colorSchemeKey) as ColorPalette).primary,
                    0L,
                    stateHolder,
                    14,
                )
                val primaryContent = ActionButtonContents.primary
                // The filled button runs first as its click action. first must be a function with
                // no parameters returning Unit, or the cast fails.
                ButtonComposables.filled(
                    first as () -> Unit,
                    primaryModifier,
                    false,
                    primaryShape,
                    primaryColors,
                    null,
                    null,
                    null,
                    primaryContent,
                    stateHolder,
                    805306416,
                    484,
                )
                // The spacer reuses cornerRadius, which leaves a 12.dp gap between the two
                // buttons.
                Spacers.spacer(stateHolder, ModifierRoot.height(cornerRadius))
                val secondaryModifier = ModifierRoot.fillMaxWidth(1.0f).height(buttonHeight)
                val secondaryShape = Shapes.rounded(cornerRadius)
                // The outlined button gets a 1.dp border in the same primary colour as the filled
                // button's container, read from the scheme a second time.
                val border = BorderStrokes.of(1.dp, (composer.consume(colorSchemeKey) as ColorPalette).primary)
                val secondaryContent = ActionButtonContents.secondary
                // second is the outlined button's click action and, like first, must be a function
                // with no parameters returning Unit.
                ButtonComposables.outlined(
                    second as () -> Unit,
                    secondaryModifier,
                    false,
                    secondaryShape,
                    null,
                    border,
                    null,
                    secondaryContent,
                    stateHolder,
                    805306416,
                    436,
                )
                // Closes the column node opened by startReusableNode, after both buttons have been
                // emitted as its children.
                composer.end(true)
                return Unit
            }
            1 -> {
                val stateHolder = p1 as StateHolder
                // Nothing changed and the composer can skip: keep the previous output.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composer = stateHolder as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The toggle icon is 20.dp and clickable. Its click handler is remembered across
                // compositions.
                val icon = ToolbarIcons.toggleIcon()
                val iconModifier = ModifierRoot.size(20.dp)
                val composer = stateHolder as ComposerImpl
                // This replace group brackets only the remember logic and is closed by end(false)
                // before the icon is emitted.
                composer.startReplaceGroup(-684328586)
                val firstState = first as MutableStateValue
                val firstChanged = composer.changed(firstState)
                val secondState = second as MutableStateValue
                // changed is called for both states before the results are combined, because or on
                // Booleans does not short-circuit, so the composer records each state. The handler
                // is rebuilt when either state object differs from the last composition, or when
                // nothing has been remembered yet.
                val invalid = firstChanged or composer.changed(secondState)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === emptyMarker) {
                    // StateToggle receives both states and the tag 2. What a click does is decided
                    // inside that class.
                    remembered = StateToggle(firstState, 2, secondState)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.end(false)
                IconViews.icon(icon, null, iconModifier.clickable(onClick = onClick), null, composer, 48, 120)
                return Unit
            }
            2 -> {
                // Kind 2 is not composable. It returns true only when the first argument equals
                // first and the second argument equals second, using TypeInfo equality; a single
                // mismatch gives false.
                val firstType = p1 as TypeInfo
                val secondType = p2 as TypeInfo
                return firstType == (first as ClassInfo) && secondType == (second as ClassInfo)
            }
            3 -> {
                val stateHolder = p1 as StateHolder
                // Nothing changed and the composer can skip: keep the previous output.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composer = stateHolder as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // first is a one-argument function that is applied to second. Its result must be a
                // String, so a function that returns anything else fails at the cast.
                val label = (first as (Any?) -> Any?).invoke(second) as String
                val typographyKey = AppTypographyKey.key
                val composer = stateHolder as ComposerImpl
                // The text uses the theme's bodyMedium style and onSurface colour, both read from
                // composition locals at this point.
                val textStyle: ResolvedTextStyle = (composer.consume(typographyKey) as TypographySet).bodyMedium
                TextComposable.show(
                    label,
                    null,
                    (composer.consume(AppLocals.colorScheme) as ColorPalette).onSurface,
                    0L,
                    null,
                    0L,
                    null,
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
                    65530,
                )
                return Unit
            }
            4 -> {
                val stateHolder = p1 as StateHolder
                // Nothing changed and the composer can skip: keep the previous output.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composer = stateHolder as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The options are every EnhancementTab constant in declaration order, and the list
                // is built anew on each composition.
                val list = EnhancementTab.values().toList()
                val composer = stateHolder as ComposerImpl
                composer.startReplaceGroup(1760523245)
                var remembered = composer.rememberedValue()
                if (remembered === emptyMarker) {
                    // The label function is created on the first composition and then kept,
                    // because only the empty sentinel is checked. It does not depend on first or
                    // second.
                    remembered = IndexedCallback(7)
                    composer.updateRememberedValue(remembered)
                }
                val optionLabel = remembered as (Any?) -> Any?
                composer.end(false)
                // first is the currently selected tab and second is the selection handler. A value
                // of any other type fails at its cast.
                val onSelect = second as (Any?) -> Any?
                CommonComposables.optionSelector(list, first as EnhancementTab, onSelect, optionLabel, null, composer, 3072)
                return Unit
            }
            5 -> {
                val stateHolder = p1 as StateHolder
                // Nothing changed and the composer can skip: keep the previous output.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composer = stateHolder as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Same selector as kind 4, but over the SettingsOption constants, with
                // IndexedCallback(8) as the label function.
                val list = SettingsOption.values().toList()
                val composer = stateHolder as ComposerImpl
                composer.startReplaceGroup(1760543757)
                var remembered = composer.rememberedValue()
                if (remembered === emptyMarker) {
                    remembered = IndexedCallback(8)
                    composer.updateRememberedValue(remembered)
                }
                val optionLabel = remembered as (Any?) -> Any?
                composer.end(false)
                val onSelect = second as (Any?) -> Any?
                CommonComposables.optionSelector(list, first as SettingsOption, onSelect, optionLabel, null, composer, 3072)
                return Unit
            }
            else -> {
                val stateHolder = p1 as StateHolder
                // Nothing changed and the composer can skip: keep the previous output.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composer = stateHolder as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The success panel is a column that fills the width with 24.dp padding and
                // centres its children horizontally.
                val columnModifier = ModifierRoot.fillMaxWidth(1.0f).padding(24.dp)
                val horizontalAlignment = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, horizontalAlignment, stateHolder, 48)
                val composer = stateHolder as ComposerImpl
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(stateHolder, columnModifier)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposerSlot.set(stateHolder, setMeasurePolicy, columnPolicy)
                val setLocalMap = NodeSetters.setLocalMap
                ComposerSlot.set(stateHolder, setLocalMap, localMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // Store the key hash on a new node or when it changed.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposerSlot.set(stateHolder, setModifier, materialized)
                // One 40.dp spacer is added at the top and another at the bottom, so the panel is
                // framed by equal space.
                val outerSpacing = 40.dp
                Spacers.spacer(stateHolder, ModifierRoot.height(outerSpacing))
                // The badge is 120.dp and is scaled by first's current value. That value must be a
                // Number and is converted to Float.
                val badgeModifier = DrawEffects.scale(
                    ModifierRoot.size(120.dp),
                    ((first as StateHolderValue).value as Number).toFloat(),
                )
                val startColor = ColorTokens.color(4283215696L)
                val endColor = ColorTokens.color(4284922730L)
                // The gradient runs between the two colour tokens in list order and is drawn
                // inside the circle shape given to background.
                val gradientColors = listOf(ColorValue(startColor), ColorValue(endColor))
                val badgeBackground = badgeModifier.background(
                    GradientBrush(gradientColors, 0L, 9187343241974906880L),
                    Shapes.circle,
                )
                // The inner box repeats the column's node setup, using the same factory and
                // setters, and centres the icon inside the badge.
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentLocalMap()
                val boxMaterialized = ModifierMaterializer.materialize(stateHolder, badgeBackground)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerSlot.set(stateHolder, setMeasurePolicy, boxPolicy)
                ComposerSlot.set(stateHolder, setLocalMap, boxLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    KeyHashUpdater.apply(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposerSlot.set(stateHolder, setModifier, boxMaterialized)
                val successIcon = CommonComposables.successIcon()
                val tint = ColorValue.white
                // The icon is white, 60.dp, and carries the content description Success.
                MaterialIcon.show(successIcon, "Success", ModifierRoot.size(60.dp), tint, stateHolder, 3504, 0)
                // Closes only the badge box. The column stays open for the spacer and the animated
                // message that follow.
                composer.end(true)
                Spacers.spacer(stateHolder, ModifierRoot.height(32.dp))
                // second must be a MutableStateValue holding a Boolean, and its value decides
                // whether the message is shown.
                val visible = (second as MutableStateValue).value as Boolean
                val slideAnimation = AnimationSpecs.tween(600, 300, null, 4)
                composer.startReplaceGroup(-999089577)
                var remembered = composer.rememberedValue()
                if (remembered === emptyMarker) {
                    // The initial slide offset function is remembered once, like the option
                    // labels, and is then wrapped in OffsetLambda with tag 3.
                    remembered = IndexedCallback(23)
                    composer.updateRememberedValue(remembered)
                }
                val initialOffset = remembered as (Any?) -> Any?
                composer.end(false)
                val defaultSpec = Transitions.defaultSpec
                val slideOffset = OffsetLambda(initialOffset, 3)
                // The enter transition combines the slide with a fade-in that is built from
                // identical tween arguments. No exit transition is passed, and the shown content
                // is SuccessContents.message.
                AnimatedVisibility(
                    visible,
                    null,
                    EnterSpec(TransitionSpec(null, SlideSpec(slideOffset, slideAnimation), null, null, null, 61))
                        .plus(Transitions.fadeIn(AnimationSpecs.tween(600, 300, null, 4), 2)),
                    null,
                    null,
                    SuccessContents.message,
                    stateHolder,
                    1572870,
                    26,
                )
                Spacers.spacer(stateHolder, ModifierRoot.height(outerSpacing))
                // Closes the outer column opened at the start of this branch.
                composer.end(true)
                return Unit
            }
        }
    }
}
