package com.talsania.aiassistant.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The overlay service started (with no extras) once the overlay and accessibility permissions are
 * granted. It keeps running until stopped; it offers no binding.
 */
class FloatingWindowService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY
}
