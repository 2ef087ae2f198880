package ru.dalsavo.ebs.quality.bindings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A checking session of the Processor: the limits it checks against, and the values and status of
 * the last validation. Only the Processor changes it.
 */
public final class Session {

    /**
     * Kinds of session.
     */
    static final int PHOTO = 0;
    static final int SOUND = 1;

    public final String version;
    public final String configurationVersion;

    final int kind;
    /**
     * Check name to its limits {minimum, maximum}; a null bound is not checked.
     */
    final Map<String, Double[]> limits = new LinkedHashMap<>();
    final List<Value> values = new ArrayList<>();
    int cursor;
    long status;
    String state = "created";

    Session(int kind, String version, String configurationVersion) {
        this.kind = kind;
        this.version = version;
        this.configurationVersion = configurationVersion;
    }

    /**
     * One measured parameter. passed is 0 when no limit was configured for it, 1 when it lies
     * within its limits and 2 when it does not.
     */
    public static final class Value {
        public String name;
        public double value;
        public int passed;

        public Value() {
        }

        Value(String name, double value, int passed) {
            this.name = name;
            this.value = value;
            this.passed = passed;
        }

        public String passedText() {
            switch (passed) {
                case 1:
                    return "passed";
                case 2:
                    return "failed";
                default:
                    return "undefined";
            }
        }

        @Override
        public String toString() {
            return "Value{name=" + name + ", value=" + value + ", passed=" + passed + '}';
        }
    }
}
