package com.belmemex.wnyg.main.service.pay.provisional

import app.ui.mvvm.BaseViewModel

/** The provisional charge screen's own loading state. */
class ProvisionalChargeViewModel : BaseViewModel()
