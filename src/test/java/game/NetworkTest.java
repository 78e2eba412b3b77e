/*
 * Plays both servers to the game. A small HTTP responder answers the address lookup with whatever
 * answer holds, and a plain server socket stands for the game server, whose frames the test reads
 * and writes by hand. setUp fills the login form and stops just before the login row's FIRE, which
 * login() presses. Tests run in name order and share the key, counters and socket.
 */
package game;

import static org.junit.Assert.assertEquals;

import game.coreLG.GameCanvas;

import java.io.*;
import java.net.*;

import org.junit.*;
import org.junit.runners.MethodSorters;

/** Connecting to a server against a lookup and a game socket of the test: lookup faults, cache, framing, key handshake, drops, timeout. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NetworkTest {
    static ServerSocket http, game;
    static volatile String answer;
    static volatile int hits;
    /**
     * Null until the key frame is sent. After that, enc and readLogin XOR each byte with it, wr
     * counting bytes sent and rd bytes read, so every byte on the socket must pass through them.
     */
    static byte[] key;
    static int rd, wr;
    static Socket s;

    @BeforeClass
    public static void setUp() throws Exception {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        // The lookup port starts at a random 20000 to 29999 and goes up until one binds. The game
        // socket takes any free port, and its accept fails after 15 s.
        for (int p = 20000 + (int) (Math.random() * 10000); http == null; p++) {
            try { http = new ServerSocket(p, 50, lo); } catch (IOException busy) { }
        }
        game = new ServerSocket(0, 50, lo);
        game.setSoTimeout(15000);
        Thread t = new Thread(() -> {
            while (true) {
                try (Socket c = http.accept()) {
                    hits++;
                    BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream()));
                    // Headers are skipped up to the blank line. "never" reads until the client
                    // hangs up, null closes without a reply, "500" gets an error status, and any
                    // other text is sent as a 200 body.
                    while (!r.readLine().isEmpty()) { }
                    if ("never".equals(answer)) {
                        while (r.read() >= 0) { }
                    } else if (answer != null) {
                        boolean ok = !answer.equals("500");
                        c.getOutputStream().write(((ok ? "HTTP/1.0 200 OK" : "HTTP/1.0 500 Error") + "\r\nContent-Length: "
                                + answer.length() + "\r\n\r\n" + answer).getBytes());
                    }
                } catch (Exception e) { }
            }
        });
        t.setDaemon(true);
        t.start();
        GameRun.start("127.0.0.1:" + http.getLocalPort());
        GameRun.key(GameRun.FIRE);
        GameRun.await(() -> GameCanvas.currentScreen instanceof ConnectingScreen, "the login page");
        GameRun.key(GameRun.FIRE);
        GameRun.type("an");
        GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.FIRE);
        GameRun.type("matkhau");
        GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.DOWN);
    }

    /** Closes what dialog shows, presses the login row, and waits for the dialog text expected (null: none). */
    static void login(String expect) throws Exception {
        GameCanvas.closeDialog();
        GameRun.key(GameRun.FIRE);
        if (expect != null) await(expect);
    }

    static void await(String text) throws Exception {
        GameRun.await(() -> text.equals(GameRun.dialogText()), text);
    }

    /**
     * For example, text("khoa") is six bytes (length 4, then the letters), so frame(52, ...) gives
     * 52, 0, 6 and those six bytes, then encodes them.
     */
    static byte[] frame(int type, byte[] p) {
        byte[] f = new byte[p.length + 3];
        f[0] = (byte) type;
        f[1] = (byte) (p.length >> 8);
        f[2] = (byte) p.length;
        System.arraycopy(p, 0, f, 3, p.length);
        return enc(f);
    }

    static byte[] enc(byte[] f) {
        for (int i = 0; key != null && i < f.length; i++) f[i] ^= key[wr++ % key.length];
        return f;
    }

    static byte[] text(String t) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        new DataOutputStream(b).writeUTF(t);
        return b.toByteArray();
    }

    static String readLogin() throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        byte[] h = new byte[3];
        in.readFully(h);
        for (int i = 0; key != null && i < 3; i++) h[i] ^= key[rd++ % key.length];
        byte[] p = new byte[(h[1] & 0xFF) << 8 | h[2] & 0xFF];
        in.readFully(p);
        for (int i = 0; key != null && i < p.length; i++) p[i] ^= key[rd++ % key.length];
        DataInputStream d = new DataInputStream(new ByteArrayInputStream(p));
        return h[0] + " " + d.readUTF() + " " + d.readUTF();
    }

    @Test
    public void a_lookupErrorOrNoAnswerAlerts() throws Exception {
        answer = "500";
        login(Strings.serverUnavailable());
        answer = null;
        login(Strings.serverUnavailable());
        assertEquals(false, NetworkController.addressLoaded);
    }

    @Test
    public void a_lookupThatNeverAnswersWaitsThenAlerts() throws Exception {
        answer = "never";
        login(Strings.waitingMessage());
        // Waits up to 500 × 50 ms = 25 s for the lookup to give up, beyond GameRun.await's 15 s.
        for (int i = 0; i < 500 && !Strings.serverUnavailable().equals(GameRun.dialogText()); i++) Thread.sleep(50);
        await(Strings.serverUnavailable());
    }

    @Test
    public void b_lookupConnectsAndKeyTurnsOnDecoding() throws Exception {
        answer = "127.0.0.1:" + game.getLocalPort() + "\r\n";
        login(null);
        s = game.accept();
        long opened = System.currentTimeMillis();
        assertEquals("1 an matkhau", readLogin());
        // The lookup answer, trimmed, is cached as record 1.
        assertEquals(answer.trim(), new String(javax.microedition.rms.RecordStore.openRecordStore("vtARMY2", false).getRecord(1)));
        OutputStream out = s.getOutputStream();
        // A frame of type -27 and length 4 carries 3, 5, 9, 17. From here on the test XORs its
        // traffic with the running XOR of 5, 9, 17, that is 5, 12, 29.
        out.write(new byte[] { -27, 0, 4, 3, 5, 9, 17 });
        key = new byte[] { 5, 5 ^ 9, 5 ^ 9 ^ 17 };
        out.write(frame(52, text("khoa")));
        await("khoa");
        login(null);
        assertEquals("1 an matkhau", readLogin());
        // Encoded with the same key, these bytes make an empty type-90 frame and a two-byte type-0
        // frame. "sau" then shows only if the decoding stays in step with wr.
        out.write(enc(new byte[] { 90, 0, 0, 0, 2, 7, 7 }));
        out.write(frame(52, text("sau")));
        await("sau");
        // Closes no sooner than 600 ms after the accept, unlike test c's immediate close.
        Thread.sleep(Math.max(0, 600 - (System.currentTimeMillis() - opened)));
        s.close();
        await(Strings.disconnectedText());
        assertEquals(GameCanvas.startScreen, GameCanvas.currentScreen);
    }

    @Test
    public void c_cachedAddressReusedAndEarlyDropResets() throws Exception {
        // An unchanged hit count shows that the cached address was used with no new lookup.
        int before = hits;
        login(null);
        game.accept().close();
        await(Strings.serverUnavailable());
        assertEquals(before, hits);
    }

    @Test
    public void d_noServerAlerts() throws Exception {
        game.close();
        login(Strings.serverUnavailable());
    }
}
