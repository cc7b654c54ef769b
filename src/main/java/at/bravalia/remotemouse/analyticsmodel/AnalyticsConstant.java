package at.bravalia.remotemouse.analyticsmodel;

/**
 * A named constant value of the analytics definitions file.
 */
public final class AnalyticsConstant {
    /**
     * Filled by Moshi from the definitions file; there are no setters.
     */
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
