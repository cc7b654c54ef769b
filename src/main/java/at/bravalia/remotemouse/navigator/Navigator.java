package at.bravalia.remotemouse.navigator;

import android.content.Intent;

public interface Navigator {
  void startActivity(Intent intent);

  void startActivityForResult(Intent intent, int requestCode);
}
