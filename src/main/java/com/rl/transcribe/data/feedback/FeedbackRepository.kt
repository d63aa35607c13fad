/*
 * Stores one survey submission as a single new document in the Firestore "feedback" collection,
 * with each response flattened into a map under "items".
 */
package com.rl.transcribe.data.feedback

import com.google.firebase.firestore.FirebaseFirestore
import com.rl.transcribe.data.model.FeedbackResponse
import kotlinx.coroutines.tasks.await

class FeedbackRepository {
    suspend fun sendFeedback(responses: List<FeedbackResponse>) {
        val db = FirebaseFirestore.getInstance()

        val data = hashMapOf(
            "items" to responses.map {
                hashMapOf(
                    "comment" to it.comment,
                    "multiple_choice" to it.multipleChoice,
                    "other_choice" to it.otherChoice
                )
            }
        )

        // Waiting on the Firestore task suspends the caller until the write finishes, so any
        // failure reaches the caller.
        db.collection("feedback")
            .add(data)
            .await()
    }
}
