package mediation

open class CriteoAvailability {
    /**
     * Check whether a class is provided by the client or not
     *
     * @param className full name of the class to check
     * @return whether given class is found or not
     */
    private fun isClassPresent(className: String): Boolean {
        var result = false
        try {
            // Passing false loads the class without running its static initializers; a
            // LinkageError counts as absent, like a missing class.
            Class.forName(className, false, CriteoAvailability::class.java.classLoader)
            result = true
        } catch (e: LinkageError) {
        } catch (e: ClassNotFoundException) {
        }

        return result
    }

    open fun isCriteoAvailable(): Boolean {
        return isClassPresent(
            "com.criteo.mediation.google.CriteoAdapter"
        )
    }

    private companion object
}
