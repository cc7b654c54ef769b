/*
 * Supplies a StringPreference from AppModule. The SharedPreferences are fetched from the provider
 * on every get. The module is then asked to wrap them, and a null wrapper fails with a
 * NullPointerException.
 */
package at.bravalia.remotemouse.factory;

import android.content.SharedPreferences;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import at.bravalia.remotemouse.prefs.StringPreference;

/**
 * Supplies the uuid StringPreference built over the SharedPreferences that the provider yields at
 * call time.
 */
public final class SettingsFactory implements Factory<StringPreference>  {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public SettingsFactory(AppModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override public StringPreference get()  {
    // Nothing is cached here. Two get calls produce two module calls, each with whatever
    // SharedPreferences the provider returns at that moment.
    return Preconditions.checkNotNull(module.provideUuidPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(AppModule module, Provider<SharedPreferences> preferencesProvider) {
    return new SettingsFactory(module, preferencesProvider);
  }
}
