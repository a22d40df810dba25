/*
 * Adapts one pair of untyped references, delegate and holder, to several unrelated interfaces, and
 * each method casts them to the type it needs. It maps text offsets around three inserted
 * positions, wraps calls with an optional executor, and forwards completion callbacks. It also
 * opens a database connection under a mutex and an optional file lock, finishes a WebSocket
 * handshake by checking its permessage-deflate extension, builds a retained component, and reads
 * work tags. Which methods work depends on what the instance was built with, since a cast to the
 * wrong type throws ClassCastException.
 */
package app.adapter

import a.a_2
import android.database.Cursor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.work.impl.WorkDatabase_Impl
import app.di2.ActivityRetainedComponentImpl
import app.SingletonComponentImpl
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import j2.y_2
import java.io.IOException
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import app.adapter.f_2
import app.adapter.l_2
import ra.z
import x9.c0_2

class WrapperAdapter : OffsetMapping, s2.b_2, x9.f_2, ActivityRetainedComponentBuilder, ra.g_2, l7.b_2 {
  /**
   * Both fields are untyped, so every method casts delegate or holder to whatever that method
   * expects.
   */
  var delegate: Any? = null
  var holder: Any? = null

  constructor()

  constructor(o1: Any?, o2: Any?) {
    delegate = o1
    holder = o2
  }

  /**
   * The order is swapped here: the connection manager goes to holder and the wrapped opener goes
   * to delegate, which is how e() casts them back.
   */
  constructor(connectionManager: j2.p_2, actual: s2.b_2) {
    holder = connectionManager
    delegate = actual
  }

  /**
   * For example, 3 stays 3, 5 becomes 6, 8 becomes 10 and 10 becomes 13.
   */
  override fun originalToTransformed(offset: Int): Int {
    // Offsets past 3, 6 and 8 each shift by one more position.
    val transformed = if (offset <= 3) {
      offset
    } else if (offset <= 6) {
      offset + 1
    } else if (offset <= 8) {
      offset + 2
    } else {
      offset + 3
    }

    // The result is capped at the length of the String in delegate, so any offset past its end
    // returns that length.
    val maxOriginalOffset = (delegate as String).length
    return if (transformed > maxOriginalOffset) {
      maxOriginalOffset
    } else {
      transformed
    }
  }

  /**
   * Reverses originalToTransformed: 4–7 drop one, 8–10 drop two and 11 and beyond drop three, so 6
   * gives 5, 10 gives 8 and 13 gives 10.
   */
  override fun transformedToOriginal(offset: Int): Int {
    val original = if (offset <= 3) {
      offset
    } else if (offset <= 7) {
      offset - 1
    } else if (offset <= 10) {
      offset - 2
    } else {
      offset - 3
    }

    val maxTransformedOffset = (holder as String).length
    // Clamped to 0 through the length of the String in holder.
    return original.coerceIn(0, maxTransformedOffset)
  }

  override fun c(call: z): Any {
    // With no Executor in holder the call is returned unchanged; otherwise it is wrapped together
    // with that executor.
    val executor = holder as Executor?
    val executor_ = if (executor == null) call else ra.n_2(executor, call)
    return executor_
  }

  /**
   * Completion and error signals go straight to the l7.b_2 stored in holder.
   */
  override fun onComplete() {
    (holder as l7.b_2).onComplete()
  }

  override fun onError(e: Throwable) {
    (holder as l7.b_2).onError(e)
  }

  override fun a(disposable: m7.b_2) {
    p7.a_2.c(delegate as s7.b_2, disposable)
  }

