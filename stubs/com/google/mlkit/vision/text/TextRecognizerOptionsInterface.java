// Stand-in for ML Kit's TextRecognizerOptionsInterface (com.google.mlkit.vision.text), which is
// not served: the type of every script's options.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
