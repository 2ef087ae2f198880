package ru.dalsavo.ebs.quality.bindings;

import java.util.EnumSet;
import java.util.Set;

/**
 * Turns a status code into the set of errors it stands for. 0 is no error. A code below
 * END_SIMPLE_CODE is one error; a higher code is a combination of check flags.
 */
public final class BindUtils {

    public interface QualityChecker<Q extends Quality> {
        Set<Q> apply(int code);
    }

    private BindUtils() {
    }

    public static Set<PhotoQuality> checkPhotoQuality(long code) {
        return check(PhotoQuality.class, PhotoQuality.END_SIMPLE_CODE, code);
    }

    public static Set<SoundQuality> checkSoundQuality(long code) {
        return check(SoundQuality.class, SoundQuality.END_SIMPLE_CODE, code);
    }

    /**
     * For example, with END_SIMPLE_CODE 0x10, code 0x1 gives the error whose code is 0x1 and code
     * 0x60 gives the two flags 0x20 and 0x40. A code that names no error gives an empty set.
     */
    private static <E extends Enum<E> & Quality> Set<E> check(Class<E> type, E endSimpleCode, long code) {
        Set<E> errors = EnumSet.noneOf(type);
        for (E error : type.getEnumConstants()) {
            if (code < endSimpleCode.raw()) {
                if (error.raw() == code) errors.add(error);
            } else if (error.raw() > endSimpleCode.raw() && (code & error.raw()) == error.raw()) {
                errors.add(error);
            }
        }
        return errors;
    }
}
