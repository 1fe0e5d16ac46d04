/*
 * Registers the quality feature's view models in one Koin module so screens can obtain them by
 * type. Every view model but one is built with no arguments. The others take collaborators through
 * get(), which Koin resolves only when it creates the instance, so this module must be loaded
 * alongside whichever modules supply those types.
 */
package com.taltatix.quality.di

import com.taltatix.quality.feature.QualityTaskViewModel
import com.taltatix.quality.feature.correct.CorrectViewModel
import com.taltatix.quality.feature.correct.audit.QualityCorrectAuditListViewModel
import com.taltatix.quality.feature.correct.track.QualityTaskCorrectTrackViewModel
import com.taltatix.quality.feature.detail.QualityTaskDetailViewModel
import com.taltatix.quality.feature.list.QualityTaskListViewModel
import com.taltatix.quality.feature.line.QualityTaskContentViewModel
import com.taltatix.quality.feature.line.search.SearchViewModel
import com.taltatix.quality.feature.point.QualityPointManageViewModel
import com.taltatix.quality.feature.point.add.address.ChoosePointAddressViewModel
import com.taltatix.quality.feature.report.QualityTaskDoneInfoViewModel
import com.taltatix.quality.feature.taskcache.QualityTaskCacheUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declaration order inside the module does not matter, because get() is resolved lazily at
 * creation time.
 */
val viewModelModule: Module = module {
    viewModel { QualityTaskViewModel() }
    viewModel { QualityTaskListViewModel() }
    viewModel { QualityTaskContentViewModel() }
    viewModel { SearchViewModel() }
    // If no definition matches the constructor's parameter type, get() fails at creation time with
    // a Koin resolution error.
    viewModel { QualityTaskDetailViewModel(get()) }
    // The cache use case QualityTaskDetailViewModel takes, on the repositories of the app's module.
    factory { QualityTaskCacheUseCase(get(), get(), get()) }
    viewModel { CorrectViewModel() }
    viewModel { QualityCorrectAuditListViewModel() }
    viewModel { QualityTaskCorrectTrackViewModel() }
    viewModel { QualityPointManageViewModel() }
    viewModel { ChoosePointAddressViewModel() }
    viewModel { QualityTaskDoneInfoViewModel() }
}
