/*
 * Factory that, on each get(), takes a configuration builder from its provider and has
 * AppModule.provideRealm build it and open a Realm. Realm counts getInstance calls, so each Realm
 * returned here needs its own close().
 */
package at.bravalia.remotemouse.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import javax.inject.Provider;

/**
 * Opens a Realm from the configuration the provider yields; every get() opens a new instance.
 */
public final class RealmFactory implements Factory<Realm>  {
  private final AppModule module;
  private final Provider<RealmConfiguration.Builder> configurationProvider;

  public RealmFactory(AppModule module, Provider<RealmConfiguration.Builder> configurationProvider) {
    assert module != null;
    this.module = module;
    // Checked only when assertions are enabled; a null provider otherwise fails at the first
    // get().
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
  }

  @Override public Realm get()  {
    return Preconditions.checkNotNull(module.provideRealm(configurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(AppModule module, Provider<RealmConfiguration.Builder> configurationProvider) {
    return new RealmFactory(module, configurationProvider);
  }
}
