/*
 * Singleton whose INSTANCE is exposed as Constants.Companion.
 */
package app.delivery;

public final class HizmetCompanionHolder {

   public static final HizmetCompanionHolder INSTANCE = new HizmetCompanionHolder();
}
