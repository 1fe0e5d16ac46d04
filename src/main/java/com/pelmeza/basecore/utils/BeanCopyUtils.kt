package com.pelmeza.basecore.utils

import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Copies the values of the fields that source and target share (same name, assignable type) from
 * source to target.
 */
object BeanCopyUtils {

    @JvmStatic
    fun copyProperties(source: Any?, target: Any?) {
        if (source == null || target == null) return
        val sourceFields = fieldsOf(source.javaClass).associateBy { it.name }
        for (field in fieldsOf(target.javaClass)) {
            val from = sourceFields[field.name] ?: continue
            if (!field.type.isAssignableFrom(from.type) && !sameBoxing(field.type, from.type)) continue
            try {
                from.isAccessible = true
                field.isAccessible = true
                field.set(target, from.get(source))
            } catch (e: Exception) {
                // a field that can not be written keeps its value
            }
        }
    }

    @JvmStatic
    fun copy(source: Any?, target: Any?) = copyProperties(source, target)

    private fun fieldsOf(type: Class<*>): List<Field> {
        val fields = ArrayList<Field>()
        var c: Class<*>? = type
        while (c != null && c != Any::class.java) {
            c.declaredFields.filterTo(fields) { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
            c = c.superclass
        }
        return fields
    }

    private fun sameBoxing(a: Class<*>, b: Class<*>): Boolean =
        a.kotlin.javaObjectType == b.kotlin.javaObjectType
}
