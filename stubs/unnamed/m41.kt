// Stand-in for media3's renderer event listeners and outputs (obfuscated m41: video/audio event
// listener, text output, metadata output). Nothing is told here.
package unnamed

interface m41
