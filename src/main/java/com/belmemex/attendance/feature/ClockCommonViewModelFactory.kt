/*
 * Supplies a CommonViewModel from Koin on each invocation, resolved against the given
 * ViewModelStoreOwner with the qualifier and parameters passed through unchanged.
 */
package com.belmemex.attendance.feature

import androidx.lifecycle.ViewModelStoreOwner
import com.taltatix.baseui.comm.CommonViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ClockCommonViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CommonViewModel {
    override fun invoke(): CommonViewModel =
        owner.getViewModel(qualifier, CommonViewModel::class, parameters)
}
