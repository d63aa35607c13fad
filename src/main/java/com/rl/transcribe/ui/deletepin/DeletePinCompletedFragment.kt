/*
 * Shows the end of the delete-PIN flow: a check icon, a title, a long explanatory text and one
 * button that leaves through a DeferredAction. onCreateView logs the page view and hosts the
 * Compose tree in a ComposeView. CompletedContent adds the theme and a Scaffold, and
 * CompletedContentBody lays out the content in one centred column. The screen reads no state, so
 * it draws the same every time.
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
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import app.ui.actions.DeferredAction
import analytics.AnalyticsService
import com.rl.transcribe.R
import com.rl.transcribe.ui.components.RawSvgButton
import com.rl.transcribe.ui.deletepin.viewmodel.DeletePinCompletedViewModel
import com.rl.transcribe.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeletePinCompletedFragment : BaseFragment() {

    private val viewModel: DeletePinCompletedViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged each time onCreateView runs, not once per fragment.
        analyticsService.logPageView("delete_pin_completed_page_view")
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view lifecycle, so it lives as long as the
            // ComposeView returned here.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                CompletedContent()
            }
        }
    }

    @Composable
    private fun CompletedContent() {
        AppTheme {
            // Unlike the entry screen, this Scaffold has no top bar and so no back arrow; the
            // inner padding still keeps the body clear of the Scaffold's insets.
            Scaffold(
                containerColor = MaterialTheme.colorScheme.background,
            ) { innerPadding ->
                CompletedContentBody(
                    modifier = Modifier.padding(innerPadding)
                )
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun CompletedContentBody(
        modifier: Modifier = Modifier
    ) {
        // Created on each recomposition and shared by both texts and the button.
        val yazhiniFont = FontFamily(Font(R.font.yazhini))
        // Children are centred across the width and stacked from the top, with the 16dp inset
        // applied inside the full area.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 64dp icon with 16dp padding around it, tinted with the theme's primary colour like
            // the button below.
            Icon(
                Icons.Default.CheckCircle,
                contentDescription = "Done",
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .padding(16.dp)
                    .size(64.dp)
            )

            Text(
                text = "Your PIN has been deleted.",
                style = MaterialTheme.typography.titleMedium,
                fontFamily = yazhiniFont,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The three string pieces are joined with + into one paragraph, and each of the first
            // two ends in a space so the words do not run together.
            Text(
                text = "This app, your account and all your data has been deleted. You can still use this application but " +
                        "we recommend you to completely uninstall this application if you're done using this app. You can always " +
                        "re-download and login to this app if you need to work on previously created transcriptions and recordings.",
                fontFamily = yazhiniFont,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            // A 32dp gap separates the text from the button, against 16dp between the title and
            // the text.
            Spacer(modifier = Modifier.height(32.dp))

            // DeferredAction kind 19: back to the tab bar.
            RawSvgButton(
                text = "Back To Home",
                fontFamily = yazhiniFont,
                color = MaterialTheme.colorScheme.primary,
                onClick = {
                    DeferredAction(19, this@DeletePinCompletedFragment)()
                },
            )
        }
    }

}
