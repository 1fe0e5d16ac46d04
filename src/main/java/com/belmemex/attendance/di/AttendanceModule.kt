/*
 * Koin module that registers three view models through viewModel definitions, so each requesting
 * screen gets an instance created and kept through its ViewModelStore.
 */
package com.belmemex.attendance.di

import com.belmemex.attendance.feature.AttendanceClockViewModel
import com.belmemex.attendance.feature.face.AttendanceFaceManageViewModel
import com.belmemex.attendance.feature.record.AttendanceClockRecordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The view models the attendance screens take with Koin's viewModel().
 */
val attendanceModule: Module = module {
    // There are no get() calls, because none of these constructors takes dependencies from the
    // graph.
    viewModel { AttendanceClockViewModel() }
    viewModel { AttendanceClockRecordViewModel() }
    viewModel { AttendanceFaceManageViewModel() }
}
