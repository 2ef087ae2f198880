package ru.dalsavo.ebs.quality.client;

import java.util.Set;

import ru.dalsavo.ebs.quality.bindings.BindUtils;
import ru.dalsavo.ebs.quality.bindings.PhotoQuality;

/**
 * Перевод кода ответа в набор ошибок качества фото
 */
public final class PhotoQualityChecker implements BindUtils.QualityChecker<PhotoQuality> {
    /**
     * The code is passed through unchanged to the photo error table.
     */
    @Override
    public final Set<PhotoQuality> apply(int code) {
        return BindUtils.checkPhotoQuality(code);
    }
}
