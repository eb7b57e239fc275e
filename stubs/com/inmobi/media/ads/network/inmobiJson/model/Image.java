// Stand-in for InMobi's JSON image model (SDK not served): a plain class ClickDispatcher casts to.
package com.inmobi.media.ads.network.inmobiJson.model;

public class Image {}
