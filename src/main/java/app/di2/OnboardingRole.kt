package app.di2

import app.SelectedItem

/**
 * Whose way through the app was chosen on the role screen: sending parcels (customer) or
 * delivering them (courier). [value] is what [RolePreferences] stores; [key] names the role in
 * the onboarding prefs ("tanitim_goruldu.<key>").
 */
enum class OnboardingRole(val value: String) : SelectedItem {
    Customer("musteri"),
    Courier("kurye"),
    ;

    val key: String get() = value

    companion object {
        /** Every role, in declaration order. */
        val all: List<OnboardingRole> = entries
    }
}
