// Stand-in for Unity/ironSource's InitListener (SDK not served): a type only.
package com.unity3d.ironsourceads;

public interface InitListener {}
