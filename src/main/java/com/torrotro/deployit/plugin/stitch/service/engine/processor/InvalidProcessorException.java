/*
 * Checked exception carrying only a message that says why a processor is invalid; callers must
 * declare or catch it.
 */
package com.torrotro.deployit.plugin.stitch.service.engine.processor;

/**
 * Thrown when a processor handler finds a processor invalid.
 */
public class InvalidProcessorException extends Exception {

    /**
     * @param message what is invalid
     */
    public InvalidProcessorException(String message) {
        super(message);
    }
}
