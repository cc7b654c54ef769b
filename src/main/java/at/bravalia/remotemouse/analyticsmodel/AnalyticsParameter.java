package at.bravalia.remotemouse.analyticsmodel;

/**
 * An event parameter: the reference events use, the name it is sent under and its type
 * ("string", "int", "long", "double" or "float").
 */
public final class AnalyticsParameter {
    /**
     * Events list this reference; name is what gets sent, and the two may differ.
     */
    private String reference;
    private String name;
    private String type;

    public String getReference() {
        return reference;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
