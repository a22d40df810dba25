package app.callbacks

import com.fentazo.sadecekurye.core.data.konum.KonumKuyruguVeritabani_Impl

class KonumKuyruguOpenDelegate(
    val database: KonumKuyruguVeritabani_Impl,
) : j2.w_2(1, "f426a5d1c0e254e862878e1d571ed418", "989a18d4abf2d67406d73a42cedc8bd2") {
  // Creates the location queue table and the identity table.
  override fun a(connection: s2.a_2) {
    // The nullable columns here must line up with the non-null flags checked in g, or validation
    // reports a mismatch.
    l3.f_2.V(connection, "CREATE TABLE IF NOT EXISTS `konum_kuyrugu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enlem` REAL NOT NULL, `boylam` REAL NOT NULL, `dogruluk` REAL, `hiz` REAL, `yon` REAL, `zamanMs` INTEGER NOT NULL)")
    l3.f_2.V(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // The row id is fixed at 42, so INSERT OR REPLACE keeps a single identity row.
    l3.f_2.V(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f426a5d1c0e254e862878e1d571ed418')")
  }

  override fun b(connection: s2.a_2) {
    // Only the queue table is dropped; room_master_table stays.
    l3.f_2.V(connection, "DROP TABLE IF EXISTS `konum_kuyrugu`")
  }

  override fun c(connection: s2.a_2) {
  }

  override fun d(connection: s2.a_2) {
    database.r(connection)
  }

  override fun e(connection: s2.a_2) {
  }

  override fun f(connection: s2.a_2) {
    a.a_2.o(connection)
  }

  // Compares the expected table layout with the one found in the database.
  override fun g(connection: s2.a_2): j2.v {
    val _columnsKonumKuyrugu: MutableMap<String, p2.g_2> = mutableMapOf<String, p2.g_2>()
    // Only id carries primary-key position 1; every other column uses 0.
    _columnsKonumKuyrugu.put("id", p2.g_2(1, "id", "INTEGER", null, true, 1))
    _columnsKonumKuyrugu.put("enlem", p2.g_2(0, "enlem", "REAL", null, true, 1))
    _columnsKonumKuyrugu.put("boylam", p2.g_2(0, "boylam", "REAL", null, true, 1))
    _columnsKonumKuyrugu.put("dogruluk", p2.g_2(0, "dogruluk", "REAL", null, false, 1))
    _columnsKonumKuyrugu.put("hiz", p2.g_2(0, "hiz", "REAL", null, false, 1))
    _columnsKonumKuyrugu.put("yon", p2.g_2(0, "yon", "REAL", null, false, 1))
    _columnsKonumKuyrugu.put("zamanMs", p2.g_2(0, "zamanMs", "INTEGER", null, true, 1))
    val _infoKonumKuyrugu: p2.j = p2.j("konum_kuyrugu", _columnsKonumKuyrugu, mutableSetOf(), mutableSetOf())
    val _existingKonumKuyrugu: p2.j = na.b_2.G(connection, "konum_kuyrugu")
    // Any difference in columns, types, nullability or key position fails validation and returns
    // both layouts in the message.
    if (!_infoKonumKuyrugu.equals(_existingKonumKuyrugu)) {
      return j2.v(false, "konum_kuyrugu(com.fentazo.sadecekurye.core.data.konum.KonumKaydiEntity).\n Expected:\n" + _infoKonumKuyrugu + "\n" + " Found:\n" + _existingKonumKuyrugu)
    }
    return j2.v(true, null)
  }
}
