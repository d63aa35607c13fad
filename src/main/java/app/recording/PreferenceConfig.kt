package app.recording

/**
 * Names of the SharedPreferences files. SubscriptionTrialManager names this object; no body stood
 * anywhere in the first commit.
 */
object PreferenceConfig {
    const val SUBSCRIPTION_TRIAL_PREFERENCES = "subscription_trial_preferences"
}
