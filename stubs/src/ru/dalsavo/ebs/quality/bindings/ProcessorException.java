package ru.dalsavo.ebs.quality.bindings;

/**
 * An error of the quality processor: a session that is missing or already released, or data it
 * cannot work with.
 */
public class ProcessorException extends Exception {

    public ProcessorException(String message) {
        super(message);
    }
}
