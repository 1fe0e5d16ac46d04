/*
 * Supplies the AttendanceClockViewModel from Koin on each invocation, resolved against the given
 * ViewModelStoreOwner using the stored qualifier and parameters.
 */
package com.belmemex.attendance.feature

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ClockViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AttendanceClockViewModel {
    override fun invoke(): AttendanceClockViewModel =
        owner.getViewModel(qualifier, AttendanceClockViewModel::class, parameters)
}
