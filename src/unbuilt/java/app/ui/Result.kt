/*
 * A sealed outcome of four kinds (success, plain message, warning, error), each carrying its text
 * and an optional ResultAction.
 */
package app.ui

sealed class Result {
  data class Success(
      val successMessage: String,
      val action: ResultAction? = null
  ) : Result()

  data class Message(
      val message: String,
      val action: ResultAction? = null
  ) : Result()

  data class Warning(
      val warningMessage: String,
      val action: ResultAction? = null
  ) : Result()

  data class Error(
      val errorMessage: String,
      val action: ResultAction? = null
  ) : Result()

}
