/*
 * Plain mutable record of a progress count against a target, a gold reward and a claimable flag.
 */
package game;

public final class SaveData
{
	public int id;
	public String name;
	public String title;
	public int target;
	public int progress;
	public int rewardGold;
	public boolean claimable;
}
