/*
 * Navigation action that carries one boolean argument, isInSetupFlow, which the constructor sets
 * to true. getArguments turns the map into a Bundle for the navigation library. equals, hashCode
 * and toString all read the flag through getIsInSetupFlow.
 */
package app.onboarding;

import android.os.Bundle;

import java.util.HashMap;

public final class NavigateAppStyleAction implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    public NavigateAppStyleAction() {
        arguments.put("isInSetupFlow", Boolean.TRUE);
    }

    public final boolean getIsInSetupFlow() {
        // Unboxes the map entry, so this throws NullPointerException if the key has been removed
        // from the public map.
        return (Boolean) arguments.get("isInSetupFlow");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("isInSetupFlow")) {
            bundle.putBoolean("isInSetupFlow", ((Boolean) hashMap.get("isInSetupFlow")).booleanValue());
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return 2131296603;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigateAppStyleAction.class != obj.getClass()) {
            return false;
        }
        NavigateAppStyleAction navigateAppStyleAction = (NavigateAppStyleAction) obj;
        if (this.arguments.containsKey("isInSetupFlow") != navigateAppStyleAction.arguments.containsKey("isInSetupFlow")) {
            return false;
        }
        return getIsInSetupFlow() == navigateAppStyleAction.getIsInSetupFlow();
    }

    public final int hashCode() {
        // With the flag true this is (1 + 31) * 31 + 2131296603 = 2131297595; with it false, 31 *
        // 31 + 2131296603 = 2131297564.
        return ((getIsInSetupFlow() ? 1 : 0) + 31) * 31 + 2131296603;
    }

    public final String toString() {
        return "NavigateAppStyle(actionId=2131296603){isInSetupFlow=" + getIsInSetupFlow() + "}";
    }
}
