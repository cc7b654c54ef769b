package at.bravalia.remotemouse.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.bravalia.remotemouse.R;
import at.bravalia.remotemouse.base.BaseFragment;
import at.bravalia.remotemouse.databinding.FragmentConnectComputerBinding;
import at.bravalia.remotemouse.factory.clipboard.ConnectComputerMvvm;

/**
 * Onboarding page that shows the Wi-Fi name, or a hint and a button to the Wi-Fi settings.
 */
public class ConnectComputerFragment extends BaseFragment<FragmentConnectComputerBinding, ConnectComputerMvvm.ViewModel>
    implements ConnectComputerMvvm.View {

  public static ConnectComputerFragment newInstance(Context context) {
    return (ConnectComputerFragment) Fragment.instantiate(context, ConnectComputerFragment.class.getName());
  }

  /**
   * Injects on every view creation: BaseFragment drops the view model in onDestroyView.
   */
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    fragmentComponent().inject(this);
    return createView(inflater, container, R.layout.fragment_connect_computer, savedInstanceState);
  }
}
