package at.bravalia.remotemouse.ui.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.ImageView;

import at.bravalia.onboardingdialog.OnBoardingDialog;
import at.bravalia.remotemouse.R;
import at.bravalia.remotemouse.base.BaseActivity;
import at.bravalia.remotemouse.databinding.ActivitySearchBinding;
import at.bravalia.remotemouse.swipe.SwipeActionHelper;
import at.bravalia.remotemouse.ui.search.device.DeviceAdapter;
import kotlin.Unit;

/**
 * The device list: active computers on top, saved ones below. Swiping an active row renames it,
 * swiping a saved row deletes it with undo.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchMvvm.ViewModel>
        implements SearchMvvm.View {

    private static final String ONBOARDING_TAG = "onboarding";

    private boolean active;
    private OnBoardingDialog onBoardingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        bindLayout(R.layout.activity_search, savedInstanceState);

        setUpList(binding.activeConnectionsRecyclerView, viewModel.getActiveAdapter(),
                SwipeActionHelper.companion.getGreenBackground(), R.drawable.search_ic_rename);
        setUpList(binding.devicesRecyclerView, viewModel.getInactiveAdapter(),
                SwipeActionHelper.companion.getRedBackground(), R.drawable.search_ic_delete);

        viewModel.checkOnboarding();
    }

    private void setUpList(RecyclerView recyclerView, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter,
                           Drawable background, int iconResId) {
        final DeviceAdapter deviceAdapter = (DeviceAdapter) adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(deviceAdapter);
        deviceAdapter.addItemAnimator((SimpleItemAnimator) recyclerView.getItemAnimator());
        SwipeActionHelper swipeActionHelper = new SwipeActionHelper(this,
                position -> deviceAdapter.getSwipeDirs(position),
                position -> {
                    deviceAdapter.onSwiped(position);
                    return Unit.INSTANCE;
                },
                background, iconResId);
        new ItemTouchHelper(swipeActionHelper.getSimpleItemTouchCallback()).attachToRecyclerView(recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        active = false;
        viewModel.onPause();
        super.onPause();
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public ImageView getConnectingIconView() {
        return binding.connectionIndicator;
    }

    @Override
    public void openHelp() {
        showOnboarding(viewModel.prepareOnBoarding());
    }

    @Override
    public void showOnboarding(OnBoardingDialog dialog) {
        onBoardingDialog = dialog;
        dialog.show(getSupportFragmentManager(), ONBOARDING_TAG);
    }

    @Override
    public void close() {
        if (onBoardingDialog != null) {
            onBoardingDialog.dismiss();
            onBoardingDialog = null;
        }
    }
}
