package at.bravalia.remotemouse.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import at.bravalia.remotemouse.App;
import at.bravalia.remotemouse.Host;
import at.bravalia.remotemouse.R;
import at.bravalia.remotemouse.at.NetworkContract;
import at.bravalia.remotemouse.at.NetworkPacketParser;
import at.bravalia.remotemouse.ui.search.device.DeviceAdapter;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
  private final Host host = new Host();
  private final TestScheduler clock = new TestScheduler();
  private DatagramSocket desktop;

  @Before
  public void setUp() throws IOException {
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    desktop = new DatagramSocket(null);
    desktop.setReuseAddress(true);
    desktop.setSoTimeout(2000);
    desktop.bind(new InetSocketAddress("127.0.0.2", 47772));
  }

  @After
  public void tearDown() {
    desktop.close();
    host.stop();
    RxJavaPlugins.reset();
  }

  @Test
  public void explore() throws Exception {
    SearchActivity activity = host.start(SearchActivity.class, null);
    Host.pump(100);
    RecyclerView active = activity.findViewById(R.id.active_connections_recycler_view);
    System.out.println("EXPLORE active children " + active.getChildCount() + " items " + active.getAdapter().getItemCount());
    System.out.println("EXPLORE dialog " + activity.getSupportFragmentManager().findFragmentByTag("onboarding") + " latest " + ShadowDialog.getLatestDialog());
    DatagramPacket hello = new NetworkPacketParser().createDatagramPacket(NetworkContract.PacketTypes.HELLO, Arrays.asList(1, "0242AC110002", "Desk"));
    hello.setSocketAddress(new InetSocketAddress("127.0.0.1", 47771));
    desktop.send(hello);
    long end = System.currentTimeMillis() + 5000;
    DeviceAdapter adapter = (DeviceAdapter) active.getAdapter();
    while (System.currentTimeMillis() < end && adapter.getItemViewType(1) != DeviceAdapter.Companion.getVIEW_TYPE_CONNECTION()) {
      Host.pump(50);
    }
    System.out.println("EXPLORE active children " + active.getChildCount() + " items " + adapter.getItemCount() + " type1 " + adapter.getItemViewType(1));
    System.out.println("EXPLORE holder " + active.findViewHolderForAdapterPosition(1));
    System.out.println("EXPLORE started " + shadowOf(activity).getNextStartedActivity());
    for (int i = 0; i < active.getItemDecorationCount(); i++) {
      System.out.println("EXPLORE deco " + active.getItemDecorationAt(i));
    }
  }
}
