/*
 * Lazily builds one shared EpgRepository that joins the remote data source with a local source
 * over a Room database named epg.db. On its first call, getRepository builds and caches the
 * repository and database under a lock, and later calls return the cached repository.
 */
package dev.renlalin.wearliveboxremote

import android.content.Context
import androidx.room.Room
import dev.renlalin.database_lib.epg.local.EpgDatabase
import dev.renlalin.boxremote.epg.local.EpgLocalDataSource
import dev.renlalin.wearliveboxremote.epg.EpgRepository
import dev.renlalin.wearliveboxremote.api.EpgRemoteDataSource

object EpgRepositoryHolder {

    @Volatile
    private var repository: EpgRepository? = null

    private var database:EpgDatabase? = null

    private fun getDatabase(context: Context): EpgDatabase {
        // Using the application context keeps the cached database from holding an Activity.
        val db = Room.databaseBuilder(context.applicationContext, EpgDatabase::class.java, "epg.db").build()
        database = db
        return db
    }

    private fun getDataSource(context: Context): EpgLocalDataSource {
        val db = database ?: getDatabase(context)
        return EpgLocalDataSource(db.getEpgDao())
    }

    private fun initRepository(context: Context): EpgRepository {
        val repo = EpgRepository(
                EpgRemoteDataSource, getDataSource(context)
        )
        repository = repo
        return repo
    }

    fun getRepository(context: Context): EpgRepository {
        // Concurrent first callers share one repository instead of each building their own.
        return synchronized(this) {
            repository ?: initRepository(context)
        }
    }

}
