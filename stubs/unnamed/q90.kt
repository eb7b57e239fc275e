// Stand-in for an obfuscated Firebase-components interface (ComponentContainer).
package unnamed

interface q90
