/*
 * Hosts the settings screen as Compose content inside a fragment. It logs a page-view event each
 * time the view is created and draws SettingsScreenComposable with the fragment as its argument.
 * It also reloads the view model's data every time the fragment starts.
 */
package com.rl.transcribe.ui.settings

import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.rl.transcribe.ui.settings.viewmodel.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import base.BaseFragment
import settings.ui.lambdas.SettingsScreenComposable

@AndroidEntryPoint
class SettingsFragment : BaseFragment() {

    /**
     * Fragment-scoped and created lazily on first access, so it survives configuration changes
     * along with the fragment.
     */
    val viewModel: SettingsViewModel by viewModels()


    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): android.view.View {
        // Runs on each view creation, not once per fragment, so a view rebuilt after the back
        // stack logs the event again.
        analyticsService.logEvent("settings_page_view")
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle rather than the fragment, so a recreated view
            // gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                SettingsScreenComposable(this@SettingsFragment, 1)(currentComposer, 0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads on each start so pin and theme changes made elsewhere show on return; init also
        // calls loadData, so the first start loads twice.
        viewModel.loadData()
    }
}
