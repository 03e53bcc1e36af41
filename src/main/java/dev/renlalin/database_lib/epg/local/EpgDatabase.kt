/*
 * Declares the Room database that stores the Channel, Epg and Favorite tables at schema version 1,
 * with EpgTypeConverters mapping column types, and hands out EpgDao for all queries.
 */
package dev.renlalin.database_lib.epg.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.epg.dao.EpgDao
import app.epg.dao.EpgTypeConverters
import dev.renlalin.boxremote.epg.model.Channel
import dev.renlalin.boxremote.epg.model.Epg
import dev.renlalin.boxremote.epg.model.Favorite

@Database(entities = [Channel::class, Epg::class, Favorite::class], version = 1, exportSchema = false)
@TypeConverters(EpgTypeConverters::class)
abstract class EpgDatabase : RoomDatabase() {
    abstract fun getEpgDao(): EpgDao
}
