// Stand-in for Unity Ads' store API Store (com.unity3d.services.store.core.api) (not served): a plain class with only the members
// the project's merged classes call; they do nothing.
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Integer operationId, String result) {}
}
