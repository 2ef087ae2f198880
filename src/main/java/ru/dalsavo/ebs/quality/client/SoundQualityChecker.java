package ru.dalsavo.ebs.quality.client;

import java.util.Set;

import ru.dalsavo.ebs.quality.bindings.BindUtils;
import ru.dalsavo.ebs.quality.bindings.SoundQuality;

/**
 * Перевод кода ответа в набор ошибок качества звука
 */
public final class SoundQualityChecker implements BindUtils.QualityChecker<SoundQuality> {
    /**
     * The code is passed through unchanged to the sound error table.
     */
    @Override
    public final Set<SoundQuality> apply(int code) {
        return BindUtils.checkSoundQuality(code);
    }
}
