// Stand-in for an obfuscated library class (c74) held beside an sl2; only passed around.
package unnamed

class c74
