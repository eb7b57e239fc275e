// Stand-in for ironSource's com.ironsource.ne (SDK not served): a plain class; SwitchRunnable3 only casts to it.
package com.ironsource;

public class ne {}
