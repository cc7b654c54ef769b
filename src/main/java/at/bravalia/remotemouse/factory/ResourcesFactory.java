/*
 * Factory that returns the App's Resources through AppModule.provideResources on each get(). A
 * null result throws NullPointerException with the message shown.
 */
package at.bravalia.remotemouse.factory;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application Resources from the AppModule.
 */
public final class ResourcesFactory implements Factory<Resources>  {
  private final AppModule module;

  public ResourcesFactory(AppModule module) {
    // Enforced only when the VM runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override public Resources get()  {
    return Preconditions.checkNotNull(module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(AppModule module) {
    return new ResourcesFactory(module);
  }
}
