package at.bravalia.remotemouse.navigator;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

/**
 * Navigates from the activity it was built with.
 */
public class ActivityNavigator extends BaseNavigator {
  private final FragmentActivity activity;

  public ActivityNavigator(FragmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public FragmentActivity getActivity() {
    return activity;
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    activity.startActivityForResult(intent, requestCode);
  }
}
