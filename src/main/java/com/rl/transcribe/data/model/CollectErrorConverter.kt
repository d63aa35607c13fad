/*
 * ObjectBox converter that stores a CollectError as its integer id and maps nulls both ways.
 */
package com.rl.transcribe.data.model

import io.objectbox.converter.PropertyConverter

class CollectErrorConverter : PropertyConverter<CollectError?, Int?> {
    override fun convertToEntityProperty(databaseValue: Int?): CollectError? {
        if (databaseValue == null) return null

        // An id that matches no constant gives null instead of failing, so unknown stored values
        // read as no error.
        return CollectError.values().find { it.id == databaseValue }
    }

    override fun convertToDatabaseValue(entityProperty: CollectError?): Int? {
        if (entityProperty == null) return null

        return entityProperty.id
    }
}
