// Stands for Crashlytics' remote-config rollouts listener (CrashlyticsRemoteConfigListener, whose user metadata is
// private): the metadata it updates.
package holders

class RolloutHolder(@JvmField val registry: Any)
