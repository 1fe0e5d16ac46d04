/*
 * Declares Singleton, an empty object with no members or state.
 */
package app.util.holder

object Singleton
