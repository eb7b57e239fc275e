// Stand-in for ML Kit's DownloadConditions (obfuscated ax0): no conditions set.
package unnamed

class ax0
