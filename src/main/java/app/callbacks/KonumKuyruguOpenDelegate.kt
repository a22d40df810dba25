package app.callbacks

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.fentazo.sadecekurye.core.data.konum.KonumKuyruguVeritabani_Impl

class KonumKuyruguOpenDelegate(
    val database: KonumKuyruguVeritabani_Impl,
) : RoomOpenDelegate(1, "f426a5d1c0e254e862878e1d571ed418", "989a18d4abf2d67406d73a42cedc8bd2") {
  // Creates the location queue table and the identity table.
  override fun createAllTables(connection: SQLiteConnection) {
    // The nullable columns here must line up with the non-null flags checked in onValidateSchema, or validation
    // reports a mismatch.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `konum_kuyrugu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enlem` REAL NOT NULL, `boylam` REAL NOT NULL, `dogruluk` REAL, `hiz` REAL, `yon` REAL, `zamanMs` INTEGER NOT NULL)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // The row id is fixed at 42, so INSERT OR REPLACE keeps a single identity row.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f426a5d1c0e254e862878e1d571ed418')")
  }

  override fun dropAllTables(connection: SQLiteConnection) {
    // Only the queue table is dropped; room_master_table stays.
    connection.execSQL("DROP TABLE IF EXISTS `konum_kuyrugu`")
  }

  override fun onCreate(connection: SQLiteConnection) {
  }

  override fun onOpen(connection: SQLiteConnection) {
    database.r(connection)
  }

  override fun onPostMigrate(connection: SQLiteConnection) {
  }

  override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  // Compares the expected table layout with the one found in the database.
  override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsKonumKuyrugu: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
    // Only id carries primary-key position 1; every other column uses 0.
    _columnsKonumKuyrugu.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsKonumKuyrugu.put("enlem", TableInfo.Column("enlem", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsKonumKuyrugu.put("boylam", TableInfo.Column("boylam", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsKonumKuyrugu.put("dogruluk", TableInfo.Column("dogruluk", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsKonumKuyrugu.put("hiz", TableInfo.Column("hiz", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsKonumKuyrugu.put("yon", TableInfo.Column("yon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsKonumKuyrugu.put("zamanMs", TableInfo.Column("zamanMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _infoKonumKuyrugu: TableInfo = TableInfo("konum_kuyrugu", _columnsKonumKuyrugu, mutableSetOf(), mutableSetOf())
    val _existingKonumKuyrugu: TableInfo = TableInfo.read(connection, "konum_kuyrugu")
    // Any difference in columns, types, nullability or key position fails validation and returns
    // both layouts in the message.
    if (!_infoKonumKuyrugu.equals(_existingKonumKuyrugu)) {
      return RoomOpenDelegate.ValidationResult(false, "konum_kuyrugu(com.fentazo.sadecekurye.core.data.konum.KonumKaydiEntity).\n Expected:\n" + _infoKonumKuyrugu + "\n" + " Found:\n" + _existingKonumKuyrugu)
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
