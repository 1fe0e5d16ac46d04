/*
 * Two view holders for the business opportunity screens. The first resolves its description field
 * and picture list through ViewsBinding's find when it is constructed; the second adds nothing to
 * ViewsBinding.
 */
package com.belmemex.wnyg.databinding

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.binding.ViewsBinding

/** add_business_opportunity_attachment_activity (AddBusinessOpportunityAttachmentActivity). */
class AddBusinessOpportunityAttachmentBinding(root: View) : ViewsBinding(root) {
    val mEtAttachmentDesc: EditText = find(R.id.mEtAttachmentDesc)
    val mRvPic: RecyclerView = find(R.id.mRvPic)
}

/** create_business_opportunity_activity (CreateBusinessOpportunityActivity): the form's place and the save button. */
class CreateBusinessOpportunityBinding(root: View) : ViewsBinding(root)
