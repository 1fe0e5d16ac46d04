/*
 * Holds one inspection line of a quality task, combining server fields with local-only photos,
 * correction requirements and a remark that start null. Its helpers derive display values: whether
 * the line is checked, which photos to show (server result images before local ones) and a score
 * summary built from totalScore and processes.
 */
package com.taltatix.quality_internal.entity.response

import android.text.TextUtils
import com.taltatix.quality_internal.config.ScoreFormatter
import com.pelmeza.basecore.entity.NameAndValueBean
import java.io.Serializable

class QualityInternalTaskLineFormBean(
    val categoryId: String?,
    val categoryName: String?,
    val checkStatus: String?,
    val existsCorrect: Boolean?,
    val finishAt: String?,
    val formId: String?,
    val formName: String?,
    val correctRequired: String?,

    /**
     * 导则图纸
     */
    val guideFileList: List<QualityInternalGuideFileBean>?,

    /**
     * 导则图片
     */
    val guideImageList: List<QualityInternalGuideFileBean>?,
    val lineName: String?,
    val lineValue: String?,
    val organizationId: String?,
    var processes: List<QualityInternalProcessesBean>?,
    val rectifyImageList: List<QualityInternalGuideFileBean>?,
    val remark: String?,
    val resultImageList: List<QualityInternalGuideFileBean>?,
    var scoreRate: String?,
    val taskFormId: String?,
    val taskId: String?,
    val totalScore: String?,
    var winScore: String?
) : Serializable {

    /**
     * 本地拍照
     */
    var localPicList: MutableList<String>? = null
    var localCorrectRequireList: MutableList<NameAndValueBean>? = null
    var localRemark: String? = null

    companion object {
        const val STATE_UN_DO = "1" //未检查
        /**
         * checkStatus is compared as a string, so only the exact value "2" makes hasInspection
         * true; null or any other value reads as not checked.
         */
        const val STATE_FINISH = "2" //已检查
    }

    //是否已检查
    fun hasInspection(): Boolean = TextUtils.equals(checkStatus, STATE_FINISH)

    //结果照片集合
    fun getResultPicList(): List<String> {
        // Server result images take precedence; a null fileUrl becomes an empty string, so the
        // list keeps one entry per image.
        if (!resultImageList.isNullOrEmpty()) {
            val picList = mutableListOf<String>()
            resultImageList.forEach {
                picList.add(it.fileUrl ?: "")
            }
            return picList
        }
        // Without server images, the local photos are returned, or a new empty list when there are
        // none.
        return localPicList ?: mutableListOf()
    }

    //分数描述
    fun getScoreDesc(): String {
        val builder = StringBuilder()
        builder.append("共${ScoreFormatter.formatScore(totalScore ?: "")}分")
        builder.append("（")

        // Only the four known process values add a segment, and only existence has no leading 、; a
        // null processes list leaves empty brackets. E.g. total 10, existence 4, specification 3
        // gives 共{10}分（存在{4}分、规范{3}分）, with braces marking formatScore output.
        processes?.forEach {
            when {
                TextUtils.equals(it.processValue, "existence") -> builder.append("存在${ScoreFormatter.formatScore(it.score ?: "")}分")
                TextUtils.equals(it.processValue, "specification") -> builder.append("、规范${ScoreFormatter.formatScore(it.score ?: "")}分")
                TextUtils.equals(it.processValue, "supervision") -> builder.append("、督导${ScoreFormatter.formatScore(it.score ?: "")}分")
                TextUtils.equals(it.processValue, "archiving") -> builder.append("、归档${ScoreFormatter.formatScore(it.score ?: "")}分")
            }

        }
        builder.append("）")


        return builder.toString()
    }
}
