/*
 * Lays out a picker screen as a column holding an animated header, a single-line text field and a
 * d_2.e list of languages. The loading state is shared: focus changes on the field write it
 * through BooleanStateSetter, and the header shows only while it is false. Text edits go to
 * onBack, item clicks go to onItemClick, and onSearch is passed to the list as its state.
 */
package app.onboarding

import A.b0_2
import B.C_2
import H.f_2
import R.B0_2
import U.Y_2
import Za.d_2
import languages.Language
import app.transcribe.ui.TranscriptListLambda
import app.ui.BooleanStateSetter
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp

private class PickerScreen(
    private val title: String,
    private val onBack: (String) -> Unit,
    private val onSearch: C_2,
    private val items: List<Language>,
    private val query: String,
    private val onItemClick: (Language) -> Unit,
    private val loading: Y_2<Boolean>
) {
    @Composable
    operator fun invoke(paddingValues: b0_2) {
        // The caller's padding is applied first, so the 16 dp horizontal inset adds to it rather
        // than replacing it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
        ) {
            // Header content comes from a shared singleton and is visible only while loading is
            // false.
            AnimatedVisibility(
                visible = !loading.value,
                content = PickerScreenSingletons.headerContent
            )

            // remember keeps one BooleanStateSetter for loading across recompositions instead of
            // making a new one each time.
            B0_2.a(
                value = title,
                onValueChange = onBack,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .onFocusChanged(remember { BooleanStateSetter(loading, 5) }),
                placeholder = PickerScreenSingletons.placeholder,
                leadingIcon = PickerScreenSingletons.leadingIcon,
                singleLine = true,
                shape = f_2.a(12)
            )
            // items, query and onItemClick go to TranscriptListLambda, which supplies the list
            // content.
            d_2.e(
                modifier = Modifier.fillMaxWidth(),
                state = onSearch,
                content = TranscriptListLambda(items, query, onItemClick)
            )
        }
    }
}
