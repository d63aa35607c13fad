/*
 * Handles one choice's selection toggle while holding the number of selected choices at two or
 * fewer through a shared count state. The new flag is written to isSelected first. A selection is
 * then either counted and reported to onSelect with the choice id, or undone. A deselection
 * decrements the count and reports to onDeselect. The cap holds across choices only if every
 * handler for a group shares the same selectedCount state.
 */
package app.comment;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import android.util.Log;

import com.rl.transcribe.data.model.ChoiceItem;

import kotlin.jvm.functions.Function1;

public final class SelectionCountHandler implements Function1 {
    public final ChoiceItem choice;
    public final MutableState isSelected;
    public final Function1 onDeselect;
    public final Function1 onSelect;
    public final MutableState selectedCount;

    public SelectionCountHandler(Function1 function1, ChoiceItem choiceItem, Function1 function12, MutableState mutableStateValue, MutableState mutableStateValue2) {
        this.onSelect = function1;
        this.choice = choiceItem;
        this.onDeselect = function12;
        this.isSelected = mutableStateValue;
        this.selectedCount = mutableStateValue2;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isSelected = ((Boolean) obj).booleanValue();
        this.isSelected.setValue(Boolean.valueOf(isSelected));
        if (isSelected) {
            // At most two choices may be selected at once
            if (((Number) this.selectedCount.getValue()).intValue() < 2) {
                MutableState mutableStateValue = this.selectedCount;
                mutableStateValue.setValue(Integer.valueOf(((Number) mutableStateValue.getValue()).intValue() + 1));
                this.onSelect.invoke(this.choice.getId());
            } else {
                // Reached when the count is already 2: the flag set above is reverted, the count
                // stays at 2, and neither callback runs.
                this.isSelected.setValue(Boolean.valueOf(false));
            }
        } else {
            MutableState mutableStateValue2 = this.selectedCount;
            // Runs on every false input, with no check against the current count.
            mutableStateValue2.setValue(Integer.valueOf(((Number) mutableStateValue2.getValue()).intValue() - 1));
            this.onDeselect.invoke(this.choice.getId());
        }
        Log.d("Test", "selectedCount: " + ((Number) this.selectedCount.getValue()).intValue());
        return Unit.INSTANCE;
    }
}
