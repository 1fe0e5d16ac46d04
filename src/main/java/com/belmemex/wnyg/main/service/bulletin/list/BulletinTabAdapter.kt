package com.belmemex.wnyg.main.service.bulletin.list

/** The bulletin list's tab strip: the same count-and-title tab row as the certification list. */
typealias BulletinTabAdapter = com.belmemex.wnyg.main.service.certification.adapter.PropertyFeeTabAdapter
