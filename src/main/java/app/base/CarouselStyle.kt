package app.base

/** Defines the supported carousel presentation styles. */
enum class CarouselStyle {
    /**
     * Each style except FULL has a matching variant with the _LAND suffix.
     */
    CAROUSEL,
    CAROUSEL_LAND,
    STACKED,
    STACKED_LAND,
    FULL
}
