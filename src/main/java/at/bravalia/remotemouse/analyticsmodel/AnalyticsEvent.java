package at.bravalia.remotemouse.analyticsmodel;

import java.util.List;

/**
 * An event name and the references of its parameters, in the order the callers pass them.
 */
public final class AnalyticsEvent {
    private String name;
    /**
     * Each entry matches a parameter's reference, not the name it is sent under.
     */
    private List<String> parameters;

    public String getName() {
        return name;
    }

    public List<String> getParameters() {
        return parameters;
    }
}
