package app.comment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.rl.transcribe.data.model.FeedbackItem

// The two kinds of feedback page FeedbackPageContent draws.
@Composable
fun renderCommentItem(item: FeedbackItem.CommentItem, onCommentChanged: (String) -> Unit) {
    val text = remember { mutableStateOf("") }
    Column {
        Text(stringResource(item.title))
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it; onCommentChanged(it) },
            placeholder = { Text("Please enter your comment") },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun renderMultipleChoiceItem(
    item: FeedbackItem.MultipleChoiceItem,
    onChoiceSelected: (String) -> Unit,
    onChoiceDeselected: (String) -> Unit,
    onChoiceTextChanged: (String) -> Unit,
) {
    val choices = remember(item) { if (item.randomizeChoices) item.choices.shuffled() else item.choices }
    // Shared by the choices: SelectionCountHandler allows two at once. The ticks and their count are
    // saved with the pager page, so they show again when the user comes back to it.
    val selectedCount = rememberSaveable { mutableStateOf(0) }
    val other = remember { mutableStateOf("") }
    Column {
        Text(stringResource(item.title))
        choices.forEach { choice -> key(choice.id) {
            val isSelected = rememberSaveable(choice) { mutableStateOf(false) }
            val onToggle = remember(choice) { SelectionCountHandler(onChoiceSelected, choice, onChoiceDeselected, isSelected, selectedCount) }
            Row(Modifier.toggleable(value = isSelected.value, onValueChange = { onToggle(it) })) {
                Checkbox(checked = isSelected.value, onCheckedChange = null)
                Text(stringResource(choice.text))
            }
        } }
        if (item.allowOther) {
            OutlinedTextField(
                value = other.value,
                onValueChange = { other.value = it; onChoiceTextChanged(it) },
                label = { Text("Other") },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
