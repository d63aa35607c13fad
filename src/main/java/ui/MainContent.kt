/*
 * Hosts a four-route onboarding NavHost that starts at "welcome". The first three routes take
 * their content from SetupDestinations, sharing this navController. The notification route builds
 * its screen from a Hilt view model, and finishing that screen saves the onboarding-shown mark
 * before onAction is called.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.onboarding.MarkOnboardingShown
import app.onboarding.NotificationPermissionScreen
import app.onboarding.SaveServiceEnabled
import app.onboarding.SetupDestinations
import com.rl.transcribe.ui.setup.SetupNotificationViewModel
import kotlinx.coroutines.launch

/**
 * The onboarding shown by MainActivity on a fresh install: welcome, language, e-mail and
 * notification steps (SetupDestinations' routes). The last step marks onboarding shown and runs
 * onAction, which leaves onboarding for the fragment graph.
 */
@Composable
fun MainContent(onAction: () -> Unit) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "welcome") {
        composable("welcome", content = SetupDestinations.welcomeContent(navController))
        composable("language", content = SetupDestinations.languageContent(navController))
        composable("email", content = SetupDestinations.emailContent(navController))
        composable("notification") {
            // hiltViewModel is scoped to the "notification" back stack entry, so the view model is
            // cleared when that route is popped.
            val viewModel = hiltViewModel<SetupNotificationViewModel>()
            val state by viewModel.uiState.collectAsState()
            val scope = rememberCoroutineScope()
            // Toggle saves run in viewModelScope, so they can outlive this composable.
            // onNextClicked runs in the composition scope, which is cancelled if the route leaves
            // composition.
            NotificationPermissionScreen(
                onBack = { navController.popBackStack() },
                viewState = state,
                onNotificationToggled = { enabled ->
                    viewModel.viewModelScope.launch { SaveServiceEnabled(viewModel, enabled).invoke(this) }
                },
                onNextClicked = {
                    scope.launch {
                        MarkOnboardingShown(viewModel).invoke(this)
                        // onAction runs only after MarkOnboardingShown returns, so onboarding is
                        // left only once the mark is saved; if the save throws, onAction is
                        // skipped.
                        onAction()
                    }
                },
            )
        }
    }
}
