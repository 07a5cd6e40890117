/*
 * Passes game events from Java to native code: each static wrapper hands its string, or nothing
 * for exit, to a matching native function, and one shared Activity reference is kept.
 */
package mobi.velbeno.game;

import android.app.Activity;

public class myPublic {
	
		public static Activity actInstance = null;
		public myPublic(Activity _act)
		{
			// Only the first constructed instance sets the shared Activity; later constructions
			// leave it unchanged.
			if(actInstance == null)
			   actInstance = _act;
		}	
		
		public static void exitGame()
		{
			exitGameToJni();
		}
		
		public static void getLogoName(String name)
		{
			getNameCallBack(name);
		}
		
		public static void getLogoScore(String score)
		{
			getScoreCallBack(score);
		}
		
		public static void getListFromMain(String logInfo)
		{
			getListCallBack(logInfo);
		}
		
		/**
		 * Calling these before their native library is loaded throws UnsatisfiedLinkError.
		 */
		public native static void exitGameToJni();
		
		public native static void getNameCallBack(String text);
		
		public native static void getScoreCallBack(String text);
		
		public native static void getListCallBack(String text);
}
