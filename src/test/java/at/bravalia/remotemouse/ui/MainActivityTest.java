/*
 * Starts the launcher activity and checks that it finishes itself at once and hands over to the
 * device list screen.
 */
package at.bravalia.remotemouse.ui;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import at.bravalia.remotemouse.Host;
import at.bravalia.remotemouse.ui.search.SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Host host = new Host();

  @After
  public void tearDown() {
    host.stop();
  }

  @Test
  public void launcherOpensTheDeviceList() {
    // Started with no intent, as a plain launch would be.
    MainActivity main = host.start(MainActivity.class, null);

    assertTrue(main.isFinishing());
    // the device list starts with the graph the launcher built
    assertTrue(host.followStarted() instanceof SearchActivity);
  }
}
