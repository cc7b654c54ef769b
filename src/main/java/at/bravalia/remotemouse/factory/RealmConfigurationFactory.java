/*
 * Factory that returns a fresh RealmConfiguration.Builder from the AppModule on every get(), so a
 * change made to one builder never affects another caller.
 */
package at.bravalia.remotemouse.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;

/**
 * Supplies the builder of the app's Realm configuration from the AppModule.
 */
public final class RealmConfigurationFactory implements Factory<RealmConfiguration.Builder>  {
  private final AppModule module;

  public RealmConfigurationFactory(AppModule module) {
    // Effective only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override public RealmConfiguration.Builder get()  {
    return Preconditions.checkNotNull(module.provideRealmConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration.Builder> create(AppModule module) {
    return new RealmConfigurationFactory(module);
  }
}
