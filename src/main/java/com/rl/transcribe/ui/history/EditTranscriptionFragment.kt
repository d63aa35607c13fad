/*
 * Hosts the EditTranscriptionScreenContent composable in a fragment that injects analyticsService
 * by hand through Hilt's component manager. The first onAttach wraps the host context, builds the
 * component lazily and pulls the service from it; later calls reuse all of these. onCreate and
 * onCreateView then wire a deleted-recording listener, an observer coroutine and back handling,
 * and return the Compose content. The listener and the back callback both leave the screen with
 * navigateUp.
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
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.rl.transcribe.ActivityComponent
import com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel
import dagger.hilt.internal.GeneratedComponentManager
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnLifecycleDestroyed
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper
import app.history.edit.EditTranscriptionObserver
import app.history.edit.EditTranscriptionScreenContent
import kotlinx.coroutines.launch
import dagger.hilt.internal.Preconditions
import recordings.setRecordingDeletedListener
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class EditTranscriptionFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Hilt wrapper around the host context, built once by initializeComponentContext and kept
     * across detach, which is why onAttach(Activity) checks that it still belongs to the new
     * activity.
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

    @JvmField
    val viewModelLazy: Lazy<EditTranscriptionViewModel> = viewModels()

    val viewModel: EditTranscriptionViewModel get() = viewModelLazy.value

    companion object {
        @JvmStatic
        fun getViewModel(fragment: EditTranscriptionFragment): EditTranscriptionViewModel = fragment.viewModel
    }

    /**
     * The null check makes this a one-time step: the wrapper and the flag keep the values from the
     * first call.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no manager exists, and the second check
     * inside it stops two threads from each creating one.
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
     * Hands out the Hilt wrapper rather than the host context, creating it on the first call that
     * finds a host; with no host and the flag clear it returns null.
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
        // Throws if a wrapper from an earlier attach belongs to a different activity, because the
        // wrapper is never rebuilt.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // The flag keeps injection to one run even when both onAttach overloads fire for the same
        // attach.
        if (!injected) {
            injected = true
            analyticsService = (generatedComponent() as ActivityComponent)
                .singleton.analyticsService()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            analyticsService = (generatedComponent() as ActivityComponent)
                .singleton.analyticsService()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setRecordingDeletedListener {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Logged on every view creation, so coming back from the back stack logs another page
        // view.
        AnalyticsService.logEvent(analyticsService, "edit_transcription_page_view")
        // Runs in the fragment's lifecycleScope, so the observer is cancelled when the fragment is
        // destroyed, not when its view is.
        lifecycleScope.launch(block = EditTranscriptionObserver(this@EditTranscriptionFragment))

        // Registered with viewLifecycleOwner, so the callback is removed along with the view; it
        // starts enabled and sends every back press to navigateUp.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })

        return ComposeView(requireContext())
            .apply {
                setViewCompositionStrategy(DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    EditTranscriptionScreenContent(this@EditTranscriptionFragment, 1).invoke(currentComposer, 0)
                }
            }
    }

    /**
     * Cloning puts createContextWrapper behind every view this fragment inflates.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(createContextWrapper(inflater, this))
    }

    /**
     * Set by the first onAttach and never cleared in this class, so a later attach keeps the
     * analyticsService already assigned.
     */
    @JvmField
    public var injected: Boolean = false
}
