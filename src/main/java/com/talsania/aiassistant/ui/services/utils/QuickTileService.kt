package com.talsania.aiassistant.ui.services.utils

import android.service.quicksettings.TileService
import kotlinx.coroutines.Job
import unnamed.AppStateManager
import unnamed.BranchingSuspendLambda
import unnamed.CoroutineBuilders
import unnamed.FloatingController

/**
 * Quick settings tile that mirrors the capture state: while the tile is listening it collects
 * AppStateManager's state (BranchingSuspendLambda site 14), and LambdaCollector kind 3 sets the
 * tile active or inactive.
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

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
