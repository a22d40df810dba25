/*
 * At class load, builds an int table indexed by ConnectionState ordinal that gives the case number
 * for a switch over that enum. The slots at indices 1, 3 and 4 receive 1, 2 and 3, and every other
 * slot stays 0.
 */
package app.delivery;

// Ordinal-to-case tables used by enum switches
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$delivery$ConnectionState;

    static {
        int[] connectionMap = new int[ConnectionState.values().length];
        // Each store sits in its own try block, so a NoSuchFieldError skips only that entry and
        // leaves its slot at 0.
        try {
            connectionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.Baglaniyor;
            connectionMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.Baglaniyor;
            connectionMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        int[] statusMap = new int[TaskStatus.values().length];
        try {
            statusMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TaskStatus status = TaskStatus.Tamamlandi;
            statusMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TaskStatus status = TaskStatus.Tamamlandi;
            statusMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$delivery$ConnectionState = connectionMap;
    }
}
