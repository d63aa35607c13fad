/*
 * Creates view models by one of three strategies picked by kind, with value holding that
 * strategy's input. Kind 0 searches an array of initializers for the requested class. Kind 1
 * builds a ViewModelComponent from a holder's components plus a SavedStateHandle. It then uses the
 * class's provider, or, when an assisted factory is registered, passes that factory to a creation
 * callback taken from the extras. Any other kind builds an AppViewModel from the activity's
 * application component.
 */
package viewmodel.extras

import activity.BaseActivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.X_2
import androidx.lifecycle.createSavedStateHandle

import appcontext.ComponentLookup

import appfactory.AppEntryPoint
import appfactory.AppViewModel

import assisted.AssistedFactories

import com.rl.transcribe.AppComponent
import com.rl.transcribe.RetainedComponent
import com.rl.transcribe.ViewModelComponent

import entrypoints.EntryPointAccess

import factorysupport.CreationCallbacks
import factorysupport.ViewModelEntryPoint
import factorysupport.ViewModelLifecycle

import holders.ValueHolder

import injection.InstanceSource

import java.io.Closeable

import state.ExtrasHolder

class ViewModelFactory(val kind: Int, val value: Any) : X_2 {
	/**
	 * Selects kind 0 and stores the initializer array as value.
	 */
	constructor(vararg initializers: ViewModelInitializer<*>) : this(0, initializers)

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>, extras: Extras): T {
		when(kind) {
			0 -> {
				val key = modelClass.kotlin
				// Matching uses exact KClass equality, so the first initializer for that class
				// wins. If none matches or its builder returns null, the elvis below throws
				// IllegalArgumentException.
				val initializer = (value as Array<ViewModelInitializer<*>>).firstOrNull { it.clazz == key }
				// the matching initializer's own builder creates the model
				val viewModel = initializer?.let { it.initializer.invoke(extras) as ViewModel? }
						?: throw IllegalArgumentException("No initializer set for given class ${ key.qualifiedName }")
				return viewModel as T
			}
			1 -> {
				val activityRetainedComponentManager = ViewModelLifecycle()
				val activityRetainedComponentManagerEntryPoint = ViewModelEntryPoint::class.java
				// The cast requires extras to be MutableExtras, and any other Extras type fails
				// with ClassCastException.
				val savedStateHandle = (extras as MutableExtras).createSavedStateHandle()
				val holder = value as ValueHolder
				val retainedComponent = holder.third as RetainedComponent
				// The holder's second slot must hold the AppComponent and its third slot the
				// RetainedComponent.
				val appComponent = holder.second as AppComponent
				val component = ViewModelComponent(appComponent, retainedComponent, savedStateHandle)
				// This is null when the class is absent from the component's provider map.
				val provider = EntryPointAccess.get(activityRetainedComponentManagerEntryPoint, component)
					.viewModelProviders()[modelClass] as InstanceSource<*>?
				val callback = extras.get(CreationCallbacks.KEY) as ((Any?) -> Any?)?
				EntryPointAccess.get(ViewModelEntryPoint::class.java, component)
				// Exactly one of provider and assisted factory may exist. Without a factory, a
				// callback is an error and the provider is required. With a factory, the provider
				// must be absent and the callback is required.
				val assistedFactory = AssistedFactories.map[modelClass]
				val viewModel: ViewModel
				if (assistedFactory == null) {
					if (callback != null) {
						throw IllegalStateException("Found creation callback but class " + modelClass.name
								+ " does not have an assisted factory specified in @HiltViewModel.")
					}
					if (provider == null) {
						throw IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.name
								+ " to be available in the multi-binding of @HiltViewModelMap but none was found.")
					}
					viewModel = provider.get() as ViewModel
				} else {
					if (provider != null) {
						throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name
								+ " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
					}
					if (callback == null) {
						throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name
								+ " using @AssistedInject but no creation callback was provided in CreationExtras.")
					}
					// The callback receives the assisted factory and must return the view model.
					viewModel = callback(assistedFactory) as ViewModel
				}
				// When the view model is cleared, its closeables run, which calls onCleared on the
				// lifecycle created above.
				viewModel.addCloseable(Closeable { activityRetainedComponentManager.onCleared() })
				return viewModel as T
			}
			else -> {
				// For this kind, value must be a BaseActivity, and the extras reach the new view
				// model through this holder.
				val extrasHolder = ExtrasHolder()
				extrasHolder.extras = extras
				val component = (EntryPointAccess.get(
					AppEntryPoint::class.java,
					ComponentLookup.fromContext((value as BaseActivity).applicationContext)
				) as AppComponent).singleton
				// Each call builds a fresh RetainedComponent around the application component's
				// singleton.
				val retainedComponent = RetainedComponent(component)
				return AppViewModel(retainedComponent, extrasHolder) as T
			}
		}
	}
}
