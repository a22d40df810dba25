/*
 * Annotation that carries a list of names and is kept at runtime, so reflection can read them.
 */
package app.ui.state;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NameLookup {
    String[] names();
}
