/*
 * Lets an implementer return a raw List when screen masks are requested.
 */
package app.telemetry.wireframe;

import java.util.List;

public interface ScreenMaskProvider {
    List onScreenMasksRequested();
}
