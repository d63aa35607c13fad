/*
 * Presents the transcription selection screen as Compose content inside a fragment with
 * hand-written Hilt wiring. Attach builds a wrapped context and, only once, fetches
 * AnalyticsService from the lazily created activity component; that wrapper is what getContext and
 * the inflater return. The ViewModel is exposed as an unwrapped Lazy created through Hilt's
 * factory, so it exists only after something reads its value. onCreateView logs a page view and
 * then sets the Compose content, relying on attach having run first.
 */
package com.rl.transcribe.ui.export

import dagger.hilt.internal.GeneratedComponentManager
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnLifecycleDestroyed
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.rl.transcribe.ActivityComponent
import com.rl.transcribe.ui.export.viewmodel.SelectTranscriptionsViewModel
import app.ui.actions.SelectTranscriptionsContent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.managers.FragmentComponentManager

class SelectTranscriptionsFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Wrapper over the base context, created once by injectIfNeeded and reused for the fragment's
     * lifetime.
     */
    var contextWrapper: ContextWrapper? = null
    /**
     * Set from Hilt's flag; while false, getContext returns null whenever the base context is
     * gone.
     */
    var contextReady = false

    /**
     * Marked volatile so a manager created under componentLock is visible to the unlocked first
     * check.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    lateinit var analyticsService: AnalyticsService
    val componentLock = Any()
    /**
     * Either onAttach overload may run first; whichever does sets this and the other returns
     * early.
     */
    var injected = false
    /**
     * Kept as a plain Lazy, not a property delegate, so callers must read viewModel.value, and the
     * ViewModel is created on that first read.
     */
    val viewModel: Lazy<SelectTranscriptionsViewModel> = viewModels()

    fun injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // Component manager is created lazily, once, under the lock
        if (componentManager == null) {
            // Second null check inside the lock stops two racing threads from each building a
            // manager.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * With a base context present, always returns the wrapper, building it on the first call.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        injectIfNeeded()
        return contextWrapper
    }

    /**
     * Replaces the default factory with Hilt's so the Lazy above can construct
     * SelectTranscriptionsViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = this.contextWrapper
        // Throws IllegalStateException if the stored wrapper resolves to a different activity than
        // the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        injectIfNeeded()
        if (injected) {
            return
        }
        injected = true
        analyticsService = (generatedComponent() as ActivityComponent).singleton.analyticsService()
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle)
        // Clones the inflater so inflation uses the fragment's Hilt wrapper context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        if (injected) {
            return
        }
        injected = true
        // Fails with ClassCastException if the component is not an ActivityComponent.
        analyticsService = (generatedComponent() as ActivityComponent).singleton.analyticsService()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        // Emitted on each onCreateView, so every rebuilt view counts as another page view.
        analyticsService.logEvent("select_transcriptions_page_view")
        val composeView = ComposeView(requireContext())
        // The composition is torn down when the view lifecycle is destroyed, not when the fragment
        // is.
        composeView.setViewCompositionStrategy(DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        composeView.setContent(composableLambdaInstance(-618612610, true, SelectTranscriptionsContent(this, 1)) as @Composable () -> Unit)
        return composeView
    }
}
