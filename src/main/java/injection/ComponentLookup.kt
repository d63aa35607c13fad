package injection

import android.content.Context
import dagger.hilt.internal.GeneratedComponentManager

/** The application's component (the app's AppComponent), looked up from any context. */
object ComponentLookup {
    @JvmStatic
    fun componentFor(context: Context?): Any =
        (context!!.applicationContext as GeneratedComponentManager<*>).generatedComponent()
}
