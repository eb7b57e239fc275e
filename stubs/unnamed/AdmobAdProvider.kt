// Stand-in for the ad provider that SwitchLambda kind 7 creates (an ad-network class, not served): plain, loads nothing.
package unnamed

class AdmobAdProvider
