// Stand-in for an obfuscated androidx.slidingpanelayout listener interface (PanelSlideListener);
// no members that the code calls.
package unnamed

interface d84
