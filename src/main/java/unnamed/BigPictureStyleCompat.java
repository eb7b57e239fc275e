/*
 * Builds a platform big-picture notification style from the compat fields when apply is called,
 * filling in the title, picture, large icon and summary text on the builder held by the given
 * context. On API 31 and above the picture goes through the icon's context-based conversion e.
 * Below that, it is set only as a Bitmap taken from the icon, and only when the icon's resolved
 * type is 1.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends NotificationStyle {
    public IconCompat iconCompat;
    public IconCompat largeIconCompat;
    public boolean showLargeIcon;

    @Override
    public final void apply(NotificationBuilderContext builderContext) {
        Notification.Builder builder = (Notification.Builder) builderContext.builder;
        Context context = (Context)builderContext.context;
        Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle(builder).setBigContentTitle(this.contentTitle);
        IconCompat iconCompat = this.iconCompat;
        if (iconCompat != null) {
            // From API 31 the icon is handed over as converted by e with the context, and no type
            // check is made on this path.
            if (Build.VERSION.SDK_INT >= 31) {
                bigPictureStyle.bigPicture(iconCompat.e(context));
            }else{
                // A value of -1 in field a means the type is looked up from the object in field b.
                // Below API 31, any resolved type other than 1 leaves the style without a picture.
                int n = iconCompat.a == -1 ? IconTypeResolver.getType(iconCompat.b) : iconCompat.a;
                if(n == 1){
                    IconCompat iconCompat2 = this.iconCompat;
                    int n2 = iconCompat2.a;
                    Bitmap bitmap = null;
                    // When a is -1, b is used only if it really is a Bitmap; otherwise null is
                    // passed to bigPicture.
                    if (n2 == -1) {
                        Object object = iconCompat2.b;
                        if (object instanceof Bitmap){
                            bitmap = (Bitmap)object;
                        }
                    }else{
                        if (n2 == 1){
                            bitmap = (Bitmap)iconCompat2.b;
                        }else if (n2 == 5){
                            bitmap = IconCompat.a((Bitmap)iconCompat2.b, true);
                        }else throw new IllegalStateException("called getBitmap() on " + iconCompat2);
                    }
                    bigPictureStyle = bigPictureStyle.bigPicture(bitmap);
                }
            }
        }
        if (this.showLargeIcon) {
            IconCompat iconCompat3 = this.largeIconCompat;
            // A missing large icon is passed on as a null Bitmap; otherwise the helper sets it
            // from the icon converted with the context.
            if (iconCompat3 == null){
                bigPictureStyle.bigLargeIcon((Bitmap) null);
            }else {
                NotificationStyleHelper.setLargeIcon(bigPictureStyle, iconCompat3.e(context));
            }
        }
        if (this.hasSummaryText) {
            bigPictureStyle.setSummaryText(this.summaryText);
        }
        // On API 31 and above these two calls run every time, setting show-large-icon to false and
        // the content description to null whatever showLargeIcon holds.
        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureStyleApi31.setShowLargeIcon(bigPictureStyle, false);
            BigPictureStyleApi31.setContentDescription(bigPictureStyle, null);
        }
    }

    /**
     * Returns the fixed class name string that identifies this style.
     */
    @Override
    public final String getStyleClassName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
