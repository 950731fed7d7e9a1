/*
 * Prints an exception's stack trace, causes included, into one string.
 */
package com.aleck.microtalk.exception

import java.io.PrintWriter
import java.io.StringWriter

object ExceptionUtils {
    fun getStackTraceAsString(e: Exception): String {
        val writer = StringWriter()
        e.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }
}
