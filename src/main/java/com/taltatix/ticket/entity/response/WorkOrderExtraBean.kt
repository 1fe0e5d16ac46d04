/*
 * Holds one audit item's title, operation type and value, with its selectable options, every field
 * nullable.
 */
package com.taltatix.ticket.entity.response

class WorkOrderExtraBean(val auditItemId:String?, val operateTitle:String?, val operateType:Int?,
                         val operateValue:String?, val optionList:List<OptionBean>?)  {

    class OptionBean(val id:String?,val optionName:String?,val optionValue:String?,val selected:String?)

}
