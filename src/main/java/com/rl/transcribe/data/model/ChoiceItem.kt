/*
 * One selectable answer with a string-resource label and a string id.
 */
package com.rl.transcribe.data.model

import androidx.annotation.StringRes

data class ChoiceItem(
    @StringRes val text: Int,
    val id: String
)
