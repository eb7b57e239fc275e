// Stand-in for ML Kit's RemoteModel (com.google.mlkit.common.model), which is not served: a
// downloadable model, equal to another of its class with the same name.
package com.google.mlkit.common.model;

import java.util.Objects;

public abstract class RemoteModel {
    private final String modelName;

    protected RemoteModel(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((RemoteModel) other).modelName.equals(modelName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), modelName);
    }
}
