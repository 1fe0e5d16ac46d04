package com.belmemex.wnyg.main.service.feecollection.company.historytask

import android.os.Bundle
import android.view.View
import com.belmemex.wnyg.main.service.feecollection.company.TaskListFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The history tasks, shown as the task list shows tasks; it loads the first page itself. */
class FeeCollectionCompanyHistoryTaskFragment : TaskListFragment() {
    private val historyTaskViewModel: FeeCollectionCompanyHistoryTaskViewModel by sharedViewModel()
    override val pages get() = historyTaskViewModel.historyTasks
    override fun load(page: Int) = historyTaskViewModel.loadHistoryTasks(page)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load(1)
    }
}
