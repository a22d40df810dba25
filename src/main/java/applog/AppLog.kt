package applog

import logging.LogTree
import logging.Logger

/** The same log as logging.Logger, under the name some callers use. */
object AppLog {
    val tree: LogTree get() = Logger.tree
}
