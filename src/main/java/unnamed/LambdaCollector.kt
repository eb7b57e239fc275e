/*
 * Forwards each emitted value to outer, with transformType choosing how: reload a sync controller,
 * animate a toast layout to new details, render a screen state, mirror a Boolean onto the quick
 * settings tile, store a config snapshot and refresh, or keep a floating-view service in the
 * foreground. Each branch casts outer, and all but branch 0 also cast the value, to the type it
 * needs. Codes other than 0 to 4 take the foreground branch.
 */
package unnamed

import android.os.Build
import android.service.quicksettings.Tile
import android.view.animation.PathInterpolator
import com.talsania.aiassistant.ui.services.floatings.ViewHolderService
import com.talsania.aiassistant.ui.services.utils.QuickTileService

/**
 * Collects emitted values and forwards them to [outer], depending on [transformType].
 */
class LambdaCollector(
    @JvmField val outer: Any?,
    @JvmField val transformType: Int,
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        when (transformType) {
            0 -> {
                val controller = outer as SyncController

                // Branch 0 ignores the value and requests no reload while the state is a
                // LoadingState.
                if (controller.stateFlow.currentValue() !is LoadingState) {
                    controller.reload(true)
                }
            }
            1 -> {
                val toastController = outer as ToastController
                val details = value as ToastDetails

                // Without a toast host, the details are dropped.
                val holder = toastController.toastHost ?: return

                (holder.view as ToastLayout).apply {
                    // Setting the details before beginDelayed and requestLayout lets the 300 ms
                    // transition run on the relayout they cause.
                    internalToastDetails = details

                    val transition: ViewTransition = BoundsTransition()
                    transition.setDuration(300L)
                    transition.setInterpolator(PathInterpolator(0.2f, 0f, 0f, 1f))

                    TransitionStarter.beginDelayed(this, transition)
                    requestLayout()
                }
            }
            2 -> {
                val renderer = outer as StateRenderer

                renderer.render(value as ScreenState)
            }
            3 -> {
                val service = outer as QuickTileService
                // The tile is active while the floating views are shown.
                val isActive = value as Boolean

                service.getController()

                // qsTile may be null, and then the tile is left unchanged.
                service.qsTile?.apply {
                    state = if (isActive) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
                    updateTile()
                }
            }
            4 -> {
                val repository = outer as ConfigRepository
                val snapshot = value as ConfigSnapshot

                repository.currentConfig = snapshot

                repository.refresh(snapshot.settings.key, ConfigCategory.GENERAL)
            }
            else -> {
                // A value that is not a CaptureState throws ClassCastException here.
                value as CaptureState
                val service = outer as ViewHolderService

                // On API 29 and later the call goes through ForegroundCompat, while earlier
                // versions call startForeground directly. Both pass the negated isMinimized
                // setting to buildNotification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ForegroundCompat.startForeground(
                        service,
                        service.buildNotification(!FloatingPreferences.settings().isMinimized)
                    )
                } else {
                    // Khởi chạy Foreground
                    service.startForeground(2024, service.buildNotification(!FloatingPreferences.settings().isMinimized))
                }
            }
        }
    }
}
