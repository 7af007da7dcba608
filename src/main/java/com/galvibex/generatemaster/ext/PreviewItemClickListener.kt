/*
 * Opens PreviewPictureActivity for a tapped item, passing the whole bean serialized to JSON with
 * Gson.
 */
package com.galvibex.generatemaster.ext

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.galvibex.generatemaster.activity.PreviewPictureActivity
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean

/**
 * 点击条目时打开图片预览页
 */
class PreviewItemClickListener(
    private val context: Context
):(AiDrawingItemBean)->Unit{
    override fun invoke(itemData: AiDrawingItemBean) {

//点击查看预览图片
        val json = Gson().toJson(itemData)
        val intent = Intent(context, PreviewPictureActivity::class.java)
        // The receiving screen has to read the itemData extra as a JSON string and parse it back
        // into AiDrawingItemBean.
        intent.putExtra("itemData", json)
        context.startActivity(intent)
    }
}
