/* Stand-in for the game server: the state it keeps (accounts, rooms, friends, inbox, missions, gift codes) and the catalogs it serves. */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class World {
    static final int CHARACTERS = 4, SLOTS = 8, AREAS = 3, ROOMS_PER_AREA = 6;

    /** Battle items of the item shop: name, unit price in gold, alt price in gems (-1 = not sold that way), step. */
    static final String[] ITEM_NAMES = { "Hồi máu", "Dịch chuyển", "Bom nhỏ", "Bom lớn", "Tên lửa", "Gió ngược", "Lá chắn",
            "Hai phát", "Xuyên đất", "Đóng băng", "Tàng hình", "Hút máu", "Ô thứ 5", "Ô thứ 6", "Ô thứ 7", "Ô thứ 8", "Mưa bom", "Khoan" };
    static final int[] ITEM_PRICE = { 100, 150, 200, 300, 400, 120, 250, 350, 500, 300, 600, 450, 1000, 1500, 2000, 3000, -1, 700 };
    static final int[] ITEM_ALT = { 2, 3, -1, 5, 8, -1, 4, 6, 10, -1, 12, 9, 20, 30, 40, 60, 15, -1 };
    static final int[] ITEM_STEP = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };

    /** Equipment tiles: id = character*15 + slot*3 + grade; grade 0 is the free basic part every account wears at first. */
    static final class Equip {
        final short id; final int character, slot, grade, level, gold, gems, days; final String name;
        Equip(int character, int slot, int grade) {
            this.id = (short) (character * 15 + slot * 3 + grade); this.character = character; this.slot = slot; this.grade = grade;
            level = grade == 2 ? 5 : 1;
            gold = grade == 1 ? 500 + slot * 100 : -1;
            gems = grade == 0 ? -1 : 10 + grade * 10 + slot * 5;
            days = grade == 0 ? 0 : grade == 1 ? 7 : 30;
            name = SLOT_NAMES[slot] + (grade == 0 ? " cơ bản" : grade == 1 ? " thường" : " vàng");
        }
        boolean sold() { return gold >= 0 || gems >= 0; }
    }
    static final String[] SLOT_NAMES = { "Mũ", "Áo", "Quần", "Kính", "Cánh" };
    final List<Equip> equips = new ArrayList<>();

    /** Missions: name, description, kind of counter, target, reward gold, reward gems, reward xp. */
    static final String[] MISSION_NAMES = { "Đăng nhập", "Tập luyện", "Mua vật phẩm", "Kết bạn", "Vào phòng" };
    static final String[] MISSION_TEXT = { "Đăng nhập vào game 1 lần", "Chơi 3 trận tập luyện", "Mua 5 vật phẩm",
            "Kết bạn với 1 người", "Vào phòng chơi 2 lần" };
    static final int[] MISSION_TARGET = { 1, 3, 5, 1, 2 };
    static final int[] MISSION_GOLD = { 500, 1000, 800, 300, 600 };
    static final int[] MISSION_GEMS = { 0, 5, 0, 2, 0 };
    static final int[] MISSION_XP = { 10, 50, 20, 10, 20 };
    static final int M_LOGIN = 0, M_TRAIN = 1, M_BUY = 2, M_FRIEND = 3, M_JOIN = 4;

    /** Quests (the quest detail): text, points (xp) needed, battle item to carry, reward gold, gems, xp; the giver is "hotro". */
    static final String[] QUEST_TEXT = { "Đạt 10 kinh nghiệm, mang 1 Hồi máu", "Đạt 30 kinh nghiệm, mang 1 Bom nhỏ", "Đạt 90 kinh nghiệm, mang 1 Tên lửa" };
    static final int[] QUEST_POINTS = { 10, 30, 90 };
    static final int[] QUEST_ITEM = { 0, 2, 4 };
    static final int[] QUEST_GOLD = { 300, 800, 1500 };
    static final int[] QUEST_GEMS = { 1, 3, 5 };
    static final int[] QUEST_XP = { 5, 20, 40 };

    /** Level packages (LEVELS): level reached, price in coins, price in gems. */
    static final int[] LEVEL_NUMBERS = { 3, 5, 8, 10 };
    static final int[] LEVEL_COINS = { 20, 50, 100, -1 };
    static final int[] LEVEL_GEMS = { 10, 25, -1, 80 };

    /** Exchange packs (index = pack): price in coins or gems, and the gold it gives. */
    static final int[] PACK_COINS = { 10, 50, 100 };
    static final int[] PACK_GEMS = { 5, 20, 50 };
    static final int[] PACK_GOLD = { 1000, 6000, 15000 };

    /** Gift codes: code -> {gold, gems, coins}; each account may use a code once. */
    final Map<String, int[]> giftCodes = new LinkedHashMap<>();

    final Map<String, Account> byName = new LinkedHashMap<>();
    final Map<Integer, Account> byId = new LinkedHashMap<>();
    final List<Room> rooms = new ArrayList<>();
    final List<Session> sessions = new ArrayList<>();
    final java.util.Timer timer = new java.util.Timer(true);
    int nextId = 1001, nextBot = -1;

    World() {
        for (int c = 0; c < CHARACTERS; c++)
            for (int s = 0; s < 5; s++)
                for (int g = 0; g < 3; g++)
                    equips.add(new Equip(c, s, g));
        giftCodes.put("CHAOMUNG", new int[] { 2000, 10, 0 });
        giftCodes.put("QUATANG", new int[] { 0, 50, 20 });
        for (int a = 1; a <= AREAS; a++)
            for (int r = 1; r <= ROOMS_PER_AREA; r++)
                rooms.add(new Room(a, r));
        Account support = register("hotro", "hotro");
        support.score = 500; support.level = 6;
    }

    Account register(String name, String pass) {
        Account a = new Account(nextId++, name, pass);
        byName.put(name.toLowerCase(), a);
        byId.put(a.id, a);
        return a;
    }

    Account find(String name) { return name == null ? null : byName.get(name.toLowerCase()); }

    /** Runs a task later under the world lock. */
    void later(long ms, Runnable r) {
        timer.schedule(new java.util.TimerTask() { public void run() { synchronized (World.this) { r.run(); } } }, ms);
    }

    /** Rank = 1 + number of accounts with a higher score. */
    int rank(Account a) { int r = 1; for (Account o : byId.values()) if (o.score > a.score) r++; return r; }

    Room room(int area, int id) {
        for (Room r : rooms) if (r.area == area && r.id == id) return r;
        return null;
    }

    Equip equip(int id) { return id >= 0 && id < equips.size() ? equips.get(id) : null; }

    void leave(Session s) {
        sessions.remove(s);
        if (s.account != null && s.account.session == s) {
            leaveRoom(s.account);
            s.account.session = null;
        }
    }

    /** Takes the player out of its room and tells the others (PLAYER_LEFT). */
    void leaveRoom(Account a) {
        Room r = a.room;
        if (r == null) return;
        boolean hadTurn = r.playing && r.slotOf(a) == r.turn;
        r.remove(a);
        toRoom(r, Handler.S_PLAYER_LEFT, d -> { d.writeInt(a.id); d.writeUTF(a.name + " đã rời phòng"); });
        if (hadTurn) Handler.nextTurn(this, r);
    }

    /** Sends a frame to every member of a room that has a live session. */
    void toRoom(Room r, int type, Session.Body body) {
        toRoom(r, null, type, body);
    }

    /** Sends to everyone in the room but one account. */
    void toRoom(Room r, Account except, int type, Session.Body body) {
        for (Account m : r.slots) if (m != null && m != except && m.session != null) m.session.send(type, body);
    }

    static final class Account {
        final int id; String name, pass;
        int gold = 5000, gems = 50, coins = 20, xp, score, level = 1, freePoints = 5, character, groupId, lastRoom, gifts;
        boolean bot;
        final int[] stats = new int[5];
        final byte[] items = new byte[ITEM_NAMES.length];
        final Set<Integer> ownedEquip = new LinkedHashSet<>();
        final short[][] worn = new short[CHARACTERS][5];
        final Set<Integer> friends = new LinkedHashSet<>();
        final List<Mail> inbox = new ArrayList<>();
        final int[] progress = new int[MISSION_NAMES.length];
        final boolean[] claimed = new boolean[MISSION_NAMES.length];
        final boolean[] questClaimed = new boolean[QUEST_TEXT.length];
        final Set<String> usedCodes = new LinkedHashSet<>();
        int wins, games;
        Room room;
        Session session;

        Account(int id, String name, String pass) {
            this.id = id; this.name = name; this.pass = pass; this.groupId = id;
            for (int c = 0; c < CHARACTERS; c++)
                for (int k = 0; k < 5; k++) { worn[c][k] = (short) (c * 15 + k * 3); ownedEquip.add(c * 15 + k * 3); }
            items[0] = 3; items[1] = 1;
        }

        void addXp(int n) { xp += n; score += n; while (xp >= level * 100) { xp -= level * 100; level++; freePoints += 3; } }
        void count(int mission, int n) { progress[mission] = Math.min(MISSION_TARGET[mission], progress[mission] + n); }
        boolean done(int m) { return progress[m] >= MISSION_TARGET[m]; }
        boolean questDone(int q) { return xp >= QUEST_POINTS[q] && items[QUEST_ITEM[q]] > 0; }
    }

    static final class Mail {
        final int fromId; final String from, text;
        Mail(int fromId, String from, String text) { this.fromId = fromId; this.from = from; this.text = text; }
    }

    static final class Room {
        final int area, id;
        String name;
        final Account[] slots = new Account[SLOTS];
        final boolean[] ready = new boolean[SLOTS];
        /** Units reported dead in the running battle. */
        final boolean[] dead = new boolean[SLOTS];
        int mapId, size, turn, game, turns;
        final short[] x = new short[SLOTS], y = new short[SLOTS];
        boolean playing, paused;
        /** When the running turn times out; while paused, the time it has left. */
        long deadline;

        Room(int area, int id) {
            this.area = area; this.id = id; size = (id - 1) % 4 + 1; mapId = (id + area) % Art.MAPS;
            name = "Phòng " + id + " (" + size + " VS " + size + ")";
        }

        int key() { return id * 1000 + area; }
        int capacity() { return size * 2; }

        int count() { int n = 0; for (Account a : slots) if (a != null) n++; return n; }
        /** The side (slot % 2) that won: the other side has no unit left that is not dead; -1 while both have one. */
        int winner() {
            boolean[] alive = new boolean[2];
            for (int i = 0; i < SLOTS; i++) if (slots[i] != null && !dead[i]) alive[i % 2] = true;
            return alive[0] == alive[1] ? -1 : alive[0] ? 0 : 1;
        }
        int slotOf(Account a) { for (int i = 0; i < SLOTS; i++) if (slots[i] == a) return i; return -1; }
        /** Status row of the room icon: 1 empty, 2 some, 3 full, 4 playing. */
        byte status() { int n = count(); return (byte) (playing ? 4 : n == 0 ? 1 : n < capacity() ? 2 : 3); }

        int add(Account a) {
            for (int i = 0; i < capacity(); i++) if (slots[i] == null) { slots[i] = a; ready[i] = false; a.room = this; return i; }
            return -1;
        }

        void remove(Account a) {
            int i = slotOf(a);
            if (i < 0) return;
            slots[i] = null; ready[i] = false; a.room = null;
            boolean human = false;
            for (Account m : slots) if (m != null && !m.bot) human = true;
            if (!human) { for (int k = 0; k < SLOTS; k++) if (slots[k] != null) { slots[k].room = null; slots[k] = null; } playing = false; game++; }
        }
    }
}
