/*
 * One click handler serves three screens, chosen by kind: 0 toggles edit mode on a
 * MyWorksFragment, 1 moves the main pager to tab 2, and any other value toggles mute on a
 * GuideVideoFragment's player. The fragment is cast to the type its kind expects, so each caller
 * must pass a matching pair: MyWorksFragment passes 0 and 1, and GuideVideoFragment passes 2. Edit
 * mode is mirrored in three places: the header icon and label, the adapter's selectMode, and
 * MainActivity's fromMyWorks flag with its delete bar.
 */
package com.galvibex.generatemaster.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.activity.MainActivity

class FragmentClickListener(val kind : Int, val fragment: Fragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                val fragment = fragment as MyWorksFragment
                // The flag is flipped first, and every later step reads the new value, so the
                // icon, the adapter and the delete bar all agree.
                fragment.editMode = !fragment.editMode
                if (fragment.editMode) {
                    fragment.binding.myEditIcon.setImageResource(R.drawable.me_close)
                    fragment.binding.myEditText.setText("取消")
                } else {
                    fragment.binding.myEditIcon.setImageResource(R.drawable.me_edit)
                    fragment.binding.myEditText.setText("编辑")
                }
                val adapter = fragment.adapter
                if (adapter != null) {
                    adapter.selectMode = fragment.editMode
                    adapter.notifyDataSetChanged()
                }
                val context = fragment.context
                (context as MainActivity).also {
                    it.fromMyWorks = fragment.editMode
                    it.binding.idMyWorksDeleteView.visibility = if (it.fromMyWorks) View.VISIBLE else View.GONE
                }
            }

            1 -> {
                val fragment = fragment as MyWorksFragment
                val context = fragment.context
                (context as MainActivity).also {
                    // The bottom tab and the pager are both set to index 2 so they stay in step.
                    // Passing false skips the smooth-scroll animation.
                    it.binding.idBottomView.selectTab(2)
                    it.binding.vpRoot.setCurrentItem(2, false)
                }
            }

            else -> {
                val fragment = fragment as GuideVideoFragment
                // With no player, before onViewCreated or after onDestroy, the click does nothing
                // and musicMuted keeps its value.
                fragment.player?.also {
                    fragment.musicMuted = !fragment.musicMuted
                    if (fragment.musicMuted) {
                        it.setVolume(0.0f)
                        fragment.imgMusicSound.setImageResource(R.drawable.dialog_music_white_close)
                    } else {
                        it.setVolume(1f)
                        fragment.imgMusicSound.setImageResource(R.drawable.dialog_music_white)
                    }
                }
            }
        }
    }
}
