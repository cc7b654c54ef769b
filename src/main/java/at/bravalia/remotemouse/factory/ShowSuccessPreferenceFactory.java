/*
 * Factory that, on each get(), takes SharedPreferences from its provider and has the
 * ActivityModule wrap them in a new BooleanPreference keyed "show_success". It differs from the
 * onboarding factory only in the module method it calls, so both flags sit side by side in
 * whatever preferences the provider yields.
 */
package at.bravalia.remotemouse.factory;

import android.content.SharedPreferences;
import at.bravalia.remotemouse.prefs.BooleanPreferenceType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the show-success flag over the SharedPreferences that the provider yields at call time.
 */
public final class ShowSuccessPreferenceFactory implements Factory<BooleanPreferenceType>  {
  private final ActivityModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public ShowSuccessPreferenceFactory(ActivityModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    // Runs only with assertions enabled; otherwise a null provider fails at get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override public BooleanPreferenceType get()  {
    return Preconditions.checkNotNull(module.provideShowSuccessPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreferenceType> create(ActivityModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ShowSuccessPreferenceFactory(module, preferencesProvider);
  }
}
