/*
 * Shows the edit-name screen. Each onCreateView logs an "edit_name_page_view" analytics event and
 * returns a ComposeView whose Material-themed column stacks EditNameTopBar above the EditName
 * content. The top bar's callback calls popBackStack. The class is internal, so only code in its
 * own module can reference it, and @AndroidEntryPoint lets Hilt inject analyticsService before the
 * view is built.
 */
package com.rl.transcribe.ui.editname

import analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.rl.transcribe.ui.editname.viewmodel.EditNameViewModel
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class EditNameFragment : BaseFragment() {

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val viewModel by viewModels<EditNameViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        analyticsService.logEvent(name = "edit_name_page_view")

        // The composition is tied to viewLifecycleOwner rather than to the fragment, so it is
        // disposed when the view goes away even while the fragment itself stays on the back stack.
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                // In Compose world
                MaterialTheme {
                    Column {
                        EditNameTopBar { popBackStack() }
                        // Padding comes before fillMaxSize, so EditName fills the area inside the
                        // AppSpacing.large inset instead of having the inset added outside a
                        // full-size box.
                        EditName(
                            modifier = Modifier
                                .padding(AppSpacing.large)
                                .fillMaxSize(),
                        )
                    }
                }
            }
        }
    }
}
