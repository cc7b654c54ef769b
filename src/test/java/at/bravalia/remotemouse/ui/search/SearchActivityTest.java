package at.bravalia.remotemouse.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import at.bravalia.onboardingdialog.OnBoardingDialog;
import at.bravalia.remotemouse.App;
import at.bravalia.remotemouse.Host;
import at.bravalia.remotemouse.R;
import at.bravalia.remotemouse.util.Constants;
import at.bravalia.remotemouse.util.NetworkContract;
import at.bravalia.remotemouse.util.NetworkPacketParser;
import at.bravalia.remotemouse.factory.ActivityModule;
import at.bravalia.remotemouse.localrepo.ConnectionRepo;
import at.bravalia.remotemouse.model.Connection;
import at.bravalia.remotemouse.model.ConnectionKind;
import at.bravalia.remotemouse.onboarding.DisplayURLFragment;
import at.bravalia.remotemouse.ui.search.device.DeviceAdapter;
import at.bravalia.remotemouse.ui.touch.TouchActivity;

/**
 * The device list as the app starts it: computers announce themselves from a desktop stand-in socket,
 * saved ones come from the app's store, swipes go through the ItemTouchHelper callback the screen
 * attached. Rx's computation scheduler (the 3 s delete delay, the service's polling) runs on a test clock.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
  private static final String DESKTOP = "127.0.0.2";

  private final Host host = new Host();
  /**
   * Delayed work, such as the delete timer, waits until passRxTime advances this clock.
   */
  private final TestScheduler rxClock = new TestScheduler();
  private DatagramSocket desktop;

  @Before
  public void setUp() throws IOException {
    // Installed before any activity starts, so every computation-scheduled subscription the screen
    // makes runs on the test clock.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> rxClock);
    desktop = new DatagramSocket(null);
    desktop.setReuseAddress(true);
    desktop.bind(new InetSocketAddress(DESKTOP, 47772));
  }

  @After
  public void tearDown() {
    host.stop();
    desktop.close();
    RxJavaPlugins.reset();
  }

  @Test
  public void tappingAnActiveRowOpensTheTouchpadForIt() throws IOException {
    save("127.0.1.9", "Laptop");
    SearchActivity activity = laterStart();
    RecyclerView.ViewHolder row = awaitActiveRow(activity);

    // a saved computer that is not active cannot be opened
    body(savedList(activity).findViewHolderForAdapterPosition(1)).performClick();
    assertNull(shadowOf(activity).getNextStartedActivity());
    // The active row, by contrast, starts the touchpad with the desktop's stored id as its extra.
    body(row).performClick();

    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(TouchActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(desktopConnection().getId(), next.getStringExtra(Constants.EXTRA_CONNECTION_ID));
  }

  @Test
  public void swipingAnActiveRowRenamesIt() throws IOException {
    SearchActivity activity = laterStart();
    RecyclerView list = activity.findViewById(R.id.active_connections_recycler_view);
    // Swiping an active row opens a rename dialog that is prefilled with the row's current name.
    swipe(list, awaitActiveRow(activity));

    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The first EditText in the dialog's decor view is taken as the name field.
    List<EditText> inputs = find(dialog.getWindow().getDecorView(), EditText.class);
    assertEquals("Desk", inputs.get(0).getText().toString());
    inputs.get(0).setText("Office");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Lets the save run and the list rebind before the store and the visible row texts are
    // checked.
    settle();

    assertEquals("Office", desktopConnection().getName());
    assertTrue(texts(list).contains("Office"));
    assertFalse(texts(list).contains("Desk"));
  }

  @Test
  public void swipingASavedRowDeletesItAfterThreeSeconds() throws IOException {
    Connection saved = save("127.0.1.9", "Laptop");
    SearchActivity activity = laterStart();
    RecyclerView list = savedList(activity);
    // Position 1 is the first saved row; the swipe turns it into an undo card instead of removing
    // it at once.
    swipe(list, list.findViewHolderForAdapterPosition(1));
    assertTrue(showsUndoCard(list.findViewHolderForAdapterPosition(1)));

    // At 2900 ms of the 3000 ms delay the connection is still stored; the next 100 ms reaches the
    // full 3 s and deletes it.
    passRxTime(2900);
    assertTrue(repo().findAllConnections().contains(saved));
    passRxTime(100);

    assertFalse(repo().findAllConnections().contains(saved));
    // Deletion is soft: the row leaves findAllConnections but can still be looked up by id, with
    // its soft-deleted flag set.
    assertTrue(repo().findConnectionById(saved.getId()).getSoftDeleted());
    // With its only saved row gone, the list shows the empty view type at position 1.
    assertEquals(DeviceAdapter.Companion.getVIEW_TYPE_EMPTY(), list.getAdapter().getItemViewType(1));
  }

  @Test
  public void undoKeepsTheSavedRow() throws IOException {
    Connection saved = save("127.0.1.9", "Laptop");
    SearchActivity activity = laterStart();
    RecyclerView list = savedList(activity);
    swipe(list, list.findViewHolderForAdapterPosition(1));

    // Undo happens before any Rx time passes; advancing 5000 ms afterwards, past the 3 s delay,
    // shows that the cancelled delete never fires.
    undoCard(list.findViewHolderForAdapterPosition(1)).performClick();
    settle();
    passRxTime(5000);

    assertTrue(repo().findAllConnections().contains(saved));
    RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
    assertFalse(showsUndoCard(row));
    assertTrue(texts(row.itemView).contains("Laptop"));
  }

  @Test
  public void undoAfterASecondSwipeKeepsTheSecondRow() throws IOException {
    Connection first = save("127.0.1.9", "Laptop");
    Connection second = save("127.0.1.10", "Tablet");
    SearchActivity activity = laterStart();
    RecyclerView list = savedList(activity);
    swipe(list, list.findViewHolderForAdapterPosition(1));
    swipe(list, list.findViewHolderForAdapterPosition(2)); // deletes the first at once

    assertFalse(repo().findAllConnections().contains(first));
    // The first row is already gone, so position 1 now holds the second row's undo card, and
    // undoing it must keep that row.
    undoCard(list.findViewHolderForAdapterPosition(1)).performClick();
    settle();
    passRxTime(5000);

    assertTrue(repo().findAllConnections().contains(second));
    assertFalse(showsUndoCard(list.findViewHolderForAdapterPosition(1)));
  }

  @Test
  public void closingTheListEndsItsIconTimer() {
    // Counted before the start, so that timer threads left by other tests do not matter.
    long before = iconTimers();
    laterStart();
    assertEquals(before + 1, iconTimers());

    host.stop();
    // Polled, because the thread may still be alive right after host.stop returns.
    await(() -> iconTimers() == before);
    assertEquals(before, iconTimers());
  }

  private static long iconTimers() {
    // A running icon timer shows up as a live thread named schedule, so the number of such threads
    // counts the timers.
    return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("schedule") && t.isAlive()).count();
  }

  @Test
  public void theEmptyRowsHelpButtonShowsTheOnboardingAgain() {
    // Started without laterStart, so the onboarding dialog opens as on a first start and has to be
    // dismissed first.
    SearchActivity activity = host.start(SearchActivity.class, null);
    settle();
    button(onboarding(activity).getView(), activity.getString(R.string.onboarding_not_now)).performClick();
    settle();
    assertNull(onboarding(activity));
    RecyclerView list = activity.findViewById(R.id.active_connections_recycler_view);

    // With no computer active, position 1 of the active list is the empty row, which carries the
    // help button.
    button(list.findViewHolderForAdapterPosition(1).itemView, activity.getString(R.string.search_empty_help)).performClick();
    settle();

    assertTrue(onboarding(activity).getDialog().isShowing());
  }

  @Test
  public void onboardingShowsOnTheFirstStartOnly() throws IOException {
    save("127.0.1.9", "Laptop"); // saved, not active
    SearchActivity first = host.start(SearchActivity.class, null);
    settle();
    OnBoardingDialog dialog = onboarding(first);
    assertTrue(dialog.getDialog().isShowing());
    assertTrue(dialog.getChildFragmentManager().getFragments().get(0) instanceof DisplayURLFragment);

    // a computer appears: the app opens its touchpad by itself, which ends the first start
    sendHello();
    // The touchpad is started from the application, so its intent is read from the application's
    // shadow rather than the activity's.
    await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    assertEquals(desktopConnection().getId(),
        shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra(Constants.EXTRA_CONNECTION_ID));
    // Starting the touchpad for real is needed for the second list below to skip onboarding.
    assertTrue(host.followStarted() instanceof TouchActivity);

    SearchActivity second = host.start(SearchActivity.class, null);
    settle();
    assertNull(onboarding(second));
  }

  /** Not a first start: the flag is cleared as the touchpad screen clears it. */
  private SearchActivity laterStart() {
    // ActivityModule is built with a null argument only to obtain the onboarding preference over
    // the app's SharedPreferences, which is then set to false.
    new ActivityModule(null).provideOnboardingPreference(App.application.getAppComponent().getSharedPreferences()).set(false);
    return host.start(SearchActivity.class, null);
  }

  private void sendHello() throws IOException {
    // Sends kind 1, the fixed id and the name Desk; the tests expect this computer's row to read
    // Desk.
    DatagramPacket hello = new NetworkPacketParser().createDatagramPacket(NetworkContract.PacketTypes.HELLO,
        Arrays.asList(1, "0242AC110002", "Desk"));
    hello.setSocketAddress(new InetSocketAddress("127.0.0.1", 47771));
    desktop.send(hello);
  }

  /** Announces the desktop and waits until its row is in the active list. */
  private RecyclerView.ViewHolder awaitActiveRow(SearchActivity activity) throws IOException {
    sendHello();
    RecyclerView list = activity.findViewById(R.id.active_connections_recycler_view);
    // The row is ready once position 1 of the active list switches to the connection view type;
    // before that it holds the empty row.
    await(() -> list.getAdapter().getItemViewType(1) == DeviceAdapter.Companion.getVIEW_TYPE_CONNECTION());
    RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
    assertTrue(texts(row.itemView).contains("Desk"));
    return row;
  }

  /** What the ItemTouchHelper the screen attached does once a row was swiped past the threshold. */
  private static void swipe(RecyclerView list, RecyclerView.ViewHolder row) {
    try {
      Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
      field.setAccessible(true);
      // The screen's ItemTouchHelper is the list's first item decoration, and its private callback
      // is read so that it can be called directly.
      ItemTouchHelper.SimpleCallback callback = (ItemTouchHelper.SimpleCallback) field.get(list.getItemDecorationAt(0));
      // A nonzero swipe direction proves the row is swipeable before onSwiped is called on it.
      assertNotEquals(0, callback.getSwipeDirs(list, row));
      callback.onSwiped(row, ItemTouchHelper.LEFT);
      settle();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static RecyclerView savedList(SearchActivity activity) {
    // The saved list is the third child of the layout root inside the content view; this lookup
    // breaks if the layout's child order changes.
    ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    return (RecyclerView) root.getChildAt(2);
  }

  /** The row's name, kind and status; tapping it opens the touchpad. */
  private static View body(RecyclerView.ViewHolder row) {
    return ((ViewGroup) row.itemView).getChildAt(0);
  }

  private static View undoCard(RecyclerView.ViewHolder row) {
    // Fourth child of the row; showsUndoCard checks it together with the hidden body.
    return ((ViewGroup) row.itemView).getChildAt(3);
  }

  private static boolean showsUndoCard(RecyclerView.ViewHolder row) {
    return undoCard(row).getVisibility() == View.VISIBLE && body(row).getVisibility() != View.VISIBLE;
  }

  private static OnBoardingDialog onboarding(SearchActivity activity) {
    return (OnBoardingDialog) activity.getSupportFragmentManager().findFragmentByTag("onboarding");
  }

  private static ConnectionRepo repo() {
    return App.application.getAppComponent().getConnectionRepo();
  }

  private static Connection save(String address, String name) throws IOException {
    // Stored as a MAC computer without any HELLO, so it is saved but not active.
    return repo().findOrCreateConnectionByAddress(InetAddress.getByName(address), name, ConnectionKind.MAC);
  }

  private static Connection desktopConnection() throws IOException {
    return repo().findConnectionByAddress(InetAddress.getByName(DESKTOP));
  }

  /** Pumps the main looper while packets come in, until the condition holds or 5 s have passed. */
  private static void await(BooleanSupplier condition) {
    // A 5 s budget, pumped 50 ms at a time; the looper is settled once more even when the deadline
    // passed without the condition.
    long deadline = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Host.pump(50);
    }
    settle();
  }

  private void passRxTime(long millis) {
    rxClock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
    settle();
  }

  /** Runs the main looper (and its clock) past layout passes, bindings and item animations. */
  private static void settle() {
    // idleFor moves the looper's clock one second forward and runs every task due within that
    // second, not only the tasks due now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  private static Button button(View root, String text) {
    // Throws NoSuchElementException when no button has exactly that text.
    return find(root, Button.class).stream().filter(b -> b.getText().toString().equals(text)).findFirst().get();
  }

  private static List<String> texts(View root) {
    // Only shown views count, so names inside a hidden body or a replaced row are ignored.
    return find(root, TextView.class).stream().filter(View::isShown).map(t -> t.getText().toString())
        .collect(Collectors.toList());
  }

  /**
   * Depth-first, root before children, so the results come in layout order.
   */
  private static <T extends View> List<T> find(View root, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(root)) {
      found.add(type.cast(root));
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        found.addAll(find(((ViewGroup) root).getChildAt(i), type));
      }
    }
    return found;
  }
}
