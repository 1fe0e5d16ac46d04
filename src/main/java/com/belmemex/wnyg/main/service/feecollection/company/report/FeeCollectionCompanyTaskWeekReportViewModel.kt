package com.belmemex.wnyg.main.service.feecollection.company.report

import app.ui.mvvm.BaseViewModel

/** The week reports of a company task (the report detail shows one handed to it). */
class FeeCollectionCompanyTaskWeekReportViewModel : BaseViewModel()
