/* Stand-in for the game server: answers each client request (the codes game.Network sends and game.MessageHandler reads) from the World state. */
package server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToIntFunction;

import server.World.Account;
import server.World.Equip;
import server.World.Mail;
import server.World.Room;

final class Handler {
    static final int C_LOGIN = 1, C_ROOMS = 2, C_MODE = 3, C_JOIN_ROOM = 4, C_JOIN_ID = 5, C_JOIN_NAME = 6, C_QUERY = 7,
            C_BATTLE = 8, C_TRAINING = 9, C_STATUS = 10, C_PAGE = 11, C_MISSIONS = 12, C_GROUP = 13, C_EVENT = 14,
            C_FRIENDS = 15, C_FILTERED = 16, C_SORTED = 17, C_AMOUNT = 18, C_ADD_FRIEND = 19, C_REFRESH = 20,
            C_REMOVE = 21, C_MESSAGE = 22, C_SHOP_BUY = 23, C_EQUIP_BUY = 24, C_ITEM_ACTION = 25, C_EXCHANGE = 26,
            C_CARD = 27, C_PASSWORD = 28, C_STATS = 29, C_REQUEST = 30, C_POSITION = 31, C_END_TURN = 32, C_POWER = 33,
            C_RESUME = 34, C_LEAVE = 35, C_MAP_READY = 36, C_IMAGE = 37, C_GIFT = 38, C_MISSION_REWARD = 39, C_LEVEL_BUY = 40,
            C_READY = 41, C_LEAVE_ROOM = 42, C_CHAT = 43, C_SHOT = 44, C_DEATH = 45;
    static final int S_LOGIN_OK = 50, S_PROFILE = 51, S_ALERT = 52, S_INFO = 53, S_DISCONNECT = 55, S_PLAYER_READY = 56,
            S_CHAT = 57, S_PLAYER_LEFT = 58, S_LIST_OPEN = 59, S_SMS = 60, S_LINK = 61, S_LIST_T2 = 62, S_LIST_T3 = 63, S_SEARCH_RESULT = 64,
            S_ADD_RESULT = 65, S_REMOVE_RESULT = 66, S_INBOX_ITEM = 67, S_FRIEND_LIST = 68, S_DOWNLOAD = 69, S_URL = 70, S_AVATAR = 73,
            S_MAP_IMAGE = 74, S_ROOM_LIST = 75, S_ROOM_STATE = 76, S_GAME_START = 77, S_NEXT_TURN = 78, S_MOVE = 79,
            S_SHOP_CATALOG = 80, S_INVENTORY = 81, S_EQUIP_CATALOG = 82, S_EQUIP_SHOP = 83, S_MISSIONS = 85, S_LEVELS = 87, S_TRAINING_START = 88,
            S_TICKER = 89, S_MAP_RECORDS = 91, S_ITEM_ICON = 94, S_EVENTS = 95, S_PACKS = 96, S_QUESTS = 86, S_MY_ITEMS = 84, S_PROFILE_LIST = 72,
            S_ASK_PAGE = 104, S_GIFT_PICK = 105, S_SHOT = 97, S_PAUSE = 98;
    static final int PAGE = 10;
    /** How long a player's turn may last: the client's 30 seconds and the flight of a last-second shot. */
    static final long TURN_MS = 35000;
    /** The number SMS top-up is offered to (billing: nothing is credited). */
    static final String SMS_NUMBER = "8785";
    /** The events of item 5 row 0 (their boards rank by wins, gold, games; the last row shows the quests). */
    static final String[] EVENTS = { "Nhiều trận thắng", "Giàu nhất", "Chăm chỉ", "Nhiệm vụ" };
    static final int QUEST_EVENT = 3;

    private final World w;
    private final Session s;
    /** The last board shown (for "go to page"): kind and its extra value. */
    private int boardKind, boardArg;
    /** Training battle (played by the client itself): turns the player has ended, -1 when none runs. */
    private int trainingTurns = -1;

    Handler(World w, Session s) { this.w = w; this.s = s; }

