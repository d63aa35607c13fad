/*
 * Serves as both the activity and the fragment component: it holds the app component and one
 * ViewModelComponent, and passes that ViewModelComponent's view-model keys and builder on to
 * Hilt's view-model factories. Fragment builders return new instances of this same class over the
 * same two objects, so an activity and its fragments share one set of keys and one builder source.
 * The inject method fills AnalyticsService fields by reflection from the app component.
 */
package com.rl.transcribe;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.lang.reflect.Field;

import javax.inject.Inject;

import analytics.AnalyticsService;

import androidx.fragment.app.Fragment;

/**
 * Activity-level component that keeps the app and view-model components passed in. It adds no
 * state of its own; fragments get one of their own from fragmentComponentBuilder().
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.components.FragmentComponent,
        ComponentProvider,
        DefaultViewModelFactories.ActivityEntryPoint,
        DefaultViewModelFactories.FragmentEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        GeneratedComponent {

    /**
     * Supplies analyticsService() to inject and is handed unchanged to every fragment-level
     * instance built from this one.
     */
    public final AppComponent singleton;

    public final ViewModelComponent viewModelComponent;

    public ActivityComponent(AppComponent singletonCImplParam, ViewModelComponent viewModelComponentParam) {
        this.singleton = singletonCImplParam;
        this.viewModelComponent = viewModelComponentParam;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The key map is rebuilt on each call and paired with a fresh view-model builder, so every
        // call allocates a new 43-entry map.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelComponent.buildViewModelMap(), viewModelComponent.viewModelComponentBuilder());
    }

    // hiltViewModel() in Compose (the onboarding NavHost) reads the keys and the builder through this entry point.
    @Override
    public java.util.Map<Class<?>, Boolean> getViewModelKeys() {
        return viewModelComponent.buildViewModelMap();
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        return viewModelComponent.viewModelComponentBuilder();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // fragment() ignores its argument and build() needs no earlier call, so the fragment
        // passed in never affects the result.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // The new instance shares singleton and viewModelComponent with this one, so
                // fragment-level lookups see the same view-model keys and builder source as the
                // activity.
                return new ActivityComponent(singleton, viewModelComponent);
            }
        };
    }

    /**
     * Sets the @Inject fields of an entry point (a fragment) from the app component.
     */
    public void inject(Object target) {
        // Walks from the runtime class up to Object, stopping before Object, so @Inject fields
        // declared in superclasses are set as well; a null target throws NullPointerException at
        // getClass().
        for (Class<?> type = target.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Only fields declared with exactly the type AnalyticsService are set; other
                // @Inject fields, and fields declared as a subtype or supertype of it, are left as
                // they are.
                if (field.isAnnotationPresent(Inject.class) && field.getType() == AnalyticsService.class) {
                    // Lets set() write private or otherwise inaccessible fields; without it such a
                    // field would raise IllegalAccessException.
                    field.setAccessible(true);
                    try {
                        // analyticsService() is called once per matching field, so two such fields
                        // in the hierarchy cause two calls.
                        field.set(target, singleton.analyticsService());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
