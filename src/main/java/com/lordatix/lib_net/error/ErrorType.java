/*
 * Categories of failure an ApiException can carry.
 */
package com.lordatix.lib_net.error;

public enum ErrorType {
    SIG_CHECK_WRONG,
    SIG_CHECK_EXPIRED,
    ERROR_OTHER,
    NO_NETWORK_ERROR
}