  /**
   * The name ":memory:" is kept as is, and any other name is resolved to an absolute path through
   * getDatabasePath.
   */
  override fun e(fileName: String): s2.a_2 {
    val connectionManager = holder as j2.p_2

    val path = if (fileName == ":memory:") {
      fileName
    } else {
      connectionManager.c.a.getDatabasePath(fileName).absolutePath
    }

    // The flag is true only when neither a_3 nor b is set on the manager and the database is not
    // in memory.
    val lock = k2.a_2(
      path,
      !connectionManager.a_3 && !connectionManager.b && path != ":memory:"
    )

    // The mutex is taken before the file lock and released last in the outer finally, so the file
    // channel is closed while the mutex is still held.
    val mutex: ReentrantLock = lock.a
    mutex.lock()
    val fileLock: l_2? = lock.b

    try {
      // Only a failure to take the file lock is reported as an open error.
      try {
        fileLock?.f()
      } catch (e: Throwable) {
        throw IllegalStateException(
          "Unable to open database '" + path + "'. Was a proper path / name used in Room's database builder?",
          e
        )
      }

      return try {
        // b stays true while the setup step below runs, so a nested open during that step ends up
        // here instead of recursing.
        if (connectionManager.b) {
          throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
        } else {
          val connection = (delegate as s2.b_2).e(path)

          // Until a_3 is set, the setup runs with b raised, and the finally lowers b again even if
          // setup throws.
          if (!connectionManager.a_3) {
            try {
              connectionManager.b = true
              j2.p_2.a(connectionManager, connection)
            } finally {
              connectionManager.b = false
            }
          } else {
            when (connectionManager.c.g) {
              j2.t_2.WRITE_AHEAD_LOGGING -> f_2.V(connection, "PRAGMA synchronous = NORMAL")
              else -> f_2.V(connection, "PRAGMA synchronous = FULL")
            }

            j2.p_2.b(connection)
            connectionManager.d.d(connection)
          }

          connection
        }
      } finally {
        // Whatever the outcome, the channel in fileLock.i is closed, and the field is set to null
        // even if close throws.
        if (fileLock != null) {
          val channel = fileLock.i as FileChannel?
          if (channel != null) {
            try {
              channel.close()
            } finally {
              fileLock.i = null
            }
          }
        }
      }
    } finally {
      mutex.unlock()
    }
  }

  /**
   * A failed handshake is reported to the web socket in delegate, with no response attached.
   */
  override fun onFailure(call: x9.e_2, e: IOException) {
    (delegate as ka.g_2).c(e, null)
    return
  }

