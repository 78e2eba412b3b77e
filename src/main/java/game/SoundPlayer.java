/*
 * Plays short sound effects on a background thread. start loads three WAV resources into
 * prefetched players once and launches a polling loop. queue records one sound index under the
 * class lock. Every 50 ms the loop takes the same lock, plays that sound at the current volume and
 * clears it. Only the most recently queued index survives between polls.
 */
package game;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

// PUBLIC FINAL CLASS
public final class SoundPlayer implements Runnable {
    
    static {
        Static.regClass(54);
        initStatics();
    }

    public static void initStatics() {
        // -1 means nothing is queued; run acts only on indexes from 0 to players.length - 1.
        pendingIndex = -1;
    }
    
    // DATA members (public static)
    public static Thread thread;
    public static boolean playing;
    public static int volume;
    public static Player[] players;
    public static int pendingIndex;
    public static SoundPlayer instance;
    
    // PUBLIC STATIC METHOD: start
    public static void start() {
        // This check stops a repeated call from loading the players again and starting a second
        // thread.
        if (instance == null) {
            
            players = new Player[3];
            
            // An exception stops loading at that point and leaves the remaining slots null, which
            // run skips.
            try {
                
                players[0] = Manager.createPlayer(
                    "".getClass().getResourceAsStream("/fire.wav"),
                    "audio/x-wav");
                players[0].prefetch();
                
                players[1] = Manager.createPlayer(
                    "".getClass().getResourceAsStream("/shoot.wav"),
                    "audio/x-wav");
                players[1].prefetch();
                
                players[2] = Manager.createPlayer(
                    "".getClass().getResourceAsStream("/item.wav"),
                    "audio/x-wav");
                players[2].prefetch();
                
            }
            catch (IOException error) { error.printStackTrace();  }
            catch (MediaException error) {  error.printStackTrace(); }
            
            instance = new SoundPlayer();
            playing = true;
            thread = new Thread(instance);
            thread.start();
        }
    }
    
    // PUBLIC STATIC METHOD: queue
    public static synchronized void queue(int sound) {
        // static synchronized locks SoundPlayer.class, the same monitor run holds, so a new index
        // cannot be written while run is reading or clearing one.
        pendingIndex = sound;
    }
    
    // PUBLIC STATIC METHOD: setVolume
    public static void setVolume(int level) {
        volume = level;
    }

    // PUBLIC METHOD: run
    public final void run() {
        while (playing) {
            synchronized (SoundPlayer.class) {
                if (pendingIndex > -1 && pendingIndex < players.length) {
                    // If starting throws MediaException, pendingIndex is not cleared, so the same
                    // sound is tried again on the next poll.
                    try {
                        // A volume of 0 or less skips playback but still clears the request;
                        // setLevel takes 0 to 100, so a volume of 5 gives 100.
                        if (volume > 0 && players[pendingIndex] != null) {
                            ((VolumeControl)players[pendingIndex].getControl
                                ("VolumeControl")).setLevel(volume * 20);
                            // Rewinds the player so a sound that has already played starts again
                            // from the beginning.
                            players[pendingIndex].setMediaTime(0L);
                            players[pendingIndex].start();
                        }
                        pendingIndex = -1;
                    }
           
                    catch (MediaException error) {   }
                }
            }
            
            // The sleep is outside the synchronized block, so queue can take the lock between
            // polls.
            try { Thread.sleep(50L); }
            catch (InterruptedException error) { }
        }
    }
    
}
