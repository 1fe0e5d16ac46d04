/*
 * Plain request body for adding a file to a business opportunity; every field is nullable and
 * nothing here validates them.
 */
package com.belmemex.wnyg.entity.request

class AddBusinessOpportunityFileBody {
    //商机机会id
    var opportunityId: String? = null

    //文件名称
    var fileName: String? = null

    //文件类型
    var fileType: String? = null

    //上传文件路径
    var fileUrl: String? = null

    //文件大小
    var fileSize: String? = null

    //备注
    var remark: String? = null

    var localFiles: List<String>? = null

}
