package com.rl.transcribe.testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/**
 * What an activity's Compose roots show, read from their semantics, and taps and typing on it. The
 * semantics actions are run directly: the Compose test rule would swap the app's recomposer for a
 * test one that resumes coroutines off the main thread.
 */
class Screen(private val activity: Activity) {
    /** The semantics nodes of every Compose root on screen, in tree order. */
    fun nodes(merged: Boolean = true): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            if (view is RootForTest) out += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** A node's texts, its edited text and its content descriptions. */
    fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)))
            .map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(merged: Boolean = true): List<String> = nodes(merged).flatMap { labels(it) }

    /** Taps the first clickable node showing [label], then lets the app settle for [settle] steps. */
    fun click(label: String, settle: Int = 20) {
        nodes().first { label in labels(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        AppState.idle(settle)
    }

    /** Types [text] into the [index]th text field. */
    fun type(text: String, index: Int = 0) {
        nodes().filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        AppState.idle()
    }
}
