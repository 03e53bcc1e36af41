/*
 * Room row in the "favorite" table; an id of 0 requests a generated key.
 */
package dev.renlalin.boxremote.epg.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite")
data class Favorite(
  @PrimaryKey(autoGenerate = true)
  val id: Int = 0,
  val name: String
)
