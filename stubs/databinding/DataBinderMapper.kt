// Stands for Data Binding's runtime mapper (androidx.databinding:databinding-runtime, not served here): a module's
// map from its layouts to their bindings, and the mappers of the modules it depends on.
package androidx.databinding

import android.view.View

abstract class DataBinderMapper {
    abstract fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding?
    abstract fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding?
    abstract fun getLayoutId(tag: String?): Int
    abstract fun convertBrIdToString(id: Int): String?
    open fun collectDependencies(): List<DataBinderMapper> = emptyList()
}

/** The binding components a module's bindings are handed (the app declares none). */
interface DataBindingComponent

/** A generated binding of a data-binding layout, holding its root view. */
abstract class ViewDataBinding(private val root: View) {
    fun getRoot(): View = root
}
