/*
 * Builds the application-wide objects from the App it wraps: preferences, Realm, resources,
 * analytics, the uuid preference, the current user and the UDP service. Several methods receive
 * their inputs as parameters, so a caller must produce them in order: a RealmConfiguration.Builder
 * before the Realm, SharedPreferences before the uuid preference, and that preference before the
 * current user. The UDP service comes from getOrCreateInstance rather than a constructor.
 */
package at.bravalia.remotemouse.factory;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.io.IOException;

import at.bravalia.remotemouse.App;
import at.bravalia.remotemouse.R;
import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.analytics.FirebaseProvider;
import at.bravalia.remotemouse.localrepo.ConnectionRepo;
import at.bravalia.remotemouse.prefs.StringPreference;
import at.bravalia.remotemouse.prefs.StringPreferenceType;
import at.bravalia.remotemouse.services.UdpNetworkService;
import at.bravalia.remotemouse.services.UdpNetworkServiceType;
import at.bravalia.remotemouse.user.CurrentUser;
import at.bravalia.remotemouse.user.CurrentUserType;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Application-wide values; the factories in this package call these methods.
 */
public class AppModule {
  private final App application;

  public AppModule(App application) {
    this.application = application;
  }

  public Context provideAppContext() {
    return application;
  }

  public SharedPreferences provideSharedPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(application);
  }

  public RealmConfiguration.Builder provideRealmConfiguration() {
    return new RealmConfiguration.Builder();
  }

  public Realm provideRealm(RealmConfiguration.Builder builder) {
    // With the builder from provideRealmConfiguration nothing is set, so build() yields Realm's
    // default configuration, and getInstance opens a Realm for it.
    return Realm.getInstance(builder.build());
  }

  public Resources provideResources() {
    return application.getResources();
  }

  public AnalyticsManager provideAnalyticsManager(Context context) {
    // Reading the raw definitions may throw IOException. It is rethrown unchecked, so a failed
    // read stops construction instead of producing a manager without definitions.
    try {
      return new AnalyticsManager()
          .initDefinitions(context.getResources().openRawResource(R.raw.analytics_definitions))
          .addProvider(new FirebaseProvider(context));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  public StringPreference provideUuidPreference(SharedPreferences preferences) {
    return new StringPreference(preferences, "uuid");
  }

  public CurrentUserType provideCurrentUser(StringPreferenceType uuidPreference) {
    return new CurrentUser(uuidPreference);
  }

  public UdpNetworkServiceType provideUdpService(Context context, ConnectionRepo connectionRepo) {
    return UdpNetworkService.Companion.getOrCreateInstance(context, connectionRepo);
  }
}
