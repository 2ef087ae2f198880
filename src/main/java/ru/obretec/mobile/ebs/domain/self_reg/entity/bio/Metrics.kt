/*
 * Collects start and end timestamps, as Long values, for photo capture and for direct, reverse and
 * random sound recording, each in its own growable list. Callers append to the lists in place;
 * nothing here pairs a start with its end or checks that the counts match. Equality, hashing and
 * string form follow the current list contents.
 */
package ru.obretec.mobile.ebs.domain.self_reg.entity.bio

/**
 * Each default argument creates a new ArrayList per instance, so two Metrics() objects never share
 * a list.
 */
class Metrics(
    val photoStartTimes: MutableList<Long> = ArrayList(),
    val photoEndTimes: MutableList<Long> = ArrayList(),
    val soundDirectStartTimes: MutableList<Long> = ArrayList(),
    val soundDirectEndTimes: MutableList<Long> = ArrayList(),
    val soundReverseStartTimes: MutableList<Long> = ArrayList(),
    val soundReverseEndTimes: MutableList<Long> = ArrayList(),
    val soundRandomStartTimes: MutableList<Long> = ArrayList(),
    val soundRandomEndTimes: MutableList<Long> = ArrayList(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Metrics) return false

        // List equality is element by element in order, so [1, 2] and [2, 1] in photoStartTimes
        // make two instances unequal.
        if (photoStartTimes != other.photoStartTimes) return false
        if (photoEndTimes != other.photoEndTimes) return false
        if (soundDirectStartTimes != other.soundDirectStartTimes) return false
        if (soundDirectEndTimes != other.soundDirectEndTimes) return false
        if (soundReverseStartTimes != other.soundReverseStartTimes) return false
        if (soundReverseEndTimes != other.soundReverseEndTimes) return false
        if (soundRandomStartTimes != other.soundRandomStartTimes) return false
        if (soundRandomEndTimes != other.soundRandomEndTimes) return false

        return true
    }

    /**
     * The hash is recomputed from the lists on every call, so it changes as soon as any list gains
     * an element.
     */
    override fun hashCode(): Int {
        var result = photoStartTimes.hashCode()
        result = 31 * result + photoEndTimes.hashCode()
        result = 31 * result + soundDirectStartTimes.hashCode()
        result = 31 * result + soundDirectEndTimes.hashCode()
        result = 31 * result + soundReverseStartTimes.hashCode()
        result = 31 * result + soundReverseEndTimes.hashCode()
        result = 31 * result + soundRandomStartTimes.hashCode()
        result = 31 * result + soundRandomEndTimes.hashCode()
        return result
    }

    override fun toString(): String = "Metrics(" +
            "photoStartTimes=$photoStartTimes, photoEndTimes=$photoEndTimes, " +
            "soundDirectStartTimes=$soundDirectStartTimes, soundDirectEndTimes=$soundDirectEndTimes, " +
            "soundReverseStartTimes=$soundReverseStartTimes, soundReverseEndTimes=$soundReverseEndTimes, " +
            "soundRandomStartTimes=$soundRandomStartTimes, soundRandomEndTimes=$soundRandomEndTimes)"
}
