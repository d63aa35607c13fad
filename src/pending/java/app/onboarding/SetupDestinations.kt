package app.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.callbacks.ActionCallback
import app.callbacks.ValueCallback
import app.state.StateAction
import app.steps.FifthStepPage
import app.steps.FirstStepPage
import app.steps.FourthStepPage
import app.steps.SecondStepPage
import app.steps.SixthStepPage
import app.steps.ThirdStepPage
import app.steps.model.ContentStep
import com.rl.transcribe.ui.setup.SetupEmailViewModel
import com.rl.transcribe.ui.setup.SetupLanguageViewModelVariantA

/**
 * Each function returns the composable body for one setup screen.
 */
object SetupDestinations {

    fun welcomeContent(
        navController: NavHostController,
    ): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val onContinue = remember(navController) { SetupNavigationAction(0, navController) }
        SetupWelcomeScreen(onContinue)
    }

    fun languageContent(
        navController: NavHostController,
    ): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModel = hiltViewModel<SetupLanguageViewModelVariantA>()
        val state by viewModel.state.collectAsState()
        val onBack = remember(navController) { SetupNavigationAction(1, navController) }
        val onContinue = remember(navController) { SetupNavigationAction(2, navController) }
        SetupLanguageScreen(
            state,
            viewModel::onLanguageSelected,
            viewModel::onSearchQueryChanged,
            onBack,
            onContinue,
        )
    }

    fun emailContent(
        navController: NavHostController,
    ): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModel = hiltViewModel<SetupEmailViewModel>()
        val state by viewModel.state.collectAsState()
        val onValue = remember(viewModel) { ValueCallback(3, viewModel) }
        val onBack = remember(navController) { SetupNavigationAction(3, navController) }
        val onContinue = remember(viewModel, navController) { ActionCallback(viewModel, 8, navController) }
        SetupEmailScreen(
            state,
            onValue,
            viewModel::onEmailChanged,
            onBack,
            onContinue,
        )
    }

    /**
     * Pages are picked by ordinal. Reordering ContentStep constants swaps the pages shown, and a
     * constant with an ordinal above 5 throws here.
     */
    fun stepContent(
        state: MutableState<*>,
    ): @Composable AnimatedContentScope.(ContentStep) -> Unit = { targetState ->
        Box {
            // Each step shows the page at its position in the enum.
            when (targetState.ordinal) {
                0 -> FirstStepPage()
                // remember(state) keeps each StateAction stable while the same state object is
                // passed.
                1 -> SecondStepPage(remember(state) { StateAction(state, 10) })
                2 -> ThirdStepPage(remember(state) { StateAction(state, 11) })
                3 -> FourthStepPage()
                4 -> FifthStepPage()
                5 -> SixthStepPage()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
