/*
 * Exposes one permission name as a constant, reached as Manifest.permission.C2D_MESSAGE.
 */
package game.lh.zombiehunter;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE =
        "game.lh.zombiehunter.permission.C2D_MESSAGE";
  }
}
