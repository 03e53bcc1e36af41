/*
 * Independent UI extension helpers with no shared state: turning a number into spoken command
 * strings, pairing two string arrays into an ordered map, hiding the keyboard, guarding navigation
 * and firing a click haptic.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ArrayRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

// Maps each decimal digit (up to three) to its "command_<digit>" string resource.
fun Int.getCommandStrings(context: Context): List<String> {
  val list = mutableListOf<String>()
  val res = context.resources
  // The hundreds and tens digits are added only when present, so 305 gives command_3, command_0,
  // command_5 and 7 gives only command_7; digits above the hundreds are not included.
  if (this > 99) {
    list.add(
        res.getString(
            res.getIdentifier("command_${(this / 100) % 10}", "string", context.packageName)))
  }
  if (this > 9) {
    list.add(
        res.getString(
            res.getIdentifier("command_${(this / 10) % 10}", "string", context.packageName)))
  }
  list.add(res.getString(res.getIdentifier("command_${this % 10}", "string", context.packageName)))
  return list
}

fun Resources.createCommandMap(
    @ArrayRes voiceCommandsId: Int,
    @ArrayRes liveboxCommandsId: Int
): Map<String, String>? {
  val voiceCommands = getStringArray(voiceCommandsId)
  val liveboxCommands = getStringArray(liveboxCommandsId)
  // Entries are paired by index, so arrays of different sizes give null instead of a partial map;
  // LinkedHashMap keeps the voice array's order, and a repeated voice command keeps the later
  // value.
  return if (voiceCommands.size == liveboxCommands.size) {
    val myMap = LinkedHashMap<String, String>()
    voiceCommands.forEachIndexed { index, voiceCommand ->
      val value = liveboxCommands[index]
      myMap[voiceCommand] = value
    }
    myMap
  } else {
    null
  }
}

fun EditText.hideKeyboard() {
  val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
  // Clearing focus after hiding the keyboard stops the field from holding focus.
  clearFocus()
}

fun NavController.navigateIfPossible(direction: NavDirections) {
  // Navigating only when the current destination defines this action keeps a second tap, after the
  // screen has already changed, from reaching navigate with an action it does not know.
  if (currentDestination?.getAction(direction.actionId) != null) {
    navigate(direction)
  }
}

fun View.performHapticClick() = run {
  performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}
