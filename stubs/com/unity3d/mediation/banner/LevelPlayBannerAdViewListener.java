// Stand-in for Unity LevelPlay's banner listener (SDK not served): a type only.
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {}
