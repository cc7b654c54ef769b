/*
 * Base for data-bound RecyclerView view holders. The item view is passed at construction and used
 * once, to build a per-holder component, when viewHolderComponent() is first called. After
 * injection, bindView binds the existing view, sets the view model and attaches the holder with no
 * saved state. unbind releases the binding when the holder is recycled or dropped.
 */
package at.bravalia.remotemouse.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import at.bravalia.remotemouse.App;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import at.bravalia.remotemouse.factory.ViewHolderModule;
import at.bravalia.remotemouse.component.RemoteControlComponentImpl;
import at.bravalia.remotemouse.component.ViewHolderComponent;
import at.bravalia.remotemouse.view.MvvmView;
import at.bravalia.remotemouse.viewmodel.MvvmViewModel;

public abstract class BaseViewHolder<B extends ViewDataBinding, V extends MvvmViewModel>
    extends RecyclerView.ViewHolder {
  protected B binding;
  protected V viewModel;
  private ViewHolderComponent component;
  /**
   * Held only until the component is built.
   */
  private View view = null;

  public BaseViewHolder(View v) {
    super(v);
    this.view = v;
  }

  protected final ViewHolderComponent viewHolderComponent() {
    if (this.component == null) {
      // Wraps the item view in a ViewHolderModule. The component is cached, so the view is never
      // needed again after this.
      this.component = RemoteControlComponentImpl.builder()
          .setComponent(App.application.getAppComponent())
          .setModule(new ViewHolderModule(view))
          .build();
      // the view is only needed to build the component
      view = null;
    }
    return this.component;
  }

  protected final void bindView(@NonNull View view) {
    if (null == viewModel) {
      throw new IllegalStateException("viewModel must not be null and should be injected via viewHolderComponent().inject(this)");
    }
    // bind works on an already inflated view, unlike the inflate and setContentView calls in the
    // activity and fragment bases.
    binding = DataBindingUtil.bind(view);
    // bind the view model as layout variable 1
    binding.setVariable(1, viewModel);
    // Null is passed because view holders have no saved-instance bundle.
    viewModel.attachView((MvvmView) this, null);
  }

  public final V getViewModel() {
    return viewModel;
  }

  public final void unbind() {
    // Does nothing if bindView never ran.
    if (null != binding) {
      binding.unbind();
    }
  }
}
