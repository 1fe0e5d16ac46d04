/*
 * Carries the exception message of a failed operation, which may be null.
 */
package app.ui.mvvm

class ErrorState(val message: String?) : UiState()
