/*
 * Two shared static flags: whether a match is in progress and whether a join was requested.
 */
package game;

public class Match {
    public static boolean inProgress;
    public static boolean joinRequested;
}
