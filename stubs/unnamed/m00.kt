// Stand-in for media3's CameraMotionRenderer (obfuscated m00): renders nothing.
package unnamed

class m00 : fr()
