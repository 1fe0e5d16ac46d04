package com.belmemex.wnyg.main.service.meeting

import com.belmemex.wnyg.entity.local.ReserveStatusEntity
import com.belmemex.wnyg.main.service.meeting.adapter.StatusAdapter

/** The state strip with one block per time unit, whose free units the scroll view lets the user choose. */
class SelectableStatusAdapter(list: List<ReserveStatusEntity>) : StatusAdapter(list)
