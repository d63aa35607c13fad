/*
 * Receives two callbacks: a new wireframe with its transcript request and stats, and a new
 * screenshot with its snapshot info.
 */
package app.telemetry.wireframe;

import app.scene.TranscriptRequest;

import capture.ScreenshotData;

import snapshot.SnapshotInfo;

import wireframe.stats.WireframeStats;

public interface WireframeListener {
    void onNewWireframe(TranscriptRequest snapshot, WireframeStats wireframe);
    void onNewScreenshot(SnapshotInfo request, ScreenshotData screenshot);
}
