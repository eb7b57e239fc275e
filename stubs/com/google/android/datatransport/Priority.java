// Stand-in for Google datatransport's Priority (com.google.android.datatransport) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
