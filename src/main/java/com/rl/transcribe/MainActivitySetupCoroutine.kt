/*
 * Sets the activity_main layout and hides the action bar. It then gives the nav host's
 * NavController the mobile_navigation graph, and navigates to the premium screen only when
 * experimentService.a() returned true.
 */
package com.rl.transcribe

import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation

class MainActivitySetupCoroutine(private val activity: MainActivity) {
    suspend fun setup() {
        val mainActivity = activity
        val experimentService = mainActivity.experimentService
        // Read before the layout is set; only this value decides the navigation at the end.
        val openPaywall = experimentService.a()
        mainActivity.setContentView(R.layout.activity_main)
        val actionBar = mainActivity.supportActionBar
        actionBar?.hide()
        val view: View
        // From API 28 the framework's requireViewById does the lookup; older versions use
        // findViewById and throw the same IllegalArgumentException when the view is missing.
        if (Build.VERSION.SDK_INT >= 28) {
            view = ActivityCompat.requireViewById(mainActivity, R.id.nav_host_fragment_content_main)
        } else {
            view = mainActivity.findViewById<View>(R.id.nav_host_fragment_content_main)
                ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
        }
        val navController = Navigation.findNavController(view)
                as NavController?
            ?: throw IllegalStateException("Activity $mainActivity does not have a NavController set on 2131296617")
        navController.setGraph(R.navigation.mobile_navigation)
        if (openPaywall) {
            navController.navigate(R.id.premiumFragment)
        }
    }
}
