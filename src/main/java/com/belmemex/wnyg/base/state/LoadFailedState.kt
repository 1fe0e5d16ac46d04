package com.belmemex.wnyg.base.state

/** The state a list load ends in when it failed, with the reason. */
class LoadFailedState(val message: String? = null)
