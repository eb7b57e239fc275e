package com.talsania.aiassistant.ui.services.floatings

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.talsania.aiassistant.R
import kotlinx.coroutines.Job
import unnamed.AppComponent
import unnamed.AppStateManager
import unnamed.BranchingSuspendLambda
import unnamed.CoroutineBuilders
import unnamed.FloatingMainBar
import unnamed.FloatingPreferences
import unnamed.FloatingStateManager
import unnamed.ForegroundCompat

/**
 * Foreground service that holds the floating bar. ACTION_SHOW_VIEWS shows the bar,
 * ACTION_HIDE_VIEWS hides it, ACTION_EXIT hides it and stops the service. While the service runs
 * it collects AppStateManager's state (BranchingSuspendLambda site 16), which keeps the
 * foreground notification (id 2024) up.
 */
class ViewHolderService : Service() {

    private var floatingBar: FloatingMainBar? = null
    private var stateJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        FloatingStateManager.getInstance().isRunning = true
        stateJob = CoroutineBuilders.launch(AppStateManager.scope, null, BranchingSuspendLambda(this, null, 16), 3)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start without an action only brings the service to the foreground.
        startInForeground()
        when (intent?.action) {
            ACTION_SHOW_VIEWS -> showFloatingView()
            ACTION_HIDE_VIEWS -> closeFloatingView()
            ACTION_EXIT -> {
                closeFloatingView()
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        closeFloatingView()
        stateJob?.cancel()
        FloatingStateManager.getInstance().isRunning = false
        AppComponent().prefs().setServiceRunning(false)
        super.onDestroy()
    }

    private fun startInForeground() {
        val notification = buildNotification(!FloatingPreferences.settings().isMinimized)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundCompat.startForeground(this, notification)
        } else {
            startForeground(2024, notification)
        }
    }

    /** Shows the floating bar once; a second show keeps the bar already shown. */
    private fun showFloatingView() {
        if (floatingBar == null) {
            val bar = FloatingMainBar(this)
            bar.attach()
            floatingBar = bar
        }
        AppComponent().prefs().setServiceRunning(true)
    }

    /** Removes the floating bar, if shown. */
    fun closeFloatingView() {
        floatingBar?.detach()
        floatingBar = null
        AppComponent().prefs().setServiceRunning(false)
    }

    /**
     * The ongoing notification of the service. Expanded (bar not minimized), its action hides the
     * bar; otherwise its action shows it. Tapping it exits.
     */
    fun buildNotification(expanded: Boolean): Notification {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val toggleAction = if (expanded) ACTION_HIDE_VIEWS else ACTION_SHOW_VIEWS
        val toggleLabel = getString(if (expanded) R.string.floating_hide_views else R.string.floating_show_views)
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle(getString(R.string.app_name))
            .setOngoing(true)
            .setContentIntent(servicePendingIntent(ACTION_EXIT, 0))
            .addAction(0, toggleLabel, servicePendingIntent(toggleAction, 1))
            .build()
    }

    private fun servicePendingIntent(action: String, requestCode: Int): PendingIntent =
        PendingIntent.getService(
            this,
            requestCode,
            Intent(this, ViewHolderService::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    companion object {
        const val ACTION_SHOW_VIEWS = "ACTION_SHOW_VIEWS"
        const val ACTION_HIDE_VIEWS = "ACTION_HIDE_VIEWS"
        const val ACTION_EXIT = "ACTION_EXIT"
        private const val CHANNEL_ID = "floating_view_service"
    }
}
