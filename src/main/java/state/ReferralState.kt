package state

/** What the referral screen shows: nothing yet, loading, the stats or an error (package referral). */
abstract class ReferralState {
    /** Before the first load starts. */
    object Initial : ReferralState()
}
