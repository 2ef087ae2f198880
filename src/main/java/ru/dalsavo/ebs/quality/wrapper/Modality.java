package ru.dalsavo.ebs.quality.wrapper;

import java.io.Closeable;

import ru.dalsavo.ebs.quality.bindings.ProcessorException;
import ru.dalsavo.ebs.quality.bindings.Session;

/**
 * One checking session per kind of data. Closing it releases the session.
 */
public interface Modality extends Closeable {

    interface Parameter { void value(Session.Value value); }

    /**
     * Called once, after all parameters have been reported.
     */
    interface Complete { void complete(boolean passed); }
    /**
     * Функция выполняет проверку данных
     * @param data массив байт проверяемых данных
     * @param parameter слушатель параметров проверки
     * @param complete слушатель результата обработки
     * @return текстовое описание состояния сессии и версий
     * @throws ProcessorException необычные ошибки работыы программы
     */
    String validate(byte[] data, Parameter parameter, Complete complete) throws ProcessorException;

}
