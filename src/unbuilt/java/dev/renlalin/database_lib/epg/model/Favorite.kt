/*
 * Room entity for the favorite table, where an id of 0 lets Room generate the key.
 */
package dev.renlalin.database_lib.epg.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite")
data class Favorite (
	@PrimaryKey(autoGenerate = true)
	val id: Int = 0,
	val name: String
)
