/*
 * Plays one generated video whose record arrives as JSON in the "items" extra. A readable local
 * file is played directly, and otherwise the record's remote URL is streamed through a disk cache.
 * initData must build the cache, cache factory and player before playVideo runs, because the
 * remote path calls checkNotNull on cacheFactory. The nested classes are callbacks that read and
 * write the activity's shared fields (videoPath, bean, downloadStatus, errorCount) and lead back
 * into playVideo, a toast or finish. Deleting a video removes its local files, asks the server to
 * delete it, and updates the local record on a background thread.
 */
package com.galvibex.generatemaster.activity

import app.util.getUserData
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.coder.ffmpeg.jni.FFmpegCommand
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.BundledExtractorsAdapter
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.gson.Gson
import com.galvibex.generatemaster.bean.TucsonVideoItemBean
import com.galvibex.generatemaster.databinding.ActPlayVideoBinding
import com.galvibex.generatemaster.dialog.DeleteEulaDialog
import com.galvibex.generatemaster.dialog.ReportDialog
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.manager.room.VideoBeanTask
import com.galvibex.generatemaster.root.RootActivity
import com.galvibex.generatemaster.utils.AppUtils
import com.galvibex.generatemaster.utils.showCustomToast
import com.galvibex.generatemaster.utils.FFmpegCallback
import io.ContextFileUtils
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean as GenerateTask
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date

class PlayVideoActivity : RootActivity<ActPlayVideoBinding>() {

    /**
     * Handler() with no Looper binds to the looper of the thread that creates the activity,
     * normally the main thread.
     */
    val videoHandler = Handler()
    @JvmField var isLoaded = false
    @JvmField var isRemote = false
    /**
     * Starts at 0, and SaveDownloadedVideo sets it back to 0 after a successful gallery save.
     */
    @JvmField var downloadStatus = 0

    /**
     * Stays empty until initData finds a cached file on disk, and saveVideoToGallery and
     * shareVideo both build a File from it.
     */
    @JvmField var videoPath: String = ""

    @JvmField var bean: GenerateTask? = null

    @JvmField var player: ExoPlayer? = null

    var videoCache: SimpleCache? = null
    var cacheFactory: CacheDataSource.Factory? = null
    @JvmField var cropLauncher: ActivityResultLauncher<Intent>? = null

    var pickLauncher: ActivityResultLauncher<Intent>? = null

    var cameraLauncher: ActivityResultLauncher<String>? = null

    /**
     * Counts playback failures for handlePlayError, which gives up on the third one.
     */
    var errorCount = 0
    @JvmField var videoUrl: String = ""

    override fun isLightStatusBar(): Boolean {
        return false
    }

    /**
     * The dialog copies the three launchers when it is first read, not when the activity is built.
     * Because it is lazy and only read from the pop view's dismissListener, initData has already
     * registered the launchers by the time it is created.
     */
    val reportDialog: ReportDialog by lazy {
        ReportDialog(this).apply {
            complaintType = 3
            pickLauncher = this@PlayVideoActivity.pickLauncher
            cameraLauncher = this@PlayVideoActivity.cameraLauncher
            cropLauncher = this@PlayVideoActivity.cropLauncher
            onSubmit = {
                this@PlayVideoActivity.showDialogIfHidden()
            }
            onFinish = {
                this@PlayVideoActivity.hideLoadingDialog()
            }
        }
    }

