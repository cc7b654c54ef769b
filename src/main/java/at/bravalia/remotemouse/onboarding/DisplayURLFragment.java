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
import at.bravalia.remotemouse.databinding.FragmentDisplayUrlBinding;
import at.bravalia.remotemouse.factory.clipboard.DisplayUrlView;

/**
 * Onboarding page that shows the download URL; a tap copies it to the clipboard.
 */
public class DisplayURLFragment extends BaseFragment<FragmentDisplayUrlBinding, DisplayURLViewModelType>
    implements DisplayUrlView {

  public static DisplayURLFragment newInstance(Context context) {
    return (DisplayURLFragment) Fragment.instantiate(context, DisplayURLFragment.class.getName());
  }

  /**
   * Injects on every view creation: BaseFragment drops the view model in onDestroyView.
   */
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    fragmentComponent().inject(this);
    return createView(inflater, container, R.layout.fragment_display_url, savedInstanceState);
  }
}
