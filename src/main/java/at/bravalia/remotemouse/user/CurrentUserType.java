package at.bravalia.remotemouse.user;

public abstract class CurrentUserType {
  public abstract String getDeviceUuid();
}
