/*
 * Serializable holder for a mail address, subject, optional text and optional error toast message.
 */
package app.model

import java.io.Serializable

data class MailSettings(
   val mailAddress: String,
   val subject: String,
   val text: String? = null,
   val errorToastMessage: String? = null
) : Serializable
