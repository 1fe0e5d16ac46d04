/*
 * Describes one quality inspection task from a list response, with plan, organization, staff,
 * scoring and progress fields plus its forms and line items. It extends android.os.Binder while
 * also being Serializable. Its helpers turn status and progress strings into display values and
 * collect the distinct categories and lines found in the forms.
 */
package com.taltatix.quality_internal.entity.response

import android.os.Binder
import android.text.TextUtils
import com.pelmeza.basecore.entity.NameAndValueBean
import java.io.Serializable

class QualityInternalTaskListBean(
    val active: Boolean?,
    val communityId: String?,
    val communityName: String?,
    val company: Boolean?,
    val correctAudit: Boolean?,
    val correctCount: Int?,
    val count: Int?,
    val createdAt: String?,
    val deletedBy: String?,
    val deptL2Id: String?,
    val deptL2Name: String?,
    val deptL3Id: String?,
    val deptL3Name: String?,
    val endAt: String?,
    val finishAt: String?,

    /**
     * 表单信息集合
     */
    val forms: MutableList<QualityInternalTaskFormBean>?,

    val lineItemVos: MutableList<QualityInternalTaskLineItemBean>?,
    val lineNames: String?,
    val organizationId: String?,
    val planBatch: String?,
    val planId: String?,
    val planName: String?,
    val planType: String?,
    val progress: String?,
    val projectId: String?,
    val projectName: String?,
    val score: String?,
    val scoreRate: String?,
    val staffId: String?,
    val staffName: String?,
    val staffPhone: String?,
    val startAt: String?,
    val taskId: String?,
    val taskNo: String?,
    val taskStatus: String?,
    val total: String?,
    val updatedAt: String?,
    val winScore: String?
) : Binder(), Serializable {

    //是否是公司级别
    fun companyFlag(): Boolean = company == true

    //是否是已完成状态
    fun isFinish(): Boolean = TextUtils.equals(taskStatus, "3")

    //获取任务进度展示
    fun progressShow() = "${(progress ?: "0.00").toDouble().toInt()}%"

    //获取所有类别集合
    fun getAllCategoryTypeList(): MutableList<NameAndValueBean> {
        // ids records the category ids already seen, so each id appears once, in first-seen order
        // across all forms; a null id is treated as "" and the first entry's name is kept. E.g.
        // entries with ids A, B, A yield two beans, A then B.
        val result = mutableListOf<NameAndValueBean>()
        val ids = mutableListOf<String>()
        forms?.forEach {
            it.formEntries?.forEach { item ->
                if (!ids.contains(item.categoryId ?: "")) {
                    ids.add(item.categoryId ?: "")
                    result.add(NameAndValueBean(item.categoryName, item.categoryId ?: ""))
                }
            }
        }
        return result
    }

    //获取所有类型集合
    fun getAllLineList(): MutableList<NameAndValueBean> {
        val result = mutableListOf<NameAndValueBean>()
        // Same de-duplication as above, keyed on each form's lineValue, with a null value folded
        // to "".
        val ids = mutableListOf<String>()
        forms?.forEach {
            if (!ids.contains(it.lineValue ?: "")) {
                ids.add(it.lineValue ?: "")
                result.add(NameAndValueBean(it.lineName, it.lineValue ?: ""))
            }
        }
        return result
    }

}
