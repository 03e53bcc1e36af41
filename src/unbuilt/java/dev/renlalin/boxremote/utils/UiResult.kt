package dev.renlalin.boxremote.utils

/**
 * Outcome sent to the UI; each variant carries one text.
 */
sealed class UiResult {
    data class Success(val successMessage: String) : UiResult()
    data class Error(val errorMessage: String) : UiResult()
    data class Message(val message: String) : UiResult()
}
