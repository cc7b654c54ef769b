/*
 * Factory that builds an AnalyticsManager through AppModule.provideAnalyticsManager on every
 * get(), using a Context taken from its provider at that moment. Each call therefore reads the
 * definitions resource again and adds a new Firebase provider.
 */
package at.bravalia.remotemouse.factory;

import android.content.Context;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the AnalyticsManager from the module with a Context resolved from its provider on every
 * get().
 */
public final class AnalyticsManagerFactory implements Factory<AnalyticsManager>  {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsManagerFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public AnalyticsManager get()  {
    // An IOException while reading the definitions reaches the caller here as
    // IllegalStateException. A null manager throws NullPointerException.
    return Preconditions.checkNotNull(module.provideAnalyticsManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsManager> create(AppModule module, Provider<Context> contextProvider) {
    return new AnalyticsManagerFactory(module, contextProvider);
  }
}
