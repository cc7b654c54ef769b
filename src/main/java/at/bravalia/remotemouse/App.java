/*
 * Application subclass that stores itself in the static application field during onCreate. It
 * builds its AppComponent on the first getAppComponent call, from an AppModule wrapping this
 * instance, and later calls return that same component.
 */
package at.bravalia.remotemouse;

import android.app.Application;

import at.bravalia.remotemouse.component.AppComponent;
import at.bravalia.remotemouse.component.AppComponentImpl;
import at.bravalia.remotemouse.factory.AppModule;

public class App extends Application {
  public static App application;

  private AppComponent appComponent;

  @Override
  public void onCreate() {
    super.onCreate();
    application = this;
  }

  public AppComponent getAppComponent() {
    if (appComponent == null) {
      appComponent = AppComponentImpl.builder().setAppModule(new AppModule(this)).build();
    }
    return appComponent;
  }
}
