/*
 * Carries one quality check outcome: the error set derived from an integer code, named parameter
 * metadata, versions and the raw code. Results come either straight from the constructor, as the
 * REST client does, or from a Builder that reads a native Session. The builder asks the session
 * for its status code, maps it through the supplied Function into errors and collects every value
 * the session reports as metadata.
 */
package ru.dalsavo.ebs.quality.result;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ru.dalsavo.ebs.quality.bindings.BindUtils;
import ru.dalsavo.ebs.quality.bindings.PhotoQuality;
import ru.dalsavo.ebs.quality.bindings.Processor;
import ru.dalsavo.ebs.quality.bindings.ProcessorException;
import ru.dalsavo.ebs.quality.bindings.Session;
import ru.dalsavo.ebs.quality.bindings.SoundQuality;

/**
 * Универсальный класс для хранения результата проверки качества
 */
public final class Result<E> {

    public static final Function<Long, Set<SoundQuality>> DEFAULT_SOUND_TRANSMUTE
            = BindUtils::checkSoundQuality;

    public static final Function<Long, Set<PhotoQuality>> DEFAULT_PHOTO_TRANSMUTE
            = BindUtils::checkPhotoQuality;

    public final Set<E> errors;
    public final Map<String, Property> metadata;
    public final long quality;
    public final Version version;

    public Result(Set<E> errors, Map<String, Property> metadata, Version version, long quality) {
        // errors is exposed as a read-only view, while metadata is stored as passed in.
        this.errors = Collections.unmodifiableSet(errors);
        this.metadata = metadata;
        this.quality = quality;
        this.version = version;
    }

    /**
     * Функция задаёт мутацию целочисленного кода в коллекцию значений перечисления ошибок
     * @param fun мутация
     * @param <E> тип значений перечеслинеия
     * @return построитель
     */
    public static <E> Builder<E> builder(Function<Long, Set<E>> fun) {
        return new Builder<>(fun);
    }

    /**
     * Мутация - перевод целочисленного значения, пришедшего в коллекцию значений перечисления ошибок
     * @param <T> параметр кода для мутации
     * @param <R> результат мутации
     */
    public interface Function<T, R> {
        R apply(T t);
    }

    public static final class Builder<E> {

        /**
         * Conversion of the session status code into the error set, fixed for the lifetime of the
         * builder.
         */
        private final Function<Long, Set<E>> fun;

        Builder(Function<Long, Set<E>> fun) {
            this.fun = fun;
        }

        private static void addMetadata(Map<String, Property> map, Session.Value value) {
            // Every entry is marked enabled with "true"; a later value with the same name replaces
            // the earlier one in the map.
            map.put(value.name, new Property(value.value, value.passedText(), Boolean.toString(true)));
        }

        public Result<E> build(Session session) throws ProcessorException {
            long q = Processor.sessionStatus(session);
            Set<E> s = fun.apply(q);
            // Only the library and configuration versions come from the session; service and
            // vendor stay null.
            Version v = new Version(session.version, session.configurationVersion, null, null);
            Map<String, Property> map = new HashMap<>();
            // One Value object is refilled by each findFirst/findNext call, so each step builds
            // its Property from the current fields before the next call overwrites them.
            Session.Value value = new Session.Value();
            if (Processor.findFirst(session, value)) {
                addMetadata(map, value);
                while (Processor.findNext(session, value))
                    addMetadata(map, value);
            }
            return new Result<>(s, map, v, q);
        }
    }

    public boolean hasError() {
        // True whenever the code mapped to at least one error.
        return !errors.isEmpty();
    }

    @Override
    public String toString() {
        return "Result{" +
                "errors=" + errors +
                ", metadata=" + metadata +
                ", version=" + version +
                ", quality=" + quality +
                '}';
    }
}
