// Stands for camerax's camera-availability observable (LiveDataObservable.fetchData), not public in
// camera-core 1.6.1. Only the members ForwardingListener and camera.CompleterTask use.
package core

import java.util.concurrent.Executor

class LiveDataObservable(val executor: Executor, var value: Any?)