    void handle(int type, DataInputStream in) throws IOException {
        Account a = s.account;
        if (type != C_LOGIN && type != C_REQUEST && a == null) { alert("Bạn chưa đăng nhập"); return; }
        switch (type) {
        case C_LOGIN: login(in.readUTF(), in.readUTF()); break;
        case C_ROOMS: rooms(in.readByte(), in.readByte(), in.readUTF()); break;
        case C_MODE: roomsOfSize(in.readByte()); break;
        case C_JOIN_ROOM: { int area = in.readInt(), id = in.readInt(); in.readUTF(); join(area, id); break; }
        case C_JOIN_ID: { int key = in.readInt(); join(key % 1000, key / 1000); break; }
        case C_JOIN_NAME: search(in.readUTF()); break;
        case C_QUERY: in.readByte(); board(1, 0, 0); break;
        case C_BATTLE: quickMatch(); break;
        case C_TRAINING: training(); break;
        case C_STATUS: status(); break;
        case C_PAGE: board(2, 0, in.readByte()); break;
        case C_MISSIONS: missions(); break;
        case C_GROUP: board(3, in.readInt(), 0); break;
        case C_EVENT: { int idx = in.readByte(), page = in.readInt(); if (idx == QUEST_EVENT) quests(); else board(4, idx, page); break; }
        case C_FRIENDS: s.send(S_FRIEND_LIST, d -> players(d, friends(a))); break;
        case C_FILTERED: myItems(); break;
        case C_SORTED: { int page = Math.max(0, in.readByte()); pagedList(S_LIST_T3, ranking(), page); break; }
        case C_AMOUNT: { in.readByte(); board(boardKind, boardArg, Math.max(1, in.readInt()) - 1); break; }
        case C_ADD_FRIEND: addFriend(in.readInt()); break;
        case C_REFRESH: s.send(S_LIST_T2, d -> players(d, friends(a))); break;
        case C_REMOVE: { boolean had = a.friends.remove(in.readInt()); s.send(S_REMOVE_RESULT, d -> d.writeByte(had ? 0 : 1)); break; }
        case C_MESSAGE: message(in.readInt(), in.readUTF()); break;
        case C_SHOP_BUY: shopBuy(in.readByte(), in.readByte(), in.readByte()); break;
        case C_EQUIP_BUY: { in.readByte(); in.readUTF(); equipBuy(in.readShort(), in.readByte()); break; }
        case C_ITEM_ACTION: itemAction(in.readByte(), in.readByte(), in.readByte(), in.readByte()); break;
        case C_EXCHANGE: exchange(in.readByte(), in.readByte()); break;
        case C_CARD: card(in.readUTF(), in.readUTF(), in.readUTF()); break;
        case C_PASSWORD: password(in.readUTF(), in.readUTF()); break;
        case C_STATS: { int[] p = new int[5]; for (int i = 0; i < 5; i++) p[i] = in.readShort(); stats(p); break; }
        case C_REQUEST: request(in.readByte(), in.readUTF()); break;
        case C_POSITION: position(in.readShort(), in.readShort()); break;
        case C_END_TURN: endTurn(); break;
        case C_POWER: in.readByte(); break;
        case C_RESUME: pause(in.readByte() == 0); break;
        case C_LEAVE: in.readByte(); leaveGame(); break;
        case C_MAP_READY: in.readByte(); break;
        case C_IMAGE: image(in.readByte(), in.readInt(), in.readInt()); break;
        case C_GIFT: gift(in.readByte()); break;
        case C_MISSION_REWARD: claim(in.readInt()); break;
        case C_LEVEL_BUY: buyLevel(in.readInt(), in.readByte()); break;
        case C_READY: ready(in.readBoolean()); break;
        case C_LEAVE_ROOM: leaveGame(); break;
        case C_CHAT: chat(in.readUTF()); break;
        case C_SHOT: shot(in.readShort(), in.readShort(), in.readByte(), in.readByte(), in.readByte()); break;
        case C_DEATH: death(in.readByte()); break;
        default: s.log("unknown request " + type);
        }
    }

    // ---- writers -------------------------------------------------------------------------------

    private void alert(String text) { s.send(S_ALERT, d -> d.writeUTF(text)); }

    /** A list row: the figure shown beside the level, then the row's place in the whole list. */
    private static void player(DataOutputStream d, Account p, int figure, int place) throws IOException {
        d.writeInt(p.id); d.writeUTF(p.name); d.writeByte(p.character); d.writeShort(p.level); d.writeInt(figure); d.writeInt(place);
    }

    private static void players(DataOutputStream d, List<Account> list) throws IOException { players(d, list, 0, p -> p.score); }

    /** The rows of a list from place before + 1 on, each with its figure. */
    private static void players(DataOutputStream d, List<Account> list, int before, ToIntFunction<Account> figure) throws IOException {
        d.writeShort(list.size());
        for (int i = 0; i < list.size(); i++) player(d, list.get(i), figure.applyAsInt(list.get(i)), before + i + 1);
    }

    private void pagedList(int type, List<Account> list, int page) {
        List<Account> part = page(list, page);
        s.send(type, d -> players(d, part, page * PAGE, p -> p.score));
    }

