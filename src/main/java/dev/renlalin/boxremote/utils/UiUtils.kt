/*
 * Extension and top-level helpers for the UI. They spell a number as per-digit string resources,
 * pair two string arrays into a map, trigger haptic feedback and dismiss the soft keyboard.
 */
package dev.renlalin.boxremote.utils

import android.content.Context
import android.content.res.Resources
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Returns one string per digit, looked up by name as command_<digit>, most significant first. For
 * example, 305 gives command_3, command_0 and command_5. Only the last three digits are used, so
 * 1234 yields 2, 3 and 4. A missing resource name makes getIdentifier return 0, and getString then
 * throws.
 */
fun getCommandNames(command: Int, context: Context): MutableList<String> {
    val listCommand = mutableListOf<String>()
    val resources: Resources = context.resources
    // These thresholds skip leading zeros: 7 yields only command_7, and 42 yields command_4 and
    // command_2.
    if (command > 99) {
        val hundreds = command / 100 % 10
        val commandName = "command_$hundreds"
        val resourceID = resources.getIdentifier(commandName, "string", context.packageName)
        listCommand.add(resources.getString(resourceID))
    }
    if (command > 9) {
        val tens = command / 10 % 10
        val commandName = "command_$tens"
        val resourceID = resources.getIdentifier(commandName, "string", context.packageName)
        listCommand.add(resources.getString(resourceID))
    }

    val units = command % 10
    val commandName = "command_$units"
    val resourceID = resources.getIdentifier(commandName, "string", context.packageName)
    listCommand.add(resources.getString(resourceID))

    return listCommand

}

/**
 * Pairs the two arrays by index. If the lengths differ it returns null. If a voice command appears
 * twice, the later livebox command wins.
 */
fun Resources.getMap(voiceCommandsId: Int, liveboxCommandsId: Int): MutableMap<String,String>? {
    val commandsArray = this.getStringArray(voiceCommandsId)
    val liveboxCommands = this.getStringArray(liveboxCommandsId)
    if(commandsArray.count()!=liveboxCommands.count()){ return null}

    val map = mutableMapOf<String,String>()
    var index = 0
    for(voiceCommand in commandsArray){
        map[voiceCommand] = liveboxCommands[index]
        index++
    }
    return map
}


fun View.haptic(): Boolean {
    // Returns whether the system actually performed the feedback.
    return performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

fun EditText.hideKeyboard() {
    val imm = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager

    // Flags 0 hides the keyboard unconditionally. Clearing focus afterwards stops the field from
    // holding focus and re-opening input.
    imm.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}
