package app.recording

import android.content.Context
import android.content.SharedPreferences

import logging.ErrorLogger

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

import kotlin.random.Random

/**
 * SubscriptionTrialManager
 *
 * Manages the 50/50 subscription free-trial group assignment.
 *
 * Responsibilities:
 * - Persists trial eligibility as a boolean SharedPreferences flag
 * - On first call, determines 50/50 group membership and counts the group
 *   in the Firestore experiment document
 */
class SubscriptionTrialManager(val context: Context) {

    val firestore: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PreferenceConfig.SUBSCRIPTION_TRIAL_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Returns true if this user is in the free trial group (50/50 test).
     *
     * On the first call the method assigns the group randomly, persists it,
     * logs the event to Firestore and returns the assigned value.
     *
     * Once a group has been stored, later calls return the stored group.
     *
     * Usage:
     * ```
     * if (subscriptionTrialManager.ensureFreeTrialGroup()) {
     *     startFreeTrial()
     * } else {
     *     // normal onboarding
     * }
     * ```
     */
    fun ensureFreeTrialGroup(): Boolean {
        // Presence of the key, not its value, marks that a group was already drawn, so the random
        // draw and the Firestore count happen only while the key is absent.
        if (!prefs.contains("subscription_free_trial_enabled")) {
            val isFreeTrialUser = Random.nextBoolean()   // 50% probability
            // apply() writes to disk asynchronously, but the in-memory preferences already hold
            // the key, so an immediate second call skips this block.
            prefs.edit()
                .putBoolean("subscription_free_trial_enabled", isFreeTrialUser)
                .apply()

            // Write group assignment to Firestore for analytics tracking
            val group = if (isFreeTrialUser) "free_trial_group_assigned"
                       else "no_free_trial_group_assigned"
            // Merge plus increment adds 1 to this group's counter only, creating the document or
            // field if needed and leaving the other group's count intact. A failed write is only
            // logged; the local assignment stays.
            firestore.collection("experiments")
                .document("subscription_trial_experiment")
                .set(mapOf(group to FieldValue.increment(1)), SetOptions.merge())
                .addOnFailureListener { e ->
                    ErrorLogger(2).onFailure(e)
                }
            // Returns without waiting for the Firestore write to finish.
            return isFreeTrialUser
        }
        return prefs.getBoolean("subscription_free_trial_enabled", false)
    }

}
