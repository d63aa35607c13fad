/*
 * Hosts the whole app in one activity with its Hilt wiring written out: an
 * ActivityComponentManager supplies the component, a context listener is registered in the
 * initializer, and view models come through Hilt's activity factory. onCreate starts two
 * coroutines on the lifecycle scope, one routing to the first screen and one collecting activity
 * state. Every user touch stamps lastTouchTime on the shared view model, which the lock timeout
 * relies on.
 */
package com.rl.transcribe

import analytics.AnalyticsService
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.recording.SubscriptionTrialManager
import com.rl.transcribe.data.onboarding.OnboardingUseCase
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch

/**
 * The one activity: routes to onboarding, the PIN lock, the forced paywall or the tab bar, and
 * locks the app after five minutes without a touch.
 */
@AndroidEntryPoint
class MainActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    @JvmField var initialized = false
    lateinit var onboardingUseCase: OnboardingUseCase
    lateinit var experimentService: AnalyticsService
    lateinit var subscriptionTrialManager: SubscriptionTrialManager

    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * ViewModelLazy builds the view model on the first .value, taking its store, factory and
     * creation extras from the three ActivityViewModelSource lambdas in that parameter order.
     */
    val mainViewModel: Lazy<MainActivityViewModel> = ViewModelLazy(
        MainActivityViewModel::class,
        ActivityViewModelSource(this, 1) as () -> androidx.lifecycle.ViewModelStore,
        ActivityViewModelSource(this, 0) as () -> ViewModelProvider.Factory,
        ActivityViewModelSource(this, 2) as () -> androidx.lifecycle.viewmodel.CreationExtras,
    )
    /**
     * The NavController is resolved on first access through navController or getLazyBinding and
     * cached after that.
     */
    private val lazyBinding = lazy(MainActivityNavLambda(this, 0))
    val lazyState: NavigationHolder by lazy { MainActivityNavLambda(this, 1).invoke() as NavigationHolder }

    val navController: NavController get() = getLazyBinding()

    init {
        // Registered in the initializer so it is in place before onCreate, when the activity's
        // context first becomes available.
        addOnContextAvailableListener(MainActivityCallback(this, 0))
    }

    fun getLazyBinding(): NavController = lazyBinding.value as NavController

    fun navigationHolder(): NavigationHolder = lazyState

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both coroutines run side by side and are cancelled when the activity is destroyed; the
        // routing one also receives savedInstanceState.
        lifecycleScope.launch { OnboardingRouteCoroutine(this@MainActivity, savedInstanceState).route() }
        lifecycleScope.launch { MainActivityStateCollector(this@MainActivity).collectState() }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Reading mainViewModel.value here creates the view model if it doesn't yet exist; each
        // touch overwrites the stamp with the current wall-clock time in milliseconds.
        mainViewModel.value.lastTouchTime = System.currentTimeMillis()
    }
}
