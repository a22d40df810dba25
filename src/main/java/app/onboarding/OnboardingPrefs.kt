package app.onboarding

import android.content.SharedPreferences
import app.di2.OnboardingRole
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * SharedPreferences karşılığı: rol başına "tanıtım görüldü" işaretleri.
 *
 * Anahtar: "tanitim_goruldu.<roleKey>"
 *
 * Eksik anahtar = o rol için tanıtım henüz görülmedi.
 */
public class OnboardingPrefs(public val prefs: SharedPreferences) {

  /**
   * Read from prefs once, at construction. Later writes made outside markSeen are not picked up.
   */
  public val seenRoles: MutableStateFlow<Set<OnboardingRole>> =
    MutableStateFlow(
      OnboardingRole.entries
        .filter { prefs.getBoolean("tanitim_goruldu.${it.key}", false) }
        .toSet()
    )

  /** Tanıtımı görülmüş rollerin kümesi. */
  public val seenRolesFlow: StateFlow<Set<OnboardingRole>> = seenRoles.asStateFlow()

  /**
   * [role] için tanıtımı görüldü olarak işaretler. İdempotent (zaten işaretliyse no-op).
   */
  public fun markSeen(role: OnboardingRole) {
    // Skips the prefs write when the role is already in the set.
    if (role in seenRoles.value) return
    prefs.edit().putBoolean("tanitim_goruldu.${role.key}", true).apply()
    // Assigning a new set changes the value, so StateFlow emits it to collectors.
    seenRoles.value = seenRoles.value + role
  }

  public companion object {
    /** Paylaşılan örnek. */
    @Volatile
    public var INSTANCE: OnboardingPrefs? = null
  }
}
