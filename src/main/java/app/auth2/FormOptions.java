/*
 * Fixed option lists for the application form: 17 city names, 7 weekday abbreviations and 5
 * email-domain suffixes. The typed fields reference the same list objects as the raw ones.
 */
package app.auth2;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class FormOptions {
    public static final List cities = CollectionsKt.listOf("Adana", "Ankara", "Antalya", "Bursa", "Diyarbakır", "Eskişehir", "Gaziantep", "İstanbul", "İzmir", "Kayseri", "Kocaeli", "Konya", "Malatya", "Mersin", "Sakarya", "Samsun", "Trabzon");
    public static final List weekdays = CollectionsKt.listOf("Pzt", "Sal", "Çar", "Per", "Cum", "Cmt", "Paz");
    /**
     * Each entry starts with "@", so it can be appended directly after a local part typed by the
     * user.
     */
    public static final List emailDomains = CollectionsKt.listOf("@gmail.com", "@hotmail.com", "@outlook.com", "@yahoo.com", "@icloud.com");
    /** The lists typed, under the names the application form reads. */
    @SuppressWarnings("unchecked")
    public static final List<String> Cities = cities;
    /**
     * This is an alias to the same object, not a copy, so both names always see identical
     * contents.
     */
    @SuppressWarnings("unchecked")
    public static final List<String> Weekdays = weekdays;
    @SuppressWarnings("unchecked")
    public static final List<String> EmailDomains = emailDomains;
}
