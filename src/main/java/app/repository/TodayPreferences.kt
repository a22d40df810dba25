package app.repository

import android.content.Context
import android.content.SharedPreferences

/**
 * Persistent store for the courier's "today" summary.
 */
class TodayPreferences(context: Context) {
  private companion object {
    private const val PREFS_NAME = "sadecekurye.courier.today"
    private const val KEY_DAILY_GOAL = "daily_goal"
  }

  /**
   * The application context keeps this store from holding on to the caller's Activity.
   */
  val prefs: SharedPreferences =
    context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

  /** The courier's daily earnings goal as stored (decimal text), null when none is set. */
  fun getDailyGoalKurus(): String? = prefs.getString(KEY_DAILY_GOAL, null)
}
