/*
 * Runs one of three export-screen actions against the fragment it holds, picked by the kind fixed
 * at construction. Each call to invoke() repeats that branch's effects.
 */
package app.ui.actions

import analytics.AnalyticsService
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.rl.transcribe.R
import com.rl.transcribe.ui.export.ExportOptionsFragment
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController

/**
 * kind selects the action. 0 exports as text, 1 only logs and shows a toast, and any other value
 * goes back (popBackStack). Every branch returns Unit.
 */
class ExportOptionsAction(private val fragment: ExportOptionsFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val analyticsService = this.fragment.analyticsService
                // Logging happens before the export is launched, so the event is recorded even if
                // the export later fails.
                AnalyticsService.logEvent(analyticsService, "on_export_text_clicked")
                // The export runs in the fragment's lifecycleScope, and the navigate call below
                // does not wait for it to finish.
                this.fragment.lifecycleScope.launch { exportTextCoroutine(fragment) }
                this.fragment.findNavController().navigate(R.id.w_inp)
                return Unit
            }
            1 -> {
                val analyticsService = this.fragment.analyticsService
                AnalyticsService.logEvent(analyticsService, "on_export_pdf_clicked")
                Toast.makeText(this.fragment.requireContext(), "Unfortunately this feature is not yet available", Toast.LENGTH_LONG).show()
                return Unit
            }
            else -> {
                this.fragment.findNavController().popBackStack()
                return Unit
            }
        }
    }
}
