/*
 * The result depends on type: 0 looks up the nav host fragment and returns its NavController, 1
 * wraps the activity's navController in a NavigationHolder, and any other value launches
 * MainActivitySetupCoroutine on the activity's lifecycle scope and returns Unit.
 */
package com.rl.transcribe

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch

class MainActivityNavLambda(
    private val activity: MainActivity,
    private val type: Int,
) :
    Function0<Any?> {
    override fun invoke(): Any? {
        val mainActivity = activity
        when (type) {
            0 -> return (mainActivity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
                as NavHostFragment).navController

            1 -> return NavigationHolder(mainActivity.navController)
            else -> {
                // Set up the main content and navigation graph
                mainActivity.lifecycleScope.launch { MainActivitySetupCoroutine(mainActivity).setup() }
                return Unit
            }
        }
    }
}
