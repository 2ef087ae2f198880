package ru.rt.omni_ui.core;

import org.apache.commons.collections4.Transformer;

import ru.rt.omni_ui.core.model.input.OmniFile;

/**
 * Holds one OmniFile, fixed at construction, for use as a commons-collections Transformer.
 */
public final class OmniFileTransformer implements Transformer {

    public final OmniFile file;

    public OmniFileTransformer(OmniFile file) {
        this.file = file;
    }


}
