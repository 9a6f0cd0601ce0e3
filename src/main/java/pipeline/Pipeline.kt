package pipeline

/** A step that gives its value when asked. */
interface PipelineStage {
    fun get(): Any?
}

/** A running session of a pipeline. */
interface PipelineSession
