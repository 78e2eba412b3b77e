/*
 * Carries framed packets over a StreamConnection, optionally XOR-masking every byte with a
 * repeating key. Sends made while connecting wait in pending until opened writes them in order;
 * after that, send writes directly, and once closeConnection clears running, sends are dropped.
 * readCommand reads a four-byte big-endian length and payload, while write emits type, a two-byte
 * length and payload. Reading and writing keep separate positions in the key.
 */
package game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.StreamConnection;

public final class ServerConnection {

    public static boolean timedOut;

    public DataInputStream input;
    public DataOutputStream output;
    public boolean encrypted;
    public byte[] key;
    public int bytesRead;
    public MessageHandler handler;
    public boolean running;
    public boolean connecting;
    public long lastActivity;

    String url;
    StreamConnection socket;
    private int readIndex;
    private int writeIndex;
    private Vector pending = new Vector();

    ServerConnection(String url, MessageHandler handler) {
        this.url = url;
        this.handler = handler;
    }

    public final boolean isOpen() {
        return running;
    }

    public static byte decode(ServerConnection conn, byte b) {
        byte[] k = conn.key;
        byte value = (byte) (b ^ k[conn.readIndex]);
        // Each call uses one key byte and wraps the position, e.g. with a 3-byte key it runs 0, 1,
        // 2, 0; a zero-length key makes the modulo throw.
        conn.readIndex = (conn.readIndex + 1) % k.length;
        return value;
    }

    private byte encode(byte b) {
        byte value = (byte) (b ^ key[writeIndex]);
        // Same scheme as decode but with its own position, so reads and writes never shift each
        // other's place in the key.
        writeIndex = (writeIndex + 1) % key.length;
        return value;
    }

    public static Packet readCommand(ServerConnection conn, byte type) throws IOException {
        byte[] head = new byte[4];
        conn.input.readFully(head);
        int size = 0;
        // Builds the size big-endian, masking each byte so negative bytes don't sign-extend; 00 00
        // 01 2C gives 300. The length bytes are decoded too, so they advance the read position
        // before the payload.
        for (int i = 0; i < 4; i++) size = size << 8 | (conn.encrypted ? decode(conn, head[i]) : head[i]) & 0xFF;
        byte[] data = new byte[size];
        conn.input.readFully(data);
        for (int i = 0; conn.encrypted && i < size; i++) data[i] = decode(conn, data[i]);
        // Adds the payload, the four length bytes and one more, so a 300-byte payload adds 305.
        conn.bytesRead += size + 5;
        return new Packet(type, data);
    }

    public static Object getConnection(ServerConnection conn) {
        return conn.socket;
    }

    public static void closeConnection(ServerConnection conn) {
        // The flags are cleared first so send stops writing and queueing before the streams close;
        // errors while closing are ignored.
        conn.running = false;
        conn.connecting = false;
        try {
            if (conn.input != null) conn.input.close();
            if (conn.output != null) conn.output.close();
            if (conn.socket != null) conn.socket.close();
        } catch (IOException error) { }
        conn.socket = null;
    }

    final synchronized void opened() throws IOException {
        input = socket.openDataInputStream();
        output = socket.openDataOutputStream();
        running = true;
        connecting = false;
        lastActivity = System.currentTimeMillis();
        // Queued packets go out in the order send received them; both methods are synchronized, so
        // no send can slip in between.
        for (int i = 0; i < pending.size(); i++) {
            write((Packet) pending.elementAt(i));
        }
        pending.removeAllElements();
    }

    public final synchronized void send(Packet packet) {
        // While connecting, the packet waits in pending; when neither connecting nor running, it
        // is dropped.
        if (connecting) {
            pending.addElement(packet);
            return;
        }
        if (!running) return;
        try {
            write(packet);
        } catch (IOException error) {
            error.printStackTrace();
        }
    }

    private void write(Packet packet) throws IOException {
        byte[] data = packet.toBytes();
        byte[] frame = new byte[data.length + 3];
        frame[0] = packet.type;
        // A two-byte big-endian length, e.g. 300 bytes gives 0x01 then 0x2C; when encrypted, the
        // type byte is masked too.
        frame[1] = (byte) (data.length >> 8);
        frame[2] = (byte) data.length;
        System.arraycopy(data, 0, frame, 3, data.length);
        if (encrypted) {
            for (int i = 0; i < frame.length; i++) frame[i] = encode(frame[i]);
        }
        output.write(frame);
        output.flush();
    }
}
