package mobi.velbeno.game.angelfishsprint;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
