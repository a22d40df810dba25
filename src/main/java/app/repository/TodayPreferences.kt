package app.repository

import android.content.Context
import android.content.SharedPreferences

/**
 * Persistent store for the courier's "today" summary.
 */
class TodayPreferences(context: Context) {
  private companion object {
    private const val PREFS_NAME = "sadecekurye.courier.today"
  }

  /**
   * The application context keeps this store from holding on to the caller's Activity.
   */
  val prefs: SharedPreferences =
    context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
