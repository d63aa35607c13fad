/*
 * Supplies FeedbackRepository objects for Dagger: get() and newInstance() build a new repository
 * on each call, while create() returns one shared factory.
 */
package com.rl.transcribe.data.feedback;

import dagger.internal.Factory;

public final class FeedbackRepository_Factory implements Factory<FeedbackRepository> {
  @Override
  public FeedbackRepository get() {
    return newInstance();
  }

  public static FeedbackRepository_Factory create() {
    // The holder class loads only on first use, so the shared factory is created lazily.
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackRepository newInstance() {
    return new FeedbackRepository();
  }

  public static final class InstanceHolder {
    private static final FeedbackRepository_Factory INSTANCE = new FeedbackRepository_Factory();

    private InstanceHolder() {}
  }
}
