/*
 * Exposes the bytes held in buffer through the E8.d_2 read interface. Single bytes, byte arrays,
 * output streams and sub-sources are drawn from that one buffer, so each read consumes bytes and
 * later calls see only what remains. EOFException from the buffer is rethrown as
 * IndexOutOfBoundsException.
 */
package app.feedback.io

import fb.C_2
import fb.D_2
import fb.f_2
import java.io.EOFException
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

class BufferSource(
    private val buffer: f_2,
) : E8.d_2() {
    override fun close() {
        buffer.a()
    }

    override fun m(): Int {
        try {
            // Masking with 0xff returns the byte as an unsigned value, so a byte of -1 comes back
            // as 255.
            return buffer.s().toInt() and 0xff
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }

    override fun o(): Int {
        return buffer.b.toInt()
    }

    // moves byteCount bytes into a new buffer
    override fun f(byteCount: Int): E8.d_2 {
        val readBuffer = f_2()
        readBuffer.D(buffer, byteCount.toLong())
        return BufferSource(readBuffer)
    }

    override fun j(sink: ByteBuffer) = throw UnsupportedOperationException()

    @Throws(IOException::class)
    override fun g(
        sink: OutputStream,
        byteCount: Int,
    ) {
        var byteCount = byteCount.toLong()

        Za.d_2.p(buffer.b, 0L, byteCount)
        var s: C_2? = buffer.a
        while (byteCount > 0L) {
            // Each pass copies the smaller of the bytes still wanted and the segment's unread span
            // c - b. For example, with 10 wanted and a segment where b=4 and c=8, it copies 4 and
            // moves on to the next segment with 6 still wanted.
            val toCopy = minOf(byteCount, (s!!.c - s.b).toLong()).toInt()
            sink.write(s.a, /* offset = */ s.b, /* byteCount = */ toCopy)
            s.b += toCopy
            buffer.b -= toCopy.toLong()
            byteCount -= toCopy.toLong()
            // a fully read segment is removed and recycled
            if (s.b == s.c) {
                val next = s.a()
                buffer.a = next
                D_2.a(s)
                s = next
            }
        }
    }

    override fun l(
        sink: ByteArray,
        offsetInSink: Int,
        byteCount: Int,
    ) {
        var offsetInSink: Int = offsetInSink
        var remaining = byteCount
        // The read call may return fewer bytes than asked, so the loop advances the offset and
        // repeats. With 10 wanted and 6 read, it asks again for 4 at offset plus 6.
        while (remaining > 0) {
            val read = buffer.r(sink, offsetInSink, remaining)
            if (read == -1) throw IndexOutOfBoundsException(
                "EOF trying to read $remaining bytes"
            )
            remaining -= read
            offsetInSink += read
        }
    }

    override fun s(n: Int) {
        try {
            buffer.k(n.toLong())
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }
}
