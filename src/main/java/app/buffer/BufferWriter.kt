package app.buffer

/** A buffer writer: flushes what it holds once closed. */
abstract class BufferWriter {
    @JvmField var closed = false

    abstract fun flush()
}
