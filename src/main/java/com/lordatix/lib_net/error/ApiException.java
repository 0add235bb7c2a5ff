/*
 * Unchecked exception carrying a numeric code and an ErrorType next to its message; the response
 * converter uses the server status as the code.
 */
package com.lordatix.lib_net.error;

/**
 * <p/>
 * Description: 自定义Exception<br>
 */
public class ApiException extends RuntimeException {
    public ApiException(String message, int code, ErrorType errorType) {
        super(message);
        this.code = code;
        this.errorType = errorType;
    }

    private int code;
    private ErrorType errorType;

    public int getCode() {
        return code;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
