/*
 * Immutable email screen state, updated only by assigning new instances.
 */
package app.onboarding

data class SetupEmailViewState(
    val isEmailEnabled: Boolean,
    val emailAddress: String,
)
