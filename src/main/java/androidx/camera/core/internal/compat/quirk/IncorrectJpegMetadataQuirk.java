package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.Quirk;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * <p>QuirkSummary
 *     Description: Some Samsung devices produce JPEG data with unusable bytes in front of the
 *     actual image. If the segments cannot be walked up to a start of scan marker, the bytes
 *     before the next start of image marker are removed.
 *     Device(s): Samsung A24, BEYOND0, BEYOND2
 * </p>
 */
public final class IncorrectJpegMetadataQuirk implements Quirk {

    /**
     * Device names are compared upper-cased in the US locale, so entries here must be upper case.
     */
    private static final Set<String> AFFECTED_DEVICES = new HashSet<>(
            Arrays.asList("A24", "BEYOND0", "BEYOND2"));

    /**
     * Finds the index of a start of image marker (0xFF 0xD8), searching from position 2 on.
     *
     * @param jpegBytes the JPEG to search.
     * @return the position of the first marker found or -1 if it cannot be found.
     */
    private int findStartOfImage(byte[] jpegBytes) {
        // Scanning starts at 2, so a start of image marker at position 0 or 1 is never returned;
        // only a later one is found.
        for (int i = 2; i + 1 < jpegBytes.length; i++) {
            if (jpegBytes[i] == (byte) 0xFF && jpegBytes[i + 1] == (byte) 0xD8) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Walks the JPEG segments from position 2 on, looking for a start of scan marker.
     *
     * @param jpegBytes the JPEG to parse.
     * @return true if a start of scan marker (0xFF 0xDA) is reached.
     */
    private boolean containsEoiMarker(byte[] jpegBytes) {
        // Each step needs four bytes, the marker pair plus the two-byte segment length. If fewer
        // are left, the walk ends with false.
        for (int i = 2; i + 4 <= jpegBytes.length; ) {
            if (jpegBytes[i] != (byte) 0xFF) {
                // We reached a point where the marker is invalid which means we can no longer
                // safely parse the image.
                return false;
            }

            if (jpegBytes[i + 1] == (byte) 0xDA) {
                return true;  // SOS marker
            }

            // The length is big-endian and counts its own two bytes but not the marker, hence the
            // extra 2. For bytes 0x00 0x10 the next marker is 18 bytes on. Every step advances by
            // at least 2, so the loop ends.
            int segmentLength = (jpegBytes[i + 2] & 0xFF) << 8 | jpegBytes[i + 3] & 0xFF;
            i += segmentLength + 2;
        }
        return false;
    }

    /**
     * Returns the JPEG bytes of the given image. If no start of scan marker can be reached, the
     * bytes before the next start of image marker are removed. The result ends at the limit of
     * the buffer.
     *
     * @param image the JPEG to be fixed, if necessary.
     * @return the JPEG bytes.
     */
    public byte[] getJpegBytes(ImageProxy image) {
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer(); // JPEG data is read from the first plane.
        byte[] jpegBytes = new byte[buffer.capacity()];
        buffer.rewind();
        buffer.get(jpegBytes);

        // Offset 0 keeps the bytes unchanged when a start of scan marker is reachable.
        int offset = 0;
        if (!containsEoiMarker(jpegBytes)) {
            offset = findStartOfImage(jpegBytes);
            // With no later start of image marker, the full copy is returned without being cut to
            // the limit.
            if (offset == -1) {
                return jpegBytes;
            }
        }

        // For example, offset 5 and limit 100 give 95 bytes.
        return Arrays.copyOfRange(jpegBytes, offset, buffer.limit());
    }

    /** @return true if the current device should apply this quirk. */
    private static boolean isAffectedSamsungDevice() {
        // The brand check ignores case. The device name is upper-cased with a fixed locale so the
        // result does not depend on the user's locale.
        return "Samsung".equalsIgnoreCase(Build.BRAND) && AFFECTED_DEVICES.contains(
                Build.DEVICE.toUpperCase(Locale.US));
    }

    /** @return true if the current device should apply this quirk. */
    static boolean isAffected() {
        return isAffectedSamsungDevice();
    }
}
