/*
 * Builds the object graph for the device list's view holders and injects DeviceViewHolder,
 * EmptyViewHolder and HeaderViewHolder. The builder takes a ViewHolderModule and an AppComponent.
 * The navigator and context come from the module, and analytics is fetched from the AppComponent
 * on each get(). initialize creates a view model provider for each holder type and a members
 * injector over it. Each inject method hands its holder to the matching injector.
 */
package at.bravalia.remotemouse.component;

import android.content.Context;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.ui.search.device.ContextViewModelFactory;
import at.bravalia.remotemouse.ui.search.device.DeviceFragmentMembersInjector;
import at.bravalia.remotemouse.ui.search.device.DeviceListViewModel;
import at.bravalia.remotemouse.ui.search.device.DeviceListViewModelMembersInjector;
import at.bravalia.remotemouse.ui.search.device.DeviceMvvm;
import at.bravalia.remotemouse.ui.search.device.DeviceViewHolder;
import at.bravalia.remotemouse.ui.search.device.DeviceViewModel;
import at.bravalia.remotemouse.ui.search.device.DeviceViewModelFactory;
import at.bravalia.remotemouse.ui.search.device.DeviceViewModelMembersInjector;
import at.bravalia.remotemouse.ui.search.device.EmptyMvvm;
import at.bravalia.remotemouse.ui.search.device.EmptyViewHolder;
import at.bravalia.remotemouse.ui.search.device.EmptyViewHolderMembersInjector;
import at.bravalia.remotemouse.ui.search.device.HeaderViewHolder;
import at.bravalia.remotemouse.ui.search.device.HeaderViewHolderMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;
import at.bravalia.remotemouse.factory.ViewHolderContextFactory;
import at.bravalia.remotemouse.factory.ViewHolderModule;
import at.bravalia.remotemouse.factory.ViewHolderNavigatorFactory;
import at.bravalia.remotemouse.navigator.Navigator;
import javax.inject.Provider;
import at.bravalia.remotemouse.viewmodel.NavigatingViewModel;
import at.bravalia.remotemouse.viewmodel.NavigatingViewModelFactory;
import at.bravalia.remotemouse.viewmodel.NavigatingViewModelMembersInjector;

public final class RemoteControlComponentImpl implements ViewHolderComponent {
  /**
   * Captured by the device, device-list and header members injectors; because it is scoped, all
   * three get one navigator per component.
   */
  private Provider<Navigator> navigatorProvider;

  private MembersInjector<DeviceViewModel> deviceViewModelInjector;

  private Provider<Context> contextProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<DeviceViewModel> deviceViewModelProvider;

  /**
   * The same object as deviceViewModelProvider, typed as DeviceMvvm.ViewModel for
   * DeviceFragmentMembersInjector.
   */
  private Provider<DeviceMvvm.ViewModel> deviceViewModel;

  private MembersInjector<DeviceViewHolder> deviceViewHolderInjector;

  private MembersInjector<DeviceListViewModel> deviceListViewModelInjector;

  private Provider<DeviceListViewModel> deviceListViewModelProvider;

  /**
   * Holds the DeviceListViewModel provider but typed as EmptyMvvm.ViewModel, which is the type
   * EmptyViewHolder is injected with.
   */
  private Provider<EmptyMvvm.ViewModel> deviceListViewModel;

  private MembersInjector<EmptyViewHolder> emptyViewHolderInjector;

  private MembersInjector<NavigatingViewModel> presenterInjector;

  private Provider<NavigatingViewModel> presenterProvider;

  private MembersInjector<HeaderViewHolder> headerViewHolderInjector;

  /**
   * Private and reached only via build(), which has already checked both parts; the assert runs
   * only with assertions enabled.
   */
  private RemoteControlComponentImpl(RemoteControlComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static RemoteControlComponentBuilder builder() {
    return new RemoteControlComponentBuilder();
  }

  /**
   * navigatorProvider is assigned first because three different members injectors capture it.
   * contextProvider must also exist before the two view model factories that take it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RemoteControlComponentBuilder builder) {
    this.navigatorProvider = ScopedProvider.create(ViewHolderNavigatorFactory.create(builder.module));

    this.deviceViewModelInjector = DeviceViewModelMembersInjector.create(navigatorProvider);

    this.contextProvider = ScopedProvider.create(ViewHolderContextFactory.create(builder.module));

    this.analyticsManagerProvider = new AnalyticsManagerProvider(builder.component);

    // This view model is wrapped in ScopedProvider, and so is deviceListViewModelProvider.
    // presenterProvider further down is left unwrapped.
    this.deviceViewModelProvider =
        ScopedProvider.create(
            DeviceViewModelFactory.create(
                deviceViewModelInjector, contextProvider, analyticsManagerProvider));

    // The raw cast retypes Provider<DeviceViewModel> with no check when it runs; the unchecked
    // suppression on initialize covers it.
    this.deviceViewModel = (Provider) deviceViewModelProvider;

    // Every get() this injector makes on the scoped provider returns the same DeviceViewModel, so
    // all DeviceViewHolders injected by one component share it.
    this.deviceViewHolderInjector = DeviceFragmentMembersInjector.create(deviceViewModel);

    this.deviceListViewModelInjector = DeviceListViewModelMembersInjector.create(navigatorProvider);

    // Unlike DeviceViewModelFactory, this factory takes only the members injector and the context,
    // with no analytics.
    this.deviceListViewModelProvider =
        ScopedProvider.create(ContextViewModelFactory.create(deviceListViewModelInjector, contextProvider));

    this.deviceListViewModel = (Provider) deviceListViewModelProvider;

    // EmptyViewHolder is filled with the shared DeviceListViewModel under its EmptyMvvm.ViewModel
    // type.
    this.emptyViewHolderInjector = EmptyViewHolderMembersInjector.create(deviceListViewModel);

    this.presenterInjector = NavigatingViewModelMembersInjector.create(navigatorProvider);

    this.presenterProvider = NavigatingViewModelFactory.create(presenterInjector);

    // The header holder gets the NavigatingViewModel provider, which has no ScopedProvider caching
    // here.
    this.headerViewHolderInjector = HeaderViewHolderMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DeviceViewHolder holder) {
    // Delegates to the injector built in initialize, so initialize must have run, which the
    // constructor guarantees.
    deviceViewHolderInjector.injectMembers(holder);
  }

  @Override
  public void inject(EmptyViewHolder holder) {
    emptyViewHolderInjector.injectMembers(holder);
  }

  @Override
  public void inject(HeaderViewHolder holder) {
    headerViewHolderInjector.injectMembers(holder);
  }

  /**
   * Bridges AppComponent.getAnalyticsManager() and rejects null on each get().
   */
  private static class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
    private final AppComponent appComponent;

    AnalyticsManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsManager get() {
      return Preconditions.checkNotNull(
        appComponent.getAnalyticsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters must be called before build(); each throws NullPointerException on null, and
   * calling one again replaces the earlier value.
   */
  public static final class RemoteControlComponentBuilder {
    private ViewHolderModule module;

    private AppComponent component;

    private RemoteControlComponentBuilder() {}

    /**
     * The module is checked first, so if both are missing the IllegalStateException names
     * ViewHolderModule.
     */
    public ViewHolderComponent build() {
      if (module == null) {
        throw new IllegalStateException(ViewHolderModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RemoteControlComponentImpl(this);
    }

    public RemoteControlComponentBuilder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public RemoteControlComponentBuilder setModule(ViewHolderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
