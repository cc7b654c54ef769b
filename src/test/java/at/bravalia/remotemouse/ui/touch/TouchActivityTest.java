/*
 * Checks the touchpad screen by reading back what it sends to a local socket at 127.0.0.2. open
 * stores that address as a connection and starts the screen with its id, and touch and key feed
 * synthetic input. receive decodes each datagram into a readable command with the app's network
 * contract, and assertSent compares a batch of commands regardless of their order.
 * assertNothingSent runs last and catches extra commands by waiting for a socket timeout.
 */
package at.bravalia.remotemouse.ui.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import at.bravalia.remotemouse.App;
import at.bravalia.remotemouse.Host;
import at.bravalia.remotemouse.R;
import at.bravalia.remotemouse.util.Constants;
import at.bravalia.remotemouse.util.NetworkContract;
import at.bravalia.remotemouse.util.NetworkPacketParser;
import at.bravalia.remotemouse.model.ConnectionKind;

/** The touchpad screen against a desktop stand-in: each input reaches it as the command it stands for. */
@RunWith(RobolectricTestRunner.class)
public class TouchActivityTest {
  private final Host host = new Host();
  private final NetworkPacketParser parser = new NetworkPacketParser();
  private final DatagramSocket desktop;
  private TouchActivity activity;
  private float scale;

  public TouchActivityTest() throws IOException {
    desktop = new DatagramSocket(null);
    desktop.setReuseAddress(true); // the app holds the same port on all addresses
    desktop.bind(new InetSocketAddress("127.0.0.2", 47772));
    // Two-second wait per receive; a command that never comes surfaces as SocketTimeoutException.
    desktop.setSoTimeout(2000);
  }

  @After
  public void tearDown() {
    host.stop();
    desktop.close();
  }

  /** Stores the desktop as the app does when its HELLO arrives and opens the touchpad for its id (or for an unknown one). */
  private void open(boolean known) throws IOException {
    // Created as the WIN kind under the name Desktop, which the screen then shows as its title.
    String id = App.application.getAppComponent().getConnectionRepo()
        .findOrCreateConnectionByAddress(InetAddress.getByName("127.0.0.2"), "Desktop", ConnectionKind.WIN).getId();
    Intent intent = new Intent().putExtra(Constants.EXTRA_CONNECTION_ID, known ? id : "unknown");
    activity = host.start(TouchActivity.class, intent);
    // Factor the screen applies to each touch pixel, taken as 600 over the display density; at
    // density 2, for example, it is 300, so a 60 px move expects 18000.
    scale = 600f / activity.getResources().getDisplayMetrics().density;
    // Gives the newly started screen 100 ms of looper time before any input arrives.
    Host.pump(100);
  }

  /** Receives one command and decodes it with the app's contract, e.g. "MOUSE_MOVE 10 20" or "TEXT abc". */
  private String receive() throws IOException {
    byte[] buffer = new byte[1024];
    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
    desktop.receive(packet);
    // Length of the signature prefix, taken from the first entry of the stub contract; those bytes
    // must decode as the ASCII signature.
    int signature = NetworkContract.Companion.getStubContract().get(0).getSecond();
    assertEquals(NetworkContract.Companion.getSignature(),
        parser.parseEntryToString$app_release(Arrays.copyOf(buffer, signature), NetworkContract.SupportedTypes.ASCII));
    ByteBuffer in = ByteBuffer.wrap(buffer, signature, packet.getLength() - signature);
    // The type code is read as a short and masked to its unsigned 0 to 65535 value before the
    // lookup.
    NetworkContract.PacketTypes type = NetworkContract.PacketTypes.Companion.fromNetworkCode(in.getShort() & 0xFFFF);
    StringBuilder out = new StringBuilder(type.name());
    for (Pair<NetworkContract.SupportedTypes, Integer> entry : type.getContract()) {
      // A UTF-32 entry takes all the remaining bytes as text; every other entry is read as a
      // 4-byte int, in contract order.
      if (entry.getFirst() == NetworkContract.SupportedTypes.UTF32) {
        byte[] text = new byte[in.remaining()];
        in.get(text);
        out.append(' ').append(new String(text, Charset.forName("UTF-32")));
      } else {
        out.append(' ').append(in.getInt());
      }
    }
    return out.toString();
  }

