@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.ui.util

// shareText moved here from app/ui/util/AppUtils.kt (lines kept), which waits in src/pending.
import android.content.Context
import android.content.Intent

fun Context.shareText(subject: String, body: String) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
    }
    // The subject also serves as the chooser's title.
    val chooser = Intent.createChooser(shareIntent, subject)
    startActivity(chooser)
}
