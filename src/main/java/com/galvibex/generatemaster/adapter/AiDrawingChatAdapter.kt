/*
 * Shows a chat-style list of drawing records in a RecyclerView, where position 0 is always a
 * header row and every other position is a record row. The header row holds a horizontal strip
 * whose MultiTypeTipsAdapter is rebuilt on each bind and filled from items2. Record rows are text
 * bubbles when viewType is 1, and image cards otherwise. An image card's box comes from imgSize
 * and its content from type: a rotating spinner, a failure card, or the loaded image. Clicks are
 * handed back through the constructor callbacks and helper listener classes, and isSelectMode
 * switches every row to show selection marks instead.
 */
package com.galvibex.generatemaster.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import coil.size.ViewSizeResolver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import coil.clear
import coil.load
import coil.request.CachePolicy
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.activity.SpacingItemDecoration
import com.galvibex.generatemaster.bean.TextToImageExampleItemBean
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean
import com.galvibex.generatemaster.databinding.AdapterAiDrawingChatBinding
import com.galvibex.generatemaster.databinding.AdapterAiDrawingChatTopBinding
import com.galvibex.generatemaster.root.BaseRecyclerAdapter
import com.galvibex.generatemaster.root.ItemViewHolder
import java.io.File

class AiDrawingChatAdapter(
    context: Context,
    @JvmField val onItemClick: (AiDrawingItemBean) -> Unit,
    @JvmField val onActionClick: (View, AiDrawingItemBean) -> Unit,
    val onImageSelect: (TextToImageExampleItemBean) -> Unit,
    @JvmField val onLongClick: () -> Unit,
    @JvmField val onDelete: (Boolean, AiDrawingItemBean, Int) -> Unit
) : BaseRecyclerAdapter<AiDrawingItemBean>(context) {

    /**
     * When true, rows show the me_sel_s/me_sel_n mark from item.isSelect, and taps on header tips
     * are dropped; rows only pick up a change when they are rebound.
     */
    @JvmField var isSelectMode = false
    /**
     * Replaced by a fresh adapter every time the header row is bound, so it points to the strip
     * shown last.
     */
    var topAdapter: MultiTypeTipsAdapter? = null
    /**
     * Keyed by the spinner view rather than by item, because recycled holders reuse the same view
     * for different records; this lets an old animator be found and cancelled.
     */
    private val loadingAnimators = HashMap<View, ObjectAnimator>()
    val viewTypeTop = 101
    val viewTypeItem = 102
    /**
     * Copied into the header strip only inside bindItem, so changes appear after the header row is
     * rebound.
     */
    @JvmField var items2: MutableList<TextToImageExampleItemBean> = mutableListOf()

    override fun getItemViewType(position: Int): Int {
        // The header type depends on position alone, so data index 0 always renders as the header.
        return if (position == 0) {
            viewTypeTop
        }else {
            viewTypeItem
        }
    }

    override fun createBinding(parent: RecyclerView, viewType: Int): ViewBinding {
        return when (viewType) {
            // Inflated with attachToParent false, because RecyclerView attaches item views itself.
            viewTypeTop -> AdapterAiDrawingChatTopBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            else -> AdapterAiDrawingChatBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ItemViewHolder {
        val binding = createBinding(parent as RecyclerView, viewType)
        return when (viewType) {
            // Both view types are wrapped in the same holder class; only the binding type differs.
            viewTypeTop -> DrawingChatViewHolder(binding as AdapterAiDrawingChatTopBinding)
            else -> DrawingChatViewHolder(binding as AdapterAiDrawingChatBinding)
        }
    }

    override fun bindItem(holder: ItemViewHolder, itemData: Any?, position: Int) {
        val item = itemData as AiDrawingItemBean
        val itemType = getItemViewType(position)
        when (itemType) {
            viewTypeTop -> {
                val binding = holder.binding as AdapterAiDrawingChatTopBinding
                val recyclerView = binding.drawTipsView

                // 检查是否已添加间距装饰
                if (recyclerView.itemDecorationCount == 0) {
                    // Rebinding the header reuses the same inner RecyclerView, so the check keeps
                    // spacing from stacking up one decoration per bind.
                    recyclerView.addItemDecoration(SpacingItemDecoration(this, 4))
                }
                recyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // isSelectMode is read when the tip is tapped, not at bind time, so turning on
                // select mode silences tips at once.
                val drawTipsAdapter = MultiTypeTipsAdapter(1, context) { item: TextToImageExampleItemBean ->
                    if (!isSelectMode) {
                        onImageSelect(item)
                    }
                }
                recyclerView.adapter = drawTipsAdapter
                topAdapter = drawTipsAdapter
                topAdapter?.let { BaseRecyclerAdapter.setItems(it, items2) }
            }

            else -> {
                val binding = holder.binding as AdapterAiDrawingChatBinding

                val type = item.viewType
                val drawingItemView = binding.aiDrawingChatView
                val drawingTextView = binding.aiDrawingChatTextView

                // viewType 1 shows only the text bubble; any other value shows the image card.
                if (type == 1) {
                    drawingTextView.visibility = View.VISIBLE
                    drawingItemView.visibility = View.GONE

                    binding.aiDrawingChatText.text = item.prompts

                    if (isSelectMode) {
                        binding.aiDrawingChatSelect.visibility = View.VISIBLE
                        binding.aiDrawingChatSelect.setImageResource(if (item.isSelect) R.drawable.me_sel_s else R.drawable.me_sel_n)
                    } else {
                        // INVISIBLE rather than GONE keeps the mark's space, so the bubble does
                        // not shift when select mode toggles.
                        binding.aiDrawingChatSelect.visibility = View.INVISIBLE
                    }
                } else {
                    drawingTextView.visibility = View.GONE
                    drawingItemView.visibility = View.VISIBLE

                    val imageFailView = binding.aiDrawingFailView
                    val imageFailReport = binding.deleteFrame
                    val imageFailRefuse = binding.refuseFrame
                    // Failure views are hidden first because a recycled holder may still show them
                    // from another record; only the 3002/3003 branch turns them back on.
                    imageFailView.visibility = View.GONE
                    imageFailReport.visibility = View.GONE
                    imageFailRefuse.visibility = View.GONE

                    val showSize = item.imgSize
                    val drawingImageItemView = binding.aiDrawingLayout
                    val layoutParams = drawingImageItemView.layoutParams
                    // For example, imgSize 1 gives a box dp_130 wide and dp_173 tall, and 2 swaps
                    // the two. 0 is square, and 3 and 4 use dp_231 as the long side. Any other
                    // value keeps whatever size the recycled view last had.
                    when (showSize) {
                        0 -> {
                            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dp_160)
                            layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.dp_160)
                        }

                        1 -> {
                            layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.dp_130)
                            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dp_173)
                        }

                        2 -> {
                            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dp_130)
                            layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.dp_173)
                        }

                        3 -> {
                            layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.dp_130)
                            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dp_231)
                        }

                        4 -> {
                            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dp_130)
                            layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.dp_231)
                        }
                    }
                    drawingImageItemView.layoutParams = layoutParams

                    val drawingProgress = binding.aiDrawingLoadingImage
                    val drawingProgressText = binding.aiDrawingLoadingText
                    val drawingImage = binding.aiDrawingImage
                    val drawingImageCheck = binding.aiDrawingImageSelect
                    val drawingImageBg = binding.aiDrawingImageBg

                    // Types other than 3001, 3002, 3003 and 3005 change none of these views, so
                    // they keep their recycled state.
                    when (item.type) {
                        3001 -> {
                            drawingProgress.visibility = View.VISIBLE
                            drawingProgressText.visibility = View.VISIBLE
                            drawingImage.visibility = View.GONE
                            drawingImageCheck.visibility = View.GONE

                            // Sizes 3 and 4 have the longest side, dp_231, so the spinner is
                            // scaled up more there.
                            if (item.imgSize == 3 || item.imgSize == 4) {
                                drawingProgress.scaleX = 2f
                                drawingProgress.scaleY = 2f
                            } else {
                                drawingProgress.scaleX = 1.7f
                                drawingProgress.scaleY = 1.7f
                            }

                            val resId = when (item.imgSize) {
                                1 -> R.drawable.image_sc_loading
                                2 -> R.drawable.image_sc_loading
                                3 -> R.drawable.image_sc_loading
                                4 -> R.drawable.image_sc_loading
                                else -> R.drawable.image_sc_loading
                            }
                            drawingProgress.setImageResource(resId)
                            // 添加旋转动画
                            drawingProgress.post {
                                loadingAnimators.remove(drawingProgress)?.cancel()
                                loadingAnimators[drawingProgress] = ObjectAnimator.ofFloat(drawingProgress, View.ROTATION, 0f, 360f)
                                    .apply {
                                        duration = 2000 // 2秒完成一次旋转
                                        repeatCount = ObjectAnimator.INFINITE // 无限循环
                                        repeatMode = ObjectAnimator.RESTART // 重新开始循环
                                        interpolator = LinearInterpolator() // 线性插值器，保证匀速旋转
                                        start()
                                    }
                            }
                        }

                        3002, 3003 -> {
                            drawingProgress.visibility = View.GONE
                            drawingImage.visibility = View.GONE
                            drawingProgressText.visibility = View.GONE

                            imageFailView.visibility = View.VISIBLE
                            imageFailReport.visibility = View.VISIBLE
                            // 仅最近的失败记录可重新生成
                            imageFailRefuse.visibility =
                                if (item.type == 3003 && position >= itemCount - 20 && position >= 0) View.VISIBLE else View.GONE

                            val imageReportItem = binding.aiDrawingFailImage
                            val imageFailLayoutParams = imageReportItem.layoutParams
                            // 3003 gets the image_lose icon at dp_38 height and its own text,
                            // while 3002 gets letterviolation_img at dp_46.
                            if (item.type == 3003) {
                                imageFailLayoutParams.height =
                                    context.resources.getDimensionPixelSize(R.dimen.dp_38)
                            } else {
                                imageFailLayoutParams.height =
                                    context.resources.getDimensionPixelSize(R.dimen.dp_46)
                            }
                            imageReportItem.layoutParams = imageFailLayoutParams
                            imageReportItem.setImageResource(if (item.type == 3003) R.drawable.image_lose else R.drawable.letterviolation_img)

                            val reportText = if (item.type == 3003) "生成失败" else "图片违规"
                            binding.aiDrawingFailText.text = reportText

                            // The same listener class is used with a different int: 0 here, 2 for
                            // a finished image and 1 for the row root.
                            drawingImage.setOnClickListener(AiDrawingItemClickListener(this, item, 0))

                            if (isSelectMode) {
                                drawingImageCheck.visibility = View.VISIBLE
                                drawingImageBg.visibility = View.GONE
                                drawingImageCheck.setImageResource(if (item.isSelect) R.drawable.me_sel_s else R.drawable.me_sel_n)
                            } else {
                                drawingImageCheck.visibility = View.GONE
                                drawingImageBg.visibility = View.VISIBLE
                            }
                            // Both frames share one listener class, told apart by the last
                            // argument (0 for the report frame, 1 for the regenerate frame), with
                            // the position passed along.
                            imageFailReport.setOnClickListener(AiDrawingItemCheckListener(this, item, position, 0))

                            imageFailRefuse.setOnClickListener(AiDrawingItemCheckListener(this, item, position, 1))
                        }

                        3005 -> {
                            drawingProgress.visibility = View.GONE
                            drawingProgressText.visibility = View.GONE
                            imageFailView.visibility = View.GONE

                            // A finished item stops the spinner animator of its own row.
                            loadingAnimators.remove(drawingProgress)?.apply {
                                reverse()
                                cancel() // 取消动画
                            }

                            drawingImage.setOnClickListener(AiDrawingItemClickListener(this, item, 2))

                            drawingImage.setOnLongClickListener(AiDrawingItemLongClickListener(this, item))

                            // Clearing first stops a load still running for the record this
                            // recycled view showed before from landing on the new one.
                            drawingImage.clear()

                            val cacheImage = File(item.cacheImage)
                            // A local cached file is preferred over the network URL. The tag
                            // records which source the view was given.
                            if (cacheImage.exists()) {
                                drawingImage.tag = item.cacheImage
                                drawingImage.load(cacheImage) {
                                    placeholder(R.drawable.image_loading)
                                    memoryCachePolicy(CachePolicy.ENABLED)
                                    diskCachePolicy(CachePolicy.ENABLED)
                                    // Sizing from the view decodes the image to the box set above
                                    // rather than at full resolution.
                                    size(ViewSizeResolver(drawingImage))
                                }
                            } else {
                                drawingImage.tag = item.networkImage
                                drawingImage.load(item.networkImage) {
                                    placeholder(R.drawable.image_loading)
                                    memoryCachePolicy(CachePolicy.ENABLED)
                                    diskCachePolicy(CachePolicy.ENABLED)
                                    size(ViewSizeResolver(drawingImage))
                                }
                            }
                            drawingImage.visibility = View.VISIBLE

                            if (isSelectMode) {
                                drawingImageCheck.visibility = View.VISIBLE
                                drawingImageBg.visibility = View.GONE
                                drawingImageCheck.setImageResource(if (item.isSelect) R.drawable.me_sel_s else R.drawable.me_sel_n)
                            } else {
                                drawingImageCheck.visibility = View.GONE
                                drawingImageBg.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

        // Set on every row, header included, and it replaces any root listener left by an earlier
        // bind.
        holder.binding.root.setOnClickListener(AiDrawingItemClickListener(this, item, 1))
    }

}
