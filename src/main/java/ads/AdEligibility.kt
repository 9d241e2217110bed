package ads

/** Whether ads may be shown to this user. */
enum class AdEligibility {
    /**
     * Only YES lets AppBannerProvider show a banner; anything else hides it.
     */
    YES,
    NO
}
