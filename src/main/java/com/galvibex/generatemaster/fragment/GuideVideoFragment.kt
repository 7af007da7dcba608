/*
 * Shows one onboarding video page from a GuideFragmentBean passed in the arguments under
 * "video_bean". The page has a title, a description, one of four position dots and a looping
 * ExoPlayer playing a raw resource. The bean is read in onCreate and the views are bound in
 * onCreateView. onViewCreated then fills the views and builds the player, so it relies on both
 * earlier steps. The player is prepared paused; onResume starts it and onPause pauses it, so
 * playback follows the fragment's lifecycle, and onDestroy releases it. Mute state lives in
 * musicMuted and is toggled by FragmentClickListener kind 2 through the public player and
 * imgMusicSound fields.
 */
package com.galvibex.generatemaster.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.galvibex.generatemaster.R
import com.galvibex.generatemaster.bean.GuideFragmentBean

class GuideVideoFragment : Fragment() {

    var guideBean: GuideFragmentBean? = null
    lateinit var tvName : TextView
    lateinit var tvDescription : TextView
    lateinit var dot1 : LinearLayoutCompat
    lateinit var dot2 : LinearLayoutCompat
    lateinit var dot3 : LinearLayoutCompat
    lateinit var dot4 : LinearLayoutCompat
    lateinit var imgMusicSound : ImageView
    /**
     * The player is nullable because it exists only from onViewCreated until onDestroy, and every
     * caller uses safe calls on it.
     */
    @JvmField var player: ExoPlayer? = null
    lateinit var playerView: PlayerView

    companion object {
        const val guideIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bean stays null when there are no arguments or nothing is stored under that key. In
        // that case onViewCreated leaves the text and dots untouched and loads no video.
        guideBean = arguments?.getSerializable("video_bean") as GuideFragmentBean?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_guide_video, container,false)
        playerView = view.findViewById(R.id.playerView)
        tvName = view.findViewById(R.id.tv_name)
        tvDescription = view.findViewById(R.id.tv_description)
        dot1 = view.findViewById(R.id.ll_dot_position1)
        dot2 = view.findViewById(R.id.ll_dot_position2)
        dot3 = view.findViewById(R.id.ll_dot_position3)
        dot4 = view.findViewById(R.id.ll_dot_position4)
        imgMusicSound = view.findViewById(R.id.img_music_sound)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    override fun onPause() {
        super.onPause()
        player?.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        player?.setPlayWhenReady(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (guideBean != null) {
            tvName.text = guideBean?.title
            tvDescription.text = guideBean?.content
            // Only ids 0 to 3 select a dot; any other id leaves all four as the layout set them.
            // For example, id 2 shows dot3 and hides dot1, dot2 and dot4.
            when (guideBean?.id) {
                0 -> {
                    dot1.visibility = View.VISIBLE
                    dot2.visibility = View.GONE
                    dot3.visibility = View.GONE
                    dot4.visibility = View.GONE
                }

                1 -> {
                    dot1.visibility = View.GONE
                    dot2.visibility = View.VISIBLE
                    dot3.visibility = View.GONE
                    dot4.visibility = View.GONE
                }

                2 -> {
                    dot1.visibility = View.GONE
                    dot2.visibility = View.GONE
                    dot3.visibility = View.VISIBLE
                    dot4.visibility = View.GONE
                }

                3 -> {
                    dot1.visibility = View.GONE
                    dot2.visibility = View.GONE
                    dot3.visibility = View.GONE
                    dot4.visibility = View.VISIBLE
                }
            }
        }
        // Releases any player left from an earlier view of this same fragment instance before a
        // new one replaces it.
        this.player?.release()
        val player: ExoPlayer =
            ExoPlayer.Builder(requireContext()).build()
        playerView.player = player
        // Without a bean, the player is still built and attached to the view but gets no media
        // item and is never prepared.
        guideBean?.apply {
            // videoUrl is passed where a raw resource id is expected, so it selects a bundled
            // resource rather than a web address.
            val uri = RawResourceDataSource.buildRawResourceUri(videoUrl)
            val mediaItem = MediaItem.Builder().setUri(uri).build()
            player.setMediaItem(mediaItem)
            // REPEAT_MODE_ONE loops the single item. Because playWhenReady is false here, playback
            // begins when onResume sets it to true.
            player.setRepeatMode(Player.REPEAT_MODE_ONE)
            player.setPlayWhenReady(false)
            player.setVolume(1f)
            player.prepare()
        }
        // The field is assigned only after setup, so onPause, onResume and the mute listener all
        // see the finished player.
        this.player = player
        imgMusicSound.setOnClickListener(FragmentClickListener(2, this@GuideVideoFragment))
    }


    /**
     * The flag is true while the volume is 0. It changes only through the mute click and starts
     * false for each new instance.
     */
    var musicMuted = false

}
