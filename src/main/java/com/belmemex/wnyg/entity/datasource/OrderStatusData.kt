/*
 * Builds the selectable order-status filter options from OrderStatusFilterEnum codes and labels.
 * Each list starts with ALL checked and every other option unchecked. Each call creates new
 * instances, so changing checked in one list never affects another. Because this is a data class,
 * equality also compares the mutable checked flag.
 */
package com.belmemex.wnyg.entity.datasource

data class OrderStatusData(
    val code:String,
    val name:String,
    var checked:Boolean){
    companion object{
        /**
         * Returns four options, ALL, DZT, DFH and SHTK, and leaves YFH out.
         */
        fun getOrderStatusDataList():List<OrderStatusData>{
           return mutableListOf(
                OrderStatusData(OrderStatusFilterEnum.ALL.code,OrderStatusFilterEnum.ALL.value,true),
                OrderStatusData(OrderStatusFilterEnum.DZT.code,OrderStatusFilterEnum.DZT.value,false),
                OrderStatusData(OrderStatusFilterEnum.DFH.code,OrderStatusFilterEnum.DFH.value,false),
               OrderStatusData(OrderStatusFilterEnum.SHTK.code,OrderStatusFilterEnum.SHTK.value,false),
            )
        }
        /**
         * Same as the list above with YFH added before SHTK, giving five options.
         */
        fun getFreeDeliveryOrderStatusDataList():List<OrderStatusData>{
            return mutableListOf(
                OrderStatusData(OrderStatusFilterEnum.ALL.code,OrderStatusFilterEnum.ALL.value,true),
                OrderStatusData(OrderStatusFilterEnum.DZT.code,OrderStatusFilterEnum.DZT.value,false),
                OrderStatusData(OrderStatusFilterEnum.DFH.code,OrderStatusFilterEnum.DFH.value,false),
                OrderStatusData(OrderStatusFilterEnum.YFH.code,OrderStatusFilterEnum.YFH.value,false),
                OrderStatusData(OrderStatusFilterEnum.SHTK.code,OrderStatusFilterEnum.SHTK.value,false)
            )
        }

    }
}
