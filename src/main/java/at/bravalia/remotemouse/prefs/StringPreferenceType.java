package at.bravalia.remotemouse.prefs;

public interface StringPreferenceType {
  boolean isSet();

  String get();

  void set(String value);
}
