// Stand-in for Mintegral's obfuscated tracker event (e, SDK not served): a type only.
package com.mbridge.msdk.tracker;

public class e {
}
