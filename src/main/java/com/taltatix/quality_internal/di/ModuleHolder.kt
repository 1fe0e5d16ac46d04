/*
 * Builds the Koin module through which the quality screens get their view models; it must be
 * loaded into Koin before any of them is injected.
 */
package com.taltatix.quality_internal.di

import com.taltatix.quality_internal.feature.QualityInternalTaskViewModel
import com.taltatix.quality_internal.feature.content.QualityInternalTaskContentViewModel
import com.taltatix.quality_internal.feature.correct.CorrectViewModel
import com.taltatix.quality_internal.feature.correct.audit.CorrectAuditListViewModel
import com.taltatix.quality_internal.feature.correct.track.TrackViewModel
import com.taltatix.quality_internal.feature.detail.QualityInternalTaskDetailViewModel
import com.taltatix.quality_internal.feature.form.QualityInternalFormListViewModel
import com.taltatix.quality_internal.feature.form.apply.QualityInternalFormApplyViewModel
import com.taltatix.quality_internal.feature.task.TaskListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// Registers every view model of the feature as a factory definition.
val qualityInternalModule: Module = module {
    // Each constructor takes no arguments, so no definition pulls other dependencies from Koin; a
    // new constructor parameter must be passed inside its lambda, for example with get().
    viewModel { QualityInternalTaskViewModel() }
    viewModel { TaskListViewModel() }
    viewModel { QualityInternalTaskContentViewModel() }
    viewModel { QualityInternalTaskDetailViewModel() }
    viewModel { CorrectViewModel() }
    viewModel { CorrectAuditListViewModel() }
    viewModel { TrackViewModel() }
    viewModel { QualityInternalFormListViewModel() }
    // Android's ViewModelStore keeps each instance per owner, so a lambda runs again only when a
    // new owner asks for that view model.
    viewModel { QualityInternalFormApplyViewModel() }
}
