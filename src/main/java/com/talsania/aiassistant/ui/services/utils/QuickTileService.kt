package com.talsania.aiassistant.ui.services.utils

import android.content.Intent
import android.service.quicksettings.TileService
import com.talsania.aiassistant.ui.activities.MainActivity
import com.talsania.aiassistant.ui.services.floatings.ViewHolderService
import kotlinx.coroutines.Job
import unnamed.AppComponent
import unnamed.AppStateManager
import unnamed.BranchingSuspendLambda
import unnamed.CoroutineBuilders
import unnamed.FloatingController
import unnamed.FloatingStateManager

/**
 * Quick settings tile that mirrors the floating assistant: while the tile is listening it collects
 * whether the floating views are shown (BranchingSuspendLambda site 14), and LambdaCollector kind 3
 * sets the tile active or inactive.
 */
class QuickTileService : TileService() {

    private var stateJob: Job? = null

    fun getController(): FloatingController = AppStateManager.getController()

    override fun onStartListening() {
        super.onStartListening()
        stateJob = CoroutineBuilders.launch(AppStateManager.scope, null, BranchingSuspendLambda(this, null, 14), 3)
    }

    override fun onStopListening() {
        stateJob?.cancel()
        stateJob = null
        super.onStopListening()
    }

    /**
     * A tap turns the assistant on or off as the prompts tab's switch does: it flips
     * "is_service_enable_key". Off hides the floating views; on opens the main screen, whose base
     * asks for the screen-capture consent.
     */
    override fun onClick() {
        val on = !FloatingStateManager.getInstance().isRunning
        AppComponent().preferenceStore.setIsServiceEnable(on)
        if (on) startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        else startService(Intent(this, ViewHolderService::class.java).setAction("ACTION_HIDE_VIEWS"))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
