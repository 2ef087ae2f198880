/*
 * Creates and owns the photo and optional sound modalities from a directory of configuration
 * files. The photo session is initialized from the contents of ci_configuration.json, and a sound
 * session from cv_configuration.json only when config.properties allows it. Each new session
 * passes through validate, which runs its release callback and throws if creation gave null; close
 * releases sound before photo.
 */
package ru.dalsavo.ebs.quality.wrapper;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.dalsavo.ebs.quality.bindings.Processor;
import ru.dalsavo.ebs.quality.bindings.ProcessorException;
import ru.dalsavo.ebs.quality.bindings.Session;

public final class ModalityResource implements Closeable {

    private static final Logger LOGGER = LoggerFactory.getLogger(ModalityResource.class);

    public final Modality photo;
    public final Modality sound;

    public ModalityResource(String modalitiesPath) throws ProcessorException {
        String cvConfiguration = "";
        String ciConfiguration = "";
        // A read failure is only logged and construction continues with whatever was read; if the
        // first read fails, config.properties is not read either.
        try {
            ciConfiguration = readFile(modalitiesPath + File.separator + "ci_configuration.json");
            cvConfiguration = readFile(modalitiesPath + File.separator + "config.properties");
        } catch (IOException e) {
            LOGGER.error("Can't read file", e);
        }
        Session imageSession = Processor.imageCreateAndInitFromMemory(ciConfiguration, modalitiesPath);
        photo = new ModalityImpl(validate("photo", imageSession, () -> {
            try {
                Processor.imageFullSessionDestroy(imageSession);
            } catch (ProcessorException e) {
                LOGGER.error("Can't release session photo", e);
            }
        }));
        Session vs;
        // A sound session is created only when config.properties holds exactly "false", with no
        // surrounding whitespace or newline; otherwise sound stays null.
        if (cvConfiguration.equals("false")) {
            // The variable is reused to hold the path of the sound configuration file, which
            // Processor.create receives as a path rather than as content.
            cvConfiguration = modalitiesPath + File.separator + "cv_configuration.json";
            vs = Processor.create(0, cvConfiguration);
            sound = new ModalityImpl(validate("sound", vs, () -> {
                try {
                    Processor.destroy(vs);
                } catch (ProcessorException e) {
                    LOGGER.error("Can't release session sound", e);
                }
            }));
        } else sound = null;
    }

    private String readFile(String path) throws IOException {
        byte[] encoded = Files.readAllBytes(Paths.get(path));
        return new String(encoded, StandardCharsets.UTF_8);
    }

    private static Session validate(String modality, Session session, Runnable freeSession) throws ProcessorException {
        // On a null session the release callback runs first, then ProcessorException stops
        // construction.
        if (session == null) {
            freeSession.run();
            throw new ProcessorException("Can' run session with modality " + modality);
        } else {
            LOGGER.info("Initialization {} successful", modality);
            return session;
        }
    }

    @Override
    public void close() throws IOException {
        // Sound is null when it was never configured, so only photo is closed unconditionally.
        if (sound != null) sound.close();
        photo.close();
    }
}
