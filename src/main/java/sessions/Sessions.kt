package sessions

import pipeline.PipelineSession

/** Makes the sessions a pipeline runs. */
interface SessionHooks {
    fun createSession(code: CourseCode?, options: SessionOptions?): PipelineSession?
    fun createDefaultSession(): PipelineSession?
}

/** Which course of steps a session takes. */
class CourseCode(@JvmField val name: String) {
    companion object {
        @JvmField
        val DEFAULT = CourseCode("default")
    }
}

/** A session's settings. */
class SessionOptions

/** A session of the pipeline, for its course and settings. */
class CalcField(@JvmField val code: CourseCode?, @JvmField val options: SessionOptions?) : PipelineSession
