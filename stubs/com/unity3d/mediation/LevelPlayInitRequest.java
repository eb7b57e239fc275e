// Stand-in for Unity/ironSource LevelPlay's com.unity3d.mediation.LevelPlayInitRequest (SDK not served): a plain class; SwitchRunnable3 only casts to it.
package com.unity3d.mediation;

public class LevelPlayInitRequest {}