    private static List<Account> page(List<Account> list, int page) {
        int from = Math.min(list.size(), page * PAGE);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE)));
    }

    private static void bytes(DataOutputStream d, byte[] b) throws IOException { d.writeInt(b.length); d.write(b); }

    void profile() {
        Account a = s.account;
        s.send(S_PROFILE, d -> {
            d.writeInt(a.id); d.writeUTF(a.name); d.writeByte(a.character); d.writeShort(a.level);
            d.writeInt(a.gold); d.writeInt(a.gems); d.writeInt(a.coins);
            d.writeInt(a.score); d.writeInt(w.rank(a)); d.writeInt(a.xp); d.writeShort(a.freePoints);
            d.writeByte(a.inbox.size()); d.writeInt(a.lastRoom); d.writeInt(a.groupId);
            d.writeByte(World.CHARACTERS);
            for (int c = 0; c < World.CHARACTERS; c++) {
                d.writeBoolean(false);
                for (int k = 0; k < 5; k++) d.writeShort(a.worn[c][k]);
                for (int k = 0; k < 5; k++) d.writeShort(c * 15 + k * 3);
            }
        });
    }

    private void inventory(int index) {
        Account a = s.account;
        s.send(S_INVENTORY, d -> {
            d.writeByte(index < 0 ? 0 : 1);
            if (index >= 0) { d.writeByte(index); d.writeByte(a.items[index]); }
            d.writeInt(a.gold); d.writeInt(a.gems);
        });
    }

    private void roomList(List<Room> list, String title) {
        s.send(S_ROOM_LIST, d -> {
            int areas = 0;
            for (int k = 0; k < list.size(); k++) if (k == 0 || list.get(k).area != list.get(k - 1).area) areas++;
            d.writeShort(list.size() + Math.max(1, areas));
            if (list.isEmpty()) header(d, title);
            for (int k = 0; k < list.size(); k++) {
                Room r = list.get(k);
                if (k == 0 || r.area != list.get(k - 1).area) header(d, title + " - Khu vực " + r.area);
                d.writeInt(r.area); d.writeInt(r.id); d.writeByte(r.status()); d.writeUTF(r.name);
                d.writeUTF(r.playing ? "Đang chơi" : Art.MAP_NAMES[r.mapId]); d.writeInt(r.count());
            }
        });
    }

    private static void header(DataOutputStream d, String title) throws IOException {
        d.writeInt(-1); d.writeInt(-1); d.writeByte(1); d.writeUTF(title); d.writeUTF(""); d.writeInt(0);
    }

    private void roomState(Room r) {
        w.toRoom(r, S_ROOM_STATE, d -> {
            d.writeInt(r.key());
            for (int i = 0; i < World.SLOTS; i++) {
                Account m = r.slots[i];
                d.writeBoolean(m != null);
                if (m == null) continue;
                d.writeInt(m.id); d.writeUTF(m.name); d.writeBoolean(m.bot); d.writeByte(m.character); d.writeShort(m.level);
                d.writeInt(w.rank(m)); d.writeShort(100 + m.stats[0] * 10); d.writeInt(m.groupId);
                for (int k = 0; k < 5; k++) d.writeShort(m.worn[m.character][k]);
            }
        });
        for (int i = 0; i < World.SLOTS; i++) if (r.ready[i]) { Account m = r.slots[i]; w.toRoom(r, S_PLAYER_READY, d -> { d.writeInt(m.id); d.writeBoolean(true); }); }
    }

    // ---- account ---------------------------------------------------------------------------------

    private void login(String name, String pass) {
        name = name.trim();
        if (name.length() < 3 || pass.length() < 1) { alert("Tên đăng nhập ít nhất 3 ký tự và cần mật khẩu"); return; }
        Account a = w.find(name);
        boolean fresh = a == null;
        if (fresh) {
            a = w.register(name, pass);
            a.inbox.add(new Mail(w.find("hotro").id, "hotro", "Chào mừng " + name + "! Mã quà tặng: CHAOMUNG. Mã TAIGAME, TRANGCHU, TAIKHOAN, CAPNHAT, DIENDAN mở trang web của game"));
        } else if (!a.pass.equals(pass)) { alert("Sai mật khẩu"); return; }
        if (a.session != null && a.session != s) {
            Session old = a.session;
            w.leave(old);
            old.account = null;
            old.send(S_DISCONNECT, null);
        }
        if (s.account != null && s.account != a) w.leave(s);
        s.account = a;
        a.session = s;
        if (!w.sessions.contains(s)) w.sessions.add(s);
        a.count(World.M_LOGIN, 1);
        s.log(fresh ? "registered" : "logged in");
        profile();
        sendShopCatalog();
        sendEquipCatalog();
        equipShop();
        levels();
        s.send(S_PACKS, d -> {
            d.writeByte(World.PACK_GOLD.length);
            for (int k = 0; k < World.PACK_GOLD.length; k++) { d.writeUTF("Gói " + World.PACK_GOLD[k] + " vàng"); d.writeInt(World.PACK_COINS[k]); d.writeInt(World.PACK_GEMS[k]); }
        });
        s.send(S_MAP_RECORDS, d -> {
            d.writeShort(Art.MAPS);
            for (int m = 0; m < Art.MAPS; m++) {
                int[] meta = Art.MAP_META[m];
                d.writeInt(m); bytes(d, Art.mapData(m)); d.writeByte(meta[2]);
                d.writeInt(meta[3]); d.writeInt(meta[4]); d.writeInt(meta[5]); d.writeInt(meta[6]);
            }
        });
        for (int i = a.inbox.size() - 1; i >= 0; i--) mail(s, a.inbox.get(i));
        s.send(S_EVENTS, d -> { d.writeByte(EVENTS.length); for (String e : EVENTS) d.writeUTF(e); });
        s.send(S_LOGIN_OK, d -> d.writeByte(Integer.getInteger("standin.menuMode", 0))); // 1: the top-up row opens the in-game top-up screen
        String who = a.name;
        for (Session o : w.sessions) if (o != s && o.account != null) o.send(S_TICKER, d -> d.writeUTF(who + " vừa vào game"));
    }

    private void sendShopCatalog() {
        Account a = s.account;
        s.send(S_SHOP_CATALOG, d -> {
            d.writeShort(World.ITEM_NAMES.length);
            for (int i = 0; i < World.ITEM_NAMES.length; i++) {
                d.writeInt(i); d.writeUTF(World.ITEM_NAMES[i]); d.writeInt(World.ITEM_PRICE[i]); d.writeInt(World.ITEM_ALT[i]);
                d.writeInt(World.ITEM_STEP[i]); d.writeByte(a.items[i]); d.writeBoolean(false);
            }
        });
    }

    /** The sprite parts of every equipment tile, grouped by character (group) and slot. */
    private void sendEquipCatalog() {
        s.send(S_EQUIP_CATALOG, d -> {
            d.writeShort(World.CHARACTERS);
            for (int c = 0; c < World.CHARACTERS; c++) {
                d.writeByte(c); d.writeByte(5);
                for (int k = 0; k < 5; k++) {
                    d.writeByte(k); d.writeShort(3);
                    for (int g = 0; g < 3; g++) {
                        Equip e = w.equip(c * 15 + k * 3 + g);
                        int[] p = Art.PART[k];
                        d.writeShort(e.id); d.writeUTF(e.name); d.writeInt(Math.max(e.gold, e.gems)); d.writeByte(g); d.writeByte(k);
                        for (int v : new int[] { 0, 0, p[0], p[1], 0, p[2], p[0] / 2, p[1], p[0], p[1], 1 }) d.writeShort(v);
                        bytes(d, Art.part(k, c));
                    }
                }
            }
        });
    }

    private static void mail(Session to, Mail m) {
        to.send(S_INBOX_ITEM, d -> { d.writeInt(m.fromId); d.writeUTF(m.from); d.writeUTF(m.text); });
    }

    private void password(String old, String neu) {
        Account a = s.account;
        if (!a.pass.equals(old)) { alert("Mật khẩu cũ không đúng"); return; }
        if (neu.length() < 1) { alert("Mật khẩu mới không được trống"); return; }
        a.pass = neu;
        alert("Đã đổi mật khẩu");
    }

    private void status() {
        Account a = s.account;
        int done = 0;
        for (int m = 0; m < World.MISSION_NAMES.length; m++) if (a.claimed[m]) done++;
        String text = a.name + "\nCấp: " + a.level + " (" + a.xp + "/" + a.level * 100 + " kinh nghiệm)\nĐiểm: " + a.score
                + " - Hạng: " + w.rank(a) + "\nVàng: " + a.gold + " - Lượng: " + a.gems + " - Xu: " + a.coins
                + "\nTrận: " + a.games + " - Thắng: " + a.wins + "\nBạn bè: " + a.friends.size() + " - Nhiệm vụ xong: " + done
                + "\nĐiểm chưa cộng: " + a.freePoints;
        s.send(S_INFO, d -> d.writeUTF(text));
    }

    private void stats(int[] p) {
        Account a = s.account;
        int sum = 0;
        for (int v : p) { if (v < 0) { alert("Số điểm không hợp lệ"); return; } sum += v; }
        if (sum > a.freePoints) { alert("Không đủ điểm"); return; }
        for (int i = 0; i < 5; i++) a.stats[i] += p[i];
        a.freePoints -= sum;
        profile();
        alert("Đã cộng " + sum + " điểm");
    }

    /** Kind 4: a name typed on the login page (is it free?); any other kind is a support request mailed to "hotro", from a guest before login. */
    private void request(int kind, String text) {
        if (kind == 4) {
            String n = text.trim();
            alert(n.length() < 3 ? "Tên cần ít nhất 3 ký tự" : w.find(n) != null ? "Tên " + n + " đã có người dùng"
                    : "Tên " + n + " chưa có ai dùng: đăng nhập bằng tên này để tạo tài khoản");
            return;
        }
        Account a = s.account, admin = w.find("hotro");
        admin.inbox.add(0, new Mail(a == null ? 0 : a.id, a == null ? "Khách" : a.name, "Yêu cầu hỗ trợ (" + kind + ")" + (text.isEmpty() ? "" : ": " + text)));
        if (admin.session != null) mail(admin.session, admin.inbox.get(0));
        alert("Đã gửi yêu cầu tới " + admin.name + "." + (a == null ? "" : " Phản hồi sẽ đến hộp thư."));
    }

    // ---- lists ------------------------------------------------------------------------------------

    private List<Account> friends(Account a) {
        List<Account> l = new ArrayList<>();
        for (int id : a.friends) { Account f = w.byId.get(id); if (f != null) l.add(f); }
        return l;
    }

    private List<Account> ranking() { return sorted(w.byId.values(), Comparator.comparingInt((Account p) -> -p.score)); }

    private static List<Account> sorted(Collection<Account> c, Comparator<Account> by) {
        List<Account> l = new ArrayList<>(c);
        l.sort(by.thenComparingInt(p -> p.id));
        return l;
    }

    /** Boards opened as LIST_OPEN: 1 ranking, 2 players online, 3 group members, 4 event ranking (arg = event). */
    private void board(int kind, int arg, int page) {
        boardKind = kind; boardArg = arg;
        List<Account> list;
        String title;
        ToIntFunction<Account> figure = kind == 4 ? p -> arg == 0 ? p.wins : arg == 1 ? p.gold : p.games : p -> p.score;
        if (kind == 2) {
            list = new ArrayList<>();
            for (Session o : w.sessions) if (o.account != null) list.add(o.account);
            list = sorted(list, Comparator.comparingInt((Account p) -> -p.level));
            title = "Người chơi trực tuyến";
        } else if (kind == 3) {
            list = new ArrayList<>();
            for (Account p : w.byId.values()) if (p.groupId == arg) list.add(p);
            title = "Bản thân";
        } else if (kind == 4) {
            list = sorted(w.byId.values(), Comparator.comparingInt((Account p) -> -figure.applyAsInt(p)));
            title = "Sự kiện: " + EVENTS[Math.max(0, Math.min(arg, EVENTS.length - 1))];
        } else {
            list = ranking();
            title = "Bảng xếp hạng";
        }
        int pages = Math.max(1, (list.size() + PAGE - 1) / PAGE), p = Math.min(page, pages - 1);
        List<Account> part = page(list, p);
        String t = title + " (" + (p + 1) + "/" + pages + ")";
        s.send(S_LIST_OPEN, d -> { d.writeByte(1); d.writeByte(p + 1 < pages ? 1 : 0); players(d, part, p * PAGE, figure); d.writeUTF(t); });
        if (pages > 1) s.send(S_ASK_PAGE, null); // which page? answered by C_AMOUNT
    }

    private void search(String text) {
        String q = text.trim().toLowerCase();
        List<Account> l = new ArrayList<>();
        for (Account p : w.byId.values()) if (!q.isEmpty() && p.name.toLowerCase().contains(q) && l.size() < PAGE) l.add(p);
        boolean exact = false;
        for (Account p : l) if (p.name.equals(text)) exact = true;
        if (l.isEmpty() || exact) s.send(S_SEARCH_RESULT, d -> players(d, l));
        else s.send(S_PROFILE_LIST, d -> { d.writeByte(0); players(d, l); }); // names that only contain the text: a list to pick from
    }

    private void addFriend(int id) {
        Account a = s.account, f = w.byId.get(id);
        int code = f == null ? 1 : f == a ? 2 : a.friends.add(id) ? 0 : 1;
        if (code == 0) {
            a.count(World.M_FRIEND, 1);
            Mail m = new Mail(a.id, a.name, a.name + " đã kết bạn với bạn");
            f.inbox.add(0, m);
            if (f.session != null) mail(f.session, m);
        }
        s.send(S_ADD_RESULT, d -> d.writeByte(code));
    }

    private void message(int to, String text) {
        Account a = s.account, t = w.byId.get(to);
        if (t == null) { alert("Không tìm thấy người nhận"); return; }
        Mail m = new Mail(a.id, a.name, text);
        t.inbox.add(0, m);
        if (t.session != null) mail(t.session, m);
        alert("Đã gửi thư cho " + t.name);
    }

    // ---- missions, shops, money --------------------------------------------------------------------

    private void missions() {
        Account a = s.account;
        s.send(S_MISSIONS, d -> {
            d.writeShort(World.MISSION_NAMES.length);
            for (int m = 0; m < World.MISSION_NAMES.length; m++) {
                d.writeInt(m); d.writeUTF(World.MISSION_NAMES[m]);
                d.writeUTF(a.claimed[m] ? "Đã nhận thưởng" : World.MISSION_TEXT[m]);
                d.writeInt(World.MISSION_TARGET[m]); d.writeInt(a.progress[m]); d.writeInt(World.MISSION_GOLD[m]);
                d.writeBoolean(a.done(m) && !a.claimed[m]);
            }
        });
    }

    /** The quest detail: giver, text, points needed, the item to carry (owned or not), rewards; claimable when done and not claimed. */
    private void quests() {
        Account a = s.account, giver = w.find("hotro");
        s.send(S_QUESTS, d -> {
            d.writeShort(World.QUEST_TEXT.length);
            for (int q = 0; q < World.QUEST_TEXT.length; q++) {
                int item = World.QUEST_ITEM[q];
                d.writeInt(q);
                d.writeByte(a.questClaimed[q] ? 2 : 1); d.writeUTF(World.QUEST_TEXT[q]); if (a.questClaimed[q]) d.writeUTF("Đã nhận thưởng");
                d.writeInt(World.QUEST_POINTS[q]); d.writeBoolean(a.items[item] > 0); d.writeBoolean(a.questDone(q) && !a.questClaimed[q]);
                d.writeBoolean(true); d.writeInt(giver.id); d.writeUTF(giver.name); bytes(d, Art.avatar(giver.id));
                d.writeInt(item); d.writeUTF(World.ITEM_NAMES[item]); bytes(d, Art.icon(item));
                d.writeByte(3);
                d.writeUTF("Vàng"); d.writeUTF("" + World.QUEST_GOLD[q]); bytes(d, new byte[0]);
                d.writeUTF("Lượng"); d.writeUTF("" + World.QUEST_GEMS[q]); bytes(d, new byte[0]);
                d.writeUTF("Kinh nghiệm"); d.writeUTF("" + World.QUEST_XP[q]); bytes(d, new byte[0]);
            }
        });
    }

    private void claimQuest(int q) {
        Account a = s.account;
        boolean known = q >= 0 && q < World.QUEST_TEXT.length;
        claim(known ? a.questClaimed : null, q, known && a.questDone(q), World.QUEST_GOLD, World.QUEST_GEMS, World.QUEST_XP, this::quests);
    }

    private void claim(int m) {
        Account a = s.account;
        boolean known = m >= 0 && m < World.MISSION_NAMES.length;
        claim(known ? a.claimed : null, m, known && a.done(m), World.MISSION_GOLD, World.MISSION_GEMS, World.MISSION_XP, this::missions);
    }

    /** Credits a mission's or quest's reward once, when it is done (claimed is null for an unknown one). The list goes
     *  first: the client closes any dialog when a list arrives, and the result alert must stay. */
    private void claim(boolean[] claimed, int i, boolean done, int[] gold, int[] gems, int[] xp, Runnable list) {
        Account a = s.account;
        String text;
        if (claimed == null) text = "Không có nhiệm vụ này";
        else if (claimed[i]) text = "Đã nhận thưởng nhiệm vụ này rồi";
        else if (!done) text = "Nhiệm vụ chưa hoàn thành";
        else {
            claimed[i] = true;
            a.gold += gold[i]; a.gems += gems[i]; a.addXp(xp[i]);
            text = "Nhận thưởng: " + gold[i] + " vàng, " + gems[i] + " lượng, " + xp[i] + " kinh nghiệm";
            profile();
        }
        list.run();
        alert(text);
    }

    private void shopBuy(int currency, int index, int count) {
        Account a = s.account;
        if (index < 0 || index >= World.ITEM_NAMES.length || count <= 0) { alert("Vật phẩm không hợp lệ"); inventory(-1); return; }
        int unit = currency == 0 ? World.ITEM_PRICE[index] : World.ITEM_ALT[index];
        long cost = (long) unit * count;
        if (unit < 0) alert("Vật phẩm không bán bằng loại tiền này");
        else if (a.items[index] + count > 99) alert("Chỉ mang được tối đa 99");
        else if (cost > (currency == 0 ? a.gold : a.gems)) alert("Không đủ tiền");
        else {
            if (currency == 0) a.gold -= cost; else a.gems -= cost;
            a.items[index] += count;
            a.count(World.M_BUY, count);
            inventory(index);
            return;
        }
        inventory(-1);
    }

    private void equipShop() {
        Account a = s.account;
        List<Equip> l = new ArrayList<>();
        for (Equip e : w.equips) if (e.character == a.character && e.sold()) l.add(e);
        s.send(S_EQUIP_SHOP, d -> {
            d.writeShort(l.size());
            for (Equip e : l) {
                d.writeInt(e.id); d.writeUTF(e.name + (a.ownedEquip.contains((int) e.id) ? " (đã có)" : ""));
                d.writeInt(e.level); d.writeInt(e.gold); d.writeInt(e.gems); d.writeInt(e.days); d.writeByte(e.character);
                bytes(d, Art.icon(e.id));
            }
        });
    }

    private void equipBuy(int id, int currency) {
        Account a = s.account;
        Equip e = w.equip(id);
        int price = e == null ? -1 : currency == 0 ? e.gold : e.gems;
        if (e == null || e.character != a.character) alert("Trang bị không dành cho nhân vật này");
        else if (a.ownedEquip.contains(id)) alert("Bạn đã có " + e.name);
        else if (a.level < e.level) alert("Cần cấp " + e.level);
        else if (price < 0) alert("Không bán bằng loại tiền này");
        else if (price > (currency == 0 ? a.gold : a.gems)) alert("Không đủ tiền");
        else {
            if (currency == 0) a.gold -= price; else a.gems -= price;
            a.ownedEquip.add(id);
            a.worn[e.character][e.slot] = e.id;
            alert("Đã mua " + e.name + " (" + e.days + " ngày)");
        }
        profile();
        equipShop();
    }

    /** The battle items as a list to buy in quantities: price in gold and in gems, the count owned (no stock figure); then their icons. */
    private void myItems() {
        s.send(S_MY_ITEMS, d -> {
            d.writeShort(World.ITEM_NAMES.length);
            for (int i = 0; i < World.ITEM_NAMES.length; i++) {
                d.writeInt(i); d.writeUTF(World.ITEM_NAMES[i]); d.writeUTF("Vật phẩm chiến đấu");
                d.writeInt(World.ITEM_PRICE[i]); d.writeInt(World.ITEM_ALT[i]); d.writeInt(s.account.items[i]); d.writeInt(1); d.writeBoolean(true);
            }
        });
        for (int i = 0; i < World.ITEM_NAMES.length; i++) image(0, i, -1);
    }

    /** (1, currency, item, count) buys from the item list, as the shop does; (2, _, quest, _) claims a quest. */
    private void itemAction(int op, int currency, int item, int count) {
        if (op == 2) { claimQuest(item); return; }
        Account a = s.account;
        int gold = a.gold, gems = a.gems;
        shopBuy(currency, item, count);
        if (gold != a.gold || gems != a.gems)
            alert("Đã mua " + count + " " + World.ITEM_NAMES[item] + ": " + (gold - a.gold) + " vàng, " + (gems - a.gems) + " lượng");
    }

    private void exchange(int pack, int currency) {
        Account a = s.account;
        if (pack < 0 || pack >= World.PACK_GOLD.length) { alert("Gói không hợp lệ"); return; }
        int price = currency == 0 ? World.PACK_COINS[pack] : World.PACK_GEMS[pack];
        int have = currency == 0 ? a.coins : a.gems;
        if (price > have) { alert("Không đủ " + (currency == 0 ? "xu" : "lượng")); return; }
        if (currency == 0) a.coins -= price; else a.gems -= price;
        a.gold += World.PACK_GOLD[pack];
        alert("Đổi thành công: +" + World.PACK_GOLD[pack] + " vàng");
        profile();
    }

    /** Gift codes credit once per account, link codes answer with a link dialog; a scratch card is billing: it stays unpaid and SMS top-up is offered. */
    private void card(String type, String serial, String pin) {
        Account a = s.account;
        if (!type.equals(" giftcode")) {
            s.send(S_SMS, d -> { d.writeUTF("NAP " + a.name); d.writeBoolean(true); d.writeUTF(SMS_NUMBER);
                d.writeUTF("Thẻ " + type.trim() + " chưa được thanh toán, không cộng tiền. Nạp bằng tin nhắn NAP " + a.name + " gửi " + SMS_NUMBER + "?"); });
            return;
        }
        String code = serial.trim().toUpperCase(), web = "http://" + StandInServer.HOST + "/";
        int[] gift = w.giftCodes.get(code);
        if (code.equals("TAIGAME")) s.send(S_DOWNLOAD, d -> { d.writeUTF("Có bản game mới. Tải về?"); d.writeUTF(web + "army2.jad"); });
        else if (code.equals("TRANGCHU")) s.send(S_LINK, d -> { d.writeUTF("Trang chủ"); d.writeUTF(web); d.writeUTF("Mở trang chủ của game?"); });
        else if (code.equals("TAIKHOAN")) s.send(S_URL, d -> { d.writeUTF("Xem tài khoản trên trang web"); d.writeUTF(web + "?u=@username"); d.writeByte(0); });
        else if (code.equals("CAPNHAT")) s.send(S_URL, d -> { d.writeUTF("Mở trang cập nhật và thoát game?"); d.writeUTF(web + "army2.jad"); d.writeByte(1); });
        else if (code.equals("DIENDAN")) s.send(S_URL, d -> { d.writeUTF("Mở diễn đàn của game?"); d.writeUTF(web + "diendan?u=@username"); d.writeByte(2); });
        else if (gift == null) alert("Mã quà tặng không đúng");
        else if (!a.usedCodes.add(code)) alert("Bạn đã dùng mã này rồi");
        else {
            a.gold += gift[0]; a.gems += gift[1]; a.coins += gift[2];
            alert("Nhận quà: " + gift[0] + " vàng, " + gift[1] + " lượng, " + gift[2] + " xu");
            profile();
        }
    }

    // ---- rooms and battles ---------------------------------------------------------------------------

    private void rooms(int mode, int filter, String text) {
        List<Room> l = new ArrayList<>();
        if (mode == 0) {
            s.send(S_ROOM_LIST, d -> {
                d.writeShort(World.AREAS + 1);
                header(d, "Khu vực");
                for (int ar = 1; ar <= World.AREAS; ar++) {
                    int n = 0, full = 0;
                    for (Room r : w.rooms) if (r.area == ar) { n += r.count(); if (r.status() >= 3) full++; }
                    d.writeInt(ar); d.writeInt(-1); d.writeByte(n == 0 ? 1 : full == World.ROOMS_PER_AREA ? 3 : 2);
                    d.writeUTF("Khu vực " + ar); d.writeUTF(""); d.writeInt(n);
                }
            });
            return;
        }
        if (mode == 2) {
            int v;
            try { v = Integer.parseInt(text.trim()); } catch (NumberFormatException e) { alert("Số không hợp lệ"); return; }
            Room r = w.room(v % 1000, v / 1000);
            if (r == null) { alert("Không có phòng " + v / 1000 + " ở khu vực " + v % 1000); return; }
            l.add(r);
            roomList(l, "Tìm thấy");
            return;
        }
        for (Room r : w.rooms) if (filter < 0 || r.status() == filter) l.add(r);
        roomList(l, "Phòng");
    }

    private void roomsOfSize(int size) {
        List<Room> l = new ArrayList<>();
        for (Room r : w.rooms) if (size < 1 || size > 4 || r.size == size) l.add(r);
        roomList(l, size >= 1 && size <= 4 ? size + " VS " + size : "Phòng");
    }

    private void join(int area, int id) {
        Account a = s.account;
        if (id == -1) {
            List<Room> l = new ArrayList<>();
            for (Room r : w.rooms) if (r.area == area) l.add(r);
            if (l.isEmpty()) alert("Không có khu vực " + area); else roomList(l, "Phòng");
            return;
        }
        Room r = w.room(area, id);
        if (r == null) { alert("Không có phòng này"); return; }
        if (a.room == r) { roomState(r); return; }
        if (r.playing) { alert("Phòng đang chơi"); return; }
        if (r.count() >= r.capacity()) { alert("Phòng đã đầy"); return; }
        w.leaveRoom(a);
        r.add(a);
        a.lastRoom = r.key();
        a.count(World.M_JOIN, 1);
        roomState(r);
    }

    /** A bot fills a free room and the match starts at once. */
    private void quickMatch() {
        Account a = s.account;
        Room room = null;
        for (Room r : w.rooms) if (r.count() == 0 && r.size == 1) { room = r; break; }
        if (room == null) { alert("Hết phòng trống, hãy thử lại sau"); return; }
        w.leaveRoom(a);
        room.add(a);
        addBot(room, a);
        a.lastRoom = room.key();
        roomState(room);
        start(room);
    }

    /** When every player in the room is ready the match starts; a player alone gets a bot. */
    private void ready(boolean flag) {
        Account a = s.account;
        Room r = a.room;
        if (r == null) { alert("Bạn chưa vào phòng"); return; }
        if (r.playing) return;
        r.ready[r.slotOf(a)] = flag;
        w.toRoom(r, S_PLAYER_READY, d -> { d.writeInt(a.id); d.writeBoolean(flag); });
        for (int i = 0; i < World.SLOTS; i++) if (r.slots[i] != null && !r.slots[i].bot && !r.ready[i]) return;
        if (r.count() == 1) { addBot(r, a); roomState(r); }
        start(r);
    }

    private void addBot(Room r, Account like) {
        Account bot = new Account(w.nextBot--, "Máy " + (-w.nextBot - 1), "");
        bot.bot = true; bot.level = like.level; bot.character = (like.character + 1) % World.CHARACTERS;
        r.add(bot);
    }

    private void chat(String text) {
        Account a = s.account;
        if (a.room == null) { alert("Bạn chưa vào phòng"); return; }
        w.toRoom(a.room, S_CHAT, d -> { d.writeUTF(text); d.writeInt(a.id); });
    }

    private void buyLevel(int level, int currency) {
        Account a = s.account;
        int i = -1;
        for (int k = 0; k < World.LEVEL_NUMBERS.length; k++) if (World.LEVEL_NUMBERS[k] == level) i = k;
        if (i < 0 && level >= 0 && level < World.LEVEL_NUMBERS.length) i = level;
        if (i < 0) { alert("Không có gói cấp này"); return; }
        int to = World.LEVEL_NUMBERS[i], price = currency == 0 ? World.LEVEL_COINS[i] : World.LEVEL_GEMS[i];
        if (to <= a.level) alert("Bạn đã đạt cấp " + a.level);
        else if (price < 0) alert("Gói này không bán bằng loại tiền này");
        else if (price > (currency == 0 ? a.coins : a.gems)) alert("Không đủ " + (currency == 0 ? "xu" : "lượng"));
        else {
            if (currency == 0) a.coins -= price; else a.gems -= price;
            a.freePoints += 3 * (to - a.level);
            a.level = to; a.xp = 0;
            levels();
            alert("Đã lên cấp " + to);
        }
        profile();
    }

    /** The level packages (LEVELS), for the list screen. */
    void levels() {
        Account a = s.account;
        s.send(S_LEVELS, d -> {
            d.writeShort(World.LEVEL_NUMBERS.length);
            for (int k = 0; k < World.LEVEL_NUMBERS.length; k++) {
                int n = World.LEVEL_NUMBERS[k];
                d.writeInt(n); d.writeInt(Math.max(0, n - a.level)); d.writeUTF("Gói lên cấp " + n + (n <= a.level ? " (đã đạt)" : ""));
                d.writeInt(World.LEVEL_COINS[k]); d.writeInt(World.LEVEL_GEMS[k]);
            }
        });
    }

    private void start(Room r) {
        r.playing = true;
        r.paused = false;
        java.util.Arrays.fill(r.dead, false);
        int width = Art.MAP_META[r.mapId][0];
        for (int i = 0; i < World.SLOTS; i++) {
            r.x[i] = (short) (r.slots[i] == null ? -1 : 60 + (width - 120) * i / Math.max(1, r.capacity() - 1));
            r.y[i] = 40;
        }
        w.toRoom(r, S_GAME_START, d -> {
            d.writeInt(r.mapId); d.writeByte(30);
            for (int i = 0; i < World.SLOTS; i++) d.writeShort(r.x[i]);
            for (int i = 0; i < World.SLOTS; i++) d.writeShort(r.y[i]);
            for (int i = 0; i < World.SLOTS; i++) d.writeShort(r.slots[i] == null ? 0 : 100 + r.slots[i].stats[0] * 10);
            d.writeByte(0); d.writeByte(0);
        });
        r.turn = -1;
        nextTurn(w, r);
    }

    /** Gives the turn to the next occupied slot; a bot moves a little and ends its turn by itself. */
    static void nextTurn(World w, Room r) {
        if (!r.playing) return;
        for (int k = 1; k <= World.SLOTS; k++) {
            int i = (r.turn + k + World.SLOTS) % World.SLOTS;
            if (r.slots[i] == null) continue;
            r.turn = i;
            w.toRoom(r, S_NEXT_TURN, d -> d.writeByte(i));
            int n = ++r.turns;
            r.deadline = System.currentTimeMillis() + TURN_MS;
            if (!r.slots[i].bot) w.later(TURN_MS, () -> expire(w, r, n));
            if (r.slots[i].bot) {
                int game = r.game;
                w.later(1500, () -> {
                    if (!r.playing || r.game != game || r.turn != i) return;
                    r.x[i] += (short) ((r.x[i] > Art.MAP_META[r.mapId][0] / 2) ? -30 : 30);
                    w.toRoom(r, S_MOVE, d -> { d.writeByte(1); d.writeInt(i); d.writeShort(r.x[i]); d.writeShort(r.y[i]); });
                    nextTurn(w, r);
                });
            }
            return;
        }
    }

    /** Passes a turn its player has not ended in time, as when they are on another screen; the time stops while paused. */
    static void expire(World w, Room r, int n) {
        if (!r.playing || r.turns != n) return;
        long left = r.paused ? r.deadline : r.deadline - System.currentTimeMillis();
        if (r.paused || left > 0) w.later(Math.max(left, 1000), () -> expire(w, r, n));
        else nextTurn(w, r);
    }

    private void training() {
        Account a = s.account;
        a.count(World.M_TRAIN, 1);
        trainingTurns = 0;
        s.send(S_TRAINING_START, d -> {
            d.writeByte(0); d.writeByte(2);
            short[][] arrays = { { 150, 600 }, { 40, 40 }, { 100, 100 } };
            for (short[] arr : arrays) {
                d.writeByte(World.SLOTS);
                for (int i = 0; i < World.SLOTS; i++) d.writeShort(i < arr.length ? arr[i] : -1);
            }
            d.writeByte(5);
            for (int k = 0; k < 5; k++) d.writeShort(a.worn[a.character][k]);
        });
    }

    private void endTurn() {
        Account a = s.account;
        Room r = a.room;
        if (r != null && r.playing) {
            if (r.slots[r.turn] == a) nextTurn(w, r);
        } else if (trainingTurns >= 0) {
            trainingTurns++;
        }
    }

    private void position(short x, short y) {
        int i = moveTo(x, y);
        if (i >= 0) w.toRoom(s.account.room, s.account, S_MOVE, d -> { d.writeByte(2); d.writeInt(i); d.writeShort(x); d.writeShort(y); });
    }

    /** A shot of the player's unit, for the others of the room to fire the same. */
    private void shot(short x, short y, byte facing, byte angle, byte power) {
        int i = moveTo(x, y);
        if (i >= 0) w.toRoom(s.account.room, s.account, S_SHOT, d -> { d.writeByte(i); d.writeShort(x); d.writeShort(y); d.writeByte(facing); d.writeByte(angle); d.writeByte(power); });
    }

    /** Keeps where the player's unit stands in the running battle; its slot, or -1 outside a battle. */
    private int moveTo(short x, short y) {
        Room r = s.account.room;
        if (r == null || !r.playing) return -1;
        int i = r.slotOf(s.account);
        r.x[i] = x; r.y[i] = y;
        return i;
    }

    /** A unit a client saw die: it counts for the result. */
    private void death(int slot) {
        Room r = s.account.room;
        if (r != null && r.playing && slot >= 0 && slot < World.SLOTS) r.dead[slot] = true;
    }

    /** Pause or resume of the battle, for the others of the room. */
    private void pause(boolean on) {
        Room r = s.account.room;
        if (r == null || !r.playing) return;
        long now = System.currentTimeMillis();
        if (on != r.paused) r.deadline = on ? r.deadline - now : now + r.deadline;
        r.paused = on;
        w.toRoom(r, s.account, S_PAUSE, d -> d.writeBoolean(on));
    }

    private void leaveGame() {
        Account a = s.account;
        if (trainingTurns >= 0) { a.addXp(Math.min(20, 5 + trainingTurns)); trainingTurns = -1; profile(); return; }
        Room r = a.room;
        if (r == null) return;
        if (r.playing) {
            a.games++;
            boolean won = r.winner() == r.slotOf(a) % 2;
            if (won) a.wins++;
            a.addXp(won ? 20 : 10);
            a.gifts = 1;
            giftPick(false);
            profile();
        }
        w.leaveRoom(a);
    }

    /** The gift-box grid: open (unlocked) with the boxes left to open, or locked when the pick is over. */
    private void giftPick(boolean over) {
        Account a = s.account;
        s.send(S_GIFT_PICK, d -> {
            d.writeBoolean(over); d.writeByte(2);
            d.writeUTF(over ? "Đã chọn xong" : "Chọn hộp quà"); d.writeUTF(over ? "" : "Được mở " + a.gifts + " hộp");
        });
    }

    /** After a battle one of the 12 boxes may be opened (coins, sometimes a gem), and the titles say how many are left; -2 closes the pick. */
    private void gift(int slot) {
        Account a = s.account;
        if (slot == -2) { a.gifts = 0; giftPick(true); return; }
        if (slot < 0 || slot > 11) return;
        if (a.gifts <= 0) { alert("Bạn đã mở hết hộp quà"); return; }
        a.gifts--;
        int coins = slot % 4 + 1, gems = slot % 6 == 5 ? 1 : 0;
        a.coins += coins; a.gems += gems;
        alert("Hộp quà: " + coins + " xu" + (gems > 0 ? ", " + gems + " lượng" : ""));
        profile();
        giftPick(false);
    }

    private void image(int kind, int id, int extra) {
        if (kind == 2) {
            byte[] png = Art.sprite(id);
            s.send(S_MAP_IMAGE, d -> { d.writeInt(id); bytes(d, png); });
        } else if (kind == 1) {
            s.send(S_AVATAR, d -> { d.writeShort(id); bytes(d, Art.avatar(id)); });
        } else {
            s.send(S_ITEM_ICON, d -> { d.writeInt(id); bytes(d, Art.icon(id)); });
        }
    }
}
