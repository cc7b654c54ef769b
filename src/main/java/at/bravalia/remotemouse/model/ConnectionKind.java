package at.bravalia.remotemouse.model;

/**
 * The platform a computer announces in its HELLO packet.
 */
public enum ConnectionKind {
    /**
     * Connection.kind holds one of these; there is no value for any other platform.
     */
    WIN,
    MAC
}
