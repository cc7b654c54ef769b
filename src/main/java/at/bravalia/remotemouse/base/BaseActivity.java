/*
 * Base for data-bound activities that receive their view model through injection. A subclass first
 * injects through activityComponent(), as the exception text asks, and then calls bindLayout.
 * bindLayout makes the layout the content view, gives the view model to the binding and attaches
 * the activity as the view model's view. Saved state is routed through the view model. onDestroy
 * detaches the view model, closes the Realm and drops every held reference.
 */
package at.bravalia.remotemouse.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import at.bravalia.remotemouse.App;
import at.bravalia.remotemouse.analytics.AnalyticsManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import at.bravalia.remotemouse.factory.ActivityModule;
import javax.inject.Provider;
import at.bravalia.remotemouse.component.ActivityComponent;
import at.bravalia.remotemouse.component.ActivityComponentImpl;
import at.bravalia.remotemouse.navigator.Navigator;
import at.bravalia.remotemouse.view.MvvmView;
import at.bravalia.remotemouse.viewmodel.MvvmViewModel;

import io.realm.Realm;

public abstract class BaseActivity<B extends ViewDataBinding, V extends MvvmViewModel> extends AppCompatActivity {
  protected V viewModel;
  protected B binding;
  protected Realm realm;
  protected Provider<Navigator> dataProvider;
  protected AnalyticsManager tracker;

  /**
   * Built on first use and kept for the life of the activity; onDestroy clears it.
   */
  private ActivityComponent component;

  protected final void bindLayout(int resId, @Nullable Bundle savedInstanceState) {
    // Without injection, the binding would receive null and attachView would fail with a less
    // helpful error, so this check fails early with a clear message.
    if (null == viewModel) {
      throw new IllegalStateException("viewModel must not be null and should be injected via activityComponent().inject(this)");
    }
    binding = DataBindingUtil.setContentView(this, resId);
    // bind the view model as layout variable 1
    binding.setVariable(1, viewModel);
    // The cast throws ClassCastException unless the concrete subclass implements MvvmView.
    viewModel.attachView((MvvmView) this, savedInstanceState);
  }

  protected final ActivityComponent activityComponent() {
    if (component == null) {
      // Combines the application-wide component from App with an ActivityModule that wraps this
      // activity.
      component = ActivityComponentImpl.builder()
          .setComponentDependency(App.application.getAppComponent())
          .setActivityModule(new ActivityModule(this))
          .build();
    }
    return component;
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Guards against saving state before injection or after onDestroy has cleared the view model.
    if (null != viewModel) {
      viewModel.saveInstanceState(outState);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (null != viewModel) {
      // Detaching first lets the view model drop its reference to the activity before the field is
      // nulled.
      viewModel.detachView();
    }
    if (null != realm) {
      // The field is nulled right after, so this close runs at most once per injected Realm.
      realm.close();
    }
    binding = null;
    viewModel = null;
    component = null;
    realm = null;
  }
}
