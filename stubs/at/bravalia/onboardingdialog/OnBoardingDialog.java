// Stand-in for the onboarding dialog library (not served): fragments as pages with next, positive and not-now buttons.
package at.bravalia.onboardingdialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import at.bravalia.remotemouse.R;

/**
 * Shows the added fragments one page at a time. The next button moves on (shown only while
 * navigation is enabled); on the last page it carries the positive text and runs the ok-done action.
 * Not now runs its action on any page. Both buttons dismiss the dialog after their action.
 */
public class OnBoardingDialog extends DialogFragment {

  /** Told the index of each page when it is shown. */
  public interface PageListener {
    void onPageSelected(int page);
  }

  private final List<Fragment> fragments = new ArrayList<>();
  private Runnable okDoneAction;
  private Runnable notNowAction;
  private PageListener pageListener;
  private String positiveButtonText;
  private String nextButtonText;
  private int primaryColor;
  private int secondaryColor;
  private boolean navigationEnabled;
  private int page;
  private int containerId;
  private Button nextButton;

  public void addFragment(Fragment fragment) {
    fragments.add(fragment);
  }

  public void setOkDoneAction(Runnable action) {
    okDoneAction = action;
  }

  public void setNotNowAction(Runnable action) {
    notNowAction = action;
  }

  public void setPageListener(PageListener listener) {
    pageListener = listener;
  }

  public void setPositiveButtonText(String text) {
    positiveButtonText = text;
  }

  public void setNextButtonText(String text) {
    nextButtonText = text;
  }

  public void setPrimaryColor(int color) {
    primaryColor = color;
  }

  public void setSecondaryColor(int color) {
    secondaryColor = color;
  }

  public void setNavigationEnabled(boolean enabled) {
    navigationEnabled = enabled;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);

    FrameLayout pages = new FrameLayout(context);
    containerId = View.generateViewId();
    pages.setId(containerId);
    root.addView(pages, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    LinearLayout buttons = new LinearLayout(context);
    buttons.setGravity(Gravity.END);
    Button notNowButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
    notNowButton.setText(R.string.onboarding_not_now);
    notNowButton.setTextColor(secondaryColor);
    notNowButton.setOnClickListener(v -> {
      notNowAction.run();
      dismiss();
    });
    nextButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
    nextButton.setTextColor(primaryColor);
    nextButton.setOnClickListener(v -> {
      if (page < fragments.size() - 1) {
        showPage(page + 1);
      } else {
        okDoneAction.run();
        dismiss();
      }
    });
    buttons.addView(notNowButton);
    buttons.addView(nextButton);
    root.addView(buttons, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return root;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    showPage(page);
  }

  private void showPage(int index) {
    page = index;
    getChildFragmentManager().beginTransaction().replace(containerId, fragments.get(index)).commit();
    boolean last = index == fragments.size() - 1;
    nextButton.setText(last ? positiveButtonText : nextButtonText);
    nextButton.setVisibility(last || navigationEnabled ? View.VISIBLE : View.GONE);
    pageListener.onPageSelected(index);
  }
}
