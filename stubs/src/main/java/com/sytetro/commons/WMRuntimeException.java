// Stand-in for the SyteTro commons library (com.sytetro.commons): the runtime exception with a message key.
package com.sytetro.commons;

import java.util.Arrays;

public class WMRuntimeException extends RuntimeException {

    public WMRuntimeException(MessageResource messageResource, Object... args) {
        this(messageResource, null, args);
    }

    public WMRuntimeException(MessageResource messageResource, Throwable cause, Object... args) {
        super(messageResource.getMessageKey() + (args.length == 0 ? "" : " " + Arrays.toString(args)), cause);
    }

    public WMRuntimeException(String message) {
        super(message);
    }

    public WMRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public WMRuntimeException(Throwable cause) {
        super(cause);
    }
}
