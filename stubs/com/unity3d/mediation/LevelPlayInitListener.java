// Stand-in for Unity/ironSource LevelPlay's com.unity3d.mediation.LevelPlayInitListener (SDK not served): a plain interface; SwitchRunnable3 only casts to it.
package com.unity3d.mediation;

public interface LevelPlayInitListener {}
