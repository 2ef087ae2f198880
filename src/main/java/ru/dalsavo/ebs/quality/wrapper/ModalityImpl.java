/*
 * Wraps one native Session as a Modality: validate runs the check, streams the session's reported
 * values to a listener, reports the overall outcome, then returns a text summary of session state
 * and versions; close releases the session.
 */
package ru.dalsavo.ebs.quality.wrapper;

import java.io.IOException;

import ru.dalsavo.ebs.quality.bindings.Processor;
import ru.dalsavo.ebs.quality.bindings.ProcessorException;
import ru.dalsavo.ebs.quality.bindings.Session;

/**
 * Адаптер для работы с технологиями
 */
public class ModalityImpl implements Modality {

    private final Session session;

    public ModalityImpl(Session session) {
        this.session = session;
    }

    @Override
    public void close() throws IOException {
        try {
            Processor.destroy(session);
        } catch (ProcessorException e) {
            // Processor errors are rewrapped so that close fits the Closeable signature.
            throw new IOException(e);
        }
    }

    @Override
    public String validate(byte[] data, Parameter parameter, Complete complete)
            throws ProcessorException {
        boolean validate = Processor.validate(session, data);
        Session.Value value = new Session.Value();
        if (Processor.findFirst(session, value)) {
            // Only values whose passed field is non-zero reach the listener, and the same Value
            // object is reused on every step.
            if (value.passed != 0) parameter.value(value);
            while (Processor.findNext(session, value)) {
                if (value.passed != 0) parameter.value(value);
            }
        }
        // Called after all parameter callbacks, with the result of Processor.validate.
        complete.complete(validate);
        StringBuilder builder = new StringBuilder();
        builder.append("Статус сессии: ").append(Processor.sessionState(session)).append("\n");
        builder.append("Версия конфигурации: ").append(session.configurationVersion).append("\n");
        builder.append("Версия библиотеки: ").append(session.version).append("\n");
        return builder.toString();
    }

}
