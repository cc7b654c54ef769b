package at.bravalia.remotemouse.prefs;

import android.content.SharedPreferences;

/**
 * A string kept in SharedPreferences under one key.
 */
public final class StringPreference implements StringPreferenceType {
  private final SharedPreferences preferences;
  private final String key;

  public StringPreference(SharedPreferences preferences, String key) {
    this.preferences = preferences;
    this.key = key;
  }

  @Override public boolean isSet() {
    return preferences.contains(key);
  }

  @Override public String get() {
    return preferences.getString(key, null);
  }

  @Override public void set(String value) {
    preferences.edit().putString(key, value).apply();
  }
}
