package mobi.velbeno.game.angelfishsprint;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import mobi.velbeno.game.ShadowMyPublic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric: launches MainActivity, lets the main looper run and shows what
 * the engine received. Not a test (the plain test run leaves it out): mvn test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame
{
	@Test
	public void start()
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Signed in as " + MainActivity.user_.getName() + "; the engine received the name "
				+ ShadowMyPublic.name);
	}
}
