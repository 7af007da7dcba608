/*
 * Opens SoulCompanionInfoActivity for a tapped item and passes the item itself under the
 * "priceInfo" extra, which requires ContentBean to be Serializable or Parcelable.
 */
package com.galvibex.generatemaster.fragment

import android.content.Context
import android.content.Intent
import com.galvibex.generatemaster.activity.SoulCompanionInfoActivity
import com.galvibex.generatemaster.bean.SoulDataBean

class SoulCompanionRecyclerCallback(
    private val context: Context
) : (SoulDataBean.ContentBean) -> Unit {

    override fun invoke(it: SoulDataBean.ContentBean) {
        context.startActivity(Intent(context, SoulCompanionInfoActivity::class.java).putExtra("priceInfo", it))
    }
}
