/*
 * Supplies fragments with Hilt's plumbing written out: a lazily built FragmentComponentManager
 * gives the component, onAttach triggers a one-time inject through ActivityComponent, and both
 * getContext and the layout inflater are wrapped in the manager's context wrapper. The view model
 * factory goes through Hilt's fragment factory so injected view models get their dependencies.
 */
package base

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.rl.transcribe.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the @AndroidEntryPoint fragments: gets the fragment's component from its activity,
 * injects the @Inject fields once and creates view models through the component.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId), GeneratedComponentManagerHolder {
    /**
     * Cached so getContext hands back the same wrapper on every call once the fragment has a
     * context.
     */
    private var contextWrapper: ContextWrapper? = null
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Keeps setUp from injecting again when the fragment is detached and attached a second time.
     */
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        // Before attach, or after detach, the base context is null and so is the result, rather
        // than a wrapper around nothing.
        if (super.getContext() == null) return null
        return contextWrapper ?: FragmentComponentManager.createContextWrapper(super.getContext(), this).also { contextWrapper = it }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setUp()
    }

    /**
     * Sets up the fragment's dependencies; only the first call injects.
     */
    fun setUp() {
        if (!injected) {
            injected = true
            (generatedComponent() as ActivityComponent).inject(this)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for this fragment see the component-aware wrapper rather than the plain
        // activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
