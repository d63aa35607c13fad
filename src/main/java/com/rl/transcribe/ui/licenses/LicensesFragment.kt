/*
 * Hosts a fixed licenses composable in a fragment that injects its own analyticsService through
 * Hilt's component manager. Both onAttach overloads build the context wrapper once and run
 * injection once, guarded by the injected flag, while generatedComponent creates the manager
 * lazily. onCreateView logs a page view and returns a ComposeView whose content is a shared
 * lambda, disposed with the view lifecycle.
 */
package com.rl.transcribe.ui.licenses

import analytics.AnalyticsService
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.rl.transcribe.ActivityComponent
import com.rl.transcribe.ui.licenses.viewmodel.LicensesViewModel
import dagger.hilt.internal.GeneratedComponentManager
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnLifecycleDestroyed
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import licensesui.LicensesComposableSingletons
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class LicensesFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Created once and kept for the fragment's life; onAttach(Activity) compares its activity with
     * the new one.
     */
    @JvmField
    var componentContext: ContextWrapper? = null

    // When set, getContext() keeps returning the wrapped context after detach.
    @JvmField
    var disableGetContextFix: Boolean = false

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    lateinit var analyticsService: AnalyticsService

    @JvmField
    val componentManagerLock = Any()

    private val _viewModel: LicensesViewModel by viewModels()

    /**
     * Only the first call does any work; later calls keep the first wrapper and the flag value
     * read at that time.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * At most one manager is created, because the volatile field is checked before the lock and
     * again inside it.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * With no host and the flag clear this returns null, as the platform's getContext would;
     * otherwise callers get the Hilt wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Fails with the message below when the fragment is attached to an activity other than the
        // one its wrapper was built for.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            analyticsService = (generatedComponent() as ActivityComponent)
                .singleton.analyticsService()
        }
    }

    /**
     * Repeats the wrapper and injection steps for attach calls that reach only this overload; the
     * flag prevents a second injection.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            analyticsService = (generatedComponent() as ActivityComponent)
                .singleton.analyticsService()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Counted once per view creation, not once per fragment.
        AnalyticsService.logEvent(analyticsService, "licenses_page_view")
        return ComposeView(requireContext())
            .apply {
                setViewCompositionStrategy(DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                // The content is a shared lambda held in a singleton, so nothing from this
                // fragment is captured in it.
                setContent(LicensesComposableSingletons.licensesPageContent)
            }
    }

    /**
     * Returns a clone of the parent inflater whose context is a Hilt wrapper, so the views it
     * inflates see that wrapper.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    @JvmField
    public var injected: Boolean = false
}
