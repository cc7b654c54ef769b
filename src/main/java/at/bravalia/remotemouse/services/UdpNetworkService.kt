/*
 * Keeps one app-wide link to two bound Android services, one that hands over received UDP packets
 * and one that sends them, and turns the received packets into a live list of reachable machines.
 * Packets from the listener go through dataReceivedSubject to the main thread, where HELLO packets
 * add or refresh a Connection and BYE packets drop it. A two-second poll removes entries not seen
 * for five seconds. The list is one mutable list pushed through a BehaviorSubject, so subscribers
 * see that same instance and any later edits made in place. Outgoing mouse and text commands are
 * built by the parser, addressed to the target and sent through the broadcast service, so bind
 * must run first; sends are skipped while the broadcaster is null.
 */
package at.bravalia.remotemouse.services

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import at.bravalia.remotemouse.util.NetworkContract
import at.bravalia.remotemouse.util.NetworkPacketParser
import at.bravalia.remotemouse.inject.scope.PerApplication
import at.bravalia.remotemouse.localrepo.ConnectionRepo
import at.bravalia.remotemouse.model.Connection
import at.bravalia.remotemouse.model.ConnectionKind
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.net.DatagramPacket
import java.net.InetAddress
import java.util.Date
import java.util.concurrent.TimeUnit

@PerApplication
class UdpNetworkService private constructor(val appContext: Context, val connectionRepo: ConnectionRepo) : UdpNetworkServiceType {

    companion object {
        private var instance: UdpNetworkService? = null
        /**
         * Returns the first instance ever created; the arguments of later calls are ignored.
         */
        fun getOrCreateInstance(appContext: Context, connectionRepo: ConnectionRepo): UdpNetworkService {
            if (instance == null) {
                instance = UdpNetworkService(appContext, connectionRepo)
            }
            return instance!!
        }
    }

    private val TAG = UdpNetworkService::class.java.simpleName

    internal val parser = NetworkPacketParser()
    private val transientConnectionList = mutableListOf<Connection>()
    /**
     * The default value and every emitted value are this same list object, so subscribers hold a
     * reference that changes under them; onNext only signals that a change happened.
     */
    private val activeConnectionsSubject = BehaviorSubject.createDefault<List<Connection>>(transientConnectionList)
    /**
     * Carries raw packets from the listener callback to the subscription made in bind, which
     * handles them on the main thread.
     */
    private val dataReceivedSubject = PublishSubject.create<DatagramPacket>()

    override fun isBound(): Boolean = bound

    /**
     * unBind reads this flag to decide whether unbindService has to be called.
     */
    private var bound = false
    internal var listener: UdpListenerService? = null
    var broadcaster: UdpBroadcastService? = null

    private var pollingDisposable: Disposable? = null
    private var packetDisposable: Disposable? = null

    /**
     * Both service connections share one bound flag; bind sets it once it has asked for both
     * services, and either service connecting sets it again.
     */
    private val listenerServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            bound = false
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as UdpListenerService.UdpBinder
            // The packet is parsed here only for the log line; the packet itself is forwarded and
            // parsed again in bind's subscriber.
            binder.getService().setPacketListener({ packet ->

                val data = packet.data
                Log.d(TAG, "received: ${parser.parsePacket(data, packet.length)}")
                dataReceivedSubject.onNext(packet)
            })

