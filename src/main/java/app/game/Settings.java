/*
 * save stores the value under the key through ByteUtil.saveString.
 */
package app.game;

public final class Settings {
    public static void save(String key, String value) {
        ByteUtil.saveString(key, value);
    }
}
