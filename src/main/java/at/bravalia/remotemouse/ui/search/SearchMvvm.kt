package at.bravalia.remotemouse.ui.search

import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import at.bravalia.onboardingdialog.OnBoardingDialog
import at.bravalia.remotemouse.view.MvvmView
import at.bravalia.remotemouse.viewmodel.MvvmViewModel

/**
 * Contracts for the [SearchActivity] and the [SearchViewModel].
 */
interface SearchMvvm {

    interface View : MvvmView {
        /** True while the screen is in the foreground. */
        fun isActive(): Boolean

        fun getConnectingIconView(): ImageView?

        fun openHelp()

        fun showOnboarding(dialog: OnBoardingDialog)

        /** Closes the onboarding dialog. */
        fun close()
    }

    interface ViewModel : MvvmViewModel<View> {
        fun getActiveAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>

        fun getInactiveAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>

        fun onResume()

        fun onPause()

        fun renameConnection(connectionId: String)

        fun checkOnboarding()

        fun prepareOnBoarding(): OnBoardingDialog
    }
}
