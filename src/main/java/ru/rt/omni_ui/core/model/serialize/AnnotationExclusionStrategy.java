/*
 * Gson exclusion strategy that drops every field annotated with Exclude. It never skips a whole
 * class, so exclusion works only field by field.
 */
package ru.rt.omni_ui.core.model.serialize;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class AnnotationExclusionStrategy implements ExclusionStrategy {
	@Override
	public boolean shouldSkipField(FieldAttributes f) {
		return f.getAnnotation(Exclude.class) != null;
	}

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}
}
