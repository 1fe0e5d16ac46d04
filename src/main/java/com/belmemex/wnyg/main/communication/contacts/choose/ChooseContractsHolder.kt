/*
 * Declares an empty view model that only inherits BaseViewModel behavior.
 */
package com.belmemex.wnyg.main.communication.contacts.choose

import app.ui.mvvm.BaseViewModel

class ChooseContractsHolder : BaseViewModel()
