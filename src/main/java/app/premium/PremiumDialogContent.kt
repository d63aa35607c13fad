/*
 * Builds the "Go Premium" upsell dialog, which shows a short preview of a finished transcription
 * and offers ways to close it or upgrade. PremiumDialogSurface wraps PremiumDialogContent in a
 * rounded Surface that uses the theme's background colour. The content lays out a header row, the
 * preview between two dividers, an explanation, and a row of actions. The close icon and Cancel
 * both report `setShowDialog(false)`, while Go Premium calls only `onGoPremium`. No state is kept
 * here, so the caller decides whether the dialog is visible.
 */
package app.premium

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rl.transcribe.data.model.Transcription

@Composable
fun PremiumDialogContent(
    transcription: Transcription,
    setShowDialog: (Boolean) -> Unit,
    onGoPremium: () -> Unit,
) {
    // The Box centres the single Column. All spacing comes from the Column's 20dp padding and the
    // Spacers between its children.
    Box(Modifier, contentAlignment = Alignment.Center) {
        Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // SpaceBetween across the full width pins the title to the left edge and the close
            // icon to the right edge.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Go Premium",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
                )
                // The clickable is chained after `size(30.dp)`, so the tap area is the 30dp icon
                // square. Tapping it asks the caller to hide the dialog, just like Cancel.
                Icon(
                    Icons.Default.Close,
                    "Close",
                    modifier = Modifier.size(30.dp).clickable { setShowDialog(false) },
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }

            // The 24dp gaps set off the header and the action row. The smaller 12dp gaps group the
            // preview with its two dividers.
            Spacer(Modifier.height(24.dp))

            Text(
                "Your transcription is finished! Here is a preview:",
                Modifier,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                )
            )
            Spacer(Modifier.height(12.dp))

            // The dividers use a fixed white colour rather than a theme colour, unlike the text in
            // this dialog.
            HorizontalDivider(
                thickness = 1.dp,
                color = Color.White,
            )

            // The preview below appends "..." only when the text is longer than 100 characters. A
            // 150-character text shows characters 1 to 100 plus "...", and a 100-character text
            // shows in full with no ellipsis. A null text becomes an empty string with no
            // ellipsis, because its length counts as 0.
            Spacer(Modifier.height(12.dp))

            // Preview shows at most the first 100 characters
            Text(
                transcription.text?.take(100).orEmpty() + if ((transcription.text?.length ?: 0) > 100) "..." else "",
                Modifier.padding(8.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Start
                )
            )

            Spacer(Modifier.height(12.dp))

            HorizontalDivider(
                thickness = 1.dp,
                color = Color.White,
            )

            Spacer(Modifier.height(12.dp))

            Text(
                "Upgrade to Premium to access the full transcription and enjoy additional features.",
                Modifier,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                )
            )

            Spacer(Modifier.height(24.dp))

            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // The clickable comes before the padding, so the 8dp padding is inside the tap
                // target.
                Text(
                    "Cancel",
                    Modifier.clickable { setShowDialog(false) }.padding(8.dp),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold
                    )
                )

                Spacer(Modifier.width(16.dp))

                // This calls only `onGoPremium` and never `setShowDialog`, so the caller must
                // close the dialog after an upgrade if that is wanted.
                Text(
                    "Go Premium",
                    Modifier.clickable { onGoPremium() }.padding(8.dp),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

@Composable
fun PremiumDialogSurface(
    transcription: Transcription,
    setShowDialog: (Boolean) -> Unit,
    onGoPremium: () -> Unit,
) {
    // `animateContentSize` animates the surface's bounds whenever the content's measured size
    // changes, for example when the preview length differs.
    Surface(
        modifier = Modifier.animateContentSize(),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.background,
    ) {
        PremiumDialogContent(transcription, setShowDialog, onGoPremium)
    }
}
