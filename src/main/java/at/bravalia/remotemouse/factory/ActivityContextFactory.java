/*
 * Factory that asks its ActivityModule for the activity Context again on every get() and passes
 * the result through Dagger's checkNotNull.
 */
package at.bravalia.remotemouse.factory;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the activity Context held by the ActivityModule; null is rejected at get().
 */
public final class ActivityContextFactory implements Factory<Context>  {
  private final ActivityModule module;

  public ActivityContextFactory(ActivityModule module) {
    // Enforced only when assertions are enabled; otherwise a null module fails with
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  @Override public Context get()  {
    return Preconditions.checkNotNull(module.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ActivityContextFactory(module);
  }
}
