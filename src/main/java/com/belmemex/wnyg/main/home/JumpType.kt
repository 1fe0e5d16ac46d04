package com.belmemex.wnyg.main.home

/** Jump types of a home banner (HomeBannerListResponseV2.jumpType); only the web page type is used. */
enum class JumpType(val value: Int) {
    HTML5(1)
}
