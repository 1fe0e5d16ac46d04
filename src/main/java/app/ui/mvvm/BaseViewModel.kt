/*
 * Runs screen work in coroutines or liveData blocks, publishes LoadingState, CompletedState or
 * ErrorState to mStateLiveData, and turns failures into toasts and Bugly crash reports. Both
 * launch overloads attach handler, so an exception that escapes their try blocks still reaches
 * onError on the UI thread through ErrorReporter. Search text goes from searchChange into a state
 * flow, which is debounced before it is exposed as LiveData.
 */
package app.ui.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils

import com.google.gson.JsonParseException
import com.pelmeza.basecore.entity.response.BaseListResponse
import com.pelmeza.basecore.event.EventBus
import com.pelmeza.basecore.event.EventObserver
import com.tencent.bugly.crashreport.CrashReport

import app.ui.helper.showToastMessage

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

import retrofit2.HttpException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLHandshakeException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class BaseViewModel : ViewModel(), EventObserver {

	/**
	 * The main-thread paths write this with setValue, and the dispatcher overload of launch writes
	 * it with postValue.
	 */
	val mStateLiveData: MutableLiveData<UiState> = MutableLiveData()

	val handler: CoroutineExceptionHandler = ExceptionHandler()

	/**
	 * 搜索框内数据变化
	 */
	private val _searchStateFlow = MutableStateFlow("")

	val searchContent = MutableLiveData<String>()

	/**
	 *  防抖输入结果
	 */
	val searchInputResultValue: LiveData<String> = _searchStateFlow
		.debounce(500)
		.asLiveData()


	/**
	 * Network errors get a toast but no crash report, parsing and other errors get both, and
	 * CancellationException is ignored.
	 */
	private fun onError(e: Throwable) {
		e.printStackTrace()
		when (e) {
			is ConnectException, is SocketTimeoutException, is UnknownHostException, is HttpException, is SSLHandshakeException -> {
				showToastMessage("网络异常")
			}
			is NullPointerException, is NumberFormatException -> {
				CrashReport.postCatchedException(e)
				showToastMessage("数据解析错误")
			}
			is JsonParseException -> {
				CrashReport.postCatchedException(e)
				showToastMessage("数据解析错误")
			}
			is CancellationException -> {
			}
			else -> {
				CrashReport.postCatchedException(e)
				showToastMessage("系统异常")
			}
		}
	}

	fun <T> emit(
		e: ((Throwable) -> Unit)? = null,
		block: suspend LiveDataScope<T>.() -> T
	): LiveData<T> {
		// The block starts once the returned LiveData has an active observer, and it runs on the
		// main dispatcher, which is why setValue is allowed here.
		return liveData<T> {
			try {
				mStateLiveData.value = LoadingState
				val result = block.invoke(this)
				emit(result)
				mStateLiveData.value = CompletedState
			} catch (ex: Exception) {
				// Only a cancellation reaches the caller's callback, and other exceptions set
				// ErrorState and go to onError instead.
				if (ex is CancellationException) {
					e?.invoke(ex)
				} else {
					mStateLiveData.value = ErrorState(ex.message)
					onError(ex)
				}
			}
		}
	}

	fun launch(
		e: ((Throwable) -> Unit)? = null,
		showLoadingAndError: Boolean = true,
		showCompleted: Boolean = true,
		block: suspend CoroutineScope.() -> Unit
	) {
		// handler receives anything thrown outside the try, such as an exception raised by the e
		// callback itself.
		viewModelScope.launch(handler) {
			// When showLoadingAndError is false, no state is published, but a failure still
			// produces a toast through onError.
			if (showLoadingAndError)
				mStateLiveData.value = LoadingState
			try {
				block()
			} catch (ex: Throwable) {
				e?.invoke(ex)
				if (showLoadingAndError) {
					mStateLiveData.value = ErrorState(ex.message)
				}
				onError(ex)
				// Returning here skips CompletedState, so ErrorState stays the last state.
				return@launch
			}
			if (showLoadingAndError && showCompleted)
				mStateLiveData.value = CompletedState
		}
	}

	fun launch(
		dispatcher: CoroutineDispatcher,
		e: ((Throwable) -> Unit)? = null,
		block: suspend CoroutineScope.() -> Unit
	) {
		// The block may run off the main thread, so every state change uses postValue.
		viewModelScope.launch(dispatcher + handler) {
			mStateLiveData.postValue(LoadingState)
			try {
				block()
			} catch (ex: Throwable) {
				e?.invoke(ex)
				mStateLiveData.postValue(ErrorState(ex.message))
				onError(ex)
				return@launch
			}
			mStateLiveData.postValue(CompletedState)
		}
	}

	/**
	 * When result is false, the server message is shown on Main, because the caller may be on a
	 * background dispatcher.
	 */
	suspend inline fun <T> onBaseListResponseBack(response: BaseListResponse<T>, onSuccess: () -> Unit) {
		if (response.result) {
			onSuccess.invoke()
		} else {
			withContext(Dispatchers.Main) {
				showToastMessage(response.message)
			}
		}
	}

	private inner class ErrorReporter(private val e: Throwable) : Runnable {
		override fun run() {
			onError(e)
		}
	}

	private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			LogUtils.e("异常：${exception.message}, 当前线程：${Thread.currentThread().name}")
			exception.printStackTrace()
			// handleException can run on any thread, so the toast work is posted to the UI thread.
			ThreadUtils.runOnUiThread(ErrorReporter(exception))
		}
	}

	fun searchChange(parameter: String) {
		// Setting the same text twice emits nothing, because a state flow skips equal values.
		_searchStateFlow.value = parameter
	}

	/**
	 * This is empty, so events delivered to this observer are ignored unless a subclass overrides
	 * it.
	 */
	override fun post(data: Any) {
	}

	// A view model that subscribed itself to the event bus leaves it when it is cleared.
	override fun onCleared() {
		super.onCleared()
		EventBus.unregister(this)
	}

}
