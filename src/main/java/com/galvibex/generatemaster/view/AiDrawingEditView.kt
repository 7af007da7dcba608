/*
 * Lets the user edit an AI drawing prompt and choose an aspect ratio, a style and an image-revise
 * switch. Two horizontal lists, for scales and for styles, share one bottom panel. Making the view
 * VISIBLE focuses the prompt, opens the keyboard and registers a KeyboardLayoutListener. Its
 * callback sizes a spacer to the keyboard and hides the whole view once the keyboard closes. Any
 * other visibility removes that listener and, unless eventSent is true, posts an
 * AIDrawingEditEvent on the default EventBus carrying the prompt text and aspectType. Every tap
 * handler first dismisses the retouching tip if it is showing and does nothing else.
 */
package com.galvibex.generatemaster.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.adapter.MultiTypeAdapter
import com.galvibex.generatemaster.adapter.MultiTypeTipsAdapter
import com.galvibex.generatemaster.bean.AIDrawingEditEvent
import com.galvibex.generatemaster.bean.AiDrawingScaleBean
import com.galvibex.generatemaster.bean.TextToImageMaterialItemBean
import com.galvibex.generatemaster.databinding.DialogAiDrawingEditBinding
import com.galvibex.generatemaster.fragment.KeyboardLayoutListener
import com.galvibex.generatemaster.root.BaseRecyclerAdapter
import com.galvibex.generatemaster.root.ItemViewHolder
import com.galvibex.generatemaster.root.OnItemClickCallback
import com.galvibex.generatemaster.utils.AppUtils
import org.greenrobot.eventbus.EventBus

class AiDrawingEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), OnItemClickCallback {
    /**
     * Style last picked in the style list or restored by setImageStyle; null until one of those
     * runs.
     */
    private var selectedStyle: TextToImageMaterialItemBean? = null
    val binding: DialogAiDrawingEditBinding = DialogAiDrawingEditBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private var keyboardVisible = false
    /**
     * While true, a keyboard-close callback leaves the bottom panel alone and does not hide this
     * view.
     */
    var keyboardHiding = false
    /**
     * Keyboard height from the most recent show callback, reused to size the bottom panel when a
     * tab is tapped.
     */
    var keyboardHeight = 0
    /**
     * Open bottom tab: -1 none, 1 style list, 2 scale list; reset to -1 each time the keyboard
     * reappears.
     */
    var bottomSelectedIndex = -1
    /**
     * Ratio code turned into a label by ratioLabelOf and posted in AIDrawingEditEvent.
     */
    var aspectType = 1
    var imageReviseEnabled = false
    private val scaleList = arrayListOf<AiDrawingScaleBean>()
    /**
     * Reset to false on every show; a caller sets it true to stop the next hide from posting an
     * event.
     */
    var eventSent = false
    private var scaleAdapter: MultiTypeTipsAdapter? = null
    private var styleAdapter: MultiTypeAdapter? = null
    private var keyboardLayoutListener: KeyboardLayoutListener? = null

