// Stand-in for ML Kit's TranslateRemoteModel (com.google.mlkit.nl.translate), which is not served:
// the translation model of one language.
package com.google.mlkit.nl.translate;

import com.google.mlkit.common.model.RemoteModel;

public class TranslateRemoteModel extends RemoteModel {
    private TranslateRemoteModel(String language) {
        super(language);
    }

    public static class Builder {
        private final String language;

        public Builder(String language) {
            this.language = language;
        }

        public TranslateRemoteModel build() {
            return new TranslateRemoteModel(language);
        }
    }
}
