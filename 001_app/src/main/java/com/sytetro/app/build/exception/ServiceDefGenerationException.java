/*
 * Checked exception that carries only a message; ServiceDefGenerator throws it when an operation
 * lacks an operationId.
 */
package com.sytetro.app.build.exception;

public class ServiceDefGenerationException extends Exception {

    public ServiceDefGenerationException(String message) {
        super(message);
    }
}
