/*
 * Room row for the channels table; leaving id at 0 lets the database generate the key on insert.
 */
package dev.renlalin.boxremote.epg.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channels")
data class Channel(@PrimaryKey(autoGenerate = true) val id: Int = 0, val name: String,
                   val epgId: String?,
                   val number: Int,
                   val set: ChannelSet,
                   val iconUrl: String?,
                   val googleVoice: List<String>?)
