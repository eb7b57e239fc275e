// Stand-in for the Adjust SDK's AdjustThirdPartySharing (not served): a plain class; TaskRunnable only casts to it.
package com.adjust.sdk;

public class AdjustThirdPartySharing {}