  override fun onResponse(call: x9.e_2, response: c0_2) {
    val webSocket = delegate as ka.g_2
    val exchange: ba.e_2? = response.s
    // If the check or stream setup throws IOException, the error is reported with the response,
    // the response goes to y9.b_2.d, the exchange is ended and the method returns before any
    // header parsing.
    val streams: ba.n_2 = try {
      webSocket.a(response, exchange)
      exchange!!.b()
    } catch (e: IOException) {
      webSocket.c(e, response)
      y9.b_2.d(response)
      exchange?.a(true, true, null)
      return
    }

    // Parse the permessage-deflate parameters of every Sec-WebSocket-Extensions header.
    val headers = response.l
    val size = headers.size()
    var perMessageDeflate = false
    var clientNoContextTakeover = false
    var serverNoContextTakeover = false
    var unexpectedValues = false
    var clientMaxWindowBits: Int? = null
    var serverMaxWindowBits: Int? = null

    // Only headers named Sec-WebSocket-Extensions, in any letter case, are read, and several such
    // headers feed the same flags.
    for (i in 0 until size) {
      if (!headers.b(i).equals("Sec-WebSocket-Extensions", ignoreCase = true)) {
        continue
      }
      val header: String = headers.e(i)
      var pos = 0

      while (pos < header.length) {
        val extensionEnd = y9.b_2.h(header, ',', pos, 0, 4)
        val extensionTokenEnd = y9.b_2.g(header, ';', pos, extensionEnd)
        val extensionToken: String = y9.b_2.z(pos, extensionTokenEnd, header)
        pos = extensionTokenEnd + 1

        // A repeated permessage-deflate token, any other token, an unknown or repeated parameter,
        // a non-integer window size, or a value on a no_context_takeover flag each set
        // unexpectedValues, but parsing still continues.
        if (extensionToken.equals("permessage-deflate", ignoreCase = true)) {
          if (perMessageDeflate) {
            unexpectedValues = true
          }

          while (pos < extensionEnd) {
            val parameterEnd = y9.b_2.g(header, ';', pos, extensionEnd)
            val equalsIndex = y9.b_2.g(header, '=', pos, parameterEnd)
            val name: String = y9.b_2.z(pos, equalsIndex, header)
            val value: String? = if (equalsIndex < parameterEnd) {
              var raw: String = y9.b_2.z(equalsIndex + 1, parameterEnd, header)
              // Surrounding double quotes are removed, so server_max_window_bits="10" yields 10; a
              // lone quote is shorter than two and is kept.
              if (raw.length >= 2 && raw.startsWith("\"") && raw.endsWith("\"")) {
                raw = raw.substring(1, raw.length - 1)
              }
              raw
            } else {
              null
            }
            pos = parameterEnd + 1

            if (name.equals("client_max_window_bits", ignoreCase = true)) {
              if (clientMaxWindowBits != null) {
                unexpectedValues = true
              }
              // A missing value gives null here and is therefore flagged as unexpected.
              clientMaxWindowBits = value?.toIntOrNull()
              if (clientMaxWindowBits == null) {
                unexpectedValues = true
              }
            } else if (name.equals("client_no_context_takeover", ignoreCase = true)) {
              if (clientNoContextTakeover) {
                unexpectedValues = true
              }
              if (value != null) {
                unexpectedValues = true
              }
              clientNoContextTakeover = true
            } else if (name.equals("server_max_window_bits", ignoreCase = true)) {
              if (serverMaxWindowBits != null) {
                unexpectedValues = true
              }
              serverMaxWindowBits = value?.toIntOrNull()
              if (serverMaxWindowBits == null) {
                unexpectedValues = true
              }
            } else if (name.equals("server_no_context_takeover", ignoreCase = true)) {
              if (serverNoContextTakeover) {
                unexpectedValues = true
              }
              if (value != null) {
                unexpectedValues = true
              }
              serverNoContextTakeover = true
            } else {
              unexpectedValues = true
            }
          }

          perMessageDeflate = true
        } else {
          unexpectedValues = true
        }
      }
    }

    val extensions = ka.h_2(
      perMessageDeflate,
      clientMaxWindowBits,
      clientNoContextTakeover,
      serverMaxWindowBits,
      serverNoContextTakeover,
      unexpectedValues
    )
    // The parsed result is stored on the socket before the check below, even when the response is
    // then rejected.
    webSocket.d = extensions
    // The response is rejected if anything was unexpected, if client_max_window_bits appeared at
    // all, or if server_max_window_bits is outside 8..15; for example, 10 passes and 16 triggers
    // close code 1010.
    if (unexpectedValues || clientMaxWindowBits != null ||
      (serverMaxWindowBits != null && serverMaxWindowBits !in 8..15)
    ) {
      // The queue in o is cleared and the close is requested while holding the socket's monitor.
      synchronized(webSocket) {
        webSocket.o.clear()
        webSocket.b(
          1010,
          "unexpected Sec-WebSocket-Extensions in response header"
        )
      }
    }

    // The name comes from y9.b_2.h and holder's a.g(); the streams are attached, onOpen runs and
    // then e() is called, and any Exception here is reported without a response.
    try {
      val name = y9.b_2.h + " WebSocket " + (holder as x9.y_2).a.g()
      webSocket.d(name, streams)
      webSocket.a.onOpen(webSocket, response)
      webSocket.e()
    } catch (e: Exception) {
      webSocket.c(e, null)
    }
  }

  /**
   * savedStateHandleHolder must be called before build; holder and its class go to fa.d_2.h, and
   * then a component is made from the SingletonComponentImpl in delegate.
   */
  override fun build(): ActivityRetainedComponent? {
    fa.d_2.h(SavedStateHandleHolder::class.java, holder as SavedStateHandleHolder?)
    return ActivityRetainedComponentImpl(delegate as SingletonComponentImpl)
  }

  override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder?): ActivityRetainedComponentBuilder? {
    // Accessing javaClass throws for a null argument before anything is stored, and returning this
    // allows chaining into build().
    savedStateHandleHolder!!.javaClass
    holder = savedStateHandleHolder
    return this
  }

  override fun b(): Type {
    return delegate as Type
  }

  /**
   * Returns the distinct tags for work spec id s, one per row from column 0; if no row matches,
   * the list is empty.
   */
  fun d(s: String?): ArrayList<String> {
    val query_ = y_2.c(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
    query_.D(1, s)
    val db = delegate as WorkDatabase_Impl
    db.b()
    val cursor: Cursor = a_2.w(db, query_, false)
    // The cursor is closed and the statement released even if reading a row throws.
    return try {
      val arrayList = ArrayList<String>(cursor.count)

      while (cursor.moveToNext()) {
        arrayList.add(cursor.getString(0))
      }

      arrayList
    } finally {
      cursor.close()
      query_.release()
    }
  }
}
