package ru.dalsavo.ebs.quality.bindings;

/**
 * An error of a quality check. raw() is its code in the status that a session reports: codes
 * below END_SIMPLE_CODE stand alone, codes above it are flags that combine.
 */
public interface Quality {

    long raw();
}
