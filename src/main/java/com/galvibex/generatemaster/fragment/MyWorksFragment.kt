/*
 * Lists the user's saved works in a three-column grid and provides an edit mode for selecting
 * works to delete. onLazyLoad resets worksList and totalCount, then runs DrawingQueryTask on a new
 * thread against the Room manager and hands results to MyWorksVisibleListCallback. Edit mode is
 * switched on and off by FragmentClickListener kind 0 and left by exitEditMode. Both update the
 * header, the adapter's selectMode and MainActivity's delete bar. While started, the fragment is
 * registered with EventBus, so a RefreshMyWorksView event leaves edit mode and reloads the list.
 */
package com.galvibex.generatemaster.fragment

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.activity.MainActivity
import com.galvibex.generatemaster.activity.SpacingItemDecoration
import com.galvibex.generatemaster.adapter.MyWorksAdapter
import com.galvibex.generatemaster.bean.RefreshMyWorksView
import com.galvibex.generatemaster.databinding.FragMyWorksBinding
import com.galvibex.generatemaster.manager.room.DrawingQueryTask
import com.galvibex.generatemaster.root.RootFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyWorksFragment : RootFragment<FragMyWorksBinding>() {

    @JvmField var loaded2: Boolean = false
    /**
     * The list is cleared at the start of each load, so it only ever holds the results of the
     * latest query.
     */
    @JvmField val worksList: ArrayList<com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean> = ArrayList()
    @JvmField var adapter: MyWorksAdapter? = null
    @JvmField var refreshing = false
    /**
     * Built on the main looper, so anything posted to it runs on the UI thread.
     */
    @JvmField val handler7 = Handler(Looper.getMainLooper())
    var editMode = false
    @JvmField var totalCount = 0

    companion object {
        const val defaultIndex = 0
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Registration in onStart is paired with unregistration in onStop, so events posted while
        // the fragment is stopped are not delivered here.
        EventBus.getDefault().register(this@MyWorksFragment)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this@MyWorksFragment)
        super.onStop()
    }

    override fun initData() {
        binding.myEditLayout.setOnClickListener(FragmentClickListener(0, this@MyWorksFragment))
        binding.emptyView.setOnClickListener(FragmentClickListener(1, this@MyWorksFragment))
    }

    override fun initView() {
        val context = context
        if (context != null) {
            binding.myWorksRecycler.setLayoutManager(GridLayoutManager(context, 3))
            adapter = MyWorksAdapter(
                context, MyWorksPlayCallback(context), MyWorksUpdateCountAction(context)
            )
            binding.myWorksRecycler.setAdapter(adapter)
            // Removes the decoration at index 0 if one exists, so running initView again on the
            // same RecyclerView does not add the spacing twice.
            if (binding.myWorksRecycler.itemDecorationCount > 0) binding.myWorksRecycler.removeItemDecorationAt(0)
            binding.myWorksRecycler.addItemDecoration(
                SpacingItemDecoration(
                    this@MyWorksFragment, 7
                )
            )
        }
    }

    public override fun onLazyLoad() {
        val context = context
        if (context != null) {
            // The counters are reset before the background query starts, so a reload does not add
            // to the old results.
            totalCount = 0
            worksList.clear()
            val callback = MyWorksVisibleListCallback(this@MyWorksFragment)
            // The query runs on its own thread, off the UI thread, so the database read does not
            // block the screen.
            Thread(DrawingQueryTask(1, com.galvibex.generatemaster.manager.room.RoomParentManger.getInstance(context), callback)).start()
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun exitEditMode() {
        // The method does nothing outside edit mode, so the refresh event can call it every time.
        if (editMode) {
            editMode = false
            binding.myEditIcon.setImageResource(R.drawable.me_edit)
            binding.myEditText.setText("编辑")
            val context = context
            (context as MainActivity).also {
                it.fromMyWorks = editMode
                it.binding.idMyWorksDeleteView.visibility = if (it.fromMyWorks) View.VISIBLE else View.GONE
            }
            if (adapter != null) {
                adapter!!.apply {
                    selectMode = editMode
                    notifyDataSetChanged()
                }
            }
        }
    }

    @Subscribe
    fun refreshMyWorksViewEvent(event: RefreshMyWorksView) {
        // Edit mode is left before reloading, so selections do not carry over into the newly
        // queried list.
        exitEditMode()
        onLazyLoad()
    }
}
