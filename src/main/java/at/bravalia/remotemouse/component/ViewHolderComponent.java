/*
 * Declares one inject overload for each row holder type: device, empty and header rows. The static
 * type of the argument selects the overload.
 */
package at.bravalia.remotemouse.component;

import at.bravalia.remotemouse.ui.search.device.DeviceViewHolder;
import at.bravalia.remotemouse.ui.search.device.EmptyViewHolder;
import at.bravalia.remotemouse.ui.search.device.HeaderViewHolder;

public interface ViewHolderComponent {
  void inject(DeviceViewHolder holder);

  void inject(EmptyViewHolder holder);

  void inject(HeaderViewHolder holder);
}
