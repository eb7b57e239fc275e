// Stand-in for Unity LevelPlay's LevelPlayAdError (SDK not served): a type only.
package com.unity3d.mediation;

public class LevelPlayAdError {}