    init {
        scaleList.clear()
        scaleList.addAll(AiDrawingScaleBean.getScaleList(context))
        binding.let {
            it.effectTemplateView.setBackgroundResource(R.drawable.bg_round8_2e2e2e)
            it.imageScaleView.setBackgroundResource(R.drawable.bg_round8_2e2e2e)
        }
        // This goes through the override, so construction runs its hidden branch and posts an
        // AIDrawingEditEvent with the prompt text, empty at this point.
        setVisibility(View.GONE)
        // The prompt starts empty, so the generate, expense and delete views begin INVISIBLE.
        setVisibility(true)
        val scaleLayoutManager = LinearLayoutManager(context)
        scaleLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.selectRecycler.layoutManager = scaleLayoutManager
        scaleAdapter = MultiTypeTipsAdapter(0, context, { position: Int ->
            if (binding.retouchingTipsLinear.isVisible) {
                binding.retouchingTipsLinear.isVisible = false
                return@MultiTypeTipsAdapter Unit
            }
            // Keeps exactly one scale bean selected: all are cleared, then the tapped one is
            // marked.
            scaleAdapter?.let { adapter ->
                val list = adapter.items as List<AiDrawingScaleBean>
                list.forEach { bean ->
                    bean.isSelect = false
                }
                list[position].isSelect = true
                adapter.notifyDataSetChanged()
            }
            aspectType = scaleList[position].type
            binding.selectScaleText.text = "选择比例：${ratioLabelOf(aspectType)}"
            binding.imageScaleText.text = ratioLabelOf(aspectType)
        })
        binding.selectRecycler.adapter = scaleAdapter
        scaleAdapter?.let { adapter ->
            BaseRecyclerAdapter.setItems(adapter, scaleList)
        }
        // Drops a decoration left at index 0 so a second decoration does not stack on the scale
        // list.
        if (binding.selectRecycler.itemDecorationCount > 0) {
            binding.selectRecycler.removeItemDecorationAt(0)
        }
        binding.selectRecycler.addItemDecoration(AiDrawingItemDecoration(this, 0))
        val modelLayoutManager = LinearLayoutManager(context)
        modelLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.modelRecycler.layoutManager = modelLayoutManager
        styleAdapter = MultiTypeAdapter(context, 0)
        binding.modelRecycler.adapter = styleAdapter
        styleAdapter?.listener = this
        binding.modelRecycler.addItemDecoration(AiDrawingItemDecoration(this, 1))

        binding.effectTemplateView.setOnClickListener {
            if (binding.retouchingTipsLinear.isVisible) {
                binding.retouchingTipsLinear.isVisible = false
                return@setOnClickListener
            }
            // The lighter background marks the open tab, and the other tab returns to the default.
            binding.effectTemplateView.setBackgroundResource(R.drawable.bg_round8_3e3e3e)
            binding.imageScaleView.setBackgroundResource(R.drawable.bg_round8_2e2e2e)
            bottomSelectedIndex = 1
            binding.selectRecycler.isVisible = false
            binding.modelRecycler.isVisible = true
            // The panel takes the keyboard's space, so the list appears where the keyboard was.
            binding.idBottomView.layoutParams.height = keyboardHeight
        }

        binding.imageScaleView.setOnClickListener {
            if (binding.retouchingTipsLinear.isVisible) {
                binding.retouchingTipsLinear.isVisible = false
                return@setOnClickListener
            }
            binding.effectTemplateView.setBackgroundResource(R.drawable.bg_round8_2e2e2e)
            binding.imageScaleView.setBackgroundResource(R.drawable.bg_round8_3e3e3e)
            bottomSelectedIndex = 2
            binding.selectRecycler.isVisible = true
            binding.modelRecycler.isVisible = false
            binding.idBottomView.layoutParams.height = keyboardHeight
        }

        binding.idAiDrawingDescriptionEdit.addTextChangedListener { editable ->
            val description = editable?.toString() ?: ""
            // An empty prompt hides the action views; any text shows them.
            setVisibility(description.isEmpty())
        }

        binding.deleteLinear.setOnClickListener {
            setEditText("")
        }

        binding.retouchingImage.setOnClickListener {
            if (binding.retouchingTipsLinear.isVisible) {
                binding.retouchingTipsLinear.isVisible = false
                return@setOnClickListener
            }
            imageReviseEnabled = !imageReviseEnabled
            if (imageReviseEnabled) {
                binding.retouchingImage.setImageResource(R.drawable.icon_retouching_select)
                // The tip appears only while AppUtils reports it has not yet been acknowledged.
                if (!AppUtils.isRetouchingTipsShow()) {
                    binding.retouchingTipsLinear.isVisible = true
                }
            } else {
                binding.retouchingImage.setImageResource(R.drawable.icon_retouching)
            }
        }

        binding.retouchingSelect.setOnClickListener {
            binding.retouchingTipsLinear.isVisible = false
            // Stores the acknowledgement so later toggles no longer show the tip.
            AppUtils.setRetouchingTipsShow(true)
        }

        binding.rootView.setOnClickListener {
            if (binding.retouchingTipsLinear.isVisible) {
                binding.retouchingTipsLinear.isVisible = false
            }
        }

        // Generate posts the text with isNetWork true, so the drawing starts at once.
        binding.generateBtn.setOnClickListener(AiDrawingEditClickListener(this, 6))

        // Takes taps on the bottom area so they do not reach the views behind it.
        binding.bottomCons.setOnClickListener { }
    }

    override fun onItemClick(
        viewHolder: ItemViewHolder?, view: View?, itemData: Any?, position: Int,
    ) {
        // Throws ClassCastException if the adapter hands over any other item type.
        val bean = itemData as TextToImageMaterialItemBean

        if (binding.retouchingTipsLinear.isVisible) {
            binding.retouchingTipsLinear.isVisible = false
            return
        }
        // selectType reports the matching index, and the label and selectedStyle are then read
        // back from the adapter at that index.
        styleAdapter?.selectType(bean.type) { position1 ->
            val type = styleAdapter?.items?.get(position1) as TextToImageMaterialItemBean?

            binding.effectTemplateText.text = type?.type
            selectedStyle = styleAdapter?.items?.get(position1) as TextToImageMaterialItemBean?
        }

    }

    fun getImageReviseSwitch(): Boolean {
        return imageReviseEnabled
    }

    fun setEditText(content: String) {
        binding.idAiDrawingDescriptionEdit.setText(content)
    }

