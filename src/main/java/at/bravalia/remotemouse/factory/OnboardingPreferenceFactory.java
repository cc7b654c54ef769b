/*
 * Factory that, on each get(), takes SharedPreferences from its provider and has the
 * ActivityModule wrap them in a new BooleanPreference under the key "onboarding". A null from the
 * module throws NullPointerException with the message shown instead of reaching the caller.
 */
package at.bravalia.remotemouse.factory;

import android.content.SharedPreferences;
import at.bravalia.remotemouse.prefs.BooleanPreferenceType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the onboarding flag over the SharedPreferences that the provider yields at call time.
 */
public final class OnboardingPreferenceFactory implements Factory<BooleanPreferenceType>  {
  private final ActivityModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public OnboardingPreferenceFactory(ActivityModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    // Asserted only when the VM runs with assertions enabled; otherwise a null provider fails at
    // get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override public BooleanPreferenceType get()  {
    return Preconditions.checkNotNull(module.provideOnboardingPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreferenceType> create(ActivityModule module, Provider<SharedPreferences> preferencesProvider) {
    return new OnboardingPreferenceFactory(module, preferencesProvider);
  }
}
