/*
 * Handles a completed task. When task.n() is true it either takes a task from Z6.u_2.q(null) or
 * starts PlayCoreDialogWrapperActivity, then attaches EmptyReviewListener to the chosen task so
 * its outcome is dropped.
 */
package com.rl.transcribe

import android.content.Intent
import android.os.Handler
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

class ReviewFlowListener(private val playCoreManager: M1_2, private val activity: MainActivity) :
    b5.c_2 {
    override fun a(task: b5.h_2) {
        if (task.n()) {
            val result = task.k() as C5.b_2
            val manager = playCoreManager
            val reviewInfo = result as C5.c_2
            val flowTask: b5.r_2
            if (reviewInfo.b) {
                flowTask = Z6.u_2.q(null)
            } else {
                // The wrapper activity receives the confirmation intent, the decor view's system
                // UI flags, and a result receiver built on the manager's Handler. flowTask is
                // taken from the same completion source handed to that receiver.
                val host = activity
                val intent = Intent(host, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.a)
                intent.putExtra("window_flags", host.window.decorView.windowSystemUiVisibility)
                val completionSource = b5.i_2()
                val handler = manager.c as Handler
                intent.putExtra("result_receiver", C5.d_2(handler, completionSource, 0))
                host.startActivity(intent)
                flowTask = completionSource.a
            }
            flowTask.o(EmptyReviewListener())
        }
    }
}
