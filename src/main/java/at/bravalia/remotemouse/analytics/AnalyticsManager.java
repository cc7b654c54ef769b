package at.bravalia.remotemouse.analytics;

import android.os.Bundle;
import android.util.Log;

import at.bravalia.remotemouse.analyticsmodel.AnalyticsConstant;
import at.bravalia.remotemouse.analyticsmodel.AnalyticsDefinition;
import at.bravalia.remotemouse.analyticsmodel.AnalyticsEvent;
import at.bravalia.remotemouse.analyticsmodel.AnalyticsParameter;
import at.bravalia.remotemouse.bn.g;
import at.bravalia.remotemouse.cy.m;
import at.bravalia.remotemouse.collections.aa;
import at.bravalia.remotemouse.collections.l;
import at.bravalia.remotemouse.collections.w;
import at.bravalia.remotemouse.dd.c;
import at.bravalia.remotemouse.dg.j;
import at.bravalia.remotemouse.dq.d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads event, parameter and constant definitions from JSON and forwards events to every
 * registered provider.
 */
public final class AnalyticsManager {

    // file backed data models
    private AnalyticsDefinition definition;
    private final Map<String,String> constants;
    // key: parameter reference, value: Pair<parameter name, parameter type>
    private final Map<String,m<String,String>> parameters;
    // key: event name, value: list of parameter references
    private final Map<String,List<String>> events;
    // key: parameter type, value: converter writing a value of that type into a Bundle
    private final Map<String,at.bravalia.remotemouse.df.q<String,Object,Bundle,at.bravalia.remotemouse.cy.u>> converters;


    /**
     * The simple class name, used as the log tag for invalid parameters.
     */
    private final String TAG = AnalyticsManager.class.getSimpleName();

    private final at.bravalia.remotemouse.bn.u moshi;
    private List<AnalyticsProvider> providers = new ArrayList<>();

    public static final Companion Companion = new Companion();

    private static AnalyticsManager sInstance;

    @at.bravalia.remotemouse.ds.b
    public static final AnalyticsManager getSInstance() {
        return sInstance;
    }

    public static final void setSInstance(@at.bravalia.remotemouse.ds.b AnalyticsManager instance) {
        sInstance = instance;
    }

    public static final class Companion {
        private Companion() { }

        @at.bravalia.remotemouse.ds.a
        public final AnalyticsManager getInstance() {
            AnalyticsManager instance = getSInstance();
            if (instance == null) {
                instance = new AnalyticsManager();
            }
            setSInstance(instance);
            return instance;
        }

        private final AnalyticsManager getSInstance() {
            return AnalyticsManager.getSInstance();
        }

        private final void setSInstance(AnalyticsManager instance) {
            AnalyticsManager.setSInstance(instance);
        }
    }

    public AnalyticsManager() {
        moshi = new at.bravalia.remotemouse.bn.u.a().a((g.a)(new at.bravalia.remotemouse.bn.q())).a();
        constants = (Map)(new LinkedHashMap());
        parameters = (Map)(new LinkedHashMap());
        events = (Map)(new LinkedHashMap());
        converters = aa.a(new m[]{at.bravalia.remotemouse.cy.q.a("string", StringParamWriter.INSTANCE), at.bravalia.remotemouse.cy.q.a("int", IntParamWriter.INSTANCE), at.bravalia.remotemouse.cy.q.a("long", LongParamWriter.INSTANCE), at.bravalia.remotemouse.cy.q.a("double", DoubleParamWriter.INSTANCE), at.bravalia.remotemouse.cy.q.a("float", FloatParamWriter.INSTANCE)});
    }

    @at.bravalia.remotemouse.ds.a
    public final AnalyticsManager initDefinitions(@at.bravalia.remotemouse.ds.a InputStream json) throws IOException {
        j.b(json, "json");
        Reader reader = (Reader)(new InputStreamReader(json, d.a));
        BufferedReader bufferedReader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader, 8192);

        String text;
        boolean closed = false;
        try {
            text = c.a((Reader) bufferedReader);
        } catch (Exception e) {
            closed = true;
            // the read failure is rethrown, a failure while closing is ignored
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
            // The read failure is rethrown; the finally block skips a second close because closed
            // is already set.
            throw e;
        } finally {
            if (!closed) {
                bufferedReader.close();
            }
        }

