// Stand-in for the game engine's native side (the natives of myPublic), which cannot be had here.
// Robolectric routes the natives to this shadow; it records and prints what the game receives.
package mobi.velbeno.game;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(myPublic.class)
public class ShadowMyPublic
{
	public static String name;
	public static String score;
	public static String list;
	public static boolean exited;

	@Implementation
	protected static void exitGameToJni()
	{
		exited = true;
		System.out.println("engine: exit");
	}

	@Implementation
	protected static void getNameCallBack(String text)
	{
		name = text;
		System.out.println("engine: name " + text);
	}

	@Implementation
	protected static void getScoreCallBack(String text)
	{
		score = text;
		System.out.println("engine: score " + text);
	}

	@Implementation
	protected static void getListCallBack(String text)
	{
		list = text;
		System.out.println("engine: list " + text);
	}
}
