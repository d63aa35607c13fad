/*
 * Lists three modes, from NONE through WIREFRAME to WIREFRAME_SCREENSHOT.
 */
package app.telemetry.wireframe;

public enum WireframeMode {
    NONE,
    WIREFRAME,
    WIREFRAME_SCREENSHOT
}
