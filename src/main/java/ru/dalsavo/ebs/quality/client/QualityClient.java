/*
 * Contract for sending raw photo or sound bytes for quality checking; QualityType pairs each kind
 * with a request path.
 */
package ru.dalsavo.ebs.quality.client;

import ru.dalsavo.ebs.quality.bindings.PhotoQuality;
import ru.dalsavo.ebs.quality.bindings.SoundQuality;
import ru.dalsavo.ebs.quality.result.Result;

public interface QualityClient {

    Result<PhotoQuality> sendPhoto(byte[] photo);

    Result<SoundQuality> sendSound(byte[] sound);

    enum QualityType {
        STATUS(0x0, "status"),
        PHOTO(0x1, "photo"),
        SOUND(0x2, "sound");

        final byte mnemonic;
        final String path;

        QualityType(int mnemonic, String path) {
            // The int is narrowed to a byte, keeping its low eight bits.
            this.mnemonic = (byte) mnemonic;
            this.path = path;
        }

    }
}
