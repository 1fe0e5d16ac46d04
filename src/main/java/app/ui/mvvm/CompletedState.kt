/*
 * Marks that the last started operation finished without an error.
 */
package app.ui.mvvm

object CompletedState : UiState()
