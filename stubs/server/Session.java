/* Stand-in for the game server: one client socket; reads and writes the client's frames and hands each request to Handler. */
package server;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

final class Session implements Runnable {
    interface Body { void write(DataOutputStream d) throws IOException; }

    final World world;
    final Socket socket;
    private OutputStream out;
    World.Account account;

    Session(World world, Socket socket) { this.world = world; this.socket = socket; }

    public void run() {
        Handler handler = new Handler(world, this);
        try {
            socket.setTcpNoDelay(true);
            out = socket.getOutputStream();
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            log("connected");
            while (true) {
                byte type = in.readByte();
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                log("request " + type + " (" + data.length + " bytes)");
                try {
                    synchronized (world) {
                        handler.handle(type, new DataInputStream(new ByteArrayInputStream(data)));
                    }
                } catch (Exception e) {
                    log("request " + type + " failed: " + e);
                }
            }
        } catch (IOException e) {
            log("closed");
        } finally {
            synchronized (world) { world.leave(this); }
            try { socket.close(); } catch (IOException ignored) { }
        }
    }

    /** Frame: [type:1][length:2 big-endian][payload]; -27 and 90 are never sent. */
    void send(int type, Body body) {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(buf);
            if (body != null) body.write(d);
            byte[] p = buf.toByteArray();
            synchronized (this) {
                out.write(type);
                out.write(p.length >> 8);
                out.write(p.length);
                out.write(p);
                out.flush();
            }
        } catch (IOException e) {
            log("send " + type + " failed: " + e);
        }
    }

    void log(String s) {
        System.out.println("[" + socket.getPort() + (account != null ? " " + account.name : "") + "] " + s);
    }
}
