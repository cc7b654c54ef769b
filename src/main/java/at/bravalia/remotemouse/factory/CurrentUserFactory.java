/*
 * Factory that, on each get(), passes the uuid StringPreference from its provider to
 * AppModule.provideCurrentUser, so every call yields a new current user over that preference. A
 * null result throws NullPointerException.
 */
package at.bravalia.remotemouse.factory;

import at.bravalia.remotemouse.prefs.StringPreference;
import at.bravalia.remotemouse.user.CurrentUserType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the current user over the uuid preference that the provider yields at call time.
 */
public final class CurrentUserFactory implements Factory<CurrentUserType>  {
  private final AppModule module;
  private final Provider<StringPreference> uuidPreferenceProvider;

  public CurrentUserFactory(AppModule module, Provider<StringPreference> uuidPreferenceProvider) {
    assert module != null;
    this.module = module;
    // The provider must be non-null; this assert checks that only when assertions are enabled, and
    // otherwise the failure comes at get().
    assert uuidPreferenceProvider != null;
    this.uuidPreferenceProvider = uuidPreferenceProvider;
  }

  @Override public CurrentUserType get()  {
    return Preconditions.checkNotNull(module.provideCurrentUser(uuidPreferenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentUserType> create(AppModule module, Provider<StringPreference> uuidPreferenceProvider) {
    return new CurrentUserFactory(module, uuidPreferenceProvider);
  }
}
