package com.talsania.aiassistant.ui.services.floatings

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.talsania.aiassistant.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.AppComponent
import unnamed.BranchingSuspendLambda
import unnamed.CoroutineLauncher
import unnamed.FloatingMainBar
import unnamed.FloatingPreferences
import unnamed.FloatingStateManager
import unnamed.ForegroundCompat
import unnamed.PenInsertReceiver
import unnamed.ScreenCaptureWorker

/**
 * The floating assistant's service: holds the floating bar over other apps, in the foreground
 * (notification id 2024). Its actions: "ACTION_SHOW_VIEWS" shows the bar (sent once the overlay
 * permission is granted), "ACTION_HIDE_VIEWS" hides it (the floating-service toggle switched off),
 * "ACTION_EXIT" takes it away, turns the quick action off and stops the service (the bar dropped
 * on the trash, a pen insert: PenInsertReceiver is registered while the service runs). Showing the
 * views starts the screen capture; it is released when the service stops.
 * While it runs, every capture-state change rebuilds the notification (BranchingSuspendLambda
 * site 16 collecting into LambdaCollector kind 5).
 */
class ViewHolderService : Service() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val bar by lazy { FloatingMainBar(this) }

    private var captureStarted = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        ForegroundCompat.startForeground(this, buildNotification(!FloatingPreferences.settings().isMinimized))
        CoroutineLauncher.launch(scope, null, BranchingSuspendLambda(this, null, 16), 3)
        // Putting the S-Pen back in takes the assistant away (PenInsertReceiver sends ACTION_EXIT).
        if (!PenInsertReceiver.registered) {
            val filter = IntentFilter("com.samsung.pen.INSERT")
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(PenInsertReceiver.lazyInstance.value, filter, RECEIVER_EXPORTED)
            } else {
                registerReceiver(PenInsertReceiver.lazyInstance.value, filter)
            }
            PenInsertReceiver.registered = true
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "ACTION_SHOW_VIEWS" -> {
                startCapture()
                bar.show()
                FloatingStateManager.getInstance().isRunning = bar.attached
            }
            "ACTION_HIDE_VIEWS" -> {
                bar.hide()
                FloatingStateManager.getInstance().isRunning = false
            }
            "ACTION_EXIT" -> {
                bar.hide()
                FloatingStateManager.getInstance().isRunning = false
                // The quick action is off where the prompts tab's switch reads it, so no screen asks
                // for the screen-capture consent again.
                AppComponent().preferenceStore.sharedPreferences.edit().putBoolean("is_service_enable_key", false)
                    .putBoolean("is_service_running_key", false).putBoolean("key_is_turn_on_quick_action", false).apply()
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        if (PenInsertReceiver.registered) {
            unregisterReceiver(PenInsertReceiver.lazyInstance.value)
            PenInsertReceiver.registered = false
        }
        bar.hide()
        FloatingStateManager.getInstance().isRunning = false
        ScreenCaptureWorker.releaseResources()
        super.onDestroy()
    }

    /**
     * The projection, virtual display and image reader that ScreenCaptureWorker reads its frame
     * from, made from the consent that ActivityPermissionResultCallback stored.
     */
    private fun startCapture() {
        if (captureStarted) return
        val data = ScreenCaptureWorker.mediaProjectionIntent ?: return
        captureStarted = true
        val metrics = resources.displayMetrics
        ScreenCaptureWorker.screenSize = Point(metrics.widthPixels, metrics.heightPixels)
        val reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2)
        ScreenCaptureWorker.imageReader = reader
        val projection = (getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager).getMediaProjection(Activity.RESULT_OK, data)
        ScreenCaptureWorker.mediaProjection = projection
        projection?.registerCallback(object : MediaProjection.Callback() {}, null)
        ScreenCaptureWorker.virtualDisplay = projection?.createVirtualDisplay("ScreenCapture", metrics.widthPixels, metrics.heightPixels,
            metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, null)
    }

    /** The foreground notification; [expanded] (the bar is not minimized) adds its longer text. */
    fun buildNotification(expanded: Boolean): Notification {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.bg_g3_icon)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.g3_floating_running))
            .setOngoing(true)
        if (expanded) {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(getString(R.string.g3_floating_running_long)))
        }
        return builder.build()
    }

    companion object {
        private const val CHANNEL_ID = "floating_assistant"
    }
}
