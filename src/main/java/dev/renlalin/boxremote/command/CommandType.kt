/*
 * Categories of command: channel, app or other.
 */
package dev.renlalin.boxremote.command

enum class CommandType {
   CHANNEL, OTHER, APP
}
