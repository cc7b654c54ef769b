/*
 * Backs the device search screen by filling two DeviceAdapter lists: live connections reported by
 * the UDP network service, and saved connections that are not currently live. The service is bound
 * in onResume and unbound in onPause. attachView seeds both lists, wires their callbacks and
 * subscribes to the service's active-connection stream, whose subscription detachView clears. A
 * daemon timer keeps restarting the connecting icon's animation. The class also opens the rename
 * dialog, builds the onboarding dialog and may jump straight to TouchActivity.
 */
package at.bravalia.remotemouse.ui.search

import android.content.Context
import android.content.Intent
import android.databinding.ObservableBoolean
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.widget.EditText
import at.bravalia.remotemouse.analytics.AnalyticsManager
import at.bravalia.onboardingdialog.OnBoardingDialog
import at.bravalia.remotemouse.R
import at.bravalia.remotemouse.localrepo.ConnectionRepo
import at.bravalia.remotemouse.prefs.BooleanPreferenceType
import at.bravalia.remotemouse.inject.qualifier.ActivityContext
import at.bravalia.remotemouse.inject.qualifier.OnboardingPreference
import at.bravalia.remotemouse.inject.qualifier.ShowSuccessPreference
import at.bravalia.remotemouse.onboarding.ConnectComputerFragment
import at.bravalia.remotemouse.onboarding.DisplayURLFragment
import at.bravalia.remotemouse.services.UdpNetworkServiceType
import at.bravalia.remotemouse.viewmodel.BaseViewModel
import at.bravalia.remotemouse.ui.search.device.DeviceAdapter
import at.bravalia.remotemouse.ui.search.device.DeviceAdapterItem
import at.bravalia.remotemouse.ui.touch.TouchActivity
import at.bravalia.remotemouse.util.Constants
import at.bravalia.remotemouse.util.ActionContentTypeKt.actionContentType
import at.bravalia.remotemouse.util.ActionContentTypeKt.dpAsPixel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Timer
import java.util.TimerTask

