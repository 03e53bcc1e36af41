package app.base

/** Defines supported ad presentation types for [SpeechViewModel.loadAd]. */
enum class AdType {
    /**
     * Passed to loadAd, which subclasses implement.
     */
    AD,
    SURVEY
}
