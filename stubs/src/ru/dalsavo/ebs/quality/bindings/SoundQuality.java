package ru.dalsavo.ebs.quality.bindings;

/**
 * Errors of the sound check. The flags name the checks of the sound session (see Processor).
 */
public enum SoundQuality implements Quality {
    /** The bytes hold no 16-bit PCM samples. */
    SOUND_NOT_DECODED(0x1),
    /** Codes below this one are single errors; the codes above it are flags of failed checks. */
    END_SIMPLE_CODE(0x10),
    /** The length of the recording, in seconds, is out of the configured limits. */
    DURATION(0x20),
    /** The RMS level, in dBFS, is out of the configured limits. */
    LEVEL(0x40),
    /** The share of clipped samples is out of the configured limits. */
    CLIPPING(0x80);

    private final long raw;

    SoundQuality(long raw) {
        this.raw = raw;
    }

    @Override
    public long raw() {
        return raw;
    }
}
