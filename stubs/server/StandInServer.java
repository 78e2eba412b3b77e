/* Stand-in for the game server: entry point; serves the address lookup over HTTP and accepts game sockets. */
package server;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class StandInServer {
    public static final String HOST = "127.0.0.1";

    /** Args: [httpPort [socketPort]], defaults 8080 and 8122. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        final int gamePort = args.length > 1 ? Integer.parseInt(args[1]) : 8122;
        final World world = new World();
        InetAddress local = InetAddress.getByName(HOST);
        final ServerSocket http = new ServerSocket(httpPort, 50, local);
        ServerSocket game = new ServerSocket(gamePort, 50, local);
        Thread t = new Thread(() -> {
            while (true) {
                try (Socket s = http.accept()) {
                    answerHttp(s, HOST + ":" + gamePort);
                } catch (Exception e) {
                    System.out.println("http: " + e);
                }
            }
        }, "http");
        t.setDaemon(true);
        t.start();
        System.out.println("stand-in server: http " + HOST + ":" + httpPort + ", game " + HOST + ":" + gamePort);
        while (true) {
            Socket s = game.accept();
            new Thread(new Session(world, s), "session").start();
        }
    }

    /** GET /srvip/army2.txt gives "host:port" with a Content-Length and no newline. */
    static void answerHttp(Socket s, String address) throws Exception {
        s.setSoTimeout(10000);
        InputStream in = s.getInputStream();
        StringBuilder head = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            head.append((char) c);
            if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) break;
        }
        String[] line = head.toString().split("\r\n", 2)[0].split(" ");
        String path = line.length > 1 ? line[1] : "";
        boolean ok = line[0].equals("GET") && path.equals("/srvip/army2.txt");
        byte[] body = (ok ? address : "not found").getBytes("UTF-8");
        String reply = (ok ? "HTTP/1.0 200 OK" : "HTTP/1.0 404 Not Found") + "\r\nContent-Type: text/plain\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n";
        OutputStream out = s.getOutputStream();
        out.write(reply.getBytes("ISO-8859-1"));
        out.write(body);
        out.flush();
        System.out.println("http: " + line[0] + " " + path + " -> " + (ok ? 200 : 404));
    }
}
