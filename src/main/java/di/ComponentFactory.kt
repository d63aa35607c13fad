package di

import android.content.Context
import com.rl.transcribe.AppComponent
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * Supplies the application's component to its component manager; kind 24 is the application.
 */
class ComponentFactory(private val kind: Int, private val application: Context) : ComponentSupplier {
    override fun get(): Any = AppComponent(ApplicationContextModule(application))
}
