package com.belmemex.wnyg.main.communication.contacts.house

import app.ui.mvvm.BaseViewModel

/** The view model of a house's work-order tabs (FeeCollectionHouseTicketListActivity); its pages load their own lists. */
class HouseContactsViewModel : BaseViewModel()
