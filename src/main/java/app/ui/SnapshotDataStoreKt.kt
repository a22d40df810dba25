/*
 * Process-wide Preferences DataStore holding the widgets' shared snapshot, which SnapshotDataStore
 * reads through SnapshotKeys.
 */
package app.ui

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

public val Context.snapshotDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "sk_shared_snapshot",
)
