// Stand-in for ML Kit's Detector (renamed): a client that processes images.
package unnamed

interface Detector
