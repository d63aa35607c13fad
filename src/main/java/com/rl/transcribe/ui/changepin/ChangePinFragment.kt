/*
 * Shows the change-PIN screen: a Compose tree hosted in a ComposeView asks for the current PIN
 * through PinCheck and, on a match, moves on to PIN set-up. The fragment handles navigation and
 * analytics. ChangePinViewModel supplies the saved-state handle, the PIN repository and the two
 * state flows that PinCheck is drawn from. onCreateView builds the view, ChangePinContent wraps it
 * in the theme and a Scaffold with a back arrow, and ChangePinContentBody wires the flows and
 * callbacks into PinCheck.
 */
package com.rl.transcribe.ui.changepin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsService
import app.components.PinCheck
import app.ui.actions.DeferredAction
import com.rl.transcribe.R
import com.rl.transcribe.ui.changepin.viewmodel.ChangePinViewModel
import com.rl.transcribe.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChangePinFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so its flows and saved-state handle outlive view
     * re-creation and configuration changes.
     */
    private val viewModel: ChangePinViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, not once per fragment instance, so a fresh view of this
        // screen logs another page view.
        analyticsService.logPageView("change_pin_page_view")
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle rather than the fragment's,
            // so the Compose tree is torn down with the view it lives in.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                ChangePinContent()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ChangePinContent() {
        AppTheme {
            // The top-bar arrow pops this destination off the back stack, and the Scaffold's inner
            // padding is passed down so the body does not sit under the bar.
            Scaffold(
                containerColor = MaterialTheme.colorScheme.background,
                topBar = {
                    TopAppBar(
                        title = { Text("Change PIN") },
                        navigationIcon = {
                            IconButton(onClick = { findNavController().popBackStack() }) {
                                Icon(
                                    Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = "Back"
                                )
                            }
                        }
                    )
                }
            ) { innerPadding ->
                ChangePinContentBody(
                    modifier = Modifier.padding(innerPadding)
                )
            }
        }
    }

    @Composable
    fun ChangePinContentBody(
        modifier: Modifier = Modifier
    ) {
        // The 16dp padding comes after fillMaxSize, so it insets the content inside the full area
        // left by the Scaffold.
        // The current PIN first; the right one leads to the PIN set-up, which saves the new one.
        val pin by viewModel.pin.collectAsState()
        // Both values come from flows backed by the same savedStateHandle handed to PinCheck
        // below, so anything stored there under the keys pin and pinError reaches this composable
        // and survives process death.
        val pinError by viewModel.pinError.collectAsState()
        // onMatch follows the navigation action open_setup_pin, while onForgot builds a
        // DeferredAction of kind 18 for this fragment and invokes it at once.
        PinCheck(
            modifier = modifier
                .fillMaxSize()
                .padding(16.dp),
            title = { Text("Enter your current PIN") },
            submitText = "Next",
            savedStateHandle = viewModel.savedStateHandle,
            pinRepository = viewModel.pinRepository,
            pin = pin,
            pinError = pinError,
            onMatch = { findNavController().navigate(R.id.open_setup_pin) },
            onForgot = { DeferredAction(18, this@ChangePinFragment)() },
        )
    }

}
