// Stand-in for an obfuscated marker interface with no members that the code calls.
package unnamed

interface u21