  /** Asserts that the job sent these commands; each goes out on its own thread, so their order is not fixed. */
  private void assertSent(String job, String... expected) throws IOException {
    List<String> all = new ArrayList<>();
    try {
      // Reads exactly as many datagrams as commands are expected; a shortfall times out, and the
      // failure lists what did arrive.
      for (int i = 0; i < expected.length; i++) {
        all.add(receive());
      }
    } catch (SocketTimeoutException e) {
      fail(job + ": only " + all + " arrived");
    }
    // Both lists are sorted, so only which commands arrived matters; for example, two SPECIAL_KEY
    // entries may arrive in either order.
    Collections.sort(all);
    List<String> want = new ArrayList<>(Arrays.asList(expected));
    Collections.sort(want);
    assertEquals(job, want, all);
  }

  private void assertNothingSent() throws IOException {
    // Shorter timeout: any datagram that arrives within 500 ms fails the test with its decoded
    // text.
    desktop.setSoTimeout(500);
    try {
      fail("sent " + receive());
    } catch (SocketTimeoutException expected) {
      // nothing arrived
    }
  }

  /** Dispatches a gesture to the touchpad; each point is {time offset, action, x0, y0[, x1, y1]}. */
  private void touch(float[]... points) {
    // Every point shares one down time, and each point's first value is its offset from it in ms.
    long down = SystemClock.uptimeMillis();
    View touchpad = activity.findViewById(R.id.touchpad);
    for (float[] p : points) {
      // Pointer count comes from the point's length: 4 values give one finger, 6 give two.
      int count = (p.length - 2) / 2;
      MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
      MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
      for (int i = 0; i < count; i++) {
        properties[i] = new MotionEvent.PointerProperties();
        properties[i].id = i;
        properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        coords[i] = new MotionEvent.PointerCoords();
        coords[i].x = p[2 + 2 * i];
        coords[i].y = p[3 + 2 * i];
      }
      // The float action is cast back to int; meta state, button state, device, edge flags, source
      // and flags stay zero, with unit precision.
      MotionEvent event = MotionEvent.obtain(down, down + (long) p[0], (int) p[1], count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
      touchpad.dispatchTouchEvent(event);
      event.recycle();
    }
    Host.pump(50);
  }

  /**
   * Actions are floats so that they fit in the point arrays; SECOND_DOWN and SECOND_UP carry
   * pointer index 1, the second finger, in their index bits.
   */
  private static final float DOWN = MotionEvent.ACTION_DOWN, MOVE = MotionEvent.ACTION_MOVE, UP = MotionEvent.ACTION_UP,
      SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
      SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

  @Test
  public void gesturesReachTheDesktop() throws IOException {
    open(true);
    assertEquals("Desktop", activity.getTitle().toString());

    // From (100,100) to (160,140) is a 60 by 40 pixel move, which the expected MOUSE_MOVE scales
    // by the same factor on both axes.
    touch(new float[] {0, DOWN, 100, 100}, new float[] {10, MOVE, 100, 100}, new float[] {50, MOVE, 160, 140}, new float[] {60, UP, 160, 140});
    assertSent("one finger moves, both axes at one speed", "MOUSE_MOVE " + (int) (60 * scale) + " " + (int) (40 * scale));

    touch(new float[] {0, DOWN, 100, 100}, new float[] {50, UP, 100, 100});
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // no second tap follows
    assertSent("a tap clicks", "CLICK");

    // Two taps 100 ms apart form a double tap, which produces two clicks.
    touch(new float[] {0, DOWN, 100, 100}, new float[] {50, UP, 100, 100}, new float[] {150, DOWN, 100, 100}, new float[] {200, UP, 100, 100});
    assertSent("a double tap clicks twice", "CLICK", "CLICK");

    touch(new float[] {0, DOWN, 100, 100}, new float[] {10, SECOND_DOWN, 100, 100, 200, 100},
        new float[] {20, MOVE, 100, 100, 200, 100}, new float[] {300, MOVE, 130, 160, 230, 160},
        new float[] {350, SECOND_UP, 130, 160, 230, 160}, new float[] {400, UP, 130, 160});
    // Both fingers travel 30 px right and 60 px down, so the scroll carries 30 and 60 times scale.
    assertSent("two fingers scroll", "MOUSE_SCROLL " + (int) (30 * scale) + " " + (int) (60 * scale));

    // The second finger lifts 40 ms after it lands without moving, which makes a two-finger tap.
    touch(new float[] {0, DOWN, 100, 100}, new float[] {20, SECOND_DOWN, 100, 100, 200, 100},
        new float[] {60, SECOND_UP, 100, 100, 200, 100}, new float[] {80, UP, 100, 100});
    assertSent("a two-finger tap right-clicks", "RIGHT_CLICK");
    // No leftover datagram, for example no extra click from the taps above.
    assertNothingSent();
  }

  private void key(int action, int code, int meta) {
    long now = SystemClock.uptimeMillis();
    activity.dispatchKeyEvent(new KeyEvent(now, now, action, code, 0, meta));
  }

  @Test
  public void keysReachTheDesktop() throws IOException {
    open(true);

    key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0);
    key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 0);
    Host.pump(50);
    assertSent("a typed key goes out as text", "TEXT a");

