/*
 * Handles callbacks for the floating bar owner, chosen by kind. Kinds 0 and 1 hide the overlay or
 * menu passed in, send the key string to the owner's view model and show the bar fully. Any other
 * kind drags the bar from the shrink view and a motion event. It moves the bar window through the
 * window manager and shows a trash target near the bottom centre while moving. On release it
 * starts ViewHolderService with ACTION_EXIT if dropped on the target, or snaps the bar back. Drag
 * state lives in the owner's fields, so a down event must precede the moves it anchors.
 */
package unnamed

import android.content.Intent
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.talsania.aiassistant.ui.services.floatings.ViewHolderService

class FloatingDragListener(val owner: FloatingMainBar, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as OverlayWindow
                (p2 as kotlin.String)
                "current state: currentState: ${AppStateManager.getCurrentState()}".logDebug()
                p1.hide()
                owner.viewModel.handleKey(p2)
                owner.showFully()
                return Unit
            }
            1 -> {
                p1 as FloatingMenuView
                (p2 as kotlin.String)
                p1.hide()
                owner.viewModel.handleKey(p2)
                owner.showFully()
                return Unit
            }
            else -> {
                val drag = owner.dragView
                val shrink = p1 as View
                val down = p2 as MotionEvent

                // Every touch event stops any running fade and makes the bar fully opaque.
                owner.fadeAnimator?.cancel()
                drag.alpha = 1f

                val g = owner.gravity
                val action = down.actionMasked
                var retVal = false
                // The do-while(false) runs once; break@loop only skips the rest of a move,
                // including the final layout update.
                loop@ do {
                    when (action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                            owner.isFadeActive = false
                            // Remember the window position and raw touch point; each move is
                            // measured from these, not from the previous move.
                            owner.savedX = owner.layoutParams.x
                            owner.savedY = owner.layoutParams.y
                            owner.dragOffsetX = down.rawX
                            owner.dragOffsetY = down.rawY
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val dx = (down.rawX - owner.dragOffsetX).toInt()
                            val dy = (down.rawY - owner.dragOffsetY).toInt()

                            // Past 20 pixels on either axis the gesture counts as a drag, which
                            // the release then returns as its result.
                            if (Math.abs(dx) > 20f || Math.abs(dy) > 20f) {
                                owner.isFadeActive = true
                            }

                            // Window x and y grow away from the gravity edge, so the delta is
                            // negated unless the absolute horizontal gravity is left (mask 7,
                            // value 3), and likewise unless the vertical gravity is top (mask 112,
                            // value 48); the owner then clamps each sum.
                            val nx =
                                owner.clampX(owner.savedX + (if ((Gravity.getAbsoluteGravity(
                                        g,
                                        drag.layoutDirection
                                    ) and 7) != 3
                                ) -dx else dx))
                            val ny =
                                owner.clampY(owner.savedY + (if ((g and 112) != 48) -dy else dy))
                            owner.layoutParams.x = nx
                            owner.layoutParams.y = ny
                            // Failures here are swallowed and the move goes on to place the trash
                            // target.
                            try {
                                owner.windowManager.updateViewLayout(drag, owner.layoutParams)
                            } catch (e: Exception) {
                            }

                            try {
                                val orientedScreenSize = PopupPositionUtils.getOrientedScreenSize()
                                // The trash target is centred horizontally, two shrink heights
                                // above the screen bottom. E.g. a 1080x2400 screen and a 200x200
                                // shrink view give x = 440, y = 2000, with a hit box of x 240..640
                                // and y 1800..2200.
                                val x = orientedScreenSize[0] / 2 - shrink.width / 2
                                val y = orientedScreenSize[1] - shrink.height * 2
                                val trashParams = owner.trashView.layoutParams as WindowManager.LayoutParams
                                trashParams.x = x
                                trashParams.y = y
                                owner.windowManager.updateViewLayout(
                                    owner.trashView,
                                    trashParams
                                )

                                owner.trashView.layoutParams.width = shrink.width
                                owner.trashView.layoutParams.height = shrink.height
                                owner.trashView.requestLayout()

                                owner.trashView.showView()
                                val trashMinX = x - shrink.width
                                val trashMaxX = x + shrink.width
                                val position = owner.layoutParams.x
                                if (trashMinX <= position && position <= trashMaxX) {
                                    val trashMinY = y - shrink.height
                                    val trashMaxY = y + shrink.height

                                    val position1 = owner.layoutParams.y
                                    if (trashMinY <= position1 && position1 <= trashMaxY) {
                                        // isDragging makes the shake fire once per entry into the
                                        // target; leaving the box clears it.
                                        if (!owner.isDragging) {
                                            owner.shakeTrashView()
                                            owner.isDragging = true
                                        }

                                        // snap onto the trash target
                                        owner.layoutParams.x = x
                                        owner.layoutParams.y = y
                                    } else {
                                        owner.isDragging = false
                                        break@loop
                                    }
                                } else {
                                    owner.isDragging = false
                                    break@loop
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                                break@loop
                            }

                            // Applies the snapped position; skipped via break@loop when the bar is
                            // outside the target or the positioning threw.
                            try {
                                owner.windowManager.updateViewLayout(drag, owner.layoutParams)
                            } catch (e: Exception) {
                            }
                        }
                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                            // A release returns whether the gesture passed the drag threshold;
                            // down and move events return false.
                            retVal = owner.isFadeActive
                            owner.isFadeActive = false

                            try {
                                owner.trashView.hideView()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            val orientedScreenSize = PopupPositionUtils.getOrientedScreenSize()

                            val screenWidth = orientedScreenSize[0]
                            val screenHeight = orientedScreenSize[1]

                            val x = screenWidth / 2 - shrink.width / 2
                            val y = screenHeight - shrink.height * 2

                            // The horizontal hit range here uses shrink.height as its half-width.
                            val trashMinX = x - shrink.height
                            val trashMaxX = x + shrink.height
                            val position = owner.layoutParams.x

                            if (trashMinX <= position && position <= trashMaxX) {
                                val trashMinY = y - shrink.height
                                val trashMaxY = y + shrink.height

                                val position1 = owner.layoutParams.y
                                if (trashMinY <= position1 && position1 <= trashMaxY) {
                                    "onDragRelease onDragRelease onDragRelease onDragRelease onDragRelease".logDebug()
                                    val context = owner.context
                                    // Dropping on the target asks ViewHolderService to exit; any
                                    // other release lets the owner animate the bar to its snap
                                    // position.
                                    val intent = Intent(context, ViewHolderService::class.java)
                                    intent.action = "ACTION_EXIT"
                                    context.startService(intent)
                                } else {
                                    owner.animateToSnap()
                                }
                            } else {
                                owner.animateToSnap()
                            }
                        }
                    }

                } while (false)
                return retVal
            }
        }
    }
}
