package at.bravalia.remotemouse.localrepo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import org.junit.Before;
import org.junit.Test;

import at.bravalia.remotemouse.Host;
import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.model.Connection;
import at.bravalia.remotemouse.model.ConnectionKind;

/** The repo as the graph builds it: a Realm provider over the default configuration (AppModule). */
public class RealmConnectionRepoTest {

  /**
   * Each call opens the default configuration, the same store that Host.clearStore empties.
   */
  private static Realm realm() {
    return Realm.getInstance(new RealmConfiguration.Builder().build());
  }

  private static RealmConnectionRepo newRepo() {
    // Each repo is built fresh; the data lives in the store, so a new repo sees what an earlier
    // one saved.
    return new RealmConnectionRepo(RealmConnectionRepoTest::realm, new AnalyticsManager());
  }

  /** The stand-in's store lives for the JVM; every test starts with no stored connections. */
  @Before
  public void clearStore() {
    // Must run before each test, because the store outlives the test instance.
    Host.clearStore();
  }

  @Test
  public void storedConnectionsComeBackFromANewRepo() throws Exception {
    RealmConnectionRepo first = newRepo();
    Connection office = first.findOrCreateConnectionByAddress(InetAddress.getByName("127.0.1.10"), "OFFICE-PC", ConnectionKind.WIN);
    Connection laptop = first.findOrCreateConnectionByAddress(InetAddress.getByName("127.0.1.11"), "Laptop", ConnectionKind.MAC);
    // Two addresses give two connections with distinct ids.
    assertNotEquals(office.getId(), laptop.getId());

    RealmConnectionRepo later = newRepo();
    List<Connection> all = later.findAllConnections();
    assertEquals(2, all.size());
    // contains compares with Connection's equals on objects read through another repo.
    assertTrue(all.contains(office));
    assertTrue(all.contains(laptop));
    Connection found = later.findConnectionById(laptop.getId());
    assertEquals("Laptop", found.getName());
    assertEquals(ConnectionKind.MAC, found.getKind());
    // Name, kind and address all come back as they were stored.
    assertEquals(InetAddress.getByName("127.0.1.11"), found.getAddress());
  }

  @Test
  public void findOrCreateMakesANewConnectionAndKeepsARenamedName() throws Exception {
    RealmConnectionRepo repo = newRepo();
    InetAddress address = InetAddress.getByName("127.0.1.5");
    Connection created = repo.findOrCreateConnectionByAddress(address, "DESKTOP-1", ConnectionKind.MAC);
    assertEquals("DESKTOP-1", created.getName());
    assertEquals(ConnectionKind.MAC, created.getKind());
    assertEquals(address, created.getAddress());

    // the rename dialog: a detached copy is renamed and saved
    Connection renamed = repo.detach(repo.findConnectionById(created.getId()));
    renamed.setName("Office");
    // Saving the detached copy is what writes the rename to the store.
    repo.saveOrUpdate(renamed);

    // the computer says HELLO again with its broadcast name
    Connection again = repo.findOrCreateConnectionByAddress(address, "DESKTOP-1", ConnectionKind.MAC);
    // The same address finds the existing row: the id stays the same, the stored name wins over
    // the broadcast one, and no second row appears.
    assertEquals(created.getId(), again.getId());
    assertEquals("Office", again.getName());
    assertEquals(1, repo.findAllConnections().size());
  }

  @Test
  public void softDeletedConnectionsAreLeftOutOfTheList() throws Exception {
    RealmConnectionRepo repo = newRepo();
    repo.findOrCreateConnectionByAddress(InetAddress.getByName("127.0.1.1"), "Kept", ConnectionKind.WIN);
    repo.findOrCreateConnectionByAddress(InetAddress.getByName("127.0.1.2"), "Deleted", ConnectionKind.WIN);

    // the device list marks its row first (undo still possible); only the save deletes it
    Connection row = repo.findAllConnections().get(1);
    // Setting the flag alone does not hide the row; both stay listed until the save.
    row.setSoftDeleted(true);
    assertEquals(2, repo.findAllConnections().size());
    // Only after the save is the row left out of findAllConnections.
    repo.saveOrUpdate(row);

    List<Connection> all = repo.findAllConnections();
    assertEquals(1, all.size());
    assertEquals("Kept", all.get(0).getName());
    assertFalse(all.contains(row));
  }
}
