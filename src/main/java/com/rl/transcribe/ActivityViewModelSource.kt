/*
 * By index returns the activity's default ViewModel factory (0), its ViewModelStore (1), or
 * otherwise its default creation extras.
 */
package com.rl.transcribe

class ActivityViewModelSource(private val activity: MainActivity, private val index: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
