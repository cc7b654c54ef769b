/*
 * Bound service that owns one UDP socket on port 47772 and sends caller-built packets from it.
 * Binding creates and binds the socket if none is open; send hands each packet to a fresh
 * background thread that targets the socket's own port. Unbinding disconnects, closes and drops
 * the socket, so the next bind starts over. A send made while no socket is open is skipped without
 * any log or error.
 */
package at.bravalia.remotemouse.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public final class UdpBroadcastService extends Service {
    private DatagramSocket udpSocket;

    public final class UdpBinder extends Binder {
        public final UdpBroadcastService getService() {
            return UdpBroadcastService.this;
        }
    }

    /**
     * The Kotlin class's simple name, UdpBroadcastService, used as the log tag.
     */
    private final String TAG = Reflection.getOrCreateKotlinClass(UdpBroadcastService.class).getSimpleName();

    public final String getTAG() {
        return TAG;
    }

    public final void send(DatagramPacket message) {
        Log.i(TAG, "starting broadcast");
        // Started at once as a named daemon thread that does not keep the process alive; null
        // keeps the default class loader and -1 leaves the default priority.
        ThreadsKt.thread(true, true, null, "remoteMouseUdpBroadcast", -1, () -> {
            try {
                // Reads the field once so an onUnbind that sets it to null cannot cause a null
                // dereference between the check and the use.
                DatagramSocket socket = udpSocket;
                if (socket != null) {
                    // target port is the port this socket is bound to
                    message.setPort(socket.getLocalPort());
                    socket.send(message);
                    Log.i(TAG, "sent");
                }
            }
            catch (IOException e) {
                // Send failures, including a socket closed by onUnbind mid-send, are only logged;
                // the caller is never told.
                Log.e(TAG, "Error while sending: " + e.getMessage());
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (udpSocket != null) {
            udpSocket.disconnect();
        }
        if (udpSocket != null) {
            udpSocket.close();
        }
        udpSocket = null;
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        try {
            if (udpSocket == null) {
                // Created unbound so SO_REUSEADDR can be set before bind, where it takes effect.
                udpSocket = new DatagramSocket(null);
                if (udpSocket != null) {
                    udpSocket.setReuseAddress(true);
                }
                if (udpSocket != null) {
                    // Wildcard address, port 47772.
                    udpSocket.bind(new InetSocketAddress(47772));
                }
            }
            return new UdpBinder();
        } catch (Throwable thrown) {
            // Checked exceptions such as a failed bind leave onBind unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
