package com.rl.transcribe

import android.os.Build
import android.view.View
import app.ui.util.c0_2

class MainActivitySetupCoroutine(private val activity: MainActivity) {
    suspend fun setup() {
        val mainActivity = activity
        val experimentService = mainActivity.experimentService
        val openPaywall = experimentService.a()
        mainActivity.setContentView(R.layout.activity_main)
        val actionBar = mainActivity.h()
        actionBar?.b0()
        val view: View
        if (Build.VERSION.SDK_INT >= 28) {
            view = q1.a_2.a(mainActivity)
        } else {
            view = mainActivity.findViewById<View>(R.id.nav_host_fragment_content_main)
                ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
        }
        val navController = wa.j.y(wa.j.E(wa.j.B(e2.c_2.H, view), e2.c_2.I))
                as e2.D_2?
            ?: throw IllegalStateException("Activity $mainActivity does not have a NavController set on 2131296617")
        navController.u(R.navigation.mobile_navigation)
        if (openPaywall) {
            navController.k(c0_2.p())
        }
    }
}
