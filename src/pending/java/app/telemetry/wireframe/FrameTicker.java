/*
 * Holds the shared state of a frame-driven ticker: a Choreographer, a frame queue, sets of pending
 * and removed callbacks, flags and the last frame time. Each callback and runnable object is built
 * with this ticker, so they all read and change this same state.
 */
package app.telemetry.wireframe;

import views.DrawListener;

import android.view.Choreographer;

import frames.FrameCallbackAdapter;
import frames.FrameQueue;

import sampling.Sampler;

import java.util.HashSet;

public final class FrameTicker {
  /**
   * Choreographer.getInstance is per thread and throws if the constructing thread has no Looper.
   */
  public final Choreographer choreographer = Choreographer.getInstance();
  public final FrameQueue frameCallbackQueue = new FrameQueue();
  public final HashSet pendingCallbacks = new HashSet<>();
  public final HashSet removedCallbacks = new HashSet<>();
  public int frameRate = 2;
  public boolean running;
  public boolean scheduled;
  public boolean paused;
  public volatile boolean active;
  public long lastFrameTime;
  public Sampler sampler;
  public final FrameCallbackAdapter inputCallback = new FrameCallbackAdapter(1, this);
  public final DrawListener drawCallback = new DrawListener(5, this);
  public final FrameRunnable frameRunnable = new FrameRunnable(this);
  public final PostFrameRunnable postFrameRunnable = new PostFrameRunnable(this);
}
