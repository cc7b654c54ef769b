package at.bravalia.remotemouse.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import at.bravalia.remotemouse.App;
import at.bravalia.remotemouse.Host;
import at.bravalia.remotemouse.util.NetworkContract.PacketTypes;
import at.bravalia.remotemouse.util.NetworkPacketParser;
import at.bravalia.remotemouse.component.AppComponent;
import at.bravalia.remotemouse.localrepo.ConnectionRepo;
import at.bravalia.remotemouse.model.Connection;
import at.bravalia.remotemouse.model.ConnectionKind;

/** The app's network service from its own graph, talking to a desktop at 127.0.0.2. */
@RunWith(RobolectricTestRunner.class)
public class UdpNetworkServiceTest {
  /**
   * Id the desktop puts in every HELLO and BYE; reusing it lets a second HELLO match the first
   * connection.
   */
  private static final String ID = "0242AC110002";

  private final Host host = new Host();
  private final AppComponent app = App.application.getAppComponent();
  private final UdpNetworkServiceType service = app.getUdpNetworkService();
  private final NetworkPacketParser parser = new NetworkPacketParser();
  private DatagramSocket desktop;
  /**
   * Latest snapshot of the active list. The subscription replaces it on each emission, and it
   * stays empty until the first one.
   */
  private List<Connection> active = Collections.emptyList();

  @Before
  public void setUp() throws IOException {
    // Created unbound so that address reuse can be switched on before the bind.
    desktop = new DatagramSocket(null);
    desktop.setReuseAddress(true);
    desktop.bind(new InetSocketAddress("127.0.0.2", 47772));
    desktop.setSoTimeout(4000);
    // Subscribed before bind so that no emission caused by the first HELLO is missed; each list is
    // copied, so assertions see a fixed snapshot.
    service.getActiveConnectionsObservable().subscribe(list -> active = new ArrayList<>(list));
    service.bind();
  }

  @After
  public void tearDown() {
    service.unBind();
    desktop.close();
    host.stop();
  }

  @Test
  public void helloAddsOneStoredConnectionAndARepeatedHelloAddsNone() throws IOException {
    Connection seen = seenAfterHello(2);
    assertEquals("Desk", seen.getName());
    assertEquals(ConnectionKind.MAC, seen.getKind());
    assertEquals("127.0.0.2", seen.getAddress().getHostAddress());
    Date first = seen.getLastVisible();

    send(PacketTypes.HELLO, 2, ID, "Desk");
    // Passes only if the service updates the very Connection object it listed, since seen is never
    // refreshed from the list.
    pumpUntil(() -> seen.getLastVisible().after(first));

    assertTrue(seen.getLastVisible().after(first));
    assertEquals(1, active.size());
    // Still one stored row: the repeated HELLO with the same id matched the existing connection
    // instead of saving another.
    assertEquals(1, repo().findAllConnections().size());
  }

  @Test
  public void byeRemovesTheComputerFromTheActiveList() throws IOException {
    seenAfterHello(1);

    send(PacketTypes.BYE, ID);
    pumpUntil(active::isEmpty);

    assertTrue(active.isEmpty());
    // BYE only drops the computer from the active list; its stored connection stays.
    assertEquals(1, repo().findAllConnections().size());
  }

  @Test
  public void aClickReachesTheComputer() throws IOException {
    service.mouseLeftClick(seenAfterHello(1));
    DatagramPacket received = new DatagramPacket(new byte[100], 100);
    desktop.receive(received);

    // A 2-byte type code at offset 12 in a 14-byte packet ends the packet, so the click carries no
    // payload after it.
    assertEquals(14, received.getLength());
    assertEquals(PacketTypes.CLICK.getNetworkCode(), ByteBuffer.wrap(received.getData()).getShort(12));
  }

  private ConnectionRepo repo() {
    return app.getConnectionRepo();
  }

  /** Sends a HELLO of the given kind from the desktop and returns the one active connection it gives. */
  private Connection seenAfterHello(int kind) throws IOException {
    send(PacketTypes.HELLO, kind, ID, "Desk");
    pumpUntil(() -> !active.isEmpty());
    assertEquals(1, active.size());
    return active.get(0);
  }

  private void send(PacketTypes type, Object... payload) throws IOException {
    DatagramPacket packet = parser.createDatagramPacket(type, Arrays.asList(payload));
    // Addressed to the service's port on loopback, so the packet arrives from the desktop's
    // address 127.0.0.2.
    packet.setSocketAddress(new InetSocketAddress("127.0.0.1", 47771));
    desktop.send(packet);
  }

  /** Pumps the main looper until done or 4 s are up (the service drops a computer unseen for 5 s). */
  private static void pumpUntil(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 4000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      Host.pump(20);
    }
  }
}
