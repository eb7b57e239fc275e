package com.talsania.aiassistant.ui.customview.eyeBrowsVideoView

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

/**
 * Plays a raw video resource in a TextureView. [setRawData] makes [mediaPlayer] and gives it the
 * video; the caller sets volume and prepared listener on it and calls prepareAsync. When the video
 * cannot be opened, [mediaPlayer] stays null and the callers' `mediaPlayer?.` calls do nothing.
 */
class EyebrowsVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs), TextureView.SurfaceTextureListener {

    var mediaPlayer: MediaPlayer? = null
    private var looping = false
    private var surface: Surface? = null

    init {
        surfaceTextureListener = this
    }

    /** Opens raw resource [resId] in a new player, replacing any earlier one. */
    fun setRawData(resId: Int) {
        mediaPlayer?.release()
        mediaPlayer = try {
            val player = MediaPlayer()
            resources.openRawResourceFd(resId).use { fd ->
                player.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            }
            player.isLooping = looping
            surface?.let { player.setSurface(it) }
            player
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun setLooping(loop: Boolean) {
        looping = loop
        mediaPlayer?.isLooping = loop
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture).also { mediaPlayer?.setSurface(it) }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
