// Stands in for the desktop server the app talks to: announces itself over UDP and prints the commands it receives.
package desktop;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Settings (system property, else argument, else default):
 * desktop.address (args[0], 127.0.0.2), desktop.app (args[1], 127.0.0.1), desktop.name (args[2], "Desktop"),
 * desktop.kind (1 = WIN, 2 = MAC, default 1), desktop.id (12 chars, default "0242AC110002"),
 * desktop.hello.port (47771), desktop.command.port (47772).
 */
public final class DesktopServer {
    static final String SIGNATURE = "GBRemote0000";
    static final int HELLO = 1, BYE = 2, CLICK = 1001, RIGHT_CLICK = 1002, MOUSE_MOVE = 1003,
            MOUSE_SCROLL = 1004, TEXT = 1005, SPECIAL_KEY = 1006;

    private final DatagramSocket socket;
    private final InetSocketAddress app;
    private final String id;

    DesktopServer(InetAddress own, int commandPort, InetSocketAddress app, String id) throws IOException {
        this.socket = new DatagramSocket(null);
        socket.setReuseAddress(true); // the app may hold the same port on all addresses
        socket.bind(new InetSocketAddress(own, commandPort));
        this.app = app;
        this.id = id;
    }

    private static String setting(String key, String[] args, int index, String fallback) {
        String value = System.getProperty(key);
        if (value != null) return value;
        return args.length > index ? args[index] : fallback;
    }

    public static void main(String[] args) throws Exception {
        InetAddress own = InetAddress.getByName(setting("desktop.address", args, 0, "127.0.0.2"));
        InetAddress appAddress = InetAddress.getByName(setting("desktop.app", args, 1, "127.0.0.1"));
        String name = setting("desktop.name", args, 2, "Desktop");
        int kind = Integer.parseInt(System.getProperty("desktop.kind", "1"));
        String id = System.getProperty("desktop.id", "0242AC110002");
        int helloPort = Integer.parseInt(System.getProperty("desktop.hello.port", "47771"));
        int commandPort = Integer.parseInt(System.getProperty("desktop.command.port", "47772"));

        DesktopServer server = new DesktopServer(own, commandPort, new InetSocketAddress(appAddress, helloPort), id);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.send(server.bye());
            System.out.println("BYE sent");
        }));

        Thread announcer = new Thread(() -> {
            byte[] hello = server.hello(kind, name);
            while (true) {
                server.send(hello);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "hello");
        announcer.setDaemon(true);
        announcer.start();
        System.out.println("desktop " + name + " on " + own.getHostAddress() + ":" + commandPort
                + ", HELLO to " + appAddress.getHostAddress() + ":" + helloPort);
        server.listen();
    }

    private static ByteBuffer header(int type, int payloadSize) {
        byte[] signature = SIGNATURE.getBytes(StandardCharsets.US_ASCII);
        return ByteBuffer.allocate(signature.length + 2 + payloadSize).put(signature).putShort((short) type);
    }

    /** HELLO: header, 16-bit kind, 12 ASCII id, UTF-8 name (rest of the packet). */
    byte[] hello(int kind, String name) {
        byte[] utf8 = name.getBytes(StandardCharsets.UTF_8);
        return header(HELLO, 2 + 12 + utf8.length).putShort((short) kind)
                .put(id.getBytes(StandardCharsets.US_ASCII), 0, 12).put(utf8).array();
    }

    /** BYE: header, 12 ASCII id. */
    byte[] bye() {
        return header(BYE, 12).put(id.getBytes(StandardCharsets.US_ASCII), 0, 12).array();
    }

    synchronized void send(byte[] data) {
        try {
            socket.send(new DatagramPacket(data, data.length, app));
        } catch (IOException e) {
            System.err.println("send failed: " + e.getMessage());
        }
    }

    void listen() throws IOException {
        byte[] buffer = new byte[8000];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            socket.receive(packet);
            String line = decode(ByteBuffer.wrap(packet.getData(), 0, packet.getLength()));
            if (line != null) System.out.println(line);
        }
    }

    /** Returns one line for a command packet, or null for a short packet or a wrong signature. */
    static String decode(ByteBuffer in) {
        byte[] signature = new byte[SIGNATURE.length()];
        if (in.remaining() < signature.length + 2) return null;
        in.get(signature);
        if (!SIGNATURE.equals(new String(signature, StandardCharsets.US_ASCII))) return null;
        int type = in.getShort() & 0xFFFF;
        switch (type) {
            case CLICK: return "click";
            case RIGHT_CLICK: return "right click";
            case MOUSE_MOVE: return in.remaining() < 8 ? null : "move " + in.getInt() + " " + in.getInt();
            case MOUSE_SCROLL: return in.remaining() < 8 ? null : "scroll " + in.getInt() + " " + in.getInt();
            case TEXT:
                byte[] text = new byte[in.remaining()];
                in.get(text);
                return "text " + new String(text, Charset.forName("UTF-32"));
            case SPECIAL_KEY: return in.remaining() < 4 ? null : "special key " + in.getInt();
            default: return "unknown packet type " + type;
        }
    }
}