            listener = binder.getService()
            bound = true
        }
    }
    private val broadcastServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            bound = false
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as UdpBroadcastService.UdpBinder
            broadcaster = binder.getService()
            bound = true
        }
    }

    override fun getActiveConnectionsObservable(): Observable<List<Connection>> {
        return activeConnectionsSubject
    }

    override fun bind() {
        // Calling unBind first releases earlier bindings and disposes both subscriptions, so
        // repeated bind calls do not stack service connections; both subscriptions are then
        // created again below.
        unBind()
        Log.d(TAG, "request bind ${UdpListenerService::class.simpleName}")
        appContext.bindService(Intent(appContext, UdpListenerService::class.java), listenerServiceConnection, Context.BIND_AUTO_CREATE)
        Log.d(TAG, "request bind ${UdpBroadcastService::class.simpleName}")
        appContext.bindService(Intent(appContext, UdpBroadcastService::class.java), broadcastServiceConnection, Context.BIND_AUTO_CREATE)
        // Set before either onServiceConnected runs, so unBind will still unbind if the services
        // never connected.
        bound = true

        if (pollingDisposable == null || pollingDisposable!!.isDisposed) {
            pollingDisposable = Observable.interval(2, TimeUnit.SECONDS).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(
                            {
                                // Entries whose lastVisible is more than 5000 ms old are dropped.
                                // Example: at time 100000 the cutoff is 95000, so an entry last
                                // seen at 94000 is removed and one seen at 96000 stays. A null
                                // lastVisible counts as 0 and is always removed.
                                val currentTime = Date().time - 5000 //5 seconds
                                // removeAll returns true only when something was removed, so
                                // subscribers are notified only on a change.
                                if (transientConnectionList.removeAll { currentTime > (it.lastVisible?.time ?: 0) }) {
                                    Log.d(TAG, "removed from transientConnectionList: $transientConnectionList")
                                    activeConnectionsSubject.onNext(transientConnectionList)
                                }
                            },
                            { t -> Log.e(TAG, t.message) }
                    )
        }

        if (packetDisposable == null || packetDisposable!!.isDisposed) {
            //listen to incoming connection events
            packetDisposable = dataReceivedSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { packet ->
                        val data = packet.data
                        val parsedPacket = parser.parsePacket(data, packet.length)
                        val address = packet.address
                        // The packet type is read from the type position of the stub contract; a
                        // missing or non-numeric field gives null and the packet is ignored.
                        val type = parsedPacket.getOrNull(NetworkContract.POSITION_OF_TYPE_IN_STUB_CONTRACT)?.trim()?.toIntOrNull()

                        // Packets of any other type are ignored.
                        if (type == NetworkContract.PacketTypes.HELLO.networkCode) {
                            upsertConnection(parsedPacket, address)
                        } else if (type == NetworkContract.PacketTypes.BYE.networkCode) {
                            removeConnection(address)
                        }

                    }, { t -> Log.e(TAG, t.message) }
            )
        }
    }

    private fun upsertConnection(parsedPacket: List<String>, address: InetAddress) {
        // A missing name or a missing or non-numeric kind ends the update without touching the
        // list.
        val machineName = parsedPacket.getOrNull(NetworkContract.POSITION_OF_NAME_IN_HELLO_CONTRACT) ?: return
        val platform = parsedPacket.getOrNull(NetworkContract.POSITION_OF_KIND_IN_HELLO_CONTRACT)?.trim()?.toIntOrNull() ?: return
        // Kind code 1 maps to WIN; any other number, such as 0 or 2, maps to MAC.
        val connectionKind = if (platform == 1) ConnectionKind.WIN else ConnectionKind.MAC

        // The lookup is by sender address, so a repeated HELLO from the same address yields the
        // same id and refreshes the existing entry instead of adding a duplicate.
        val connection = connectionRepo.findOrCreateConnectionByAddress(address, machineName, connectionKind)
        Log.d(TAG, "realm connection: $connection")

        val found = transientConnectionList.find { it.id == connection.id }

        if (found != null) {
            // based on the fact that transitientConnectionList is not a
            // copy but a reference to the activeConnectionsSubject's current value which is
            // internally used in the activeConnectionsObservable we have not to emit the list on every update
            found.lastVisible = Date()
            Log.d(TAG, "lastVisible update in transient ${transientConnectionList}")
        } else {
            // detach - otherwise this connection instance would be used in different Threads and
            // there'll be crashes
            val detachedConnection = connectionRepo.detach(connection)
            detachedConnection.lastVisible = Date()
            transientConnectionList.add(detachedConnection)
            activeConnectionsSubject.onNext(transientConnectionList)
        }
    }

    private fun removeConnection(address: InetAddress) {

        // A BYE from an address the repo does not know is ignored, and so is one for a connection
        // that is not in the list.
        val connection = connectionRepo.findConnectionByAddress(address)
        if (connection != null) {
            val removed = transientConnectionList.removeAll { it.id == connection.id }
            if (removed) {
                activeConnectionsSubject.onNext(transientConnectionList)
            }
        }
    }

    override fun unBind() {
        // When not bound, unbindService is skipped, but both subscriptions are still disposed
        // below.
        if (bound) {
            appContext.unbindService(listenerServiceConnection)
            appContext.unbindService(broadcastServiceConnection)
            bound = false
        }
        packetDisposable?.dispose()
        pollingDisposable?.dispose()
    }

    fun sendUdpBroadcast(packet: DatagramPacket) {
        // When the broadcast service has not connected yet, the packet is silently dropped.
        broadcaster?.send(packet)
    }

    override fun mouseLeftClick(target: Connection) {
        // A click carries no payload; only its packet type is encoded.
        val packet = parser.createDatagramPacket(NetworkContract.PacketTypes.CLICK, emptyList())
        packet.address = target.address
        sendUdpBroadcast(packet)
    }

    override fun mouseRightClick(target: Connection) {
        val packet = parser.createDatagramPacket(NetworkContract.PacketTypes.RIGHT_CLICK, emptyList())
        packet.address = target.address
        sendUdpBroadcast(packet)
    }

    override fun mouseMove(target: Connection, x: Int, y: Int) {
        // x and y are passed to the parser as the payload in that order; scrolling uses the same
        // layout.
        val packet = parser.createDatagramPacket(NetworkContract.PacketTypes.MOUSE_MOVE, listOf(x, y))
        packet.address = target.address
        sendUdpBroadcast(packet)
    }

    override fun mouseScroll(target: Connection, x: Int, y: Int) {
        val packet = parser.createDatagramPacket(NetworkContract.PacketTypes.MOUSE_SCROLL, listOf(x, y))
        packet.address = target.address
        sendUdpBroadcast(packet)
    }

    override fun remoteText(target: Connection, recognition: List<String>) {
        Log.d(TAG, "best match to be sent:" + recognition.toString())

        // The whole recognition list is passed as the payload, not just its first entry.
        val packet = parser.createDatagramPacket(NetworkContract.PacketTypes.TEXT, recognition)
        packet.address = target.address
        sendUdpBroadcast(packet)
    }

    override fun specialText(target: Connection, code: Number) {
        // The key code is wrapped in a one-element list so it uses the same payload form as the
        // other commands.
        val packet = parser.createDatagramPacket(NetworkContract.PacketTypes.SPECIAL_KEY, listOf(code))
        packet.address = target.address
        sendUdpBroadcast(packet)
    }

}
