package at.bravalia.remotemouse.prefs;

public interface BooleanPreferenceType {
  boolean get();

  void set(boolean value);
}
