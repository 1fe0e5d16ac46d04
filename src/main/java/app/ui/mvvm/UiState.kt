/*
 * Closed set of screen states that BaseViewModel publishes through mStateLiveData.
 */
package app.ui.mvvm

sealed class UiState
