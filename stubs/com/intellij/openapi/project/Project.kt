// Stand-in for the IDE's project: hands out one instance of each service.
package com.intellij.openapi.project

class Project {
    private val services = HashMap<Class<*>, Any>()

    fun <T : Any> getService(serviceClass: Class<T>): T =
        serviceClass.cast(services.getOrPut(serviceClass) { serviceClass.getDeclaredConstructor().newInstance() })
}
