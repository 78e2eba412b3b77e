/*
 * Plays one of three prefetched clips on a background thread. startPlayers loads the clips and
 * starts the thread once. requestPlay stores a single pending index, and run polls it every 50 ms
 * under the same class lock, so a newer request replaces one not yet taken.
 */
package app.game;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer implements Runnable {
    public static Thread playerThread;
    public static boolean running;
    public static int volume;
    public static Player[] players;
    public static int playRequest;
    public static SoundPlayer instance;

    static {
        Static.regClass(54);
        cinitclone();
    }

    public static void cinitclone() {
        playRequest = -1;
    }

    /**
     * If loading a clip throws, the later slots stay null and the thread still starts; run skips
     * null players.
     */
    public static void startPlayers() {
        if (instance == null) {
            players = new Player[3];

            try {
                players[0] = Manager.createPlayer("".getClass().getResourceAsStream("/fire.wav"), "audio/x-wav");
                players[0].prefetch();
                players[1] = Manager.createPlayer("".getClass().getResourceAsStream("/shoot.wav"), "audio/x-wav");
                players[1].prefetch();
                players[2] = Manager.createPlayer("".getClass().getResourceAsStream("/item.wav"), "audio/x-wav");
                players[2].prefetch();

            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (MediaException mE) {
                mE.printStackTrace();
            }

            instance = new SoundPlayer();

            running = true;

            playerThread = new Thread(instance);
            playerThread.start();
        }
    }

    public static synchronized void requestPlay(int index) {
        playRequest = index;
    }

    /**
     * Volume in steps: run sets the level to steps times 20, so 3 gives 60, and 0 plays nothing.
     */
    public static void setVolume(int steps) {
        volume = steps;
    }

    public final void run() {

        while (running) {

            synchronized (SoundPlayer.class) {
                if ((playRequest > -1) && (playRequest < players.length)) {
                    try {
                        if (volume > 0 && players[playRequest] != null) {
                            VolumeControl volumeControl = (VolumeControl) players[playRequest].getControl("VolumeControl");
                            volumeControl.setLevel(volume * 20);

                            // Rewinds, so a repeated request starts the clip from the beginning.
                            players[playRequest].setMediaTime(0L);
                            players[playRequest].start();
                        }

                        // The request is cleared even when volume is 0 or the player is null, but
                        // not when the player throws; in that case it is tried again on the next
                        // poll.
                        playRequest = -1;

                    } catch (MediaException mE) {
                    }
                }
            }

            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
            }

        }
    }


}
