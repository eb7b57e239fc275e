package unnamed

/**
 * Marks the activity that hosts the sign-in fragments (AuthenticationActivity). The fragments keep
 * it as their listener from onAttach to onDetach and cast it back to the activity to navigate.
 */
interface ActivityHandle
