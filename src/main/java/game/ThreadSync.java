/*
 * A single shared monitor object for code in the package to synchronize on.
 */
package game;

public class ThreadSync {
    public static final Object lock = new Object();
}
