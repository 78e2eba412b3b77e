package game;

public final class SaveData
{
	public int id;
	public String name;
	public String title;
	public int level;
	public int stage;
	public int score;
	public boolean unlocked;
}
