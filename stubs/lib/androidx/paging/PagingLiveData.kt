// Stand-in for androidx.paging 3 (the registry does not serve it): the members the app calls.
@file:JvmName("PagingLiveData")
package androidx.paging

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope

/** The stand-in's PagingData holds no loaded pages (the adapter loads them), so there is nothing to cache. */
fun <T> LiveData<PagingData<T>>.cachedIn(scope: CoroutineScope): LiveData<PagingData<T>> = this
