/*
 * Factory that returns the App held by the AppModule as a Context; since the module keeps one App,
 * every get() yields that same object.
 */
package at.bravalia.remotemouse.factory;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application Context held by the AppModule; null is rejected at get().
 */
public final class AppContextFactory implements Factory<Context>  {
  private final AppModule module;

  public AppContextFactory(AppModule module) {
    // Enforced only when the VM runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override public Context get()  {
    return Preconditions.checkNotNull(module.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppContextFactory(module);
  }
}