        // A null result from the parser leaves all maps unchanged.
        definition = (AnalyticsDefinition) this.moshi.a(AnalyticsDefinition.class).a(text);
        if (definition != null) {
            List<AnalyticsConstant> constantList = definition.getConstantList();
            if (constantList != null) {
                for (AnalyticsConstant item : constantList) {
                    constants.put(item.getName(), item.getValue());
                }
            }
        }

        if (definition != null) {
            List<AnalyticsParameter> parameterList = definition.getParameterList();
            if (parameterList != null) {
                for (AnalyticsParameter item : parameterList) {
                    parameters.put(item.getReference(), new m<>(item.getName(), item.getType()));
                }
            }
        }

        if (definition != null) {
            List<AnalyticsEvent> eventList = definition.getEventList();
            if (eventList != null) {
                for (AnalyticsEvent item : eventList) {
                    // The event stores its parameter references in JSON order; sendEvent pairs
                    // them with the call arguments by position.
                    events.put(item.getName(), item.getParameters());
                }
            }
        }

        return this;
    }

    @at.bravalia.remotemouse.ds.a
    public final AnalyticsManager addProvider(@at.bravalia.remotemouse.ds.a AnalyticsProvider provider) {
        j.b(provider, "provider");
        providers.add(provider);
        return this;
    }

    /**
     * Log an analytics event
     *
     * Event name and parameters are defined via the analytics JSON file, loaded through [initDefinitions].
     * Parameters must be provided in the same order as defined in the JSON file. If an event defines parameters,
     * parameters must not be null.
     *
     * An event that is not defined is passed to the providers without parameters.
     *
     * @param name analytics event name
     * @param params parameters
     */
    public final void sendEvent(@at.bravalia.remotemouse.ds.a String name, @at.bravalia.remotemouse.ds.a Object... params) {
        j.b(name, "name");
        j.b(params, "params");
        Bundle bundle = new Bundle();

        List<String> paramList = events.get(name);
        // An undefined event sends an empty Bundle.
        if (paramList != null) {
            Iterable<w> indexedParams = (Iterable<w>) l.n((Iterable) paramList);
            if (indexedParams != null) {
                for (w indexedParam : indexedParams) {
                    m<String,String> nameTypePair = parameters.get(indexedParam.b());
                    String paraName = nameTypePair != null ? nameTypePair.a() : null;
                    nameTypePair = parameters.get(indexedParam.b());
                    String paraType = nameTypePair != null ? nameTypePair.b() : null;
                    // Parameter i of the event takes params[i], so fewer arguments than defined
                    // parameters throws ArrayIndexOutOfBoundsException, and any extra arguments
                    // are ignored.
                    Object paraValue = params[indexedParam.a()];

                    // A reference missing from the parameter table gives null name and type, which
                    // is logged instead of written.
                    addAnalyticsParameter(bundle, paraName, paraType, paraValue);
                }
            }
        }

        // Every provider receives the same Bundle instance.
        for (AnalyticsProvider provider : providers) {
            provider.logEvent(name, bundle);
        }
    }

    @at.bravalia.remotemouse.ds.b
    public final String constant(@at.bravalia.remotemouse.ds.a String key) {
        j.b(key, "key");
        return constants.get(key);
    }

    private final void addAnalyticsParameter(@at.bravalia.remotemouse.ds.a Bundle bundle, String paraName, String paraType, Object paraValue) {
        // A null name, type or value is logged and skipped, so the event still goes out without
        // that entry.
        if (paraName != null && paraType != null && paraValue != null) {
            at.bravalia.remotemouse.df.q<String,Object,Bundle,at.bravalia.remotemouse.cy.u> converter = converters.get(paraType);
            // A type with no converter is dropped silently, with no log entry.
            if (converter != null) {
                converter.a(paraName, paraValue, bundle);
            }
        } else {
            Log.e(TAG, "Invalid Analytics Parameter: name=" + paraName + ", type=" + paraType + ", value=" + paraValue);
        }
    }
}
