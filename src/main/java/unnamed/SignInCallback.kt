package unnamed

/** The Google One Tap sign-in helper (context and oneTapClient) under the name its result handlers use. */
typealias SignInCallback = GoogleSignInHelper
