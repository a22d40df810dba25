package app.json;

import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {

    /**
     * Pool size, taken from a system property when it is set.
     */
    public static final int poolSize;

    static {
        Object fallback = null;
        Object parsed;

        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                parsed = StringsKt.toIntOrNull(property);  // Parse system property to Int
            } else {
                parsed = null;
            }
        } catch (Throwable e) {
            // A failure while reading the property is kept as a value and then treated like an
            // unset property.
            parsed = kotlin.ResultKt.createFailure(e);
        }

        Integer size = (Integer) (!(parsed instanceof kotlin.Result.Failure)
                ? parsed
                : fallback);

        // Unset, unparsable or failing gives 2097152; for example "4096" gives 4096.
        poolSize = size != null ? size : 2097152;
    }
}
