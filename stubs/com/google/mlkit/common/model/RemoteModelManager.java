// Stand-in for ML Kit's RemoteModelManager (com.google.mlkit.common.model), which is not served:
// a download finishes at once and only records the model, so the models "downloaded" are those
// asked for in this process.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();
    private final Set<RemoteModel> downloaded = new LinkedHashSet<>();

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public synchronized <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
        Set<T> models = new HashSet<>();
        for (RemoteModel model : downloaded) {
            if (type.isInstance(model)) models.add(type.cast(model));
        }
        return Tasks.forResult(models);
    }

    public synchronized Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        downloaded.add(model);
        return Tasks.forResult(null);
    }
}
