package app.tooltip

/** What an onboarding step reports; the onboarding host moves the flow on it. */
enum class OnboardingStep {
    /** The TV muted: the test passed. */
    COMPLETE,
    /** The TV did not mute. */
    MUTE_BUTTON_NOK,
    /** A box was chosen in the scan. */
    GO_TO_NEXT_STEP,
    /** Leave onboarding. */
    CLOSE
}
