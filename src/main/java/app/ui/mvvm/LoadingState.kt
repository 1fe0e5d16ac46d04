/*
 * Marks that an operation has started and not yet finished.
 */
package app.ui.mvvm

object LoadingState : UiState()
