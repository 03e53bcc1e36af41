/*
 * Describes the persisted queue of RemoteLogRecords to a RecordQueueSpec consumer. The record
 * class is fixed, while capacity, batch size and file name are read from BuildConfigWrapper on
 * every access rather than cached.
 */
package app.remotelog

import app.config.BuildConfigWrapper
import app.queue.RecordQueueSpec
import com.criteo.publisher.logging.RemoteLogRecords

class RemoteLogRecordsQueue(private val buildConfigWrapper: BuildConfigWrapper) :
    RecordQueueSpec<RemoteLogRecords> {
    override val recordClass: Class<RemoteLogRecords> = RemoteLogRecords::class.java
    override val queueCapacity: Int
        get() = buildConfigWrapper.remoteLogQueueCapacity

    override val batchSize: Int
        get() = buildConfigWrapper.remoteLogBatchSize

    override val queueFilename: String
        get() = buildConfigWrapper.remoteLogQueueFilename
}
