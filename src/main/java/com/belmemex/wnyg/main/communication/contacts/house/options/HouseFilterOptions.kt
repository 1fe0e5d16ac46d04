package com.belmemex.wnyg.main.communication.contacts.house.options

import com.pelmeza.basecore.entity.NameAndValueBean

/**
 * 描述： 房屋户型与装修类型选项
 */
object HouseFilterOptions {

    /** 户型字典 */
    val roomTypes: List<NameAndValueBean> = listOf(
        NameAndValueBean("一室一厅","1"),
        NameAndValueBean("两室一厅","2"),
        NameAndValueBean("两室两厅","3"),
        NameAndValueBean("三室一厅","4"),
        NameAndValueBean("三室两厅","5"),
        NameAndValueBean("四室一厅","6"),
        NameAndValueBean("四室两厅","7"),
        NameAndValueBean("多居室","8"),
        NameAndValueBean("跃层户型","9"),
        NameAndValueBean("复式户型","10"),
        NameAndValueBean("错式户型","11")
    )

    /** 装修类型字典 */
    val decorationTypes: List<NameAndValueBean> = listOf(
        NameAndValueBean("精装修","1"),
        NameAndValueBean("简装修","2"),
        NameAndValueBean("毛坯","3")
    )
}
