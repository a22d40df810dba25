/*
 * Combines trivial interface methods, a clock and toString chosen by kind, and companion helpers:
 * a binary search over a sorted newline-separated byte table, a deadline-ordered timeout queue,
 * hex, text and file conversions, and log fan-out. The queue is a linked list headed by la.f_2.l
 * and ordered by each node's g field. scheduleTimeout creates that head and starts the watchdog
 * thread, so it must run before takeTimedOutNode, which reads the head with !!.
 */
package app.util

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.SystemClock
import b9.u_2
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.TimeUnit
import la.z
import org.slf4j.ILoggerFactory

// [kind] selects which of the shared behaviours this instance provides.
open class SharedUtils(@JvmField val kind: Int) : DeleteByIdsQuery, h8.g_2, l.n_2, o7.c_2, o7.a_2, o7.b_2, ILoggerFactory, t2.d_2, u0.c_2 {

    /**
     * These overrides do no work: apply returns its argument and b always answers false.
     */
    override fun a(kotlinVersion: l.i_2, errorIfNoCompat: Boolean) {}

    override fun accept(value: Any?) {}

    override fun apply(value: Any?): Any? = value

    override fun b(kotlinVersion: l.i_2): Boolean = false

    /**
     * Rethrows the given error, so it never returns a value.
     */
    override fun c(error: u0.b_2): Any? = throw error

    override fun d(filePath: String): oa.a_2 = qa.a_2.g

    /**
     * Copies args' fields a to e, in order, into a new u2.i_2.
     */
    override fun e(args: t2.c_2): t2.e_2 = u2.i_2(args.a, args.b, args.c, args.d, args.e)

    override fun g(): Any = ConcurrentSkipListMap<Any?, Any?>()

    override fun run() {}

    /**
     * Throws NameNotFoundException if packageName is not installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(pm: PackageManager, packageName: String): Array<Signature>? = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    companion object {
        /** Binary search over the newline-separated rules in [domainLabels] for the labels of [rules] starting at [pos]. */
        @JvmStatic
        fun lookupSuffix(domainLabels: ByteArray, rules: Array<ByteArray>, pos: Int): String? {
            // low and high are byte offsets, not line numbers; the table must end with a newline,
            // and an empty one returns null at once.
            var low = 0
            var high = domainLabels.size
            while (low < high) {
                var mid = (low + high) / 2
                // Back up to the newline before the midpoint.
                while (mid > -1 && domainLabels[mid] != 10.toByte()) mid--
                val lineStart = mid + 1

                // Find the newline that ends this line.
                var end = 1
                var lineEnd: Int
                while (true) {
                    lineEnd = lineStart + end
                    if (domainLabels[lineEnd] == 10.toByte()) break
                    end++
                }
                val lineLength = lineEnd - lineStart

                // The key is the labels of rules from pos on, joined by dots that expectDot
                // supplies between labels.
                var labelIndex = pos
                var expectDot = false
                var labelByteIndex = 0
                var byteIndex = 0
                var compareResult: Int
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = '.'.code
                        expectDot = false
                    } else {
                        labelByte = rules[labelIndex][labelByteIndex].toInt() and 0xff
                    }
                    compareResult = labelByte - (domainLabels[lineStart + byteIndex].toInt() and 0xff)
                    if (compareResult != 0) break
                    byteIndex++
                    labelByteIndex++
                    if (byteIndex == lineLength) break
                    // After a used-up label, labelByteIndex becomes -1 so the ++ after the dot
                    // returns it to 0.
                    if (rules[labelIndex].size != labelByteIndex) continue
                    if (labelIndex == rules.size - 1) break
                    labelIndex++
                    labelByteIndex = -1
                    expectDot = true
                }

