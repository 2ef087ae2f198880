/*
 * Applied to each item of a message's data, it copies the media URL and thumbnail of one uploaded
 * file onto file parts.
 */
package ru.rt.omni_ui.core;

import org.apache.commons.collections4.Transformer;

import ru.rt.omni_ui.core.model.FileMessageData;
import ru.rt.omni_ui.core.model.input.OmniFile;

public final class OmniFileTransformer implements Transformer {

    public final OmniFile file;

    public OmniFileTransformer(OmniFile file) {
        this.file = file;
    }

    /**
     * Copies the uploaded media URLs into file message data; other data is returned unchanged.
     */
    @Override
    public Object transform(Object messageData) {
        if (messageData instanceof FileMessageData) {
            FileMessageData fileMessageData = (FileMessageData) messageData;
            fileMessageData.setMediaUrl(file.getMediaUrl());
            fileMessageData.setMediaThumb(file.getMediaThumb());
        }
        // The same instance is returned after being changed in place, so the change shows in any
        // list that already holds it.
        return messageData;
    }

}
