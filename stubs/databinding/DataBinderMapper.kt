// Stands for Data Binding's runtime mapper (androidx.databinding:databinding-runtime, not served here): a module's
// map from its layouts to their bindings, and the mappers of the modules it depends on.
package androidx.databinding

abstract class DataBinderMapper {
    open fun collectDependencies(): List<DataBinderMapper> = emptyList()
}
