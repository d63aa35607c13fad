package core

/**
 * Holder the application creates once in onCreate; it carries nothing yet.
 */
class AppDependencies
