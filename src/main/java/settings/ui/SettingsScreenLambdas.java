/*
 * Holds the settings screen's composable lambdas as static ComposableLambda fields. Each field
 * pairs one body with its own integer key. Two of the bodies are the icon lambdas; the rest come
 * from SettingsScreenSingletons. Static fields initialise in textual order, so fields that reuse
 * others are declared after them.
 */
package settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsScreenLambdas {
    /**
     * Every key in this class is distinct. Two lambdas sharing a key could be confused with each
     * other in composition.
     */
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(1035095501, false, SettingsScreenSingletons.header);

    /**
     * The key 473343950 matches the trace key inside SettingsBackIconLambda.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(473343950, false, SettingsBackIconLambda.instance);

    public static final ComposableLambda sectionLambda = ComposableLambdaKt.composableLambdaInstance(-74420902, false, SettingsScreenSingletons.section);

    /**
     * The key 72504790 matches the trace key inside SettingsLanguageIconLambda.
     */
    public static final ComposableLambda languageIconLambda = ComposableLambdaKt.composableLambdaInstance(72504790, false, SettingsLanguageIconLambda.instance);

    public static final ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(1586144170, false, SettingsScreenSingletons.item);

    public static final ComposableLambda toggleLambda = ComposableLambdaKt.composableLambdaInstance(1491929747, false, SettingsScreenSingletons.toggle);

    public static final ComposableLambda rowLambda = ComposableLambdaKt.composableLambdaInstance(1976566578, false, SettingsScreenSingletons.row);

    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-1833763887, false, SettingsScreenSingletons.title);

    /** The four items of the language menu, in the order of SettingsScreenSingletons.languages. */
    public static final ComposableLambda firstLanguageText = ComposableLambdaKt.composableLambdaInstance(-1833763886, false, SettingsScreenSingletons.firstLanguage);

    /**
     * The language keys run from -1833763886 to -1833763883, one step apart and directly after
     * titleLambda's key.
     */
    public static final ComposableLambda secondLanguageText = ComposableLambdaKt.composableLambdaInstance(-1833763885, false, SettingsScreenSingletons.secondLanguage);

    public static final ComposableLambda thirdLanguageText = ComposableLambdaKt.composableLambdaInstance(-1833763884, false, SettingsScreenSingletons.thirdLanguage);

    public static final ComposableLambda fourthLanguageText = ComposableLambdaKt.composableLambdaInstance(-1833763883, false, SettingsScreenSingletons.fourthLanguage);

    /** The top bar's title and back arrow under the names the top bar slots read. */
    public static final ComposableLambda title = titleLambda;

    /**
     * title and navigationIconContent hold the same objects as titleLambda and backIconLambda.
     * They must stay below those fields, or the referenced fields would not yet be set when read.
     */
    public static final ComposableLambda navigationIconContent = backIconLambda;
}
