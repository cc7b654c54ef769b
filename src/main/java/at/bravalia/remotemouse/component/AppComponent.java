/*
 * Declares the app-wide objects a component exposes: the application context, preferences, a
 * Realm, resources, the connection store, analytics and the UDP service. Each is read through a
 * getter with no arguments.
 */
package at.bravalia.remotemouse.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.localrepo.ConnectionRepo;
import at.bravalia.remotemouse.services.UdpNetworkServiceType;
import io.realm.Realm;

/**
 * What the application graph hands to the other components.
 */
public interface AppComponent {
  Context getAppContext();

  SharedPreferences getSharedPreferences();

  Realm getRealm();

  Resources getResources();

  ConnectionRepo getConnectionRepo();

  AnalyticsManager getAnalyticsManager();

  UdpNetworkServiceType getUdpNetworkService();
}
