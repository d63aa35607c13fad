/*
 * A Material button whose container colour and label font come from the caller, so one composable
 * serves differently styled buttons; a click goes straight to onClick.
 */
package com.rl.transcribe.ui.components

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

@Composable
fun RawSvgButton(text: String, fontFamily: FontFamily, color: Color, onClick: () -> Unit) {
    Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = color)) {
        Text(text = text, fontFamily = fontFamily)
    }
}
