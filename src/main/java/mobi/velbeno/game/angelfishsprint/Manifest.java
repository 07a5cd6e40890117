/*
 * Holds the custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package mobi.velbeno.game.angelfishsprint;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="mobi.velbeno.game.angelfishsprint.permission.C2D_MESSAGE";
    }
}