    /**
     * Loads the styles and restores the saved choice, falling back to the first item's type; an
     * empty list throws at list[0].
     */
    fun setImageStyle(list: MutableList<TextToImageMaterialItemBean>) {
        styleAdapter?.let { BaseRecyclerAdapter.setItems(it, list) }

        styleAdapter?.selectType(
            AppUtils.getUserInfoPrefs().getString(
                "text_to_image_model_type",
                list[0].type
            ).toString()
        ) { position ->
            binding.modelRecycler.scrollToPosition(position)
            // The callback index is applied to the list passed in, so adapter and list must hold
            // the same order.
            selectedStyle = list[position]
            binding.effectTemplateText.text = list[position].type
        }
    }

    fun getImageStyle(): TextToImageMaterialItemBean? {
        return selectedStyle
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Each show starts a fresh cycle: eventSent is cleared and the keyboard is requested
        // again.
        if (visibility == View.VISIBLE) {
            eventSent = false
            val edit = binding.idAiDrawingDescriptionEdit
            showSoftKeyboard(edit)
            val lp = binding.bottomHeight.layoutParams
            val rootView = binding.idRootView
            val callback: (Boolean, Int) -> Unit = { isKeyboardShow, height ->
                if (isKeyboardShow) {
                    // Acts only on the first show report. For example, height 800 sets the spacer
                    // to 800 and closes any open tab.
                    if (!keyboardVisible) {
                        keyboardVisible = true
                        keyboardHiding = false
                        keyboardHeight = height
                        lp.height = height
                        binding.bottomHeight.layoutParams = lp
                        bottomSelectedIndex = -1
                    }
                } else {
                    if (!keyboardHiding) {
                        // The bottom panel is collapsed only when it has height, avoiding a
                        // needless layout pass.
                        binding.idBottomView.takeIf { it.layoutParams.height != 0 }?.let {
                            val params = it.layoutParams
                            params.height = 0
                            it.layoutParams = params
                        }
                        // Index 1 resets the style tab; -1 or 2 reset the scale tab.
                        if (bottomSelectedIndex == 1) {
                            binding.effectTemplateView.setBackgroundResource(R.drawable.bg_round8_2e2e2e)
                        } else {
                            binding.imageScaleView.setBackgroundResource(R.drawable.bg_round8_2e2e2e)
                        }
                    }

                    if (keyboardVisible) {
                        keyboardVisible = false
                        lp.height = 0
                        binding.bottomHeight.layoutParams = lp
                        if (!keyboardHiding) {
                            // The keyboard went from shown to hidden, so the panel closes itself
                            // and posts the event through the hidden branch.
                            setVisibility(View.GONE)
                        }
                    }
                }
            }
            // Removes the previous listener so repeated shows never leave two listeners reacting.
            keyboardLayoutListener?.let { rootView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            val listener = KeyboardLayoutListener(
                rootView,
                1, callback
            )
            keyboardLayoutListener = listener
            rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // Reads the selected ratio from the beans; the last selected one wins, and with none
            // selected aspectType keeps its value.
            scaleList.indices.forEach { index ->
                val bean = scaleList[index]
                if (bean.isSelect) {
                    aspectType = bean.type
                }
            }
        } else {
            // Runs for both GONE and INVISIBLE, so either one posts the event.
            keyboardLayoutListener?.let { binding.idRootView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            keyboardLayoutListener = null
            // The listener is still removed when the event is suppressed.
            if (eventSent) return
            binding.effectTemplateView.setBackgroundResource(R.drawable.bg_round8_2e2e2e)
            binding.imageScaleView.setBackgroundResource(R.drawable.bg_round8_2e2e2e)
            val text = binding.idAiDrawingDescriptionEdit.text.toString()
            EventBus.getDefault().post(AIDrawingEditEvent(text, aspectType))
        }
    }

    // Hides the action views (INVISIBLE) when true, shows them otherwise
    private fun setVisibility(isHide: Boolean) {
        binding.generateBtn.visibility = if (isHide) View.INVISIBLE else View.VISIBLE
        binding.expenseLinear.visibility = if (isHide) View.INVISIBLE else View.VISIBLE
        binding.deleteLinear.visibility = if (!isHide) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        /**
         * Makes the field focusable first, since requestFocus has no effect on an unfocusable
         * view.
         */
        fun showSoftKeyboard(editText: EditText) {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            val inputManager = editText.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(editText, 0)
        }

        private fun ratioLabelOf(type: Int): String {
            // Codes 1–4 map to fixed ratios, and any other code, including 0, shows as "1:1".
            return when (type) {
                1 -> "3:4"
                2 -> "4:3"
                3 -> "9:16"
                4 -> "16:9"
                else -> "1:1"
            }
        }
    }
}