    long now = SystemClock.uptimeMillis();
    // A multi-character KeyEvent carries the string hi as one event.
    activity.dispatchKeyEvent(new KeyEvent(now, "hi", 0, 0));
    Host.pump(50);
    assertSent("typed characters go out as text", "TEXT hi");

    key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0);
    key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER, 0);
    Host.pump(50);
    assertSent("Enter goes out as its special code", "SPECIAL_KEY 1");

    // Ctrl and Alt go out on the key down of C, but the letter itself waits for the key up.
    key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, KeyEvent.META_CTRL_ON | KeyEvent.META_ALT_ON);
    Host.pump(50);
    assertSent("Ctrl and Alt go down as special codes", "SPECIAL_KEY 17", "SPECIAL_KEY 18");
    // The key up without meta flags sends both releases and the letter.
    key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_C, 0);
    Host.pump(50);
    assertSent("Ctrl and Alt come up as special codes", "SPECIAL_KEY 27", "SPECIAL_KEY 28", "TEXT c");
    assertNothingSent();
  }

  @Test
  public void buttonsAndVoiceReachTheDesktop() throws IOException {
    open(true);
    // Pause and resume are driven through the activity's own Instrumentation, which is read from
    // its private field.
    Instrumentation instrumentation = ReflectionHelpers.getField(activity, "mInstrumentation");
    instrumentation.callActivityOnPause(activity);
    assertTrue("pausing releases the network services", shadowOf(activity.getApplication()).getBoundServiceConnections().isEmpty());
    instrumentation.callActivityOnResume(activity); // binds them again for the clicks below
    Host.pump(100);
    // The button row is the touchpad's sibling at index 1 in their parent; its first child is the
    // left button and its second child the right.
    ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.touchpad).getParent()).getChildAt(1);

    buttons.getChildAt(0).performClick();
    Host.pump(50);
    assertSent("the left button clicks", "CLICK");

    buttons.getChildAt(1).performClick();
    Host.pump(50);
    assertSent("the right button right-clicks", "RIGHT_CLICK");

    shadowOf(activity).clickMenuItem(R.id.action_voice);
    // The voice menu item starts speech recognition for a result, and the test answers with one
    // match as if recognition had succeeded.
    Intent recognition = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognition.getAction());
    ArrayList<String> matches = new ArrayList<>(Collections.singletonList("hello world"));
    shadowOf(activity).receiveResult(recognition, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, matches));
    Host.pump(50);
    assertSent("the voice result goes out as the whole text", "TEXT hello world");
  }

  @Test
  public void withoutConnectionItSaysSoAndSendsNothing() throws IOException {
    open(false);
    // An unknown id leaves the default title in place.
    assertEquals("RemoteMouse", activity.getTitle().toString());

    touch(new float[] {0, DOWN, 100, 100}, new float[] {10, MOVE, 100, 100}, new float[] {50, MOVE, 160, 140}, new float[] {60, UP, 160, 140});
    // A gesture without a connection shows the no-connection toast instead of sending.
    assertEquals(activity.getString(R.string.touch_no_connection), ShadowToast.getTextOfLatestToast());
    // Cleared so that the next assertion shows the key event raised its own toast.
    ShadowToast.reset();
    key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 0);
    Host.pump(50);
    assertEquals(activity.getString(R.string.touch_no_connection), ShadowToast.getTextOfLatestToast());
    assertNothingSent();
  }
}
