package ru.dalsavo.ebs.quality.bindings;

/**
 * Errors of the photo check. The flags name the checks of the photo session (see Processor).
 */
public enum PhotoQuality implements Quality {
    /** The bytes are not an image that can be decoded. */
    IMAGE_NOT_DECODED(0x1),
    /** Codes below this one are single errors; the codes above it are flags of failed checks. */
    END_SIMPLE_CODE(0x10),
    /** The shorter side of the image, in pixels, is out of the configured limits. */
    SIZE(0x20),
    /** The mean brightness is out of the configured limits. */
    BRIGHTNESS(0x40),
    /** The contrast is out of the configured limits. */
    CONTRAST(0x80),
    /** The sharpness is out of the configured limits. */
    SHARPNESS(0x100);

    private final long raw;

    PhotoQuality(long raw) {
        this.raw = raw;
    }

    @Override
    public long raw() {
        return raw;
    }
}
