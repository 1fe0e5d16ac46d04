package com.belmemex.wnyg.widget.input

import com.pelmeza.basecore.widget.DecimalInputFilter

/**
 * 面积、价格输入：数字，最多两位小数
 */
class AreaInputFilter : DecimalInputFilter(2)
