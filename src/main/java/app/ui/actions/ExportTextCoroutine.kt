/*
 * Builds the export text for the fragment's argument ids through its view model, then shares it
 * under a fixed title.
 */
package app.ui.actions

import com.rl.transcribe.ui.export.ExportOptionsFragment
import app.ui.util.shareText

suspend fun exportTextCoroutine(fragment: ExportOptionsFragment) {
    val text = fragment.viewModel.buildExportText(fragment.args.ids)
    fragment.requireContext().shareText("Exported transcriptions", text)
}
