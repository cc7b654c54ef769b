package at.bravalia.remotemouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import at.bravalia.remotemouse.model.Connection;
import at.bravalia.remotemouse.services.UdpBroadcastService;
import at.bravalia.remotemouse.services.UdpListenerService;
import at.bravalia.remotemouse.services.UdpNetworkService;

/**
 * The host's part that Robolectric leaves out: it builds the two bound UDP services and registers
 * their binders as the OS would, and follows the activities the app starts.
 */
public final class Host {
  /**
   * Kept so that stop() can close each service's sockets.
   */
  private final List<Service> services = new ArrayList<>();
  /**
   * Every activity started through this host, so that stop() can tear each one down.
   */
  private final List<ActivityController<?>> activities = new ArrayList<>();

  public Host() {
    // Runs before the services are built, so no singleton from an earlier Host in this JVM carries
    // over.
    resetServiceSingleton();
    clearStore();
    bind(UdpListenerService.class);
    bind(UdpBroadcastService.class);
  }

  private void bind(Class<? extends Service> type) {
    Application app = RuntimeEnvironment.getApplication();
    Service service = Robolectric.buildService(type).create().get();
    Intent intent = new Intent(app, type);
    // Gives the service's binder to any bindService call with an intent for this class, as the OS
    // would.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    services.add(service);
  }

  /** Starts an activity the way the launcher or another activity would. */
  public <A extends Activity> A start(Class<A> type, Intent intent) {
    // setup() drives the activity through create, start, resume and visible, as a launch would.
    ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
    activities.add(controller);
    return controller.get();
  }

  /** Starts the activity the app asked for last, if any, and returns it. */
  public Activity followStarted() {
    // Takes the intent off the queue, so a later call does not start the same activity again.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // An intent without an explicit component is not followed.
    if (next == null || next.getComponent() == null) {
      return null;
    }
    try {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
      return start(type, next);
    } catch (ClassNotFoundException e) {
      // A started class that cannot be loaded is a setup error, not "nothing started".
      throw new IllegalStateException(e);
    }
  }

  /** Runs the main looper until the time is up, so packets from the listener thread get handled. */
  public static void pump(long millis) {
    long end = System.currentTimeMillis() + millis;
    do {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        // The sleep lets the listener thread post its work before the next idle.
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // Keeps the interrupt flag set and stops pumping early.
        Thread.currentThread().interrupt();
        return;
      }
    } while (System.currentTimeMillis() < end);
    // The do-while idles at least once, even for 0 ms; this last idle runs what was posted during
    // the final sleep.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Closes the activities and the services' sockets, so that the next test can bind the ports again. */
  public void stop() {
    for (ActivityController<?> controller : activities) {
      try {
        // pause, stop and destroy must come in this order; an activity that has already finished
        // throws, and that is ignored.
        controller.pause().stop().destroy();
      } catch (RuntimeException ignored) {
        // already finished
      }
    }
    // onUnbind would disconnect the socket first, which on this JVM waits for the blocked receive
    for (Service service : services) {
      // getDeclaredFields covers only fields declared on the service's own class.
      for (Field field : service.getClass().getDeclaredFields()) {
        if (field.getType() == DatagramSocket.class) {
          try {
            // A field that holds no socket throws NullPointerException on close, which is ignored.
            field.setAccessible(true);
            ((DatagramSocket) field.get(service)).close();
          } catch (ReflectiveOperationException | NullPointerException ignored) {
            // no socket open
          }
        }
      }
    }
    // Reset again, so the next Host does not find this run's instance.
    resetServiceSingleton();
  }

  /** The Realm stand-in keeps its store for the life of the JVM; a new app starts with no data. */
  public static void clearStore() {
    Realm realm = Realm.getInstance(new RealmConfiguration.Builder().build());
    // Copies the results first, so deleting does not change the collection being iterated.
    for (Connection connection : new ArrayList<>(realm.where(Connection.class).findAll())) {
      RealmObject.deleteFromRealm(connection);
    }
  }

  /** The network service is a process-wide singleton; every test starts a new app process. */
  private static void resetServiceSingleton() {
    try {
      Field field = UdpNetworkService.class.getDeclaredField("instance");
      field.setAccessible(true);
      field.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
