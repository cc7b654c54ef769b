/*
 * Supplies objects bound to one AppCompatActivity: the activity itself as a Context, its support
 * FragmentManager, a navigator over it, and two boolean preferences stored in the
 * SharedPreferences passed in. The factories in this package call these methods. The navigator and
 * preference methods build a new object on each call, so separate results share only the activity
 * and the stored preference values.
 */
package at.bravalia.remotemouse.factory;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import at.bravalia.remotemouse.navigator.ActivityNavigator;
import at.bravalia.remotemouse.navigator.Navigator;
import at.bravalia.remotemouse.prefs.BooleanPreference;
import at.bravalia.remotemouse.prefs.BooleanPreferenceType;

/**
 * Values of one activity; the onboarding flag starts true and the show-success flag false.
 */
public class ActivityModule {
  private final AppCompatActivity activity;

  public ActivityModule(AppCompatActivity activity) {
    this.activity = activity;
  }

  public Context provideActivityContext() {
    return activity;
  }

  public FragmentManager provideFragmentManager() {
    return activity.getSupportFragmentManager();
  }

  public Navigator provideNavigator() {
    return new ActivityNavigator(activity);
  }

  public BooleanPreferenceType provideOnboardingPreference(SharedPreferences preferences) {
    return new BooleanPreference(preferences, "onboarding", true);
  }

  public BooleanPreferenceType provideShowSuccessPreference(SharedPreferences preferences) {
    return new BooleanPreference(preferences, "show_success", false);
  }
}
