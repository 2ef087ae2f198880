/*
 * Lets Retrofit turn enum arguments into strings using each constant's Gson SerializedName value.
 */
package ru.obretec.ebs.common.network

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

internal class EnumConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, String>? =
        if (type is Class<*> && type.isEnum)
            Converter<Enum<*>, String> { value ->
                value.serializedNameOf()
            }
        else
            null

    @Suppress("TooGenericExceptionCaught")
    private fun Enum<*>.serializedNameOf() = try {
        // A constant without the annotation, or any reflection failure, falls back to toString().
        javaClass.getField(name)?.getAnnotation(SerializedName::class.java)?.value
    } catch (e: Throwable) {
        null
    } ?: toString()

}
