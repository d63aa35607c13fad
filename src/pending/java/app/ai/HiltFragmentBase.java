/*
 * Base fragment that sets up dependency injection when it is attached. It lazily builds a context
 * wrapper and a component holder and returns the wrapper from getContext. On the first onAttach of
 * either overload it casts itself to AiOutcomeFragment and fills injectedDependency from the
 * singleton component. Layout inflaters are cloned around a new y8.j.
 */
package app.ai;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.rl.transcribe.ActivityComponent;
import com.rl.transcribe.ui.ai.AiOutcomeFragment;

import app.ui.util.U1_2;

public abstract class HiltFragmentBase extends Fragment implements A8.b_2
{
    public ContextWrapper contextWrapper;
    /**
     * Recorded once, together with the wrapper, from U1_2.p on the host context; getContext
     * returns null only while this is false and the host context is null.
     */
    public boolean contextReady;
    public volatile y8.f_2 componentManager;
    public final Object componentLock;
    /**
     * Guards against a second injection when both onAttach overloads run.
     */
    public boolean injected;
    
    public HiltFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new y8.j(super.getContext(), this);
            this.contextReady = U1_2.p(super.getContext());
        }
    }
    
    @Override
    public final Object a() {
        // Double-checked creation: the volatile field is read outside the lock and rechecked
        // inside it, so concurrent first calls build only one instance.
        if (this.componentManager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new y8.f_2(this);
                }
            }
        }
        return this.componentManager.a();
    }
    
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.injectIfNeeded();
        return this.contextWrapper;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass's default factory to ha.u_2.j and returns its
        // result.
        return ha.u_2.j(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        Z6.u_2.i(contextWrapper == null || y8.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            // Only AiOutcomeFragment subclasses work here; any other subclass fails this cast.
            final AiOutcomeFragmentInjector injector = (AiOutcomeFragmentInjector)this.a();
            ((AiOutcomeFragment)this).injectedDependency = ((ActivityComponent)injector).singletonComponent.provideDependency();
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        // super.onAttach(context) may itself call the Activity overload above, which injects
        // first; the injected flag then turns this block into a no-op.
        super.onAttach(context);
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            final AiOutcomeFragmentInjector injector = (AiOutcomeFragmentInjector)this.a();
            ((AiOutcomeFragment)this).injectedDependency = ((ActivityComponent)injector).singletonComponent.provideDependency();
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new y8.j(onGetLayoutInflater, this));
    }
}
