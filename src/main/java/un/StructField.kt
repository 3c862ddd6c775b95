/*
 * Marks a constructor property of a uniffi JNA structure as one of its native fields; the order of
 * the fields is given by the class's Structure.FieldOrder.
 */
package un

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class StructField
