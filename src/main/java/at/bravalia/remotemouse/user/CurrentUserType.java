package at.bravalia.remotemouse.user;

public abstract class CurrentUserType {
}
