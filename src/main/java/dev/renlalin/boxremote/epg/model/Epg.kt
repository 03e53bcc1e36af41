/*
 * Room row in the "epg" table; an id of 0 lets Room generate a key, and -1 or "Error" mark fields
 * left unset.
 */
package dev.renlalin.boxremote.epg.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "epg")
data class Epg(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val channel: String = "Error",
    val start: Long = -1,
    val stop: Long = -1,
    val title: String = "Error",
    val subtitle: String? = null,
    val category: String? = null,
)
