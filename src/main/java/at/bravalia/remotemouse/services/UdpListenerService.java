/*
 * Bound service that owns one UDP socket on port 47771 and feeds every datagram it receives to a
 * caller-supplied callback. Binding creates and binds the socket if none is open;
 * setPacketListener starts a daemon thread that loops, blocking on receive, while the socket field
 * is non-null. Unbinding closes and drops the socket, which ends a blocked receive with an
 * exception and stops the loop. Each setPacketListener call starts another thread on the same
 * socket, and the callback runs on that thread, not the caller's.
 */
package at.bravalia.remotemouse.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import kotlin.concurrent.ThreadsKt;
import java.util.Arrays;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public final class UdpListenerService extends Service {
    private DatagramSocket udpSocket;

    public final class UdpBinder extends Binder {
        public final UdpListenerService getService() {
            return UdpListenerService.this;
        }
    }

    private final String TAG = Reflection.getOrCreateKotlinClass(UdpListenerService.class).getSimpleName();

    public final String getTAG() {
        return TAG;
    }

    public final void setPacketListener(Function1<? super DatagramPacket, Unit> callback) {
        Log.i(TAG, "starting broadcast listener");
        ThreadsKt.thread(true, true, null, "remoteMouseUdpListener", -1, () -> {
            try {
                // Rechecked after each packet; the local copy guards against the field turning
                // null between the check and the use.
                while (udpSocket != null) {
                    DatagramSocket socket = udpSocket;
                    if (socket != null) {
                        waitForNextMessage(socket, callback);
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "Error while listening: " + e.getMessage());
            }
            return Unit.INSTANCE;
        });
    }

    private void waitForNextMessage(DatagramSocket socket, Function1<? super DatagramPacket, Unit> callback)
            throws IOException {
        // A fresh buffer for each packet, so the callback may keep the packet; datagrams longer
        // than 8000 bytes are truncated to fit.
        byte[] buffer = new byte[8000];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);

        Log.i(TAG, "waiting to receive");
        // Blocks until a datagram arrives or the socket is closed.
        socket.receive(packet);
        // getData returns the whole 8000-byte buffer, so the log also shows the bytes past the
        // packet's length.
        Log.d(TAG, "received: " + Arrays.toString(packet.getData()));
        callback.invoke(packet);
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
                // Created unbound so SO_REUSEADDR is applied before binding.
                udpSocket = new DatagramSocket(null);
                if (udpSocket != null) {
                    udpSocket.setReuseAddress(true);
                }
                // Wildcard address, port 47771.
                InetSocketAddress broadcastAddress = new InetSocketAddress(47771);
                if (udpSocket != null) {
                    udpSocket.bind(broadcastAddress);
                }
            }
            return new UdpBinder();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
