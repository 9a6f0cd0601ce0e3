// Stands for Data Binding's base adapters module mapper (androidx.databinding:databinding-adapters): it has no
// layouts of its own.
package androidx.databinding.library.baseAdapters

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? = null
    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?): Int = 0
    override fun convertBrIdToString(id: Int): String? = if (id == 0) "_all" else null
}
