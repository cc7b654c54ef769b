/*
 * Supplies objects for one support Fragment by calling getActivity() at the time of each call.
 * getActivity() returns null while the fragment is detached, so these methods then return null or,
 * for the clipboard, throw NullPointerException.
 */
package at.bravalia.remotemouse.factory;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;

import at.bravalia.remotemouse.navigator.ActivityNavigator;
import at.bravalia.remotemouse.navigator.Navigator;

/**
 * Values of one fragment, taken from the activity it is attached to.
 */
public class FragmentModule {
  private final Fragment fragment;

  public FragmentModule(Fragment fragment) {
    this.fragment = fragment;
  }

  public Context provideContext() {
    return fragment.getActivity();
  }

  public Navigator provideNavigator() {
    return new ActivityNavigator(fragment.getActivity());
  }

  public ClipboardManager provideClipboardManager() {
    return (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
  }
}
