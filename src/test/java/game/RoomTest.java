package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.coreLG.GameCanvas;
import game.coreLG.TerrainMidlet;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import org.junit.Test;

/** Play rows 0, 1, 3, 5: match sizes, the room list (areas, find, quick play), the waiting room and its menu. */
public class RoomTest {
    /** From the main menu: Play, then the given row of its list, by keys. */
    static void play(int row) throws Exception {
        GameRun.atMainMenu("phong");
        playFromMenu(row);
    }

    /** Play, then the given row of its list, from the main menu that shows. */
    static void playFromMenu(int row) throws Exception {
        // Closes any popup, then presses the right soft key until GameMenu.menuId is no longer
        // positive, so the next FIRE opens Play. The 15-frame waits let each menu change show.
        GameCanvas.popupMenu.active = false;
        GameRun.frames(15);
        while (GameMenu.menuId > 0) { GameRun.key(GameRun.SOFT_RIGHT); GameRun.frames(15); }
        GameRun.key(GameRun.FIRE);
        GameRun.frames(15);
        for (int i = 0; i < row; i++) GameRun.key(GameRun.DOWN);
        GameRun.key(GameRun.FIRE);
        GameRun.frames(15);
    }

    static void keys(int... codes) throws Exception {
        for (int c : codes) GameRun.key(c);
    }

    static void awaitList(String header) throws Exception {
        RoomListScreen l = GameCanvas.roomListScreen;
        // A list counts as loaded when no dialog covers it, it holds row 0 plus at least one more
        // row, and row 0's name is the header wanted.
        GameRun.await(() -> l.isShowing() && GameCanvas.activeDialog == null && l.rooms.size() > 1
                && room(0).name.equals(header), header);
    }

    static void await(Screen s) throws Exception {
        GameRun.await(() -> GameCanvas.currentScreen == s && GameCanvas.activeDialog == null, String.valueOf(s));
    }

    static RoomEntry room(int i) {
        return (RoomEntry) GameCanvas.roomListScreen.rooms.elementAt(i);
    }

    /** After KHU VỰC, a log out and a new login, a room list that the server sends goes back to the new login's menu. */
    @Test
    public void matchSizeListsRoomsOfThatSizeAndGoesBackAfterANewLogin() throws Exception {
        play(1);
        awaitList("Khu vực");
        GameRun.key(GameRun.SOFT_RIGHT);
        // Logs out and in before picking a size; the size list's back key must then reach this new
        // login's menu.
        SocialTest.relogin();
        play(0);
        // Two DOWN presses pick the third size. Every row must then be a header with areaId -1, or
        // a room whose name holds "(2 VS 2)" past its first character.
        keys(GameRun.DOWN, GameRun.DOWN, GameRun.FIRE);
        awaitList("2 VS 2 - Khu vực 1");
        for (int i = 0; i < GameCanvas.roomListScreen.rooms.size(); i++) assertTrue(room(i).areaId == -1 || room(i).name.indexOf("(2 VS 2)") > 0);
        GameRun.key(GameRun.SOFT_RIGHT);
        await(GameCanvas.menu);
    }

    @Test
    public void areasRoomsFindJoinAndQuickPlay() throws Exception {
        play(1);
        awaitList("Khu vực");
        // The area header, upper-cased, must equal GameMenu.optionLabels[0][1].
        assertEquals(room(0).name.toUpperCase(), GameMenu.optionLabels[0][1]);
        GameRun.key(GameRun.SOFT_LEFT);
        awaitList("Phòng - Khu vực 1");
        assertEquals(1, room(1).roomId);
        keys(GameRun.FIRE, GameRun.DOWN, GameRun.FIRE, GameRun.FIRE);
        // The typed 3 and 2 must give a found list headed for area 2 whose first room has id 3.
        GameRun.type("3");
        keys(GameRun.SOFT_LEFT, GameRun.FIRE);
        GameRun.type("2");
        GameRun.key(GameRun.SOFT_LEFT);
        awaitList("Tìm thấy - Khu vực 2");
        assertEquals(3, room(1).roomId);
        GameRun.key(GameRun.SOFT_LEFT);
        await(GameCanvas.room);
        assertTrue(inRoom("phong"));
        // These keys leave the room for the main menu. The second play(1) then takes quick play
        // from the area list.
        keys(GameRun.FIRE, GameRun.UP, GameRun.FIRE);
        await(GameCanvas.menu);
        play(1);
        awaitList("Khu vực");
        keys(GameRun.FIRE, GameRun.FIRE);
        GameRun.await(() -> GameCanvas.currentScreen instanceof GameCore, "the quick battle");
        BattleTest.leave();
    }

    /** A second player on its own socket: logs in, then sends requests of game.Network's forms. */
    static final class Other {
        final DataOutputStream out;
        /** The frames the stand-in sent this player: type, then body. */
        final java.util.List<byte[]> received = new java.util.Vector<byte[]>();

