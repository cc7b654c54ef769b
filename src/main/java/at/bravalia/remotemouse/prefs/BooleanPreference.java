package at.bravalia.remotemouse.prefs;

import android.content.SharedPreferences;

/**
 * A boolean kept in SharedPreferences under one key; get() answers the default until set.
 */
public final class BooleanPreference implements BooleanPreferenceType {
  private final SharedPreferences preferences;
  private final String key;
  private final boolean defaultValue;

  public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @Override public boolean get() {
    return preferences.getBoolean(key, defaultValue);
  }

  @Override public void set(boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }
}
