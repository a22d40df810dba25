/*
 * Interface whose only member, Companion, is the single HizmetCompanionHolder instance.
 */
package app.delivery;

public interface Constants {

   HizmetCompanionHolder Companion = HizmetCompanionHolder.INSTANCE;
}
