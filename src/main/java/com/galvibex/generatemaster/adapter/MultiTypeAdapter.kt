/*
 * Binds one of four row layouts for a RecyclerView, chosen once by the constructor's viewType
 * rather than per position. Value 0 shows drawing-style choices with a selection highlight, 1
 * shows a preview image sized by aspect ratio, 2 shows a points detail line, and any other value
 * shows a user comment. createBinding inflates the layout for that value, and bindItem casts each
 * item and holder binding to the matching types, so every item must be of the class its viewType
 * expects or the cast throws. selectType works only on viewType 0 lists: it marks the items whose
 * type matches the chosen one, clears the rest, and saves the choice.
 */
package com.galvibex.generatemaster.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import coil.clear
import coil.load
import coil.size.Precision
import coil.transform.RoundedCornersTransformation
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.bean.ReikiDetailsBean
import com.galvibex.generatemaster.bean.TextToImageMaterialItemBean
import com.galvibex.generatemaster.bean.VipCommentData
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean
import com.galvibex.generatemaster.databinding.AdapterPreviewPictureBinding
import com.galvibex.generatemaster.databinding.AdapterReikiParticularsBinding
import com.galvibex.generatemaster.databinding.ViewAiDrawingStyleModelBinding
import com.galvibex.generatemaster.databinding.VipUserCommentItemBinding
import com.galvibex.generatemaster.root.BaseRecyclerAdapter
import com.galvibex.generatemaster.root.ItemViewHolder
import com.galvibex.generatemaster.utils.AppUtils
import java.io.File

/**
 * 多布局适配器
 */
class MultiTypeAdapter constructor(context: Context, val viewType: Int) :
    BaseRecyclerAdapter<Any?>(context) {

    override fun bindItem(holder: ItemViewHolder?, itemData: Any?, position: Int) {

        when (viewType) {
            0 -> {
                val data = itemData as TextToImageMaterialItemBean
                val binding = holder?.binding as ViewAiDrawingStyleModelBinding
                // Coil loads the image with a placeholder, a dp_8 radius on all four corners, and
                // Precision.EXACT so the result is sized to the requested size.
                binding.itemImage.load(data.image) {

                    placeholder(R.drawable.style_img_loading)
                    transformations(
                        RoundedCornersTransformation(
                            context.resources.getDimensionPixelSize(R.dimen.dp_8).toFloat(),
                            context.resources.getDimensionPixelSize(R.dimen.dp_8).toFloat(),
                            context.resources.getDimensionPixelSize(R.dimen.dp_8).toFloat(),
                            context.resources.getDimensionPixelSize(R.dimen.dp_8).toFloat()
                        )
                    )
                    precision(Precision.EXACT)

                }
                binding.itemText.text = data.type
                // Both branches set the background visibility and the text colour, so a recycled
                // view never keeps the previous row's highlight.
                if (data.isSelect) {
                    binding.scaleModelItemBg.visibility = View.VISIBLE
                    binding.itemText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_F6F6F6
                        )
                    )
                } else {
                    binding.scaleModelItemBg.visibility = View.GONE
                    binding.itemText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_5B5B5D
                        )
                    )
                }
                // Only viewType 0 rows get a click listener from this method.
                bindClickListener(holder, binding.root, data, position)
            }

            1 -> {
                val data = itemData as AiDrawingItemBean
                val binding = holder?.binding as AdapterPreviewPictureBinding
                val params = binding.previewImage.layoutParams as ConstraintLayout.LayoutParams
                // Maps imgSize to a width:height ratio string. For example, 3 gives "9:16", and
                // any value outside 0 to 4 falls back to "1:1".
                params.dimensionRatio = when (data.imgSize) {
                    //1:1
                    0 -> "1:1"
                    //3:4
                    1 -> "3:4"
                    //4:3
                    2 -> "4:3"
                    //9:16
                    3 -> "9:16"
                    //16:9
                    4 -> "16:9"
                    else -> {
                        "1:1"
                    }
                }
                // Assigning the params back makes the view lay out again with the new ratio.
                binding.previewImage.layoutParams = params
                // Clears any earlier request on this recycled view before the new one starts.
                binding.previewImage.clear()
                // A cached file that exists on disk wins; otherwise networkImage is handed to Coil
                // as is.
                if (File(data.cacheImage).exists()) {
                    val file = File(data.cacheImage)
                    binding.previewImage.load(file)
                } else {
                    val bitmap = data.networkImage
                    binding.previewImage.load(bitmap)
                }

            }


            2 -> {
                val data = itemData as ReikiDetailsBean
                val binding = holder?.binding as AdapterReikiParticularsBinding
                binding.title.text = data.ruleName
                binding.time.text = data.addTime
                binding.score.text = data.changeAmount.toString()
                binding.balance.text =
                    "灵气值余额：" + data.currentCredits.toInt()
            }

            else -> {
                val data = itemData as VipCommentData
                val binding = holder?.binding as VipUserCommentItemBinding
                val comment = data.userComment
                binding.tvComment.text = comment
                binding.tvCommentUsername.text  = data.userName
            }
        }
    }

    override fun createBinding(
        parent: RecyclerView,
        viewType: Int
    ): ViewBinding? {
        // Uses the adapter's own viewType and ignores the parameter, so every row in one adapter
        // gets the same layout.
        return when (this.viewType) {
            0 -> {
                ViewAiDrawingStyleModelBinding.inflate(
                    LayoutInflater.from(
                        context
                    ),
                    parent, false
                )
            }

            1 -> {
                AdapterPreviewPictureBinding.inflate(
                    LayoutInflater.from(
                        context
                    ),
                    parent, false
                )
            }

            2 -> {
                AdapterReikiParticularsBinding.inflate(
                    LayoutInflater.from(
                        context
                    ),
                    parent, false
                )
            }

            else -> {
                VipUserCommentItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    ),
                    parent, false
                )
            }
        }
    }

    /**
     * 改变选中的类型
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectType(type: String, l: (Int) -> Unit) {
        // An empty type falls back to the first item's type, which requires a non-empty list.
        var content = type
        if (TextUtils.isEmpty(type)) {
            val data = items[0] as TextToImageMaterialItemBean
            content = data.type
        }
        // The resolved type is saved through AppUtils.putString with text_to_image_model_type
        // before the list is updated.
        AppUtils.putString(content, "text_to_image_model_type")
        // Every item whose type equals content is selected and its index is passed to l. If
        // several match, l runs once for each, and if none match, nothing is selected and l is
        // never called.
        items.forEachIndexed { index, item ->
            val data = item as TextToImageMaterialItemBean
            if (data.type == content) {
                data.isSelect = true
                l.invoke(index)
            } else
                data.isSelect = false
        }
        // The whole list is redrawn because any row's selection may have changed.
        notifyDataSetChanged()

    }

}
