// Stand-in for androidx.paging 3 (the registry does not serve it): the members the app calls.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

abstract class PagingSource<Key, Value> {
    class LoadParams<Key>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key, Value> {
        data class Page<Key, Value>(val data: List<Value>, val prevKey: Key?, val nextKey: Key?) : LoadResult<Key, Value>()
        data class Error<Key, Value>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>
}

class PagingConfig(val pageSize: Int, val prefetchDistance: Int = pageSize)

/** One stream of pages: each (re)load asks the factory for a new source, from the first page. */
class PagingData<T> internal constructor(internal val config: PagingConfig, internal val factory: () -> PagingSource<*, T>)

class Pager<Key, Value>(config: PagingConfig, pagingSourceFactory: () -> PagingSource<Key, Value>) {
    val flow: Flow<PagingData<Value>> = flowOf(PagingData(config, pagingSourceFactory))
}
