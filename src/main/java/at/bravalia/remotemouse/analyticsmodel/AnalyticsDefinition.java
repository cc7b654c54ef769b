package at.bravalia.remotemouse.analyticsmodel;

import java.util.List;

/**
 * The analytics definitions file: its constants, parameters and events, as Moshi reads them.
 */
public final class AnalyticsDefinition {
    /**
     * The getters return these lists as read, not copies; a key missing from the file leaves its
     * list null.
     */
    private List<AnalyticsConstant> constantList;
    private List<AnalyticsParameter> parameterList;
    private List<AnalyticsEvent> eventList;

    public List<AnalyticsConstant> getConstantList() {
        return constantList;
    }

    public List<AnalyticsParameter> getParameterList() {
        return parameterList;
    }

    public List<AnalyticsEvent> getEventList() {
        return eventList;
    }
}
