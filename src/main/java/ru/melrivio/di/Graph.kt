/*
 * Resolves dependencies by reflection over module objects. At construction it records every
 * declared method of each module as a returnType:methodName:moduleClass string. getProperty picks
 * the first string whose type matches the requested class's Java name, finds that module, calls
 * the method with no arguments and returns the result. A failure at any step is reported to
 * Analytics and rethrown to the caller.
 */
package ru.melrivio.di

import ru.melrivio.analytics.Analytics
import kotlin.reflect.KClass

class Graph(vararg module: Module) {

    /**
     * A lazy match up to the first colon, which yields the return type part of a qualifier.
     */
    private val regex = Regex("(.*?)(?=:)")

    /**
     * A set, so passing the same module instance twice keeps one copy.
     */
    private var modules = setOf(*module)

    private var qualifiers = createQualifiers()

    /**
     * Builds strings such as "java.lang.Integer:getFoo:ru.melrivio.di.SomeModule". If two modules
     * expose the same return type, the one find() hits first in the HashSet wins, and that order
     * is not defined.
     */
    private fun createQualifiers(): HashSet<String> {

        // returnType:funName:module with references to implementing modules

        // get all functions from modules and add moduleName to each
        val qualifiersWithReference = modules.map { module ->
            val moduleName = ":" + module.javaClass.name

            val result = module.javaClass.declaredMethods.map { function ->

                var returnType = function.returnType.name

                returnType = toKotlinType(returnType)

                return@map "$returnType:${function.name}$moduleName"
            }

            return@map result
        }
            .flatten()

        return qualifiersWithReference.toHashSet()
    }

    /**
     * Maps JVM primitive names to boxed class names: a getter returning int is recorded as
     * java.lang.Integer, and void as java.lang.Void. Other names pass through unchanged.
     */
    private fun toKotlinType(returnType: String): String {
        return when (returnType) {
            "void" -> Void::class.javaObjectType.name
            "boolean" -> Boolean::class.javaObjectType.name
            "int" -> Int::class.javaObjectType.name
            "long" -> Long::class.javaObjectType.name
            "float" -> Float::class.javaObjectType.name
            "double" -> Double::class.javaObjectType.name
            "char" -> Char::class.javaObjectType.name
            "byte" -> Byte::class.javaObjectType.name
            "short" -> Short::class.javaObjectType.name
            else -> returnType
        }
    }

    fun <T : Any> getProperty(clazz: KClass<T>): T {
        try {
            val name = clazz.java.name
            val fromDep = qualifiers.find {

                val matcher = regex.find(it)

                val matches = matcher?.value

                return@find matches == name
            } ?: throw Exception("Dependency failed. No such dependency $name")

            val (_, funName, moduleName) = fromDep.split(':')

            val module = modules.find { it.javaClass.name == moduleName } ?: throw Exception("Dependency failed. No such module/dependency $name")

            // getMethod finds only public methods with no parameters; a match on a private or
            // parameterized declared method throws here.
            val getterFunction = module.javaClass.getMethod(funName)


            val getterFunctionResult = getterFunction.invoke(module)

            // A mismatch is only reported; the unchecked cast below does not stop the value from
            // being returned.
            if (!clazz.java.isAssignableFrom(getterFunctionResult.javaClass)) {
                Analytics.reportErrorEvent(
                    ClassCastException("$name cannot be cast to ${getterFunctionResult.javaClass.name}"),
                    "getPropertyClassCast"
                )
            }

            return getterFunctionResult as T
        } catch (exception: Exception) {
            Analytics.reportErrorEvent(exception, "getProperty")
            throw exception
        }
    }

    // Looks up a dependency by its reified type
    inline fun <reified T : Any> getProperty(): T = getProperty(T::class)
}
