/*
 * Five states a load can be in: no network, no data, API error, loading, complete.
 */
package com.lordatix.lib_net.error;

public enum LoadStatus {
    NO_NET,
    NO_DATA,
    API_ERROR,
    LOADING,
    COMPLETE
}
