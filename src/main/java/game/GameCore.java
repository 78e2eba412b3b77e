/*
 * Runs a turn-based artillery battle screen. setup resets the shared player, level and effect
 * state from a map id and per-slot positions and hit points, start makes this the active screen,
 * and handleInput, update and paint run each frame. The current unit walks, aims with the angle
 * keys and charges power through the centre command. A shot becomes an Actor that flies until it
 * reports impact; explode then damages nearby units, and a 25-frame settle delay runs before the
 * turn ends. Offline, turns pass locally and AI units fire themselves; online, shots, positions
 * and deaths go through Network and turn ends go through the turn timer.
 */
package game;

import app.game.Actor;
import game.coreLG.GameCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCore extends BaseMenu {
    /**
     * Set by the pause row; while set, update still moves units but skips shots, turns and AI, and
     * handleInput ignores controls.
     */
    public static boolean paused;
    /**
     * True for a local battle, where turns advance here and aiControlled units play themselves;
     * otherwise turns and shots go through Network.
     */
    public static boolean offline;
    public static boolean overlayVisible;
    public static int mode;
    /**
     * Frames since the class loaded, never reset by setup; offline AI fires whenever it is a
     * multiple of 40.
     */
    public static int elapsed;
    /**
     * This window's slot, reset to 0 per battle: only its shots and positions are broadcast, and
     * its parity decides win or loss.
     */
    public static byte localSlot;
    /**
     * Non-empty once the battle has ended, which blocks input and turn logic.
     */
    public static String endMessage = "";
    public static TurnTimer turnTimer = new TurnTimer();
    public static StatusBar hud = new StatusBar();
    public static Clock animator = new Clock();
    public static Camera camera = new Camera();
    public static LevelManager levelManager;
    public static PlayerManager playerManager;
    /**
     * The images load once when the class initialises, and a missing file leaves null instead of
     * throwing.
     */
    public static Image selectorImage = load("/selector.png");
    public static Image separatorImage = load("/separator.png");
    public static Image roomIconImage = load("/roomicon.png");
    public static Image tileImage = load("/tile.png");
    public static Image itemSheet = load("/items.png");
    public static Image spriteSheet = load("/sprites.png");
    public Vector floatingLabels = new Vector();
    /**
     * Another name for floatingLabels, referring to the same Vector.
     */
    public Vector toasts = floatingLabels;
    /**
     * Reset to 3 per battle; the skip row appears only while it is positive.
     */
    public int skipsLeft;
    /**
     * The projectile in flight, or null; while it is set, input and turn logic wait.
     */
    private Actor shot;
    /**
     * Whoever fired last, checked after settling so only that unit's turn is ended.
     */
    private Player shooter;
    private app.game.Snow snow;
    /**
     * Frames left after an impact before the turn ends.
     */
    private int settleTicks;
    private boolean charging;
    /**
     * Seven rows whose positions 0-6 the Menu command filters on each opening.
     */
    private Vector menuItems;

    /**
     * Returns null instead of throwing when an image cannot be created.
     */
    public static Image load(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            return null;
        }
    }

    public GameCore() {
        menuItems = new Vector();
        // Row order matters because the filter picks rows by index: 0 skip, 1 full power, 2 items,
        // 3 map, 4 pause, 5 help, 6 resume or leave.
        menuItems.addElement(new MenuEntry("Bỏ lượt", new DecreaseSkipsAction(this)));
        menuItems.addElement(new MenuEntry("Lực 100", new ResetPlayerAction(this)));
        menuItems.addElement(new MenuEntry(Strings.battleItemsLabel(), new OpenShopAction(this)));
        menuItems.addElement(new MenuEntry("Bản đồ", new ToggleFlagAction(this)));
        menuItems.addElement(new MenuEntry(Strings.battlePauseLabel(), new Action() {
            public void run() {
                paused = true;
                Network.getInstance().sendResume((byte) 0);
            }
        }));
        menuItems.addElement(new MenuEntry(Strings.helpLabel(), new Action() {
            public void run() {
                if (GameCanvas.tutorial == null) {
                    GameCanvas.tutorial = new Tutorial();
                }
                GameCanvas.tutorial.show();
            }
        }));
        // Final so the Menu action can relabel it each time it opens.
        final MenuEntry playPause = new MenuEntry("", new PlayPauseAction(this));
        menuItems.addElement(playPause);
        leftCommand = new MenuEntry("Menu", new Action() {
            public void run() {
                // skip, full power and items only on a turn the user plays; skips while any are left;
                // pause while not paused, help always, the last row resumes or leaves
                boolean mine = controlled(PlayerManager.getCurrentPlayer());
                playPause.label = paused ? Strings.battleResumeLabel() : Strings.battleLeaveLabel();
                Vector items = new Vector();
                for (int i = 0; i < menuItems.size(); i++) {
                    // For example, when paused on another player's turn the filter keeps rows 3, 5
                    // and 6. On the user's own turn, unpaused and with no skips left, it keeps
                    // rows 1 to 6.
                    if (i == 4 ? !paused : i == 3 || i > 4 || mine && (i > 0 || skipsLeft > 0)) {
                        items.addElement(menuItems.elementAt(i));
                    }
                }
                GameCanvas.popupMenu.open(items, 0);
            }
        });
        centerCommand = new MenuEntry(Strings.battleFireLabel(), new ConditionalCloseAction(this));
        rightCommand = new MenuCommand("", new NoOpAction(this));
    }

    // Builds the units from the room roster and the terrain from the map record; xs/ys give each
    // slot's position (-1 for an empty slot) and hps its hit points.
    public final void setup(byte mapId, short[] xs, short[] ys, short[] hps, int unused) {
        // Each battle gets 16 fresh slots; PlayerManager and UnitManager share one array, so both
        // see the same units.
        PlayerManager.players = UnitManager.players = new Player[16];
        PlayerManager.posX = new short[16];
        PlayerManager.posY = new short[16];
        PlayerManager.slotOwner = new int[16];
        PlayerManager.slotTurn = new int[16];
        PlayerManager.slotOrder = new int[16];
        PlayerManager.currentSlot = 0;
        localSlot = 0;
        endMessage = "";
        paused = false;
        overlayVisible = false;
        skipsLeft = 3;
        shot = null;
        charging = false;
        settleTicks = 0;
        // Clears labels, bullets and effects left by a previous battle.
        floatingLabels.removeAllElements();
        GameView.units.removeAllElements();
        GameView.effects.removeAllElements();
        turnTimer = new TurnTimer();
        turnTimer.setInitial((byte) 30);
        playerManager = new PlayerManager();
        playerManager.setupPlayers(xs, ys, hps);
        // Guarantees a non-null excludedIds, an empty array the first time.
        if (LevelManager.excludedIds == null) {
            LevelManager.excludedIds = new short[0];
        }
        LevelManager.sprites.removeAllElements();
        levelManager = new LevelManager();
        levelManager.load(mapId);
        levelManager.updatePanel();
        Effects.clear();
        // the snow map (style 2) has its falling snow
        snow = null;
        if (LevelManager.style == 2) {
            snow = new app.game.Snow();
            snow.setMode(0);
        }
    }

    public final void start() {
        GameCanvas.gameScreen = this;
        // Marks the match as running before the screen shows.
        Match.inProgress = true;
        show();
    }

    public final void showChat(int playerId, String text) {
        // A chat line is shown as a floating label prefixed with the sender's name.
        FloatingLabel label = new FloatingLabel(PlayerManager.getPlayerName(playerId) + ": " + text, null);
        label.visible = true;
        floatingLabels.addElement(label);
    }

    // The centre command's switch: on the user's turn it starts the power bar, the fire key shoots.
    public static void setCharging(GameCore game, boolean on) {
        // Charging makes update raise power each frame, and key 5 fires only while it is set.
        game.charging = on;
    }

    private static boolean controlled(Player p) {
        // A unit is played from this window when it holds the turn and is alive; offline it must
        // not be AI-controlled, and online the turn must be local.
        return p != null && p.hasTurn && p.isAlive() && (offline ? !p.aiControlled : PlayerManager.isLocalTurn());
    }

    public void handleInput() {
        boolean[] k = GameCanvas.keys;
        Player p = PlayerManager.getCurrentPlayer();
        // Controls act only with no shot in flight, no settle countdown, no result yet and a unit
        // this window plays.
        if (!paused && shot == null && settleTicks == 0 && endMessage.length() == 0 && controlled(p)) {
            // Walking is locked while charging; key 4 steps with direction -1 and key 6 with +1,
            // two steps per frame.
            if (!charging && (k[4] || GameCanvas.keyHeld[4] || k[6] || GameCanvas.keyHeld[6])) {
                int dir = k[4] || GameCanvas.keyHeld[4] ? -1 : 1;
                p.step(dir, levelManager);
                p.step(dir, levelManager);
                // Clearing positionSent lets update broadcast the position once the unit leaves
                // the ground.
                p.positionSent = false;
            }
            // The angle stays within 0 to 90, changing 1 per frame while a key is down.
            if ((k[2] || GameCanvas.keyHeld[2]) && p.angle < 90) {
                p.angle++;
            }
            if ((k[8] || GameCanvas.keyHeld[8]) && p.angle > 0) {
                p.angle--;
            }
            // Key 5 fires only once charging has started, and it is consumed so one press shoots
            // once.
            if (k[5] && charging) {
                fire(p);
                k[5] = false;
            }
        }
        // Direction presses are consumed every frame, and held keys are read from keyHeld instead.
        k[2] = k[4] = k[6] = k[8] = false;
        super.handleInput();
    }

    public void update() {
        animator.tick();
        Clock.ticks++;
        elapsed++;
        turnTimer.tick();
        camera.update();
        LevelManager.updateSprites();
        Effects.update();
        if (snow != null) {
            snow.update();
        }
        // Looping backwards keeps removal during the pass from skipping an entry.
        for (int i = GameView.units.size() - 1; i >= 0; i--) {
            ((Bullet) GameView.units.elementAt(i)).update();
        }
        for (int i = GameView.effects.size() - 1; i >= 0; i--) {
            Effect e = (Effect) GameView.effects.elementAt(i);
            e.update();
            if (e.done) {
                GameView.effects.removeElementAt(i);
            }
        }
        for (int i = floatingLabels.size() - 1; i >= 0; i--) {
            ((FloatingLabel) floatingLabels.elementAt(i)).update();
        }
        // Units move and fall even while paused or after the battle ends, because the early return
        // comes later.
        Player[] ps = PlayerManager.players;
        for (int i = 0; i < ps.length; i++) {
            if (ps[i] != null && ps[i].isAlive()) {
                ps[i].update(levelManager);
                if (i == localSlot && !offline && !ps[i].positionSent && !levelManager.collides(ps[i].x, ps[i].y + 1)) {
                    // a walk that leaves the ground falls in the other windows too
                    Network.getInstance().sendPosition(ps[i].x, ps[i].y);
                    ps[i].positionSent = true;
                }
                // The outer check requires the unit alive before its update, so the death is sent
                // once, on the frame the update kills it.
                if (!ps[i].isAlive() && !offline) {
                    Network.getInstance().sendDeath((byte) i);
                }
            }
        }
        if (paused || endMessage.length() > 0) {
            return;
        }
        // While a shot flies nothing else advances; on impact it explodes and the 25-frame settle
        // starts.
        if (shot != null) {
            if (shot.update()) {
                explode(shot.x(), shot.y());
                shot = null;
                settleTicks = 25;
            }
            return;
        }
        if (settleTicks > 0) {
            // When the countdown hits zero and the battle goes on, the turn ends only if the
            // shooter still holds the current slot.
            if (--settleTicks == 0 && !checkEnd() && shooter == PlayerManager.getCurrentPlayer()) {
                endTurn(shooter);
            }
            return;
        }
        if (checkEnd()) {
            return;
        }
        // a shot sent from another window (or full power) fires once, whichever turn this window shows by now
        for (int i = 0; i < ps.length; i++) {
            if (ps[i] != null && ps[i].powerSent && ps[i].isAlive()) {
                fire(ps[i]);
                return;
            }
        }
        Player p = PlayerManager.getCurrentPlayer();
        // With no playable current unit, offline passes the turn at once; online, a unit still
        // holding the turn has its timer finished.
        if (p == null || !p.hasTurn || !p.isAlive()) {
            charging = false;
            if (offline) {
                nextTurn();
            } else if (p != null && p.hasTurn) {
                turnTimer.finish();
            }
            return;
        }
        // A power of -1 ends the turn without firing, but only on a turn this window plays.
        if (p.power == -1 && (offline || PlayerManager.isLocalTurn())) {
            charging = false;
            endTurn(p);
        } else if (offline && p.aiControlled) {
            // Offline AI aims and fires only on frames where elapsed is a multiple of 40.
            if (elapsed % 40 == 0) {
                aim(p);
                fire(p);
            }
        } else if (charging && (p.power += 2) >= 100) {
            p.power = 100;
            fire(p);
        }
    }

    // The training enemy turns to the nearest unit of the other side and, at 45 degrees, sets the power whose
    // flight reaches it on level ground: (0.16 power)^2 / 0.35 pixels.
    private void aim(Player p) {
        Player[] ps = PlayerManager.players;
        Player target = null;
        for (int i = 0; i < ps.length; i++) {
            // Enemies are units of the other slot parity, and the nearest is judged by horizontal
            // distance only.
            if (ps[i] != null && ps[i].isAlive() && ps[i].slot % 2 != p.slot % 2
                    && (target == null || Math.abs(ps[i].x - p.x) < Math.abs(target.x - p.x))) {
                target = ps[i];
            }
        }
        if (target != null) {
            // Facing 0 turns toward a target on the left and 2 toward one on the right.
            p.facing = target.x < p.x ? 0 : 2;
            p.angle = 45;
            // Since (0.16p)^2/0.35 is about 0.0731p^2, solving for p gives sqrt(d/0.0731). A
            // target 120 px away gives sqrt(1641.6), which truncates to 40; distances past about
            // 731 px are capped at 100.
            p.power = Math.min(100, (int) Math.sqrt(Math.abs(target.x - p.x) / 0.0731));
        }
    }

    private void fire(Player p) {
        // Clearing powerSent makes a received shot fire only once. Only the local slot's shot is
        // broadcast, so received shots are not sent back.
        charging = false;
        p.powerSent = false;
        p.acted = true;
        if (!offline && p.slot == localSlot) {
            Network.getInstance().sendShot(p.x, p.y, (byte) p.facing, (byte) p.angle, (byte) p.power);
        }
        shooter = p;
        // The projectile starts 10 px above the unit at its aim angle and power.
        shot = new Actor(0, p.x, p.y - 10, p.aimAngle(), p.power, levelManager, p);
        // The camera tracks the projectile while it flies.
        camera.followPlayer(shot);
        SoundPlayer.queue(1);
    }

    // Crater, flash and particles at the impact; units in reach lose hit points by distance.
    private void explode(int x, int y) {
        // Every impact uses kind 1 for the crater, flash, particles and reach.
        byte kind = 1;
        levelManager.onTouch(x, y, kind);
        GameView.effects.addElement(new Effect(x, y, kind));
        // Eight particles are thrown upward with random sideways speed.
        for (int i = 0; i < 8; i++) {
            GameView.particles.spawn(x, y, ByteUtil.randRange(-4, 4), ByteUtil.randRange(-9, -3), kind);
        }
        SoundPlayer.queue(0);
        int reach = Sprite.width(kind);
        Player[] ps = PlayerManager.players;
        for (int i = 0; i < ps.length; i++) {
            Player p = ps[i];
            if (p != null && p.isAlive()) {
                int dx = p.x - x;
                int dy = p.y - 8 - y;
                int d = (int) Math.sqrt(dx * dx + dy * dy);
                if (d < reach) {
                    // Damage falls linearly from 40 at the centre toward 10 at the edge; with
                    // reach 32 and distance 16, the damage is 10 + 30*16/32 = 25. Health never
                    // drops below 0.
                    int damage = 10 + 30 * (reach - d) / reach;
                    p.health = Math.max(0, p.health - damage);
                    p.hit = true;
                    FloatingLabel label = new FloatingLabel(p.name + " -" + damage, null);
                    label.visible = true;
                    floatingLabels.addElement(label);
                }
            }
        }
    }

    /**
     * The camera returns to the current slot; offline the next unit takes over at once, and online
     * the turn timer's finish hands the turn over.
     */
    private void endTurn(Player p) {
        if (p != null) {
            p.hasTurn = false;
        }
        camera.setTarget(PlayerManager.currentSlot);
        if (offline) {
            nextTurn();
        } else {
            turnTimer.finish();
        }
    }

    private void nextTurn() {
        Player[] ps = PlayerManager.players;
        for (int n = 1; n <= ps.length; n++) {
            // The search starts at the slot after the current one and wraps round. With current
            // slot 15, slot 0 is tried first and slot 15 last; if no unit is alive, nothing
            // changes.
            int i = (PlayerManager.currentSlot + n) % ps.length;
            if (ps[i] != null && ps[i].isAlive()) {
                PlayerManager.setNextPlayer((byte) i);
                camera.setTarget(i);
                return;
            }
        }
    }

    // The battle ends when one side has no unit left; the end dialog leads back to the menu.
    private boolean checkEnd() {
        // Sides follow slot parity, so even slots are side 0 and odd slots side 1.
        boolean[] alive = new boolean[2];
        Player[] ps = PlayerManager.players;
        for (int i = 0; i < ps.length; i++) {
            if (ps[i] != null && ps[i].health > 0 && ps[i].isAlive()) {
                alive[ps[i].slot % 2] = true;
            }
        }
        if (alive[0] && alive[1]) {
            return false;
        }
        // The result is judged from localSlot's side, so if both sides fall together it counts as
        // a defeat.
        endMessage = alive[localSlot % 2] ? "Chiến thắng!" : "Thất bại!";
        turnTimer.stop();
        Match.inProgress = false;
        // The result dialog runs ResetModeAction when dismissed.
        GameCanvas.showMessage(endMessage, new ResetModeAction(this));
        return true;
    }

    /**
     * Draws the world under the camera translation, then clears the translation so the HUD, pause
     * text and map overview stay fixed on screen.
     */
    public void paint(Graphics g) {
        int w = GameCanvas.screenWidth;
        int h = GameCanvas.screenHeight;
        g.setClip(0, 0, w, h);
        g.setColor(0x78B4F0);
        g.fillRect(0, 0, w, h);
        Camera.translate(g);
        LevelManager.drawSprites(g);
        Player[] ps = PlayerManager.players;
        for (int i = 0; i < ps.length; i++) {
            if (ps[i] != null) {
                // The second argument is true only for the current slot while no shot is in
                // flight.
                ps[i].paint(g, i == PlayerManager.currentSlot && shot == null);
            }
        }
        for (int i = 0; i < GameView.units.size(); i++) {
            ((Bullet) GameView.units.elementAt(i)).draw(g);
        }
        if (shot != null) {
            shot.paint(g);
        }
        for (int i = 0; i < GameView.effects.size(); i++) {
            ((Effect) GameView.effects.elementAt(i)).paint(g);
        }
        LevelManager.drawPanel(g);
        LevelManager.drawOverlay(g);
        Effects.draw(g);
        if (snow != null) {
            snow.draw(g);
            snow.drawDots(g);
        }
        for (int i = 0; i < floatingLabels.size(); i++) {
            ((FloatingLabel) floatingLabels.elementAt(i)).paint(g);
        }
        turnTimer.paint(g);
        // Undoes the camera translation whatever its value.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        hud.paint(g, h - barHeight - 16);
        if (paused) {
            Fonts.large.drawString(g, Strings.battlePausedText(), w / 2, h / 3, 2);
        }
        // The overview box is a quarter of the screen wide with the map's aspect ratio, and the
        // width check avoids dividing by zero. With a 240 px screen and a 1200x600 map the box is
        // 60x30, and a unit at x 600 is drawn at 34.
        if (overlayVisible && LevelManager.mapWidth > 0) {
            int mw = w / 4;
            int mh = mw * LevelManager.mapHeight / LevelManager.mapWidth;
            g.setColor(0x000000);
            g.drawRect(5, 30, mw, mh);
            for (int i = 0; i < ps.length; i++) {
                if (ps[i] != null && ps[i].isAlive()) {
                    g.setColor(i % 2 == 0 ? 0x2050D0 : 0xD03020);
                    g.fillRect(4 + ps[i].x * mw / LevelManager.mapWidth, 29 + ps[i].y * mh / LevelManager.mapHeight, 3, 3);
                }
            }
        }
        super.paint(g);
    }
}
