/*
 * Three states for a pending change: none, adding, or removing.
 */
package unnamed;

public enum ChangeKind {
    NONE,
    ADDING,
    REMOVING
}
