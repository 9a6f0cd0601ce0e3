// Stands for Crashlytics' UserMetadata (firebase-crashlytics 19.3.0), whose rollouts state, workers, metadata store
// and session id are private: the rollouts it keeps and where it writes them.
package com.google.firebase.crashlytics.internal.metadata

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.google.firebase.crashlytics.internal.persistence.FileStore

class UserMetadataRollouts(
    fileStore: FileStore,
    @JvmField val executors: CrashlyticsWorkers,
    @JvmField var sessionIdentifier: String,
) {
    private val metaDataStore = MetaDataStore(fileStore)
    @JvmField val rolloutStore = RolloutAssignmentList(UserMetadata.MAX_ROLLOUT_ASSIGNMENTS)

    fun writeRolloutState(rollouts: List<RolloutAssignment>) = metaDataStore.writeRolloutState(sessionIdentifier, rollouts)
}
