package com.belmemex.wnyg.main.service.feecollection.task.assistant.receive.fragment

import com.belmemex.wnyg.main.service.feecollection.task.assistant.list.AssistantListFragment

/** The help requests sent to me. */
class AssistantReceiveFragment : AssistantListFragment(true)
