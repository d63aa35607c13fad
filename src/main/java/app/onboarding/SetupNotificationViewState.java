/*
 * Immutable value holding whether notifications are enabled. Equality, hashing and the text form
 * are all derived from that single flag.
 */
package app.onboarding;

public final class SetupNotificationViewState {
    public final boolean isNotificationEnabled;

    public SetupNotificationViewState(boolean isNotificationEnabled) {
        this.isNotificationEnabled = isNotificationEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetupNotificationViewState)) {
            return false;
        }
        SetupNotificationViewState setupNotificationViewState = (SetupNotificationViewState) obj;
        return this.isNotificationEnabled == setupNotificationViewState.isNotificationEnabled;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal states hash equally,
        // as equals requires.
        return Boolean.hashCode(this.isNotificationEnabled);
    }

    public final String toString() {
        return "SetupNotificationViewState(isNotificationEnabled=" + this.isNotificationEnabled + ")";
    }
}
