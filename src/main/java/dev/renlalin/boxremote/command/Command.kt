/*
 * Holds a command type together with its string argument.
 */
package dev.renlalin.boxremote.command

class Command(val type: CommandType, val arg: String)