    override fun initListeners() {
        binding.commonTitle.rightClickListener = {
            onBackPressed()
        }
        // Despite the name, the left title button only toggles the pop menu between VISIBLE and
        // GONE.
        binding.commonTitle.leftClickListener = {
            binding.playVideoPopView.visibility = if (binding.playVideoPopView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.saveView.setOnClickListener(PlayVideoClickListener(this, 0))
        binding.shareView.setOnClickListener(PlayVideoClickListener(this, 1))
        binding.descriptorView.setOnClickListener(PlayVideoClickListener(this, 2))
        binding.seekBar.setOnSeekBarChangeListener(PlayVideoSeekListener(this))
        binding.regenerateView.setOnClickListener(PlayVideoClickListener(this, 3))
        binding.playVideoPopView.apply {
            dismissListener = {
                binding.playVideoPopView.visibility = View.GONE
                reportDialog.show()
            }
            playListener = {
                val deleteDialog = DeleteEulaDialog(this@PlayVideoActivity, 0)
                deleteDialog.onConfirm = {
                    bean?.let {
                        // The cached image is removed only when its path contains
                        // "ai_picture_to_video", so images stored under any other path survive the
                        // delete.
                        if (it.cacheImagePath.contains("ai_picture_to_video")) {
                            if (File(it.cacheImagePath).exists()) {
                                File(it.cacheImagePath).delete()
                            }
                        }
                        if (File(it.cacheVideoPath).exists()) {
                            File(it.cacheVideoPath).delete()
                        }
                        // The server request is fired without waiting for it, and its result goes
                        // to the two subscriber callbacks while the local record is handled
                        // separately below.
                        val userId = getUserData().userId.toString()
                        ApiHelper.getInstance().getDeleteVideo(it.assignId, userId, System.currentTimeMillis())
                            .subscribe(ResponseConsumer.resultLogger, PlayVideoConsumer(this@PlayVideoActivity, 2))
                        // The toast and finish happen only when the record task reports a code
                        // other than -1, so a failed local update leaves the screen open.
                        val onDeleted: (Int) -> Unit = { code ->
                            if (code != -1) {
                                Toast.makeText(this@PlayVideoActivity, "删除成功", Toast.LENGTH_SHORT).show()
                                finish()
                            }
                        }
                        val manger = com.galvibex.generatemaster.manager.room.RoomParentManger.getInstance(this@PlayVideoActivity)
                        // Mode 1 of VideoBeanTask runs on a plain Thread so the Room work stays
                        // off the main thread.
                        Thread(VideoBeanTask(manger, it, onDeleted, 1)).start()
                    }
                }
                deleteDialog.show()
            }
        }
        binding.playerView.setOnClickListener(PlayVideoClickListener(this, 4))
    }

    override fun initData() {
        // Cached remote bytes live in cacheDir/video_cache, and NoOpCacheEvictor never evicts, so
        // this directory keeps growing until something clears it.
        val cacheDir = File(cacheDir, "video_cache")
        // A SimpleCache folder can be held by only one instance at a time, which is why onDestroy
        // releases it. This guard stops a second instance being created on the same activity.
        if (videoCache == null) {
            videoCache = SimpleCache(cacheDir, NoOpCacheEvictor())
        }

        cacheFactory = CacheDataSource.Factory().apply {
            setCache(checkNotNull(videoCache))
            setUpstreamDataSourceFactory(DefaultDataSource.Factory(this@PlayVideoActivity))
            // The value 2 is CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, so a failing cache read
            // falls back to the upstream source instead of failing playback.
            setFlags(2)
        }
        // Repeat mode 2 is Player.REPEAT_MODE_ALL, so the single item loops endlessly.
        player = ExoPlayer.Builder(this).build().also { exoPlayer ->
            exoPlayer.setRepeatMode(2)
        }
        binding.playerView.setPlayer(player)
        player?.addListener(PlayerEventListener(this, 0))

        val objStr = intent.getStringExtra("items")
        if (objStr != null) {
            bean = Gson().fromJson(objStr, GenerateTask::class.java)
            bean?.run {
                this@PlayVideoActivity.showDialogIfHidden()
                // Local playback is preferred: the remote URL is used only when cacheVideoPath is
                // empty or names a missing file, and only if videoItem is present. Otherwise
                // nothing is played, even though the loading dialog was shown above.
                if (!TextUtils.isEmpty(this.cacheVideoPath)) {
                    val videoFile = File(this.cacheVideoPath)
                    if (videoFile.exists()) {
                        // isRemote records which branch was taken, so the other callbacks can tell
                        // a local file from a URL.
                        isRemote = false
                        videoPath = videoFile.path
                        if (AppUtils.getChannel(this@PlayVideoActivity) == "oppo") {
                            // A watermarked copy already carries the watermark itself
                            if (videoPath.contains("effict_")) {
                                binding.watermark.visibility = View.GONE
                            }
                        }
                        playVideo(videoPath, true)
                    } else if (this.videoItem != null) {
                        videoUrl = this.videoItem!!.videoUrl
                        isRemote = true
                        playVideo(videoUrl, false)
                    }
                } else {
                    if (this.videoItem != null) {
                        isRemote = true
                        videoUrl = this.videoItem!!.videoUrl
                        playVideo(videoUrl, false)
                    }
                }
            }
        }

        // registerForActivityResult must run before the activity reaches STARTED, so these
        // launchers are registered in initData rather than when the dialog opens.
        cameraLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PlayVideoResultCallback(this, 0) as ActivityResultCallback<Boolean>)

        pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PlayVideoResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)

        cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PlayVideoResultCallback(this, 2) as ActivityResultCallback<ActivityResult>)
    }

    /**
     * isLocal chooses between two paths. A local path becomes a plain MediaItem. A URL is wrapped
     * in a ProgressiveMediaSource that reads through cacheFactory, so replays and loops are served
     * from video_cache.
     */
    fun playVideo(videoUrl: String?, isLocal: Boolean) {
        if (isLocal) {
            val itemBuilder = MediaItem.Builder()
            itemBuilder.setUri(Uri.parse(videoUrl))
            val mediaItem: MediaItem = itemBuilder.build()
            player?.setMediaItem(mediaItem)
        } else {
            val dataSourceFactory = checkNotNull(cacheFactory)
            val extractorsFactory = DefaultExtractorsFactory()
            val extractorFactory = ProgressiveMediaExtractor.Factory { BundledExtractorsAdapter(extractorsFactory) }
            val drmProvider = DefaultDrmSessionManagerProvider()
            val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
            val itemBuilder = MediaItem.Builder()
            itemBuilder.setUri(if (videoUrl == null) null else Uri.parse(videoUrl))
            val mediaItem: MediaItem = itemBuilder.build()
            // checkNotNull on localConfiguration fails fast when the builder got no URI, which
            // happens when videoUrl is null.
            checkNotNull(mediaItem.localConfiguration)
            // The final argument, 1048576 bytes (1 MiB), is how much the source loads between
            // checks on whether loading should continue.
            val mediaSource: com.google.android.exoplayer2.source.MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory, drmProvider, loadErrorPolicy, 1048576).createMediaSource(mediaItem)
            player?.let {
                val sources = Collections.singletonList(mediaSource)
                it.setMediaSources(sources)
            }
        }
        // prepare is called after the media is set on both paths, and setPlayWhenReady(true)
        // starts playback as soon as enough data is buffered.
        player?.prepare()
        player?.addListener(PlayerEventListener(this, 1))
        player?.setPlayWhenReady(true)
    }

    /**
     * Ignores its Int argument and always starts the record task in mode 1. Only when that task
     * returns a code other than -1 does it show the toast, set the "is_load_video" flag to true
     * and close the activity.
     */
    internal class SetNetWorkCallback(val activity: PlayVideoActivity, val mBean: GenerateTask) : Function1<Int, Unit> {
        override fun invoke(result: Int) {
            val onModified: (Int) -> Unit = { code ->
                if (code != -1) {
                    activity.showCustomToast("正在生成中，请稍后")
                    AppUtils.putBoolean("is_load_video", true)
                    activity.hideLoadingDialog()
                    activity.finish()
                }
            }
            val manger = com.galvibex.generatemaster.manager.room.RoomParentManger.getInstance(activity)
            Thread(VideoBeanTask(manger, mBean, onModified, 1)).start()
        }
    }

    /**
     * Plays the item's URL through the cached remote path unless the result is -1.
     */
    internal class NetWorkCallback(val activity: PlayVideoActivity, val item: TucsonVideoItemBean) :
        Function1<Long, Unit> {
        override fun invoke(result: Long) {
            if (result != -1L) {
                activity.playVideo(item.videoUrl, false)
            }
        }
    }

    internal class SaveDownloadedVideo(val activity: PlayVideoActivity) {
        fun run() {
            // Both save helpers post their toast with runOnUiThread, so run may be called from a
            // worker thread. Nothing is shown when saveVideoToGallery returns false.
            if (AppUtils.saveVideoToGallery(activity, File(activity.videoPath))) {
                activity.runOnUiThread(PlayVideoToastRunnable(activity, 0))
                activity.downloadStatus = 0
            }
        }
    }

    /**
     * Does the same as SaveDownloadedVideo but with toast variant 1 and without touching
     * downloadStatus.
     */
    internal class SaveVideoWithToast(val activity: PlayVideoActivity) {
        fun run() {
            if (AppUtils.saveVideoToGallery(activity, File(activity.videoPath))) {
                activity.runOnUiThread(PlayVideoToastRunnable(activity, 1))
            }
        }
    }

    internal class DownloadNoOpCallback : Function1<Long, Unit> {
        override fun invoke(value: Long) {
        }
    }

    /**
     * On the oppo channel, when the watermark image exists, ffmpeg writes a watermarked copy next
     * to the source, named with an "effict_" prefix. That prefix is the one initData checks to
     * hide the on-screen watermark. Otherwise the download callback is invoked at once with an
     * empty path.
     */
    internal class DownloadVideoAction(val activity: PlayVideoActivity, val file: File) : Function0<Unit> {
        override fun invoke() {
            val videoPath = file.path
            val action = PlayVideoDownloadCallback(activity, file)
            val mFilePath = ContextFileUtils.getDirectory(activity, "ai_picture_watermark") + File.separator + "AI_fonttips.png"
            if (File(mFilePath).exists() && AppUtils.getChannel(activity) == "oppo") {
                val separator = File.separator
                val newPath = videoPath!!.substring(0, videoPath.lastIndexOf(separator) + 1)
                val regex = ContextFileUtils.getFileNameFromPath(videoPath)
                val newFiePath = newPath + "effict_" + regex
                // The command has no -y overwrite flag, so any existing output file is removed
                // first.
                val newFile = File(newFiePath)
                if (newFile.exists()) {
                    newFile.delete()
                }
                // The overlay sits 8 dp from the bottom-right corner, converted to pixels and
                // truncated. For example, at density 2.75 the offset is 22 px, giving
                // overlay=W-w-22:H-h-22.
                val cmd = arrayOf(
                    "ffmpeg", "-i", videoPath!!, // 输入主视频
                    "-i", mFilePath!!, // 输入水印图像
                    "-filter_complex",
                    "[0:v][1:v]overlay=W-w-${(8 * activity.resources.displayMetrics.density).toInt()}:H-h-${(8 * activity.resources.displayMetrics.density).toInt()}", // 叠加水印到右下角
                    "-c:v", "libx264", "-profile:v", "main", "-preset", "fast", "-c:a", "copy", "-pix_fmt", "yuv420p", // 兼容 Android 的像素格式
                    newFiePath
                )
                var command = ""
                for (s in cmd) {
                    command += "$s "
                }
                command = command.trim()
                // The encoded output path is handed to FFmpegCallback along with the download
                // callback.
                FFmpegCommand.runCmd(cmd, FFmpegCallback(action, newFiePath, 1))
            } else {
                action.invoke("")
            }
        }
    }

    /**
     * Fails with a toast when videoPath names no existing file. Otherwise it shares the file
     * through the "<package>.fileprovider" authority, which must match a FileProvider declared for
     * this package.
     */
    fun shareVideo() {
        val videoFile = File(videoPath)
        if (!videoFile.exists()) {
            showCustomToast("视频文件不存在")
            return
        }

        val videoUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", videoFile)

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "video/mp4"
            putExtra(Intent.EXTRA_STREAM, videoUri)
            // Without this flag the receiving app could not open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        startActivity(Intent.createChooser(shareIntent, "分享视频"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cache is released after the player, and releasing it also frees the video_cache
        // folder for the next SimpleCache.
        player?.release()
        videoCache?.release()
    }

    companion object {
        const val DEFAULT_POSITION = 0; const val DEFAULT_MODE = 0
        @JvmStatic
        fun formatTime(millis: Int): String {
            val sdf = SimpleDateFormat("mm:ss")
            // The millis are a length, not a moment, so they are read in UTC and not shifted by the zone.
            sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
            return sdf.format(Date(millis.toLong()))
        }

        @JvmStatic
        fun handlePlayError(activity: PlayVideoActivity) {
            activity.errorCount++
            if (activity.errorCount == 3) {
                activity.hideLoadingDialog()
                activity.showCustomToast("视频播放错误")
                activity.finish()
            } else {
                activity.bean?.let {
                    ApiHelper.getInstance().getQueryVideo(it.assignId).subscribe(PlayVideoConsumer(activity, 1), PlayVideoConsumer(activity, 3))
                }
            }
        }
    }
}
