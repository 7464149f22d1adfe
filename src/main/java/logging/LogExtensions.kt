/*
 * Sends messages to Logger.log tagged with the receiver's runtime simple class name; logDebug and
 * logInfo behave identically.
 */
package logging

import logger.Logger

fun Any.logDebug(message: String) = Logger.log(getSimpleClassName(), message)

fun Any.logInfo(message: String) = Logger.log(getSimpleClassName(), message)

fun Any.getSimpleClassName(): String = this.javaClass.simpleName
