/*
 * Cancel request for an inbound stock record, holding a reason remark, an image URL and a local
 * image path.
 */
package com.belmemex.wnyg.entity.request

class InStockCancelRequest {
    /**
     * 入库id
     */
    var instockId: String? = null

    /**
     * 终止备注原因
     */
    var cancelRemark: String? = null

    /**
     * 终止原因图片
     */
    var cancelImgUrl: String? = null

    /**
     * 本地图片路径
     */
    var localPicPath: String? = null
}
