/*
 * Turns a JSON definition of constants, parameters and events into lookup maps, then builds an
 * Android Bundle for each logged event and hands it to every registered provider. Until
 * initDefinitions has run, every event goes out with an empty Bundle and every constant is null.
 * sendEvent resolves an event name to its ordered list of parameter references. It then resolves
 * each reference to a name and a type, and the type to a ParamWriter that writes the matching
 * argument into the Bundle. A process-wide instance is kept in a static field and created lazily
 * by Companion.getInstance.
 */
package at.bravalia.remotemouse.analytics;

import android.os.Bundle;
import android.util.Log;

import at.bravalia.remotemouse.analyticsmodel.AnalyticsConstant;
import at.bravalia.remotemouse.analyticsmodel.AnalyticsDefinition;
import at.bravalia.remotemouse.analyticsmodel.AnalyticsEvent;
import at.bravalia.remotemouse.analyticsmodel.AnalyticsParameter;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsManager {

    // file backed data models
    private AnalyticsDefinition definition;
    /**
     * Constant name to value, read back through getConstant. These maps are filled only by
     * initDefinitions and never cleared, so loading a second file merges into the first, with
     * later names replacing earlier ones.
     */
    private final Map<String,String> constants;
    // key: parameter reference, value: Pair<parameter name, parameter type>
    private final Map<String,Pair<String,String>> parameters;
    // key: event name, value: list of parameter references
    private final Map<String,List<String>> events;
    // key: parameter type, value: converter writing a value of that type into a Bundle
    private final Map<String,kotlin.jvm.functions.Function3<String,Object,Bundle,kotlin.Unit>> converters;


    private final String TAG = AnalyticsManager.class.getSimpleName();

    /**
     * KotlinJsonAdapterFactory lets Moshi map the JSON onto the Kotlin model classes by
     * reflection.
     */
    private final com.squareup.moshi.Moshi moshi;
    /**
     * Providers are notified in the order they were added; adding the same provider twice makes it
     * log each event twice.
     */
    private List<AnalyticsProviderType> providers = new ArrayList<>();

    public static final Companion Companion = new Companion();

    /**
     * Setting this to null drops the shared manager, so the next getInstance builds a new one with
     * empty maps and no providers.
     */
    private static AnalyticsManager sInstance;

    @org.jetbrains.annotations.Nullable
    public static final AnalyticsManager getSInstance() {
        return sInstance;
    }

    public static final void setSInstance(@org.jetbrains.annotations.Nullable AnalyticsManager instance) {
        sInstance = instance;
    }

    public static final class Companion {
        private Companion() { }

        @org.jetbrains.annotations.NotNull
        public final AnalyticsManager getInstance() {
            AnalyticsManager instance = getSInstance();
            if (instance == null) {
                instance = new AnalyticsManager();
            }
            // Writes back on every call, so an empty slot is filled with the newly created
            // manager.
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
        moshi = new com.squareup.moshi.Moshi.Builder().add(new com.squareup.moshi.KotlinJsonAdapterFactory()).build();
        constants = new LinkedHashMap<>();
        parameters = new LinkedHashMap<>();
        events = new LinkedHashMap<>();
        // Keys are the type strings from the JSON parameter list; a parameter whose type is not
        // one of these five is skipped without a log entry.
        converters = MapsKt.mapOf(new Pair[]{kotlin.TuplesKt.to("string", StringParamWriter.INSTANCE), kotlin.TuplesKt.to("int", IntParamWriter.INSTANCE), kotlin.TuplesKt.to("long", LongParamWriter.INSTANCE), kotlin.TuplesKt.to("double", DoubleParamWriter.INSTANCE), kotlin.TuplesKt.to("float", FloatParamWriter.INSTANCE)});
    }

    @org.jetbrains.annotations.NotNull
    public final AnalyticsManager initDefinitions(@org.jetbrains.annotations.NotNull InputStream json) throws IOException {
        Intrinsics.checkParameterIsNotNull(json, "json");
        Reader reader = new InputStreamReader(json, Charsets.UTF_8);
        // An InputStreamReader is never a BufferedReader, so this always wraps it with an
        // 8192-char buffer.
        BufferedReader bufferedReader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader, 8192);

        String text;
        // Set once the catch block has closed the reader, so the finally block does not close it a
        // second time; on success, a failure while closing is thrown from finally.
        boolean closed = false;
        try {
            // Reads the whole stream as UTF-8 before parsing; closing the reader also closes the
            // given stream.
            text = TextStreamsKt.readText(bufferedReader);
        } catch (Exception e) {
            closed = true;
            // the read failure is rethrown, a failure while closing is ignored
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
            throw e;
        } finally {
            if (!closed) {
                bufferedReader.close();
            }
        }

        // fromJson returns null for a JSON null, and the maps then stay as they were; malformed
        // JSON makes fromJson throw instead.
        definition = this.moshi.adapter(AnalyticsDefinition.class).fromJson(text);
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
                    // Keyed by reference, so several events can share one parameter definition; a
                    // duplicate reference keeps the last entry.
                    parameters.put(item.getReference(), new Pair<>(item.getName(), item.getType()));
                }
            }
        }

        if (definition != null) {
            List<AnalyticsEvent> eventList = definition.getEventList();
            if (eventList != null) {
                for (AnalyticsEvent item : eventList) {
                    // The list keeps the JSON order, which sendEvent matches by position against
                    // its arguments.
                    events.put(item.getName(), item.getParameters());
                }
            }
        }

        // Returns this so the call can be chained with addProvider.
        return this;
    }

    @org.jetbrains.annotations.NotNull
    public final AnalyticsManager addProvider(@org.jetbrains.annotations.NotNull AnalyticsProviderType provider) {
        Intrinsics.checkParameterIsNotNull(provider, "provider");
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
    public final void sendEvent(@org.jetbrains.annotations.NotNull String name, @org.jetbrains.annotations.NotNull Object... params) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(params, "params");
        Bundle bundle = new Bundle();

        // Example: event "connect" with references [h, p], where h maps to ("host", "string") and
        // p maps to ("port", "int"); sendEvent("connect", "pc", 8080) puts host="pc" and port=8080
        // into the bundle.
        List<String> paramList = events.get(name);
        if (paramList != null) {
            Iterable<IndexedValue<String>> indexedParams = CollectionsKt.withIndex(paramList);
            if (indexedParams != null) {
                for (IndexedValue<String> indexedParam : indexedParams) {
                    Pair<String,String> nameTypePair = parameters.get(indexedParam.getValue());
                    String paraName = nameTypePair != null ? nameTypePair.getFirst() : null;
                    nameTypePair = parameters.get(indexedParam.getValue());
                    String paraType = nameTypePair != null ? nameTypePair.getSecond() : null;
                    // Arguments are matched by position and extra ones are ignored; passing fewer
                    // arguments than the event has references throws
                    // ArrayIndexOutOfBoundsException before any provider is called.
                    Object paraValue = params[indexedParam.getIndex()];

                    addAnalyticsParameter(bundle, paraName, paraType, paraValue);
                }
            }
        }

        // Every provider receives the same Bundle instance; an undefined event arrives with an
        // empty one.
        for (AnalyticsProviderType provider : providers) {
            provider.logEvent(name, bundle);
        }
    }

    @org.jetbrains.annotations.Nullable
    public final String getConstant(@org.jetbrains.annotations.NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Null for an unknown key or before any constants have been loaded.
        return constants.get(key);
    }

    private final void addAnalyticsParameter(@org.jetbrains.annotations.NotNull Bundle bundle, String paraName, String paraType, Object paraValue) {
        // A reference missing from the parameter map gives a null name and type and so reaches the
        // log branch, as does a null argument.
        if (paraName != null && paraType != null && paraValue != null) {
            kotlin.jvm.functions.Function3<String,Object,Bundle,kotlin.Unit> converter = converters.get(paraType);
            if (converter != null) {
                // A value whose class does not match the declared type throws ClassCastException
                // inside the writer.
                converter.invoke(paraName, paraValue, bundle);
            }
        } else {
            Log.e(TAG, "Invalid Analytics Parameter: name=" + paraName + ", type=" + paraType + ", value=" + paraValue);
        }
    }
}
