// Stand-in for ironSource's obfuscated internal class Ca (not served): a value that
// unnamed.DispatchTask hands on; no members called.
package com.ironsource;

public class Ca {
}
