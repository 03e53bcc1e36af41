/*
 * Room row for the channels table; leaving id at 0 lets Room generate the key on insert, and only
 * name, number and set are non-null.
 */
package dev.renlalin.database_lib.epg.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channels")
data class Channel(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val name: String,
    val epgId: String?,
    val number: Int,
    val set: ChannelSet,
    val iconUrl: String?,
    val googleVoice: List<String>?)
