/*
 * Holds one inspection item's definition together with the inspector's answer, and judges and
 * validates that answer. The itemType code picks the branch in desc, isItemNormal and
 * checkItemResult through the is… predicates. calculateType decides whether the stored result is
 * taken as given or rebuilt from value and the reference fields. isItemNormal compares value
 * against itemValue, optionAnswer or the range bounds, but checkItemResult reads only the stored
 * result, so result has to be set before validating. An abnormal result then needs questionTypeId,
 * remark and at least one picture from getPicFile.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

class InspectionTaskItem{
    var taskItemId: String? = null //id
        private set
    var floorItemId: String? = null //巡检项id
        private set

    var itemName: String? = null //题目名称
    var itemValue: String? = null //参考值
    var itemMust: Boolean = false //必填或选填
    var itemType: String? = null //题目类型
    var itemUnit: String? = null //单位
    var itemSort: Int? = null //排序

    var optionText: String? = null //选择文本
    var optionValue: String? = null //选择值
    var itemStartRangeText: String? = null //范围开始文本
    var itemStartRangeValue: String? = null //范围开始值
    var itemEndRangeText: String? = null //范围结束文本
    var itemEndRangeValue: String? = null //范围结束值


    /**
     * @function: 是否需要网络计算结果
     * */
    var calculateType: String? = null //0是网络计算，1是本地计算


    var result: Boolean? = null //巡检结果
    var questionTypeName: String? = null //异常类型名称
    var questionTypeId: String? = null //异常类型Id
    var isTicket: Boolean? = null //是否生成工单
    var ticketOrderId: String? = null //生成工单id
    var remark: String? = null //备注文字
    var locaFile: MutableList<String>? = null //图片链接
    var itemFiles: MutableList<InspectionTaskFileBody>? = null //图片链接
    var value: String? = null //巡检值
    var optionAnswer: String? = null //正确选项
    var standardDefectItemList: MutableList<StandardDefectItemBean>? = null //标准缺陷项


    var submitTicketAndPostTaskFlag: Boolean = false
    var resultCheckByNetFlag: Boolean? = null

    fun isSingleChoose():Boolean{
        return TextUtils.equals(itemType,"8")
    }
    fun isMultiChoose():Boolean{
        return TextUtils.equals(itemType,"9")
    }
    fun isBalanceRate():Boolean{
        return TextUtils.equals(itemType,"11")
    }
    fun isNumberRange():Boolean{
        return TextUtils.equals(itemType,"3")
    }
    fun isEmpty():Boolean{
        return TextUtils.equals(itemType,"0")
    }
    /**
     * Types 4 and 6 count as judge items here, yet desc gives them the same text as type 2.
     */
    fun isJudge():Boolean{
        return TextUtils.equals(itemType,"1")  || TextUtils.equals(itemType,"4")|| TextUtils.equals(itemType,"5")|| TextUtils.equals(itemType,"6")|| TextUtils.equals(itemType,"7") || TextUtils.equals(itemType,"10")
    }
    fun isNumber():Boolean{
        return TextUtils.equals(itemType,"2")
    }
    /**
     * A null calculateType counts as "1", so items without the field are evaluated locally.
     */
    fun isLocalCalculate():Boolean{
        return TextUtils.equals(calculateType ?: "1","1")
    }


    /**
     * Builds the reference text shown for the item; isResult only matters for choice types, whose
     * correct-answer labels appear just when it is true.
     */
    fun desc(isResult: Boolean = false): String{
        return when {
            TextUtils.isEmpty(itemType) -> {
                ""
            }
            TextUtils.equals(itemType,"0")->{

                itemValue ?: ""

            }
            TextUtils.equals(itemType,"1") || TextUtils.equals(itemType,"10")->{

                itemValue ?: ""

            }
            TextUtils.equals(itemType,"8") || TextUtils.equals(itemType,"9")->{
                // Labels need both optionText and optionValue; without isResult or either list the
                // text is empty.
                if (!isResult || TextUtils.isEmpty(optionText) || TextUtils.isEmpty(optionValue)){
                    ""
                }else{
                    try {
                        val textArray = optionText?.split(",")
                        val answerArray = optionValue?.split(",")
                        var realAnswer = ""
                        // Each code in optionAnswer is found in optionValue and the label at the
                        // same index in optionText is appended, so output follows optionAnswer
                        // order: text "A,B,C", values "1,2,3" and answer "3,1" give "C,A".
                        optionAnswer?.split(",")?.forEach { answerNum->
                            answerArray?.forEachIndexed { index, answer->

                                if (TextUtils.equals(answerNum,answer)){
                                    realAnswer = if (TextUtils.isEmpty(realAnswer)){
                                        realAnswer + textArray?.get(index)
                                    }else{
                                        realAnswer + "," + textArray?.get(index)
                                    }
                                }

                            }
                        }
                        realAnswer
                    }catch (e: Exception){
                        e.printStackTrace()
                        ""
                    }
                }

            }
            TextUtils.equals(itemType,"2")|| TextUtils.equals(itemType,"4")|| TextUtils.equals(itemType,"6")->{ //数值检性和参考值匹配
                "${itemStartRangeText ?: ""}${itemValue ?: ""}"
            }
            TextUtils.equals(itemType,"11")->{
                itemValue ?: ""
            }
            else -> { //数值检性和参考值匹配

                // Prints whichever bounds exist, each with its prefix text and unit, joined by a
                // full-width comma: start "10", end "20", unit "kg" and no prefixes give
                // "10kg，20kg".
                if (!TextUtils.isEmpty(itemStartRangeValue) && !TextUtils.isEmpty(itemEndRangeValue)){
                    "${itemStartRangeText ?: ""}${itemStartRangeValue ?: ""}${itemUnit ?: ""}，${itemEndRangeText ?: ""}${itemEndRangeValue ?: ""}${itemUnit ?: ""}"
                }else if (!TextUtils.isEmpty(itemStartRangeValue)){
                        "${itemStartRangeText ?: ""}${itemStartRangeValue ?: ""}${itemUnit ?: ""}"
                }else if (!TextUtils.isEmpty(itemEndRangeValue)){
                        "${itemEndRangeText ?: ""}${itemEndRangeValue ?: ""}${itemUnit ?: ""}"
                    }else{
                    ""
                }

            }
        }
    }

    /**
     * For network-calculated items the stored result is returned, with null read as abnormal;
     * locally, judge items do the same, balance-rate and type-0 items default to normal, and the
     * remaining types are recomputed from value.
     */
    fun isItemNormal(): Boolean{
        return if (!isLocalCalculate()){
            result ?: false
        }else {
            if (isJudge())return result ?: false

            if (isBalanceRate() || isEmpty())return result ?: true
            // Every type checked below needs an entered value; a blank one is abnormal.
            if (TextUtils.isEmpty(value))return false

            // A non-numeric value, such as ".", is abnormal, as the adapter treats it.
            if (isNumberRange()) return value?.toFloatOrNull()?.let { isInputNormal(it) } ?: false
            // Compared as strings, so "5.0" against a reference of "5" is abnormal.
            if (isNumber()) return TextUtils.equals(value,itemValue)
            // For multi-choice the whole answer string must match, including the order of its
            // codes.
            if (isSingleChoose() || isMultiChoose()) return TextUtils.equals(value,optionAnswer)

            // Types not matched above are normal whenever a value is present.
            true
        }

    }


    /**
     * Checks the follow-up data of an abnormal item in a fixed order and returns the prompt for
     * the first missing piece, built from floorName and itemName; Pair(true, "") means complete.
     */
    private fun checkUnNormal(floorName: String): Pair<Boolean, String>{
        if (TextUtils.isEmpty(questionTypeId)){
            return Pair(false, "请选择 " + floorName + "-" + itemName + " 异常问题类型")
        }
        if (TextUtils.isEmpty(remark)){
            return Pair(false, "请输入 " + floorName + "-" + itemName + " 巡检结果描述")
        }
        if (getPicFile().isEmpty()){
            return Pair(false, "请上传 " + floorName + "-" + itemName + " 异常图片")
        }

        return Pair(true, "")
    }

    /**
     * Returns false with a prompt for the first incomplete part of this item, or Pair(true, "");
     * isSubmitWorkerOrder forces the local rules even for network-calculated items.
     */
    fun checkItemResult(floorName: String, isSubmitWorkerOrder: Boolean): Pair<Boolean, String>{

        if (isLocalCalculate() || isSubmitWorkerOrder){

            if (isJudge()){

                // Judge items need an explicit result, and a false result needs the abnormal
                // details.
                if (result == null) return Pair(false, "请完成 " + floorName + "-" + itemName + " 巡检项")

                if (result == false){
                    return checkUnNormal(floorName)
                }

            }else{

                // Choice and number items need a value, and only a stored result of false asks for
                // abnormal details; a null result passes.
                if (isSingleChoose()){
                    if ( value == null || TextUtils.isEmpty(value)) return Pair(false, "请完成 " + floorName + "-" + itemName + " 巡检项")

                    if (result == false){
                        return checkUnNormal(floorName)
                    }
                }

                if (isMultiChoose() ){
                    if ( value == null || TextUtils.isEmpty(value)) return Pair(false, "请完成 " + floorName + "-" + itemName + " 巡检项")

                    if (result == false){
                        return checkUnNormal(floorName)
                    }
                }
                if (isNumberRange() || isNumber() ){
                    if ( value == null || TextUtils.isEmpty(value)) return Pair(false, "请完成 " + floorName + "-" + itemName + " 巡检项")

                    if (result == false){
                        return checkUnNormal(floorName)
                    }
                }

                // Balance-rate and type-0 items need no value and pass unless result is false.
                if (isBalanceRate() || isEmpty()){

                    if (result == false){
                        return checkUnNormal(floorName)
                    }
                }

            }
        }else{

            // For network results only result is checked, and null means unfinished.
            if (result == null) return Pair(false, "请完成 " + floorName + "-" + itemName + " 巡检项")

            if (result == false){
                return checkUnNormal(floorName)
            }
        }

        return Pair(true, "")
    }

    /**
     * @function: 判断输入值是否正常
     * */
     fun isInputNormal(inputValue: Float): Boolean{
        // Bounds are inclusive and either may be missing: only a start means value >= start, only
        // an end means value <= end, and neither means normal. A bound that fails to parse throws,
        // is caught, and the method returns true.
        try {
            val itemStartRangeValue = this.itemStartRangeValue
            val itemEndRangeValue = this.itemEndRangeValue
            return if (itemStartRangeValue != null && itemEndRangeValue != null){

                val startTemp = itemStartRangeValue.toFloat()
                val endTemp = itemEndRangeValue.toFloat()
                // Bounds given in reverse are swapped, so start "20", end "10" and input 15 is
                // normal.
                val startVelue = if (startTemp > endTemp){ endTemp }else{ startTemp }
                val endValue = if (startTemp > endTemp){ startTemp }else{ endTemp }

                if (inputValue in startVelue..endValue){ //有两个值的情况

                    true
                }else{

                    false
                }

            }else if(itemStartRangeValue != null){

                if (inputValue >= itemStartRangeValue.toFloat()){
                    true
                }else{
                    false
                }

            } else{

                if (itemEndRangeValue == null || inputValue <= itemEndRangeValue.toFloat()){
                    true
                }else{
                    false
                }
            }

        }catch (e: Exception){
            e.printStackTrace()
        }

        return true
    }



    /**
     * Returns a new list with the uploaded file URLs first, a null URL becoming an empty entry,
     * then local paths not already in it; duplicates among the uploaded URLs are kept.
     */
    fun getPicFile(): MutableList<String>{
        val result = mutableListOf<String>()

        if (!itemFiles.isNullOrEmpty()){
            result.addAll(itemFiles!!.map { it.url ?: "" }.toMutableList())
        }
        if (!locaFile.isNullOrEmpty()){
            locaFile?.forEach { localFile->

                if (!result.contains(localFile)){
                    result.add(localFile)
                }
            }
        }

        return result
    }


    /**
     * calculateType, optionAnswer and the two flags are not part of this text.
     */
    override fun toString(): String {
        return "InspectionTaskItem(taskItemId=$taskItemId, floorItemId=$floorItemId, itemName=$itemName, itemValue=$itemValue, itemMust=$itemMust, itemType=$itemType, itemUnit=$itemUnit, itemSort=$itemSort, optionText=$optionText, optionValue=$optionValue, itemStartRangeText=$itemStartRangeText, itemStartRangeValue=$itemStartRangeValue, itemEndRangeText=$itemEndRangeText, itemEndRangeValue=$itemEndRangeValue, result=$result, questionTypeName=$questionTypeName, questionTypeId=$questionTypeId, isTicket=$isTicket, ticketOrderId=$ticketOrderId, remark=$remark, itemFiles=$itemFiles, value=$value, standardDefectItemList=$standardDefectItemList, locaFile=$locaFile)"
    }


}