class SearchViewModel(
    @ActivityContext val activityContext: Context,
    @OnboardingPreference val onboardingPreference: BooleanPreferenceType,
    @ShowSuccessPreference val showSuccessPreference: BooleanPreferenceType,
    val analyticsManager: AnalyticsManager,
    val deviceAdapterActive: DeviceAdapter,
    val deviceAdapterInactive: DeviceAdapter,
    private val udpNetworkService: UdpNetworkServiceType,
    val connectionRepo: ConnectionRepo
) : BaseViewModel<SearchMvvm.View>(), SearchMvvm.ViewModel {

    private val TAG = SearchViewModel::class.simpleName
    private var currentIndicator = R.drawable.avd_connecting
    /**
     * The unchecked cast only re-types the injected adapter to the ViewHolder-typed adapter the
     * view binds to.
     */
    override fun getActiveAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        deviceAdapterActive as RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun getInactiveAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        deviceAdapterInactive as RecyclerView.Adapter<RecyclerView.ViewHolder>

    /**
     * Starts true and is driven afterwards by the inactive adapter's empty callback wired in
     * attachView.
     */
    val inActiveEmpty = ObservableBoolean(true)

    /**
     * Installed as the active adapter's empty callback, so it runs whenever that adapter reports
     * its emptiness. It navigates only when onboarding is still pending, the list is non-empty and
     * the view reports itself active.
     */
    private val autoConnect: (adapterEmpty: Boolean) -> Unit = { adapterEmpty ->
        if (onboardingPreference.get() && !adapterEmpty && view?.isActive() == true) {
            // Set before the activity starts, so the touch screen can read it.
            showSuccessPreference.set(true)
            val intent = Intent(activityContext, TouchActivity::class.java)
            // Only runs when the active list is reported non-empty; the id is that of its first
            // connection.
            intent.putExtra(Constants.EXTRA_CONNECTION_ID, udpNetworkService.activeConnectionsObservable.blockingFirst().first().id)
            navigator.get().startActivity(intent)
        }
    }

    /**
     * Built and scheduled once, when the view model is constructed: the first run comes after 500
     * ms and then one every 5000 ms, until detachView cancels the timer.
     */
    private val animation = {
        val timer = Timer("schedule", /* isDaemon= */true)
        val ttask: TimerTask = object : TimerTask() {
            // Runs on the timer's own thread, never the UI thread, so the drawable is started
            // through a post on the view.
            override fun run() {
                val iv = view?.getConnectingIconView()
                // Skips the tick when there is no view, no icon or the icon is off-window. The
                // posted runnable casts the icon's drawable to Animatable, so that drawable must
                // be animatable.
                if (iv?.isAttachedToWindow == true) {
                    iv.post(AnimatableStartRunnable(iv))
                }
            }
        }
        timer.scheduleAtFixedRate(ttask, /* delay= */500L, /* period= */5000L)
        timer
    }.invoke()

    override fun onResume() {
        // The guard keeps repeated resumes from binding twice. onPause mirrors it for unbinding.
        if (!udpNetworkService.isBound()) {
            udpNetworkService.bind()
        }
    }

    override fun onPause() {
        if (udpNetworkService.isBound()) {
            udpNetworkService.unBind()
        }
    }

    /**
     * Both adapters are injected as the same type, so their roles are fixed here before any
     * content or callbacks are set.
     */
    override fun attachView(view: SearchMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)

        deviceAdapterActive.setActiveAdapter(true)
        deviceAdapterInactive.setActiveAdapter(false)

        deviceAdapterActive.setHelpCallback {
            analyticsManager.sendEvent(
                "select_content",
                actionContentType(
                    analyticsManager,
                    "searchScreenID"
                ),
                analyticsManager.getConstant("needHelpPressedAction")!!
            )
            // Routes to the view passed into attachView, not the possibly cleared view property.
            view.openHelp()
        }
        deviceAdapterActive.setRenameConnectionCallback(::renameConnection)

        deviceAdapterInactive.adapterEmptyCallback = {
            inActiveEmpty.set(it)
        }

        deviceAdapterActive.adapterEmptyCallback = autoConnect

        // The active list starts as a header row plus one default item, which the stream
        // subscription below then replaces via updateConnections.
        deviceAdapterActive.setContentList(
            listOf(
                DeviceAdapterItem(
                    name = activityContext.getString(R.string.active_adapter_lbl)
                ),
                DeviceAdapterItem()
            )
        )
        // The inactive list is a header, then every stored connection, then a default item only if
        // nothing was stored. For example, 0 stored gives 2 rows (header and default) and 3 stored
        // gives 4 rows with no default.
        val deviceAdapterInactiveList = mutableListOf<DeviceAdapterItem>()
        deviceAdapterInactiveList.add(
            DeviceAdapterItem(
                name = activityContext.getString(R.string.inactive_adapter_lbl)
            )
        )

        // Logging queries the repo a separate time from the loop below.
        Log.d(TAG, "realmConnections: " + connectionRepo.findAllConnections())

        for (connection in connectionRepo.findAllConnections()) {
            deviceAdapterInactiveList.add(
                DeviceAdapterItem(
                    connection = connection
                )
            )
        }
        if (deviceAdapterInactiveList.size == 1) {
            deviceAdapterInactiveList.add(
                DeviceAdapterItem()
            )
        }
        deviceAdapterInactive.setContentList(deviceAdapterInactiveList)
        // The disposable is kept in compositeDisposable so detachView can stop updates. Results
        // are handled on the main thread because they touch adapters.
        compositeDisposable.add(
            udpNetworkService.activeConnectionsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        Log.d(TAG, "activeConnectionList from Observable: $result")
                        deviceAdapterActive.updateConnections(result)
                        // Inactive means stored but absent from the latest active result, by
                        // equality. Stored A, B, C with B active gives A and C.
                        val inactiveConnections = connectionRepo.findAllConnections().filter {
                            !result.contains(it)
                        }
                        Log.d(TAG, "realm without active: $inactiveConnections")
                        deviceAdapterInactive.updateConnections(inactiveConnections)
                    },
                    { error ->
                        Log.e(TAG, error.message ?: error.toString())
                    }

                )
        )
    }


    /**
     * Subscriptions are cleared and the timer cancelled before the base class detaches the view.
     * The timer is created only once, at construction.
     */
    override fun detachView() {
        compositeDisposable.clear()
        animation.cancel()
        super.detachView()
    }

    override fun renameConnection(connectionId: String) {
        // An unknown id finds no connection, and then no dialog is shown.
        val connection = connectionRepo.findConnectionById(connectionId)
        connection?.let {
            Log.d(TAG, "connectionId to rename: $connectionId")
            val builder = AlertDialog.Builder(activityContext)
            val input = EditText(activityContext)
            // 16 dp is converted to pixels for the current screen density and used on all four
            // sides.
            val padding: Int = dpAsPixel(16f, activityContext.resources)
            input.setPadding(padding, padding, padding, padding)
            input.setText(it.name)
            input.setSelectAllOnFocus(true)
            input.setSingleLine(true)

            // Not cancelable and with only a DONE button, so the dialog closes only through DONE.
            builder.setTitle("Edit name:")
                .setView(input)
                .setCancelable(false)

            builder.setPositiveButton(
                "DONE"
            ) { dialog, which ->
                analyticsManager.sendEvent(
                    "select_content",
                    actionContentType(
                        analyticsManager,
                        "searchScreenID"
                    ),
                    analyticsManager.getConstant("renameConnectionAction")!!
                )
                val newName = input.text.toString()
                // The name is changed on a detached copy that is then saved through the repo, not
                // on the looked-up object itself.
                val detachedConnection = connectionRepo.detach(connection)
                detachedConnection.name = newName
                connectionRepo.saveOrUpdate(detachedConnection)
                // A second detach after saving gives the active adapter a copy taken after the
                // update.
                val newObject = connectionRepo.detach(connection)
                deviceAdapterActive.handleConnectionUpdate(newObject)
            }
            builder.show()
        }
    }

    override fun checkOnboarding() {
        // The dialog is shown only while the onboarding preference is true.
        if (onboardingPreference.get()) {
            view?.showOnboarding(prepareOnBoarding())
        }
    }

    override fun prepareOnBoarding(): OnBoardingDialog {
        return OnBoardingDialog().apply {
            // Both buttons log an analytics event and then close the view through the outer view
            // model's view.
            setOkDoneAction {
                analyticsManager.sendEvent(
                    "select_content",
                    actionContentType(
                        analyticsManager,
                        "searchScreenID"
                    ),
                    analyticsManager.getConstant("okDonePressedAction")!!
                )
                this@SearchViewModel.view?.close()
            }
            setNotNowAction {
                analyticsManager.sendEvent(
                    "select_content",
                    actionContentType(
                        analyticsManager,
                        "searchScreenID"
                    ),
                    analyticsManager.getConstant("notNowPressedAction")!!
                )
                this@SearchViewModel.view?.close()
            }
            // Page indices follow the order of the addFragment calls below: 0 is the download step
            // and 1 is the connect step. Any other index sends no event. Each event carries the
            // current count of stored connections.
            setPageListener {
                when (it) {
                    0 -> {
                        analyticsManager.sendEvent(
                            "onboarding_displayed",
                            analyticsManager.getConstant("step_enum_download")!!,
                            connectionRepo.findAllConnections().size
                        )
                    }
                    1 -> {
                        analyticsManager.sendEvent(
                            "onboarding_displayed",
                            analyticsManager.getConstant("step_enum_connect")!!,
                            connectionRepo.findAllConnections().size
                        )
                    }
                }
            }
            setPositiveButtonText(activityContext.getString(R.string.onboarding_positive_button))
            setNextButtonText(activityContext.getString(R.string.onboarding_next))
            // The insertion order decides the page indices that the page listener above relies on.
            addFragment(DisplayURLFragment.newInstance(activityContext))
            addFragment(ConnectComputerFragment.newInstance(activityContext))
            // The primary and secondary colours are both set to the accent colour.
            setPrimaryColor(
                android.support.v4.content.res.ResourcesCompat.getColor(
                    activityContext.resources,
                    R.color.colorAccent, null
                )
            )
            setSecondaryColor(
                android.support.v4.content.res.ResourcesCompat.getColor(
                    activityContext.resources,
                    R.color.colorAccent, null
                )
            )
            setNavigationEnabled(true)
        }
    }
}
