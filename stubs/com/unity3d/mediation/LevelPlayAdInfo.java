// Stand-in for Unity LevelPlay's LevelPlayAdInfo (SDK not served): a type only.
package com.unity3d.mediation;

public class LevelPlayAdInfo {}
