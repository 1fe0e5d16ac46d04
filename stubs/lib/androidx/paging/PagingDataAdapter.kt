// Stand-in for androidx.paging 3 (the registry does not serve it): the members the app calls.
package androidx.paging

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Loads the first page on submit or refresh, and the next one when a row within prefetchDistance of the end is read. */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    RecyclerView.Adapter<VH>() {
    private val items = mutableListOf<T>()
    private var lifecycle: Lifecycle? = null
    private var data: PagingData<T>? = null
    private var source: PagingSource<Any, T>? = null
    private var nextKey: Any? = null
    private var job: Job? = null

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        this.lifecycle = lifecycle
        data = pagingData
        refresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    @Suppress("UNCHECKED_CAST")
    fun refresh() {
        val d = data ?: return
        job?.cancel()
        // Empties the list and reloads from the first page at once, unlike the library, which
        // keeps the old rows shown and diffs new pages with the item callback; this stub never
        // uses that callback.
        items.clear()
        notifyDataSetChanged()
        source = d.factory() as PagingSource<Any, T>
        load(null)
    }

    private fun load(key: Any?) {
        val s = source ?: return
        val size = data!!.config.pageSize
        job = lifecycle!!.coroutineScope.launch {
            val r = s.load(PagingSource.LoadParams(key, size))
            nextKey = null
            if (r is PagingSource.LoadResult.Page) {
                nextKey = r.nextKey
                val start = items.size
                items += r.data
                notifyItemRangeInserted(start, r.data.size)
            }
        }
    }

    protected fun getItem(position: Int): T? {
        if (nextKey != null && job?.isActive != true && position >= items.size - data!!.config.prefetchDistance) load(nextKey)
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int = items.size
}
