// Stand-ins for Unity Ads' web-view bridge (SDK not served): an invocation, what hands its
// callbacks on, and the shared instances that receive them (nothing is sent).
package com.unity3d.services.core.webview.bridge

class Invocation

interface IInvocationCallbackInvoker {
    fun invokeCallback(invocation: Invocation)
}

object SharedInstances {
    @JvmStatic
    fun a(invocation: Invocation) {}
}
