/*
 * Defines five static preference keys by name, each created once when the class loads; three are
 * built through CoroutineUtilsKt.prefKey while the last-sync and wallet-balance keys call the
 * y0.c_2 constructor directly.
 */
package app.ui;

import app.work.CoroutineUtilsKt;

public abstract class PrefsKeys {
    public static final y0.c_2 activeDropoffKey = CoroutineUtilsKt.prefKey("active_dropoff");
    public static final y0.c_2 activeStatusKey = CoroutineUtilsKt.prefKey("active_status");
    public static final y0.c_2 activeTrackingKey = CoroutineUtilsKt.prefKey("active_tracking_number");
    public static final y0.c_2 lastSyncKey = new y0.c_2("last_sync_epoch");
    public static final y0.c_2 walletBalanceKey = new y0.c_2("wallet_balance");
}
