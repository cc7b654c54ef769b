/*
 * Base for data-bound fragments whose view model is injected through fragmentComponent().
 * createView requires an injected view model, inflates the layout unattached, binds the view model
 * and attaches the fragment as its view. onDestroyView detaches and clears the view model and
 * binding, but the component is kept until onDestroy. If the view is recreated, the fragment must
 * inject again before createView, or the null check throws.
 */
package at.bravalia.remotemouse.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.bravalia.remotemouse.App;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import at.bravalia.remotemouse.factory.FragmentModule;
import at.bravalia.remotemouse.component.OnboardingFragmentComponentImpl;
import at.bravalia.remotemouse.component.FragmentComponent;
import at.bravalia.remotemouse.view.MvvmView;
import at.bravalia.remotemouse.viewmodel.MvvmViewModel;

public abstract class BaseFragment<B extends ViewDataBinding, V extends MvvmViewModel> extends Fragment {
  protected V viewModel;
  protected B binding;
  private FragmentComponent component;
  /**
   * The same tag is used for every subclass; the log messages append the concrete class name to
   * tell them apart.
   */
  private String tag = BaseFragment.class.getSimpleName();

  protected final FragmentComponent fragmentComponent() {
    Log.d(tag, "fragmentComponent called for " + getClass().getName());
    if (this.component == null) {
      // Joins the application component with a FragmentModule that wraps this fragment.
      this.component = OnboardingFragmentComponentImpl.builder()
          .setComponent(App.application.getAppComponent())
          .setModule(new FragmentModule(this))
          .build();
    }
    return this.component;
  }

  protected final View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, int layoutId, Bundle savedState) {
    if (null == viewModel) {
      throw new IllegalStateException("viewModel must not be null and should be injected via fragmentComponent().inject(this)");
    }
    // attachToParent is false because the fragment framework adds the returned root to the
    // container itself.
    binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
    // bind the view model as layout variable 1
    binding.setVariable(1, viewModel);
    // As in the activity base, the cast requires the subclass to implement MvvmView.
    viewModel.attachView((MvvmView) this, savedState);
    return binding.getRoot();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (null != viewModel) {
      viewModel.saveInstanceState(outState);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    Log.d(tag, "onDestroyView " + getClass().getName());
    // Tied to the view lifecycle, so the view model never outlives the views it was attached to.
    if (null != viewModel) {
      viewModel.detachView();
    }
    binding = null;
    viewModel = null;
  }

  @Override
  public void onDestroy() {
    Log.d(tag, "onDestroy " + getClass().getName());
    // Cleared only here, so the component survives view recreation while the fragment instance
    // lives.
    this.component = null;
    super.onDestroy();
  }
}
