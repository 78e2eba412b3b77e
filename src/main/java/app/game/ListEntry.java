package app.game;

/**
 * A list entry holding two texts, a flag and a number.
 */
public final class ListEntry {
	public String title;
	public String subtitle;
	public boolean enabled;
	public int index;
	public int id;
	public String name;
	public String description;
}
