/*
 * Render thread that repeatedly locks the surface canvas, has EyebrowsRenderer.draw paint the
 * owner's drawState onto it, and posts it. Each frame runs while holding owner.lock. The thread
 * sleeps about 16 ms between frames and exits once running is false.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public final class DrawThread extends Thread {

    public final SurfaceHolder surfaceHolder;
    public final EyebrowsRenderer owner;
    /**
     * Checked only while holding owner.lock, so clearing it ends the loop at the next pass.
     */
    public boolean running = true;

    public DrawThread(final EyebrowsRenderer owner, final SurfaceHolder surfaceHolder) {
        super("RenderThread");
        this.owner = owner;
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void run() {
        while (true) {

            synchronized ((owner.lock)) {
                if (running) {
                    final Canvas canvas = surfaceHolder.lockCanvas();

                    // lockCanvas can return null when no surface is available; that frame is
                    // skipped and the loop goes on.
                    if (canvas != null) {
                        EyebrowsRenderer.draw(owner, canvas, owner.drawState);
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }


                } else {
                    break;
                }
            }
            try {
                sleep(16);
            } catch (final InterruptedException e) {
                // An interrupt is only printed and does not stop the loop.
                e.printStackTrace();
            }
        }
    }
}
