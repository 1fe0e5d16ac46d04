package com.belmemex.wnyg.main.service.feecollection.company.special.record.start

import app.ui.mvvm.BaseViewModel

/** The view model of the list screen; its pages load their applications themselves. */
class StartSpecialApplyListViewModel : BaseViewModel()