                // A negative difference keeps the half before this line, a positive one the half
                // after lineEnd.
                if (compareResult < 0) {
                    high = mid
                } else if (compareResult > 0) {
                    low = lineEnd + 1
                } else {
                    // On a common prefix the shorter side sorts first; pending dots are not
                    // counted. Key a.b against line a leaves 0 line bytes and 1 label byte, so the
                    // search moves right; against a.b both are 0 and the line is returned.
                    val lineBytesLeft = lineLength - byteIndex
                    var labelBytesLeft = rules[labelIndex].size - labelByteIndex
                    for (index in labelIndex + 1 until rules.size) {
                        labelBytesLeft += rules[index].size
                    }
                    if (labelBytesLeft < lineBytesLeft) {
                        high = mid
                    } else if (labelBytesLeft > lineBytesLeft) {
                        low = lineEnd + 1
                    } else {
                        return String(domainLabels, lineStart, lineLength, StandardCharsets.UTF_8)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun scheduleTimeout(node: la.f_2, timeoutNanos: Long, hasDeadline: Boolean) {
            // The first call creates the head and starts the watchdog as a daemon thread, so it
            // does not keep the JVM alive.
            if (la.f_2.l == null) {
                la.f_2.l = la.f_2()
                val thread: Thread = la.c_2("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val now = System.nanoTime()
            // With both limits the earlier wins: a 5 s timeout and a deadline 3 s away give g =
            // now + 3 s.
            if (timeoutNanos != 0L && hasDeadline) {
                node.g = minOf(timeoutNanos, node.c() - now) + now
            } else if (timeoutNanos != 0L) {
                node.g = timeoutNanos + now
            } else {
                // Having neither a timeout nor a deadline raises AssertionError.
                if (!hasDeadline) throw AssertionError()
                node.g = node.c()
            }
            val remainingNanos = node.g - now
            // Insert the node in order of remaining time.
            var prev: la.f_2 = la.f_2.l!!
            var next: la.f_2?
            while (true) {
                next = prev.f
                // Comparing g - now instead of g stays correct if nanoTime wraps; ties go after
                // existing nodes.
                if (next == null || remainingNanos < next.g - now) break
                prev = next
            }
            node.f = next
            prev.f = node
            // Only a new earliest node shortens the watcher's wait, so only then is it signalled.
            if (prev === la.f_2.l) {
                la.f_2.i.signal()
            }
        }

        @JvmStatic
        fun isNotClassFile(it: z): Boolean {
            return !u_2.Y(it.b(), ".class", true)
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeTimedOutNode(): la.f_2? {
            // Returns the head when the queue stayed empty past the idle limit, null when the
            // caller should retry, or the first expired node.
            val timedOutNode = la.f_2.l!!.f
            if (timedOutNode == null) {
                // Queue is empty: wait until something is enqueued or the idle timeout elapses.
                val startNanos = System.nanoTime()
                // Waits j in milliseconds but compares the elapsed nanoseconds with k.
                la.f_2.i.await(la.f_2.j, TimeUnit.MILLISECONDS)
                return if (la.f_2.l!!.f == null && System.nanoTime() - startNanos >= la.f_2.k) {
                    la.f_2.l // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos = timedOutNode.g - System.nanoTime()

            // The head request has timed out.
            if (waitNanos <= 0L) {
                // Unlinks the expired node and clears its link before returning it with e set to
                // 2.
                la.f_2.l!!.f = timedOutNode.f
                timedOutNode.f = null
                timedOutNode.e = 2
                return timedOutNode
            }

            // The head request has yet to time out. Wait.
            la.f_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
            // Null so the head is read again, since an earlier node may have been inserted during
            // the wait.
            return null
        }

        // Each logging function forwards the arguments once for every registered logger.
        @JvmStatic
        fun logVerbose(vararg args: Any?) {
            for (tree in ua.a_2.b) {
                tree.logVerbose(*args)
            }
        }

        @JvmStatic
        fun logDebug(vararg args: Any?) {
            for (tree in ua.a_2.b) {
                tree.logDebug(*args)
            }
        }

        @JvmStatic
        fun decodeHex(hex: String): la.l_2 {
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                // The first character's value fills the upper four bits: values 10 and 3 give 163,
                // stored as byte -93.
                val d1 = ma.b_2.a(hex[i * 2]) shl 4
                val d2 = ma.b_2.a(hex[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return la.l_2(result)
        }

        @JvmStatic
        fun logInfo(vararg args: Any?) {
            for (tree in ua.a_2.b) {
                tree.logInfo(*args)
            }
        }

        @JvmStatic
        fun logWarn(vararg args: Any?) {
            for (tree in ua.a_2.b) {
                tree.logWarn(*args)
            }
        }

        /** Encodes this [text] into a sequence of UTF-8 bytes.  */
        @JvmStatic
        fun encodeUtf8(text: String): la.l_2 {
            // Keeps the source text in i beside the bytes.
            val byteString = la.l_2(text.toByteArray(b9.a_2.a))
            byteString.i = text
            return byteString
        }

        @JvmStatic
        fun toPath(name: String, normalize: Boolean): z {
            val buffer = la.i_2()
            buffer.t0(name)
            return ma.c_2.d(buffer, normalize)
        }

        @JvmStatic
        fun fileToPath(file: File): z {
            // The File's path string is used as given, not normalized.
            return toPath(file.toString(), false)
        }

        /** Returns a byte string containing a copy of this byte array.  */
        @JvmStatic
        fun toByteString(bytes: ByteArray): la.l_2 {
            val length = bytes.size
            la.b_2.e(bytes.size, 0, length)
            return la.l_2(e8.p_2.L(0, length, bytes))
        }

        @JvmStatic
        fun logTrace(vararg args: Any?) {
            for (tree in ua.a_2.b) {
                tree.logTrace(*args)
            }
        }

        @JvmStatic
        fun logFatal(vararg args: Any?) {
            for (tree in ua.a_2.b) {
                tree.logFatal(*args)
            }
        }

        @JvmStatic
        fun logError(vararg args: Any?) {
            for (tree in ua.a_2.b) {
                tree.logError(*args)
            }
        }
    }

    val nowMillis: Long
        get() {
            // Kind 26 gives milliseconds since boot, including sleep and unaffected by clock
            // changes; others give wall-clock epoch time.
            return when (kind) {
                26 -> {
                    SystemClock.elapsedRealtime()
                }

                else -> {
                    System.currentTimeMillis()
                }
            }
        }

    override fun toString(): String {
        // Only kinds 16 and 17 have names; others use the default class-and-hash string.
        return when (kind) {
            16 -> "EmptyAction"
            17 -> "EmptyConsumer"
            else -> super.toString()
        }
    }
}
