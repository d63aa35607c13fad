/*
 * Holds a string tag alongside an optional string value.
 */
package app.wrappers

class TaggedPair(val tag: String, val value: String?)
