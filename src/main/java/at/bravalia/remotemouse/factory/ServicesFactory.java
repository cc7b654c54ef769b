/*
 * Builds the UDP network service through AppModule, passing it a Context and a ConnectionRepo.
 * Both inputs come from providers that are resolved on every get, not captured once at
 * construction. Whether the same service comes back each time therefore depends on the module and
 * on whatever scoping wraps this factory.
 */
package at.bravalia.remotemouse.factory;

import android.content.Context;

import at.bravalia.remotemouse.localrepo.ConnectionRepo;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import at.bravalia.remotemouse.services.UdpNetworkServiceType;

public final class ServicesFactory implements Factory<UdpNetworkServiceType>  {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectionRepo> modelProvider;

  public ServicesFactory(AppModule module, Provider<Context> contextProvider, Provider<ConnectionRepo> modelProvider) {
    // These checks take effect only when assertions are enabled. Otherwise a null argument fails
    // later, when get uses it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override public UdpNetworkServiceType get()  {
    // The Context is fetched before the ConnectionRepo, so a failure in the Context provider stops
    // the call before the repo is requested.
    return Preconditions.checkNotNull(module.provideUdpService(contextProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UdpNetworkServiceType> create(AppModule module, Provider<Context> contextProvider, Provider<ConnectionRepo> modelProvider) {
    return new ServicesFactory(module, contextProvider, modelProvider);
  }
}
