package com.rl.transcribe.ui.enterpin

import A8.b_2
import P6.c_2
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
import c0.a_2
import com.rl.transcribe.FragmentComponentImpl
import com.rl.transcribe.ui.enterpin.viewmodel.EnterPinViewModel
import enterpin.EnterPinBackCallback
import enterpin.EnterPinContent
import enterpin.EnterPinFragmentInjector
import app.ui.util.U1_2
import y8.f_2
import y8.j

class EnterPinFragment : Fragment(), b_2 {
    var contextWrapper: ContextWrapper? = null
    var contextReady = false

    @Volatile
    var componentManager: f_2? = null
    lateinit var analyticsService: AnalyticsService
    val componentLock = Any()
    var injected = false
    val viewModel: EnterPinViewModel by viewModels()

    fun injectIfNeeded() {
        // Only the first call made while the wrapper is null sets contextWrapper and contextReady.
        if (contextWrapper == null) {
            contextWrapper = j(super.getContext(), this)
            contextReady = U1_2.p(super.getContext())
        }
    }

    override fun a(): Any {
        // Component manager is created lazily, once, under the lock
        if (componentManager == null) {
            synchronized(componentLock) {
                // Checked again under the lock so racing threads build only one manager; @Volatile
                // lets the unlocked read see it.
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        return componentManager!!.a()
    }

    override fun getContext(): Context? {
        // Null whenever the base context is gone and contextReady is false, even if a wrapper was
        // built earlier.
        if (super.getContext() == null && !contextReady) {
            return null
        }
        injectIfNeeded()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ha.u_2.j(this, super.defaultViewModelProviderFactory)

    override fun onAttach(activity: Activity) {
        // mCalled is set directly, so the base onAttach(Activity) never runs.
        mCalled = true
        val contextWrapper = this.contextWrapper
        Z6.u_2.i(contextWrapper == null || f_2.c(contextWrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        injectIfNeeded()
        // Both onAttach overloads can run for one attach; this flag limits the component lookup to
        // one time.
        if (injected) {
            return
        }
        injected = true
        analyticsService = (a() as EnterPinFragmentInjector as FragmentComponentImpl).singleton.analyticsService()
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle)
        return layoutInflaterOnGetLayoutInflater.cloneInContext(j(layoutInflaterOnGetLayoutInflater, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        if (injected) {
            return
        }
        injected = true
        analyticsService = (a() as EnterPinFragmentInjector as FragmentComponentImpl).singleton.analyticsService()
    }

    override fun s(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        analyticsService.logEvent("enter_pin_page_view")
        // Tied to viewLifecycleOwner, so it goes away with the view and is added again each time
        // the view is rebuilt.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, EnterPinBackCallback(true))
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(c_2(viewLifecycleOwner))
        composeView.setContent(a_2(-1731312683, EnterPinContent(this, 1), true))
        return composeView
    }
}
