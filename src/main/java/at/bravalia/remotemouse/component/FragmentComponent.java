package at.bravalia.remotemouse.component;

import org.jetbrains.annotations.NotNull;
import at.bravalia.remotemouse.inject.scope.PerFragment;
import kotlin.Metadata;
import at.bravalia.remotemouse.onboarding.ConnectComputerFragment;
import at.bravalia.remotemouse.onboarding.DisplayURLFragment;

@PerFragment
@Metadata(mv = {1, 1, 9}, bv = {1, 0, 2}, k = 1, d1 = {"\u0000\u001a\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\bg\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0006H&\u00a8\u0006\u0007"}, d2 = {"Lat/bravalia/remotemouse/inject/component/FragmentComponent;", "", "inject", "", "fragment", "Lat/bravalia/remotemouse/ui/onboarding/ConnectComputerFragment;", "Lat/bravalia/remotemouse/ui/onboarding/DisplayURLFragment;", "app_release"})
public abstract interface FragmentComponent {

  public abstract void inject(@NotNull ConnectComputerFragment fragment);

  public abstract void inject(@NotNull DisplayURLFragment fragment);
}
