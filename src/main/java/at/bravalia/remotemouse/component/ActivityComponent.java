/*
 * Declares one inject overload per activity type that takes dependencies, plus one for
 * BaseActivity. Java picks the overload by the static type of the argument.
 */
package at.bravalia.remotemouse.component;

import at.bravalia.remotemouse.base.BaseActivity;
import at.bravalia.remotemouse.ui.MainActivity;
import at.bravalia.remotemouse.ui.search.SearchActivity;
import at.bravalia.remotemouse.ui.touch.TouchActivity;

public interface ActivityComponent {
  void inject(MainActivity activity);

  void inject(BaseActivity target);

  void inject(SearchActivity activity);

  void inject(TouchActivity activity);
}
