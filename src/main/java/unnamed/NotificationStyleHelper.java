/*
 * Static helper that sets a big-picture notification style's large icon from an Icon.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class NotificationStyleHelper
{
    public static void setLargeIcon(Notification.BigPictureStyle style, Icon icon)
    {
        style.bigLargeIcon(icon);
    }
}
