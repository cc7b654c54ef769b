package at.bravalia.remotemouse.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import at.bravalia.remotemouse.App;
import at.bravalia.remotemouse.factory.AnalyticsManagerFactory;
import at.bravalia.remotemouse.factory.AppModule;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {
  private final List<String> names = new ArrayList<>();
  private final List<Bundle> bundles = new ArrayList<>();
  /**
   * Records each event's name and Bundle at the same index, so names.get(i) pairs with
   * bundles.get(i).
   */
  private final AnalyticsProviderType recorder = (eventName, params) -> {
    names.add(eventName);
    bundles.add(params);
  };

  /** The manager the app graph builds from the shipped definitions file, plus the recorder. */
  private AnalyticsManager shipped() {
    App app = (App) RuntimeEnvironment.getApplication();
    // addProvider returns the manager, so the recorder is attached to the one the graph built.
    return AnalyticsManagerFactory.create(new AppModule(app), () -> app).get().addProvider(recorder);
  }

  @Test
  public void definedEventGoesOutWithTypedParametersInOrder() {
    AnalyticsManager manager = shipped();

    // as the onboarding page listener sends it
    manager.sendEvent("onboarding_displayed", manager.getConstant("step_enum_download"), 3);

    assertEquals("onboarding_displayed", names.get(0));
    Bundle params = bundles.get(0);
    // Two parameters: the constant becomes "download" under "step", and the count stays an int;
    // the default -1 would show a missing key or a value that is not an int.
    assertEquals(2, params.size());
    assertEquals("download", params.getString("step"));
    assertEquals(3, params.getInt("connection_count", -1));
  }

  @Test
  public void undefinedEventGoesOutWithoutParameters() {
    AnalyticsManager manager = shipped();

    // The arguments of an undefined event are dropped; the event still goes out, with an empty
    // Bundle.
    manager.sendEvent("not_in_the_file", "ignored", 1);

    assertEquals("not_in_the_file", names.get(0));
    assertTrue(bundles.get(0).isEmpty());
  }

  @Test
  public void everyConstantTheCodeReadsResolves() {
    AnalyticsManager manager = shipped();
    // The constant keys the app reads; a key that does not resolve fails with the key as the
    // message.
    String[] keys = {"contentTypeAction", "searchScreenID", "openWifiPressedAction", "needHelpPressedAction", "renameConnectionAction",
        "okDonePressedAction", "notNowPressedAction", "step_enum_download", "step_enum_connect",
        "openConnectionPressedAction", "undoDeleteConnectionAction", "deleteConnectionAction"};
    for (String key : keys) {
      assertNotNull(key, manager.getConstant(key));
    }
  }

  @Test
  public void parameterWithUnknownReferenceIsLeftOut() throws Exception {
    // The smallest definitions that show this: one parameter "known", and an event that lists
    // "unknown" before it.
    String json = "{\"parameterList\":[{\"reference\":\"known\",\"name\":\"kept\",\"type\":\"string\"}],"
        + "\"eventList\":[{\"name\":\"e\",\"parameters\":[\"unknown\",\"known\"]}]}";
    AnalyticsManager manager = new AnalyticsManager()
        .initDefinitions(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)))
        .addProvider(recorder);

    // Arguments pair with the event's parameter list by position: "dropped" meets "unknown" and is
    // left out, and "second" goes out under the name "kept".
    manager.sendEvent("e", "dropped", "second");

    assertEquals("e", names.get(0));
    Bundle params = bundles.get(0);
    assertEquals(1, params.size());
    assertEquals("second", params.getString("kept"));
  }
}
