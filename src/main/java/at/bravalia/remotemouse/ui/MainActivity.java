package at.bravalia.remotemouse.ui;

import android.content.Intent;
import android.os.Bundle;

import at.bravalia.remotemouse.R;
import at.bravalia.remotemouse.base.BaseActivity;
import at.bravalia.remotemouse.databinding.ActivityMainBinding;
import at.bravalia.remotemouse.ui.search.SearchActivity;
import at.bravalia.remotemouse.view.MvvmView;
import at.bravalia.remotemouse.viewmodel.NavigatingViewModel;

/**
 * The launcher: opens the device list through its navigator.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, NavigatingViewModel> implements MvvmView {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activityComponent().inject(this);
    bindLayout(R.layout.activity_main, savedInstanceState);
    dataProvider.get().startActivity(new Intent(this, SearchActivity.class));
    finish();
  }
}
