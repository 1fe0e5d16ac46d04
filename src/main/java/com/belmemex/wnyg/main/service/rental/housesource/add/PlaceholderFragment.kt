/*
 * Empty page fragment: it inflates fra_null, sets nothing up in initView, and each viewModel
 * access returns a new BaseViewModel rather than a shared one.
 */
package com.belmemex.wnyg.main.service.rental.housesource.add

import app.ui.fragment.BaseVmFragment
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.R

/**
 * 占位的 Fragment
 */
class PlaceholderFragment : BaseVmFragment() {
  override val viewModel: BaseViewModel get() {
    return BaseViewModel()
  }

  override fun getLayoutRes(): Int {
    return R.layout.fra_null
  }

  override fun initView() {}

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
