/*
 * This view model turns a touch screen's key and touch events into remote mouse and keyboard
 * commands, sent through a UDP service to the selected connection. attachView subscribes to the
 * view's key and touch streams on the main thread. Touch events go first to a gesture detector,
 * where single and double taps become left clicks, and then to a two-finger tap detector, which
 * sends a right click. Any other event moves or scrolls by the distance from the last recorded
 * position. The shared previous array holds that position, and each tap gesture resets it. With no
 * connection set through setConnectionId, the key and touch handlers ask the view to show a
 * no-connection notice.
 */
package at.bravalia.remotemouse.ui.touch

import android.content.Context
import android.content.Intent
import android.databinding.ObservableBoolean
import android.os.Bundle
import android.os.Vibrator
import android.speech.RecognizerIntent
import android.util.Log
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import at.bravalia.remotemouse.R
import at.bravalia.remotemouse.analytics.AnalyticsManager
import at.bravalia.remotemouse.inject.qualifier.ActivityContext
import at.bravalia.remotemouse.inject.qualifier.OnboardingPreference
import at.bravalia.remotemouse.inject.qualifier.ShowSuccessPreference
import at.bravalia.remotemouse.localrepo.ConnectionRepo
import at.bravalia.remotemouse.model.Connection
import at.bravalia.remotemouse.prefs.BooleanPreferenceType
import at.bravalia.remotemouse.services.UdpNetworkServiceType
import at.bravalia.remotemouse.util.Constants
import at.bravalia.remotemouse.util.NetworkContract
import at.bravalia.remotemouse.util.TwoFingerTapDetector
import at.bravalia.remotemouse.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class TouchViewModel(
    @ActivityContext private val context: Context,
    @OnboardingPreference private val onboardingPreference: BooleanPreferenceType,
    @ShowSuccessPreference private val showSuccessPreference: BooleanPreferenceType,
    val udpNetworkService: UdpNetworkServiceType,
    private val connectionRepo: ConnectionRepo,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel<TouchMvvm.View>(), TouchMvvm.ViewModel {

    private val TAG = TouchViewModel::class.java.simpleName

    /**
     * True after a meta-key press code has been sent without a matching release. Set on key down
     * when any meta flag matches, and cleared on key up once a release is sent.
     */
    private var metaDown: Boolean = false
    private var connection: Connection? = null

    private var vibrator: Vibrator? = null
    override var enableKeyboardAnalytics: Boolean = false

    private val vbLength = 15L

    override var buttonClickable = ObservableBoolean(false)

    /**
     * Observable flag that is set false during ACTION_MOVE and set true again on ACTION_UP or on
     * any recognized tap.
     */
    override var showSpecialKeys = ObservableBoolean(true)
    var gestureDetector = GestureDetector(context, Gestures())

    /**
     * Computed once at construction. At density 3.0 it is 200, so a 1 px move sends 200.
     */
    private var scaleConstant = 600f / context.resources.displayMetrics.density

    private val errorConsumer = Consumer<Throwable> {
        Log.e(TAG, it.message ?: it.toString())
    }

    /**
     * ACTION_MULTIPLE sends its character string whole. ACTION_DOWN only sends meta presses.
     * ACTION_UP sends meta releases and then the key itself.
     */
    private val keyEventConsumer = Consumer<KeyEvent> {
        val conn = connection

        if (conn != null) {

            when (it.action) {

                KeyEvent.ACTION_MULTIPLE -> {
                    val re = it.characters
                    udpNetworkService.remoteText(conn, listOf("$re"))
                }

                KeyEvent.ACTION_DOWN -> {
                    if (!metaDown) {
                        // Keeps each entry whose key, as an Int bit mask, shares a bit with the
                        // event's metaState. The first element of its value pair is sent as
                        // special text.
                        val meta = NetworkContract.metaKeyTranslation.filterKeys {
                            meta -> (meta.toInt() and it.metaState) > 0
                        }
                        meta.forEach {
                            val set = it.value
                            udpNetworkService.specialText(conn, set.first)
                            // Set inside the loop, so it becomes true only when at least one meta
                            // entry matched.
                            metaDown = true
                        }

                    }

                }

                KeyEvent.ACTION_UP -> {

                    if (metaDown) {
                        // On release, every entry whose bit is no longer set in metaState sends
                        // the second element of its pair. metaDown is cleared only if such an
                        // entry exists.
                        val meta = NetworkContract.metaKeyTranslation.filterKeys {
                            meta -> (meta.toInt() and it.metaState) <= 0
                        }
                        meta.forEach {
                            val set = it.value
                            udpNetworkService.specialText(conn, set.second)
                            metaDown = false
                        }
                    }

                    if (NetworkContract.specialKeyTranslation.containsKey(it.keyCode)) {
                        udpNetworkService.specialText(conn, NetworkContract.specialKeyTranslation[it.keyCode]!!)
                    } else {
                        val char = it.unicodeChar.toChar()
                        udpNetworkService.remoteText(conn, listOf("$char"))
                    }


                }

            }

        } else {
            view?.showNoConnection()
        }
    }

    /**
     * A two-finger tap sends a right click and zeroes previous, so the next move records a fresh
     * position instead of jumping from the old one.
     */
    private val twoFingerTapDetector = TwoFingerTapDetector().apply {
        setOnTwoFingerTap {
            val con = connection
            if (con != null) {
                udpNetworkService.mouseRightClick(con)
                previous[0] = 0f
                previous[1] = 0f
            } else {
                view?.showNoConnection()
            }
            false
        }
    }


    /**
     * A null id clears the connection. An id the repo does not find leaves the connection null,
     * and the title falls back to "RemoteMouse".
     */
    override fun setConnectionId(connectionId: String?) {
        if (connectionId == null) {
            this.connection = null
        } else {
            connection = connectionRepo.findConnectionById(connectionId)
            view?.setTitle(connection?.name ?: "RemoteMouse")
        }
    }

    /**
     * Holds the last x and y. An x of 0 means there is no anchor, so the first ACTION_MOVE after a
     * reset only records the position and sends nothing.
     */
    val previous = FloatArray(2)
    private val touchEventConsumer = Consumer<MotionEvent> {
        Log.d(TAG, "motion event $it")
        val conn = this@TouchViewModel.connection



        if (conn != null) {

            // The gesture detector gets the event first and the two-finger detector second. Only
            // when both return false is the event handled as a move or a lift.
            if (gestureDetector.onTouchEvent(it)) {
                if (!showSpecialKeys.get()) {
                    showSpecialKeys.set(true)
                }
            } else if(twoFingerTapDetector.onTouchEvent(it)) {
                if (!showSpecialKeys.get()) {
                    showSpecialKeys.set(true)
                }
            } else {
                when (it.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // One pointer moves the mouse and two pointers scroll, both by the same
                        // scaled delta. With three or more pointers, only the position is
                        // recorded.
                        if (previous[0] > 0 && it.pointerCount == 1) {
                            // X and Y are scaled by 600 / density, so they are independent of
                            // screen density. For example, at density 2.0 the factor is 300, and a
                            // 2 px move sends 600.
                            udpNetworkService.mouseMove(conn, ((it.x - previous[0]) * scaleConstant).toInt(), ((it.y - previous[1]) * scaleConstant).toInt())
                        } else if (previous[0] > 0 && it.pointerCount == 2) {
                            udpNetworkService.mouseScroll(conn, ((it.x - previous[0]) * scaleConstant).toInt(), ((it.y - previous[1]) * scaleConstant).toInt())
                        }
                        // The position is recorded after every move, so each delta is measured
                        // between consecutive events.
                        previous[0] = it.x
                        previous[1] = it.y

                        if (showSpecialKeys.get()) {
                            showSpecialKeys.set(false)
                        }

                    }

                    MotionEvent.ACTION_UP -> {
                        previous[0] = 0f
                        previous[1] = 0f

                        if (!showSpecialKeys.get()) {
                            showSpecialKeys.set(true)
                        }
                    }
                }
            }
        } else {
            view?.showNoConnection()
        }
    }



    override fun attachView(view: TouchMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)
        // Both subscriptions go into compositeDisposable, so clearing it in detachView stops both
        // streams. Errors are only logged.
        compositeDisposable.add(view.keyEvents().observeOn(AndroidSchedulers.mainThread()).subscribe(keyEventConsumer, errorConsumer))
        compositeDisposable.add(view.touchEvents().observeOn(AndroidSchedulers.mainThread()).subscribe(touchEventConsumer, errorConsumer))
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Onboarding is shown when either flag is set. Both flags are cleared first, so a later
        // attach does not show it again.
        if (onboardingPreference.get() || showSuccessPreference.get()) {
            onboardingPreference.set(false)
            showSuccessPreference.set(false)
            view.showOnboarding()
        }

        Log.d(TAG, "scaleConstant $scaleConstant")
    }

    override fun detachView() {
        // Subscriptions are cleared before super.detachView runs, so no event reaches the
        // consumers after the view is detached.
        compositeDisposable.clear()
        analyticsManager.sendEvent("close_touch_screen")
        super.detachView()
    }


    override fun onPause() {
        udpNetworkService.unBind()
    }

    override fun onResume() {
        udpNetworkService.bind()
    }

    /**
     * Click events handler for buttons
     */
    fun onLeftClick(v: View) {
        // With no connection, a button click does nothing and shows no notice. Unlike the tap
        // gestures, it also leaves previous untouched.
        val connection = this@TouchViewModel.connection

        if (connection != null) {
            udpNetworkService.mouseLeftClick(connection)
        }
    }


    fun onRightClick(v: View) {
        val connection = this@TouchViewModel.connection
        if (connection != null) {
            udpNetworkService.mouseRightClick(connection)
        }
    }


    inner class  Gestures : GestureDetector.SimpleOnGestureListener() {

        /**
         * GestureDetector calls this only once the double-tap timeout has passed, so a double tap
         * is not also sent as a single click.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val con = connection
            return if (con != null) {
                udpNetworkService.mouseLeftClick(con)
                previous[0] = 0f
                previous[1] = 0f
                true
            } else {
                view?.showNoConnection()
                false
            }
        }

        /**
         * A double tap sends two left clicks back to back and then resets the move anchor.
         */
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            val con = connection

            return if (con != null) {
                udpNetworkService.mouseLeftClick(con)
                udpNetworkService.mouseLeftClick(con)
                previous[0] = 0f
                previous[1] = 0f
                true
            } else {
                view?.showNoConnection()
                false
            }
        }
    }

    override fun startVoiceRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, context.resources.getString(R.string.voice_prompt))
        // The recognizer activity is started through navigator with request code
        // RC_VOICE_RECOGNITION, so its result can be matched to this request.
        navigator.get().startActivityForResult(intent, Constants.RC_VOICE_RECOGNITION)
    }

    override fun remoteText(matches: ArrayList<String>) {
        Log.d(TAG, "from speech" + matches.toString())

        val connection = this@TouchViewModel.connection
        if (connection != null) {
            // Only the last recognition result is used, sent whole as the one entry of the TEXT
            // contract. An empty list makes last() throw NoSuchElementException.
            udpNetworkService.remoteText(connection, listOf(matches.last()))
        } else {
            view?.showNoConnection()
        }

    }

}
