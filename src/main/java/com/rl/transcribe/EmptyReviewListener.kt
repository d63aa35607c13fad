package com.rl.transcribe

class EmptyReviewListener : com.google.android.gms.tasks.OnCompleteListener<Void> {
    // The outcome of the review flow is ignored
    override fun onComplete(task: com.google.android.gms.tasks.Task<Void>) {
    }
}
