/*
 * Carries one notification's topic code, title and body to observers.
 */
package dev.renlalin.boxremote.manager.notifications

data class NotifEvent(val topic: Int, val title: String, val message: String)
