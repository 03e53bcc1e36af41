/*
 * Pairs a CommandType with the command's string argument.
 */
package app.command

class Command(
   val commandType: CommandType,
   val commandArg: String
)
