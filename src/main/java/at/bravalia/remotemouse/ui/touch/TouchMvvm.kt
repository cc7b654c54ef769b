package at.bravalia.remotemouse.ui.touch

import android.databinding.ObservableBoolean
import android.view.KeyEvent
import android.view.MotionEvent
import at.bravalia.remotemouse.view.MvvmView
import at.bravalia.remotemouse.viewmodel.MvvmViewModel
import io.reactivex.Observable

/**
 * Contract between the touchpad screen and its view model.
 */
interface TouchMvvm {

    interface View : MvvmView {
        fun keyEvents(): Observable<KeyEvent>

        fun touchEvents(): Observable<MotionEvent>

        // An activity already has this method, so it needs no code of its own.
        fun setTitle(title: CharSequence)

        fun showNoConnection()

        fun showOnboarding()
    }

    interface ViewModel : MvvmViewModel<View> {
        var enableKeyboardAnalytics: Boolean

        var buttonClickable: ObservableBoolean

        var showSpecialKeys: ObservableBoolean

        fun setConnectionId(connectionId: String?)

        fun onPause()

        fun onResume()

        fun startVoiceRecognition()

        fun remoteText(matches: ArrayList<String>)
    }
}
