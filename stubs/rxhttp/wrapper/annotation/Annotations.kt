// Stand-in for the rxhttp library (not served): the annotations the project marks its domains, params and parsers with.
package rxhttp.wrapper.annotation

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class Domain(val name: String)

@Target(AnnotationTarget.CLASS)
annotation class Param(val methodName: String)

@Target(AnnotationTarget.CLASS)
annotation class Parser(val name: String)
