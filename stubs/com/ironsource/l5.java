// Stand-in for ironSource's com.ironsource.l5 (SDK not served): a plain class; SwitchRunnable3 only casts to it.
package com.ironsource;

public class l5 {}
