package com.rl.transcribe.ui.ai

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ai.AiOptionsComposable
import app.ai.AiOptionsFragmentArgs
import app.ai.AiOutcomeFragmentArgs
import app.ai.FragmentComposeContent

/**
 * The AI fragments' screens. Their bodies are the decompiled app.ai glue (themed surface around the
 * screen, reading the fragment's view model and arguments); these run it in place.
 */
@Composable
fun AiOptionsFragment.AiOptionsPresenter(args: AiOptionsFragmentArgs) {
    AiOptionsComposable(this, 1).invoke(currentComposer, 0)
}

@Composable
fun AiOutcomeFragment.AiOutcomePresenter(args: AiOutcomeFragmentArgs) {
    FragmentComposeContent(0, this).invoke(currentComposer, 0)
}

@Composable
fun AiSelectLanguageFragment.AiSelectLanguagePresenter(args: AiOptionsFragmentArgs) {
    FragmentComposeContent(1, this).invoke(currentComposer, 0)
}
