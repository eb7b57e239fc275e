// Stand-in for Unity/ironSource's InitRequest (SDK not served): a type only.
package com.unity3d.ironsourceads;

public class InitRequest {}
