/*
 * Holds one shared, initially empty Vector of chat lines.
 */
package game;

import java.util.Vector;

public class ChatHistory {
    public static Vector lines = new Vector();
}
