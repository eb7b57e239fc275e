/*
 * Text recognizer built on BaseDetector that keeps its TextOptions, logs a creation event when
 * constructed and reports optional features derived from those options. The constructor fills an
 * event with whether the options ask for a thick or thin client and with the language option
 * converted by ResultUtils. It then hands that event to the logger tagged ON_DEVICE_TEXT_CREATE.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzov;
import com.google.android.gms.internal.mlkit_vision_text_common.zzow;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuf;

import java.util.concurrent.Executor;

public final class TextRecognizerImpl extends BaseDetector implements TextRecognizerApi {

    public final TextOptions options;

    public TextRecognizerImpl(DetectorContext context, Executor executor, zzuc logger, TextOptions options) {
        super(context, executor);
        this.options = options;
        zzow event = new zzow();
        event.zze(options.isThickClient() ? zzot.TYPE_THICK : zzot.TYPE_THIN);
        zzrx recognizerOptions = new zzrx();
        zzsa languageOptions = new zzsa();
        languageOptions.zza(ResultUtils.toLoggingLanguage(options.getLanguageOption()));
        recognizerOptions.zze(languageOptions.zzc());
        event.zzh(recognizerOptions.zzf());
        // Runs inside the constructor, so each construction makes one call to the logger that was
        // passed in.
        logger.zzd(zzuf.zzg(event, 1), zzov.ON_DEVICE_TEXT_CREATE);
    }

    @Override
    public final Feature[] getOptionalFeatures() {
        return BundleUtils.optionalFeaturesFor(options);
    }
}
