/*
 * Keeps an observable SSID of the connected Wi-Fi network for the connect screen and opens the
 * system Wi-Fi settings on request. attachView registers a network-state receiver on the injected
 * context and detachView unregisters it, so the calls must come in pairs: detaching without
 * attaching first makes unregisterReceiver throw IllegalArgumentException. The receiver writes the
 * SSID when a Wi-Fi network is connected and an empty string otherwise.
 */
package at.bravalia.remotemouse.factory.clipboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import at.bravalia.remotemouse.analytics.AnalyticsManager
import android.databinding.ObservableField
import at.bravalia.remotemouse.util.ActionContentTypeKt.actionContentType
import at.bravalia.remotemouse.inject.qualifier.AppContext
import at.bravalia.remotemouse.viewmodel.BaseViewModel

class ConnectComputerViewModel(@param:AppContext private val context: Context, private val analyticsManager: AnalyticsManager) : BaseViewModel<ConnectComputerMvvm.View>(), ConnectComputerMvvm.ViewModel {

    /**
     * Empty until the first network-state broadcast arrives.
     */
    val lanSSID = ObservableField<String>("")

    override fun attachView(view: ConnectComputerMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)
        val filter = IntentFilter()
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        // This broadcast is sticky, so the current state arrives right after registering and fills
        // lanSSID without waiting for a change.
        context.registerReceiver(receiver, filter)
    }

    override fun detachView() {
        super.detachView()
        context.unregisterReceiver(receiver)
    }

    /**
     * Sends an analytics event before navigating; the !! throws if the constant lookup returns
     * null.
     */
    fun goToWifi(v: View) {
        analyticsManager.sendEvent("select_content",
                actionContentType(analyticsManager, "searchScreenID"),
                analyticsManager.getConstant("openWifiPressedAction")!!)

        navigator.get().startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    // Keeps lanSSID in sync with the currently connected Wi-Fi network
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                // Only a connected Wi-Fi network yields an SSID; disconnected or still-connecting
                // states fall to the else branch and clear the field.
                if (networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    lanSSID.set(wifiInfo.ssid)
                } else {
                    lanSSID.set("")
                }
            }
        }
    }
}
