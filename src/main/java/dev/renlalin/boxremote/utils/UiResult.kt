/*
 * Sealed result carrying a success, error or plain message string for the UI.
 */
package dev.renlalin.boxremote.utils

sealed class UiResult {
    data class SuccessResult(val successMessage: String) : UiResult()
    data class ErrorResult(val errorMessage: String) : UiResult()
    data class MessageResult(val message: String) : UiResult()
}
