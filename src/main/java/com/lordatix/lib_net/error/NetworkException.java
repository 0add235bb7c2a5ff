/*
 * Unchecked exception with no fields, message or constructor of its own.
 */
package com.lordatix.lib_net.error;

public class NetworkException extends RuntimeException {
}