        Other(String name) throws Exception {
            String address = NetworkController.readCachedAddress().trim();
            final Socket s = new Socket("127.0.0.1", Integer.parseInt(address.substring(address.indexOf(':') + 1)));
            out = new DataOutputStream(s.getOutputStream());
            // Reads frames with no key: a type byte, an unsigned 16-bit length and the body,
            // stored with the type in front. The thread ends quietly when the socket closes or a
            // read fails.
            Thread drain = new Thread(() -> {
                try {
                    java.io.DataInputStream in = new java.io.DataInputStream(s.getInputStream());
                    for (int type; (type = in.read()) >= 0;) {
                        byte[] frame = new byte[1 + in.readUnsignedShort()];
                        frame[0] = (byte) type;
                        in.readFully(frame, 1, frame.length - 1);
                        received.add(frame);
                    }
                } catch (Exception closed) {
                }
            });
            drain.setDaemon(true);
            drain.start();
            send(1, name, "matkhau");
        }

        void send(int type, Object... fields) throws Exception {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(b);
            // Fields are written by Java type: String as UTF, Boolean and Byte as one byte, Short
            // as two, and anything else cast to Integer as four. So send(4, 1, 2, "") writes 4, 0,
            // 10, then two ints and two zero bytes.
            for (Object f : fields) if (f instanceof String) d.writeUTF((String) f); else if (f instanceof Boolean) d.writeBoolean((Boolean) f); else if (f instanceof Short) d.writeShort((Short) f); else if (f instanceof Byte) d.writeByte((Byte) f); else d.writeInt((Integer) f);
            out.writeByte(type);
            out.writeShort(b.size());
            b.writeTo(out);
            out.flush();
        }
    }

    static boolean inRoom(String name) {
        for (int i = 0; i < GameCanvas.room.players.size(); i++) {
            PlayerStats p = (PlayerStats) GameCanvas.room.players.elementAt(i);
            if (p != null && name.equals(p.name)) return true;
        }
        return false;
    }

    @Test
    public void waitingRoomWithAnotherPlayerUntilTheyLeaveTheBattle() throws Exception {
        play(1);
        awaitList("Khu vực");
        GameRun.key(GameRun.SOFT_LEFT);
        awaitList("Phòng - Khu vực 1");
        // Row 0 is the header, so DOWN then the left soft key joins the first room.
        keys(GameRun.DOWN, GameRun.SOFT_LEFT);
        LobbyScreen lobby = GameCanvas.room;
        await(lobby);
        Other other = new Other("ban");
        // ban joins with the same fields both times, and the test waits until the user's lobby
        // lists it.
        other.send(4, 1, 2, "");
        GameRun.await(() -> inRoom("ban"), "ban in the room");
        other.send(43, "xin chao");
        // These keys and the typed line must leave the user ready, with both ban's line and the
        // user's in the lobby's messages.
        keys(GameRun.SOFT_LEFT, javax.microedition.lcdui.Canvas.KEY_POUND, GameRun.FIRE);
        GameRun.type("chao ban");
        GameRun.key(GameRun.SOFT_LEFT);
        GameRun.await(() -> lobby.localReady && lobby.messages.contains("xin chao") && lobby.messages.contains("chao ban"), "ready and both chat lines");
        assertTrue(lobby.isShowing());
        other.send(42);
        GameRun.await(() -> !inRoom("ban"), "ban gone");
        other.send(4, 1, 2, "");
        GameRun.await(() -> inRoom("ban") && lobby.localReady, "ban back and the user still ready");
        // The type 41 request with true starts the battle, where ban holds slot 1. ban leaving
        // mid-battle must end it as a win.
        other.send(41, true);
        GameRun.await(() -> GameCanvas.currentScreen instanceof GameCore, "the battle");
        assertEquals("ban", BattleTest.ps()[1].name);
        other.send(42);
        GameRun.await(() -> !inRoom("ban"), "ban gone");
        GameRun.await(() -> "Chiến thắng!".equals(GameRun.dialogText()), "the battle won when ban leaves");
        GameRun.key(GameRun.FIRE);
        BattleTest.record();
        // After the battle is recorded, the info screen's private text must show the player's
        // score.
        assertTrue(((String) SocialTest.get(GameCanvas.infoScreen, "text")).contains("Điểm: " + TerrainMidlet.player.score + " "));
    }

    @Test
    public void shopAndDetailRowsOpenAndGoBack() throws Exception {
        play(5);
        await(GameCanvas.detailScreen);
        GameRun.key(GameRun.SOFT_RIGHT);
        await(GameCanvas.menu);
        play(3);
        await(GameCanvas.shopScreen);
        GameRun.key(GameRun.SOFT_RIGHT);
        await(GameCanvas.menu);
    }
}
