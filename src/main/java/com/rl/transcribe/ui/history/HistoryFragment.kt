/*
 * Hosts the HistoryContent composable in a fragment that does its own Hilt injection. Attaching
 * builds the context wrapper and the component, then pulls analyticsService from that component.
 * onCreateView logs a page view and hands the fragment itself to HistoryContent. The fragment's
 * view model comes lazily through the Hilt-aware factory, and a second view model is shared at
 * activity scope.
 */
package com.rl.transcribe.ui.history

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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.rl.transcribe.ActivityComponent
import com.rl.transcribe.MainActivityViewModel
import com.rl.transcribe.ui.history.viewmodel.HistoryViewModel
import dagger.hilt.internal.GeneratedComponentManager
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnLifecycleDestroyed
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper
import app.history.edit.HistoryContent
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class HistoryFragment : Fragment(), GeneratedComponentManager<Any> {
    @JvmField
    var componentContext: ContextWrapper? = null

    // When set, getContext() keeps returning the wrapped context after detach.
    @JvmField
    var disableGetContextFix: Boolean = false

    /**
     * Volatile so the check that generatedComponent makes outside the lock sees a manager set by
     * another thread.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    /**
     * Filled from the component during onAttach; onCreateView relies on that step having happened
     * first.
     */
    lateinit var analyticsService: AnalyticsService

    @JvmField
    val componentManagerLock = Any()

    /**
     * Created on first read through defaultViewModelProviderFactory and kept by the fragment's
     * view model store across configuration changes.
     */
    val viewModel: HistoryViewModel by viewModels()

    private val _mainViewModel: MainActivityViewModel by activityViewModels()

    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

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

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Hilt's fragment factory wraps the default one, letting viewModels() construct view models
     * whose constructors take a repository.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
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
     * On androidx, super.onAttach(context) also calls the Activity overload when the host is an
     * activity, so the flag here usually finds injection already done.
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
        // Logged in onCreateView, so each new view, such as one created after returning from the
        // back stack, logs again.
        AnalyticsService.logEvent(analyticsService, "history_page_view")
        return ComposeView(requireContext()).apply {
            // Disposal follows the view lifecycle, so the composition ends when the view is
            // destroyed even if the fragment stays.
            setViewCompositionStrategy(DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                HistoryContent(this@HistoryFragment)
            }
        }
    }

    /**
     * Wrapping the inflater makes views inflated for this fragment resolve their context to the
     * Hilt wrapper.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(createContextWrapper(inflater, this))
    }

    @JvmField
    public var injected: Boolean = false
}
