/*
 * List entry whose constructor fills the inherited id, name and text fields.
 */
package game;

public final class InboxItem extends ListEntry {
	public InboxItem(int id, String name, String text) {
		this.id = id;
		this.name = name;
		this.text = text;
	}
}
