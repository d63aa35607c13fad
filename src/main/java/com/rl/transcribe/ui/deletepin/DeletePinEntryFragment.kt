/*
 * Shows the delete-PIN screen: the user types the current PIN into PinDeleteScreen, and on delete
 * the fragment compares it with the stored PIN. The typed value and the error flag live in the
 * view model's SavedStateHandle. The screen writes to the handle and redraws from the view model's
 * pin and pinError flows. A match deletes the PIN through PinRepository and navigates to the
 * completed page, while a mismatch only raises the error flag.
 */
package com.rl.transcribe.ui.deletepin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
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
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsService
import app.onboarding.PinDeleteScreen
import com.rl.transcribe.R
import com.rl.transcribe.ui.components.RawSvgButton
import com.rl.transcribe.ui.deletepin.viewmodel.DeletePinEntryViewModel
import com.rl.transcribe.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeletePinEntryFragment : BaseFragment() {

    private val viewModel: DeletePinEntryViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged each time onCreateView runs.
        analyticsService.logPageView("delete_pin_entry_page_view")
        return ComposeView(requireContext()).apply {
            // Disposing the composition with the view lifecycle also cancels the scope from
            // rememberCoroutineScope, and with it any PIN check still running.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                EntryContent()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun EntryContent() {
        AppTheme {
            // The arrow in the top bar pops this destination off the back stack, the same exit the
            // Cancel button in EntryContentBody takes.
            Scaffold(
                containerColor = MaterialTheme.colorScheme.background,
                topBar = {
                    TopAppBar(
                        title = { Text("Delete PIN") },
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
                // PinDeleteScreen asks for the current PIN; only the right one deletes it.
                val pin by viewModel.pin.collectAsState()
                val pinError by viewModel.pinError.collectAsState()
                // The scope belongs to this composition, so a check launched from it is cancelled
                // if the composition leaves before the check completes.
                val scope = rememberCoroutineScope()
                Box(modifier = Modifier.padding(innerPadding)) {
                    // onPinChanged stores each edit under the key pin; the field redraws only
                    // through viewModel.pin, so that flow must read the same key.
                    PinDeleteScreen(
                        currentPin = pin,
                        onPinChanged = { viewModel.savedStateHandle["pin"] = it },
                        showError = pinError,
                        onDelete = {
                            scope.launch {
                                // pin is read when the check runs, so it is the latest value
                                // collected from the flow. Example: stored 1234 and typed 1243
                                // gives matches false, so pinError becomes true, pinSuccess false
                                // and the screen stays; typed 1234 sets pinError false and
                                // pinSuccess true, then deletes and navigates.
                                val matches = viewModel.pinRepository.getPin() == pin
                                // Both flags are written before any deletion, so the error shows
                                // or clears even if the code after them never runs.
                                viewModel.savedStateHandle["pinError"] = !matches
                                viewModel.savedStateHandle["pinSuccess"] = matches
                                if (matches) {
                                    // The PIN is removed before navigating, so the completed page
                                    // is only reached after deletePin returns.
                                    viewModel.pinRepository.deletePin()
                                    findNavController().navigate(
                                        DeletePinEntryFragmentDirections.actionDeletePinEntryPageToDeletePinCompletedPage()
                                    )
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Lays out an explanation with Delete PIN and Cancel buttons; unlike EntryContent, it reads no
     * view-model state and checks no PIN.
     */
    @Preview(showBackground = true)
    @Composable
    fun EntryContentBody(
        modifier: Modifier = Modifier
    ) {
        val yazhiniFont = FontFamily(Font(R.font.yazhini))

        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The column centres its children horizontally, and TextAlign.Center also centres the
            // wrapped lines of this text.
            Text(
                text = "To delete this app or Wordloom account, you need to delete your PIN first.",
                style = MaterialTheme.typography.bodyLarge,
                fontFamily = yazhiniFont,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            Spacer(modifier = Modifier.height(24.dp))

            RawSvgButton(
                text = "Delete PIN",
                fontFamily = yazhiniFont,
                color = MaterialTheme.colorScheme.primary,
                onClick = {
                    findNavController().navigate(
                        DeletePinEntryFragmentDirections.actionDeletePinEntryPageToDeletePinCompletedPage()
                    )
                }
            )

            // Cancel pops back, like the top-bar arrow.
            RawSvgButton(
                text = "Cancel",
                fontFamily = yazhiniFont,
                color = MaterialTheme.colorScheme.secondary,
                onClick = {
                    findNavController().popBackStack()
                }
            )
        }
    }

}
