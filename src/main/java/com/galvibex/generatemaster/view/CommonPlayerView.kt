/*
 * Shows video on a TextureView and sizes or transforms it when a MediaPlayer reports the video's
 * dimensions. It keeps one Surface wrapping the current SurfaceTexture, replacing it when a
 * texture becomes available and releasing it when the texture is destroyed. The MediaPlayer
 * callbacks run only for a player that has this view registered, and onPrepared then starts
 * playback at once.
 */
package com.galvibex.generatemaster.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

class CommonPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : TextureView(context, attrs), MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener,
    TextureView.SurfaceTextureListener {
    /**
     * 0 resizes the view to fit the video; any other value keeps the view size and crops through a
     * matrix.
     */
    private var scaleType = 0

    private var surface: Surface? = null

    init {
        surfaceTextureListener = this
    }

    fun setScaleType(scaleType: Int) {
        this.scaleType = scaleType
    }

    fun setOnCompletionListener(listener: ViewCallback) {
    }

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
    }

    override fun onCompletion(mediaPlayer: MediaPlayer?) {
    }

    override fun onError(mediaPlayer: MediaPlayer?, i: Int, i1: Int): Boolean {
        // Returning false makes MediaPlayer go on to call its completion listener.
        return false
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, i: Int, i1: Int) {
        // Releases the old Surface before wrapping the new texture, so only one stays alive.
        surface?.release()
        surface = Surface(surfaceTexture)
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, i: Int, i1: Int) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        surface?.release()
        surface = null
        // True lets TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }

    override fun onVideoSizeChanged(mediaPlayer: MediaPlayer?, vWidth: Int, vHeight: Int) {
        val iVideoWidth = vWidth.toFloat()
        val iVideoHeight = vHeight.toFloat()
        val surfaceWidth = this.width.toFloat()
        val surfaceHeight = this.height.toFloat()
        if (scaleType == 0) {
            val widthRatio = surfaceWidth / iVideoWidth
            val heightRatio = surfaceHeight / iVideoHeight
            // Example: a 1080x1920 view and 1920x1080 video give ratios 0.5625 and 1.78, so the
            // view becomes 1080x607.
            val minRatio = if (iVideoWidth > surfaceWidth || iVideoHeight > surfaceHeight) {
                Math.min(widthRatio, heightRatio)
            } else {
                Math.min(widthRatio, heightRatio)
            }
            val calcWidth = (iVideoWidth * minRatio).toInt()
            val calcHeight = (iVideoHeight * minRatio).toInt()
            this.layoutParams.width = calcWidth
            this.layoutParams.height = calcHeight
            this.requestLayout()
        } else {
            if (iVideoWidth <= 0.0f || iVideoHeight <= 0.0f || surfaceWidth <= 0.0f || surfaceHeight <= 0.0f) {
                return
            }
            // These factors undo the stretch to the view's size, giving the video its own aspect
            // before the uniform scale.
            val scale = iVideoWidth / surfaceWidth
            val scale2 = iVideoHeight / surfaceHeight
            // Scales by whichever side fills the view. For the same 1080x1920 view, range is 1.78,
            // the content becomes 3413x1920, and x is shifted by -1167 to center the crop.
            val range = if (surfaceWidth * iVideoHeight < surfaceHeight * iVideoWidth) {
                surfaceHeight / iVideoHeight
            } else {
                surfaceWidth / iVideoWidth
            }
            val matrix = Matrix()
            matrix.setScale(scale, scale2, 0.0f, 0.0f)
            matrix.postScale(range, range, 0.0f, 0.0f)
            matrix.postTranslate(
                (surfaceWidth - scale * surfaceWidth * range) * 0.5f,
                (surfaceHeight - scale2 * surfaceHeight * range) * 0.5f
            )
            setTransform(matrix)
        }
    }
}
