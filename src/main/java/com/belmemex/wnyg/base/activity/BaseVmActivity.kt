package com.belmemex.wnyg.base.activity

import androidx.databinding.ViewDataBinding
import app.ui.base.activity.BindingActivity

/** A view-model screen on a data-binding layout that its callers reach as binding. */
abstract class BaseVmActivity<DB : ViewDataBinding> : BindingActivity<DB>() {
    val binding: DB get() = mDataBind
}
