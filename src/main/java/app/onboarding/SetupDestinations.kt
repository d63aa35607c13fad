/*
 * Builds the composable content lambdas for the welcome, language and email setup steps, each
 * taking a NavHostController and returning the body of a navigation destination. Each lambda
 * fetches its Hilt view model where needed, collects its uiState as Compose state, and wires
 * view-model method references and remembered callbacks into the matching screen composable. Back
 * and continue callbacks are created inside remember, so recompositions reuse one instance per
 * controller.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.actions.SwitchRunnable
import com.rl.transcribe.ui.setup.SetupEmailViewModel
import com.rl.transcribe.ui.setup.SetupLanguageViewModelVariantA

object SetupDestinations {

    fun welcomeContent(
        navController: NavHostController,
    ): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val onContinue = remember(navController) { SetupNavCallback(0, navController) }
        SetupWelcomeScreen(onContinue)
    }

    fun languageContent(
        navController: NavHostController,
    ): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModel = hiltViewModel<SetupLanguageViewModelVariantA>()
        val state by viewModel.uiState.collectAsState()
        val onBack = remember(navController) { SetupNavCallback(1, navController) }
        val onContinue = remember(navController) { SetupNavCallback(2, navController) }
        SetupLanguageScreen(
            state,
            viewModel::selectLanguage,
            viewModel::onSearchQueryChanged,
            onBack,
            onContinue,
        )
    }

    fun emailContent(
        navController: NavHostController,
    ): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModel = hiltViewModel<SetupEmailViewModel>()
        val state by viewModel.uiState.collectAsState()
        val onValue: (Boolean) -> Unit = remember(viewModel) { viewModel::setEmailEnabled }
        val onBack = remember(navController) { SetupNavCallback(3, navController) }
        val onContinue = remember(viewModel, navController) { SwitchRunnable(viewModel, 8, navController) }
        SetupEmailScreen(
            state,
            onValue,
            viewModel::onEmailChanged,
            onBack,
            onContinue,
        )
    }
}
