package com.rl.transcribe

class EmptyReviewListener : b5.c_2 {
    // The outcome of the review flow is ignored
    override fun a(task: b5.h_2) {
    }
}
